package com.brivibex.json;

/**
 * Common part of every REST reply: the result code the callbacks switch on ("1" success, "-1"
 * failure, "-42" session expired and the other Constants.ERRORCODES values) and the server's
 * message. Each reply class of com.brivibex.poems extends this one and adds its own fields.
 */
public class BaseResponse {

    /**
     * Kept as text, the way the server sends it. ResponseCallBack parses it with
     * Integer.parseInt, so a reply without a code cannot be handled.
     */
    private String code;
    private String msg;
    /**
     * Not part of the reply as the server builds it: the callbacks copy the echo value of the
     * request here, so a model can drop replies that belong to an older request (for example a
     * search keyword that has since changed).
     */
    private String echo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getecho() {
        return echo;
    }

    public void setecho(String echo) {
        this.echo = echo;
    }
}
