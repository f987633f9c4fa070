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
    private Boolean passwordRequire;
    private List<Action> actions = new ArrayList<Action>();
    private BuyInfo buyInfo;
    private RspFundInfo rspFundInfo;
    private List<SellInfoList> sellInfoList = new ArrayList<SellInfoList>();
    private List<SwitchInfoList> switchInfoList = new ArrayList<SwitchInfoList>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getAvailableCash() {
        return availableCash;
    }

    public void setAvailableCash(String availableCash) {
        this.availableCash = availableCash;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public BuyInfo getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(BuyInfo buyInfo) {
        this.buyInfo = buyInfo;
    }

    public RspFundInfo getRspFundInfo() {
        return rspFundInfo;
    }

    public void setRspFundInfo(RspFundInfo rspFundInfo) {
        this.rspFundInfo = rspFundInfo;
    }

    public List<SellInfoList> getSellInfoList() {
        return sellInfoList;
    }

    public void setSellInfoList(List<SellInfoList> sellInfoList) {
        this.sellInfoList = sellInfoList;
    }

    public List<SwitchInfoList> getSwitchInfoList() {
        return switchInfoList;
    }

    public void setSwitchInfoList(List<SwitchInfoList> switchInfoList) {
        this.switchInfoList = switchInfoList;
    }
}
