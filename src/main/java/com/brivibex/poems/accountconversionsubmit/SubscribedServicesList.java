/*
 * Holds one subscribed service inside an AccountConversionList as a service code and its
 * description, both plain strings that start null and are stored without checks.
 */
package com.brivibex.poems.accountconversionsubmit;

public class SubscribedServicesList {
    private String serviceTo;
    private String serviceToDesc;

    public String getServiceTo() {
        return serviceTo;
    }

    public String getServiceToDesc() {
        return serviceToDesc;
    }

    public void setServiceTo(String serviceTo) {
        this.serviceTo = serviceTo;
    }

    public void setServiceToDesc(String serviceToDesc) {
        this.serviceToDesc = serviceToDesc;
    }
}
