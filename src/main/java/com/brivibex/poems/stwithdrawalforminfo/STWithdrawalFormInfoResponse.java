/*
 * Reply that sets up the withdrawal form: the other accounts, the process dates, the reward
 * options, and the withdrawal types offered per currency. It also carries flags saying whether a
 * password and a second factor are required. The lists start empty, so a missing list reads as
 * empty, while a missing flag reads as null.
 */
package com.brivibex.poems.stwithdrawalforminfo;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class STWithdrawalFormInfoResponse extends BaseResponse {

    private List<OtherAccount> otherAccounts = new ArrayList<OtherAccount>();
    /**
     * Test these flags with Boolean.TRUE.equals(...) to avoid a NullPointerException from unboxing
     * when the reply leaves one out.
     */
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
}
