/*
 * Holds one group of outstanding positions for display: a header label, a subtotal and its
 * currency as strings, a single List item, a list of child List items and a PositionsList. Every
 * field has a plain getter and setter with no checks or conversion.
 */
package common.features.outstandingposition;

import java.util.ArrayList;

import requests.outstandingposition.List;
import requests.outstandingposition.PositionsList;

public class OutstandingPositionHeaderModel {
    /**
     * All three strings stay null until their setters are called.
     */
    private String groupHeader, subTotal, subTotalCurrency;
    /**
     * Starts as an empty List instance, so getList returns non-null unless setList is given null.
     */
    List list = new List();
    /**
     * Starts as an empty ArrayList. setmChildItems stores the caller's list reference, so later
     * changes by the caller show up here.
     */
    java.util.List<List> mChildItems = new ArrayList<>();
    private PositionsList positionsList;


    public PositionsList getPositionsList() {
        return positionsList;
    }

    public void setPositionsList(PositionsList positionsList) {
        this.positionsList = positionsList;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public String getGroupHeader() {
        return groupHeader;
    }

    public void setGroupHeader(String groupHeader) {
        this.groupHeader = groupHeader;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getSubTotalCurrency() {
        return subTotalCurrency;
    }

    public void setSubTotalCurrency(String subTotalCurrency) {
        this.subTotalCurrency = subTotalCurrency;
    }

    public java.util.List<List> getmChildItems() {
        return mChildItems;
    }

    public void setmChildItems(java.util.List<List> mChildItems) {
        this.mChildItems = mChildItems;
    }
}
