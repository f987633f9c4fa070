/*
 * One reward choice on the withdrawal form: a code, the text to show and an amount.
 */
package com.brivibex.poems.stwithdrawalforminfo;

public class RewardOption {

    /**
     * A Double that is null when absent; as binary floating point it cannot hold every decimal
     * amount exactly.
     */
    private Double amount;
    private String code;
    private String text;

    /**
     * 
     * @return
     *     The amount
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }
}
