package com.brivibex.poems.alertsfxannouncementalerts;

/**
 * One FX announcement row. highlight is boxed, so unboxing it while unset throws.
 */
public class Data {

    private String id;
    private String title;
    private String time;
    private String product;
    private Boolean highlight;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getProduct() {
        return product;
    }

    public Boolean getHighlight() {
        return highlight;
    }
}
