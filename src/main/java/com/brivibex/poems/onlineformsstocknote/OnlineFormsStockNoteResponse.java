/*
 * Reply holding one note string beside the common BaseResponse fields. It has no setter.
 */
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
}
