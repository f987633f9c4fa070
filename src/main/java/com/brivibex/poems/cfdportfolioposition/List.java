package com.brivibex.poems.cfdportfolioposition;

import java.util.ArrayList;

/**
 * A CFD position: the fields of a SubList entry, and the sub list below it.
 */
public class List extends SubList {

    private java.util.List<SubList> subList = new ArrayList<SubList>();

    /**
     * 
     * @return
     *     The subList
     */
    public java.util.List<SubList> getSubList() {
        return subList;
    }
}
