/*
 * Wraps the list of StatusInfo pairs; the list starts empty, and its getter returns it directly,
 * not a copy.
 */
package com.brivibex.poems.transhistoryutstatus;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class TransHistoryUTStatusResponse extends BaseResponse {

    private List<StatusInfo> statusInfo = new ArrayList<StatusInfo>();

    /**
     * 
     * @return
     *     The statusInfo
     */
    public List<StatusInfo> getStatusInfo() {
        return statusInfo;
    }
}
