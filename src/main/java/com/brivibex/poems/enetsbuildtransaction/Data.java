package com.brivibex.poems.enetsbuildtransaction;

/**
 * Pairs the string ss with a Msg. Both start null, so getMsg can return null.
 */
public class Data {
    private String ss;
    private Msg msg;


    /**
     * 
     * @return
     *     The msg
     */
    public Msg getMsg() {
        return msg;
    }

    /**
     * 
     * @return
     *     The ss
     */
    public String getSs() {
        return ss;
    }

    /**
     * 
     * @param msg
     *     The msg
     */
    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    /**
     * 
     * @param ss
     *     The ss
     */
    public void setSs(String ss) {
        this.ss = ss;
    }

}
