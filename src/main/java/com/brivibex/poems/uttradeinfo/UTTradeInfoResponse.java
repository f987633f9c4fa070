/*
 * Everything the trade screens of one fund need: its name and code, the available cash, whether a
 * password is required, the allowed actions, buy and savings plan terms, and sell and switch
 * entries, each tied to one fund source.
 */
package com.brivibex.poems.uttradeinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade information of one fund: what may be bought, sold, switched or saved regularly.
 */
public class UTTradeInfoResponse extends BaseResponse {
    private String name;
    private String fundCode;
    private String availableCash;
    /**
     * Boxed Boolean, null when unset; Boolean.TRUE.equals avoids unboxing a null.
     */
    private Boolean passwordRequire;
    private List<Action> actions = new ArrayList<Action>();
    /**
     * Buy and savings plan terms are single objects that stay null when absent, while the lists
     * start empty.
     */
    private BuyInfo buyInfo;
    private RspFundInfo rspFundInfo;
    private List<SellInfoList> sellInfoList = new ArrayList<SellInfoList>();
    /**
     * Holds SwitchInfoList, a subclass of SellInfoList, so code written for sell entries also
     * accepts these.
     */
    private List<SwitchInfoList> switchInfoList = new ArrayList<SwitchInfoList>();

    public String getName() {
        return name;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getAvailableCash() {
        return availableCash;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public List<Action> getActions() {
        return actions;
    }

    public BuyInfo getBuyInfo() {
        return buyInfo;
    }

    public RspFundInfo getRspFundInfo() {
        return rspFundInfo;
    }

    public List<SellInfoList> getSellInfoList() {
        return sellInfoList;
    }

    public List<SwitchInfoList> getSwitchInfoList() {
        return switchInfoList;
    }
}
