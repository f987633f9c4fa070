/*
 * One text and value pair of a status list, both strings, with no link checked between them.
 */
package com.brivibex.poems.transhistoryutstatus;

public class StatusInfo {

    private String text;
    private String value;

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }

    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }
}
