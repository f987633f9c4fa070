/*
 * One bank entry: a code and a display name, both read-only here because the class has no setters.
 */
package com.brivibex.poems.onlinefxwithdrawbanklist;

public class Bank {

    private String code;
    private String displayName;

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
     *     The displayName
     */
    public String getDisplayName() {
        return displayName;
    }
}
