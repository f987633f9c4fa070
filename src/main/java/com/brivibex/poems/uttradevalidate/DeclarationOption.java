package com.brivibex.poems.uttradevalidate;

/**
 * One client declaration to accept before a unit trust order.
 */
public class DeclarationOption {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
