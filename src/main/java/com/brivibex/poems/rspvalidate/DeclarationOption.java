/*
 * Mutable data holder for one declaration choice: a title, a description, an alert message and a
 * trade flag. Each setter stores its value unchecked and each getter returns it unchanged.
 */
package com.brivibex.poems.rspvalidate;

public class DeclarationOption{

    private String alertMsg;
    private Boolean allowTrade;
    private String desc;
    private String title;


    public String getAlertMsg(){ return alertMsg; }
    public Boolean getAllowTrade(){ return allowTrade; }
    public String getDesc(){ return desc; }
    public String getTitle(){ return title; }

    public void setAlertMsg(String paramAlertMsg){ alertMsg = paramAlertMsg; }
    public void setAllowTrade(Boolean paramAllowTrade){ allowTrade = paramAllowTrade; }
    public void setDesc(String paramDesc){ desc = paramDesc; }
    public void setTitle(String paramTitle){ title = paramTitle; }
}
