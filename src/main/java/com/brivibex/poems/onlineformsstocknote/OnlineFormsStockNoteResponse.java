package com.brivibex.poems.onlineformsstocknote;

import com.brivibex.json.BaseResponse;

public class OnlineFormsStockNoteResponse extends BaseResponse {

    private String note;

    /**
     * 
     * @return
     *     The note
     */
    public String getNote() {
        return note;
    }

    /**
     * 
     * @param note
     *     The note
     */
    public void setNote(String note) {
        this.note = note;
    }
}
