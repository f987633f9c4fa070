package com.brivibex.poems.stwithdrawalforminfo;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class STWithdrawalFormInfoResponse extends BaseResponse {

    private List<OtherAccount> otherAccounts = new ArrayList<OtherAccount>();
    private Boolean passwordRequire;
    private List<String> processDates = new ArrayList<String>();
    private List<RewardOption> rewardOptions = new ArrayList<RewardOption>();
    private Boolean twoFARequire;
    private List<WithdrawalType> withdrawalTypes = new ArrayList<WithdrawalType>();

    /**
     * 
     * @return
     *     The otherAccounts
     */
    public List<OtherAccount> getOtherAccounts() {
        return otherAccounts;
    }

    /**
     * 
     * @return
     *     The passwordRequire
     */
    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    /**
     * 
     * @return
     *     The processDates
     */
    public List<String> getProcessDates() {
        return processDates;
    }

    /**
     * 
     * @return
     *     The rewardOptions
     */
    public List<RewardOption> getRewardOptions() {
        return rewardOptions;
    }

    /**
     * 
     * @return
     *     The twoFARequire
     */
    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    /**
     * 
     * @return
     *     The withdrawalTypes
     */
    public List<WithdrawalType> getWithdrawalTypes() {
        return withdrawalTypes;
    }

    /**
     * 
     * @param otherAccounts
     *     The otherAccounts
     */
    public void setOtherAccounts(List<OtherAccount> otherAccounts) {
        this.otherAccounts = otherAccounts;
    }

    /**
     * 
     * @param passwordRequire
     *     The passwordRequire
     */
    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    /**
     * 
     * @param processDates
     *     The processDates
     */
    public void setProcessDates(List<String> processDates) {
        this.processDates = processDates;
    }

    /**
     * 
     * @param rewardOptions
     *     The rewardOptions
     */
    public void setRewardOptions(List<RewardOption> rewardOptions) {
        this.rewardOptions = rewardOptions;
    }

    /**
     * 
     * @param twoFARequire
     *     The twoFARequire
     */
    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }

    /**
     * 
     * @param withdrawalTypes
     *     The withdrawalTypes
     */
    public void setWithdrawalTypes(List<WithdrawalType> withdrawalTypes) {
        this.withdrawalTypes = withdrawalTypes;
    }
}
