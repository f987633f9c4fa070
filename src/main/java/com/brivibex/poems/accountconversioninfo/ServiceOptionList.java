/*
 * Describes one service entry in AccountConversionInfoResponse's serviceOptionList: a service code
 * and description, whether it is subscribed, a subscribedFrom string, and a valid flag.
 */
package com.brivibex.poems.accountconversioninfo;

public class ServiceOptionList {
    private String serviceTo;
    private String serviceToDesc;
    /**
     * Both subscribed and valid are boxed Booleans that stay null until set, so unboxing them
     * directly can throw a NullPointerException.
     */
    private Boolean subscribed;
    /**
     * Stored as a plain string with no format imposed.
     */
    private String subscribedFrom;
    private Boolean valid;

    public String getServiceTo() {
        return serviceTo;
    }

    public String getServiceToDesc() {
        return serviceToDesc;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public String getSubscribedFrom() {
        return subscribedFrom;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setServiceTo(String serviceTo) {
        this.serviceTo = serviceTo;
    }

    public void setServiceToDesc(String serviceToDesc) {
        this.serviceToDesc = serviceToDesc;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSubscribedFrom(String subscribedFrom) {
        this.subscribedFrom = subscribedFrom;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
