package com.brivibex.poems.quotemultigetcountesinfo;

/**
 * Header values sent with a request: size, the number of counter IDs asked for, as text.
 */
public class Headers {

    private String size;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
