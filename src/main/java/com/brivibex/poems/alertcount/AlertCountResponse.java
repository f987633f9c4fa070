/*
 * Carries five Integer counts (account, announcement, inbox, order, price) as a subclass of
 * BaseResponse, so it also has whatever BaseResponse defines; each getter and setter passes its
 * value straight through.
 */
package com.brivibex.poems.alertcount;

import com.brivibex.json.BaseResponse;

public class AlertCountResponse extends BaseResponse {
    /**
     * Counts are boxed Integers that stay null until set, so unboxing an unset count into an int
     * throws NullPointerException.
     */
    private Integer account;
    private Integer announcement;
    private Integer inbox;
    private Integer order;
    private Integer price;

    public Integer getAccount() {
        return this.account;
    }

    public Integer getAnnouncement() {
        return this.announcement;
    }

    public Integer getInbox() {
        return this.inbox;
    }

    public Integer getOrder() {
        return this.order;
    }

    public Integer getPrice() {
        return this.price;
    }

    public void setAccount(Integer account) {
        this.account = account;
    }

    public void setAnnouncement(Integer announcement) {
        this.announcement = announcement;
    }

    public void setInbox(Integer inbox) {
        this.inbox = inbox;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
