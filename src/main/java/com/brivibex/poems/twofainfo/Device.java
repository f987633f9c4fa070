package com.brivibex.poems.twofainfo;

/**
 * One 2FA device of a linked user.
 */
public class Device {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
