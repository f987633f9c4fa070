/*
 * Holds one fund's state on the plan amend screen: the original plan detail when the item came
 * from an existing plan, the saving info fetched for the fund, the validate entry sent to the
 * server, and whether its row is expanded.
 */
package common.features.regularsavingsplan.utrsp;

import com.brivibex.poems.rspinstructions.RspDetail;
import com.brivibex.poems.rspsavinginfo.RSPSavingInfoResponse;

import requests.rsp.utrsp.ValidateEntryInfo;

public class UTRSPAmendModelData {
    private boolean isExpanded;
    String rspRequest;
    ValidateEntryInfo rspValidateEntry;
    RSPSavingInfoResponse rspSavingInfo;
    RspDetail rspPlanDetail;


    /**
     * Joins the existing fund code and existing fund source, e.g. "AB123" + "C" gives "AB123C",
     * the same form as the model's existingRspMap keys; returns "" when no validate entry is set.
     */
    public String getKey(){
        String key = "";
        if (rspValidateEntry != null){
            key = rspValidateEntry.getExistingFundCode() + rspValidateEntry.getExistingFundSource();
        }
        return key;
    }

    public ValidateEntryInfo getRspValidateEntry() {
        return rspValidateEntry;
    }

    public void setRspValidateEntry(ValidateEntryInfo rspValidateEntry) {
        this.rspValidateEntry = rspValidateEntry;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public RSPSavingInfoResponse getRspSavingInfo() {
        return rspSavingInfo;
    }

    public void setRspSavingInfo(RSPSavingInfoResponse rspSavingInfo) {
        this.rspSavingInfo = rspSavingInfo;
    }

    public RspDetail getRspPlanDetail() {
        return rspPlanDetail;
    }

    public void setRspPlanDetail(RspDetail rspPlanDetail) {
        this.rspPlanDetail = rspPlanDetail;
    }
}
