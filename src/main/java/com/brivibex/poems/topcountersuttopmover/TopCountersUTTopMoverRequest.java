/*
 * Plain settable bean of request values. Every value starts null, and nothing in it validates or
 * converts what is set.
 */
package com.brivibex.poems.topcountersuttopmover;

/**
 * Parameters of the unit trust top movers: how many (top), ranking type and option as number text, and the asset class.
 */
public class TopCountersUTTopMoverRequest {

    /**
     * The count is held as text, for example "10". It is never parsed here, so a non-numeric value
     * is kept unchanged.
     */
    private String top;
    /**
     * Like top, rankType and rankOption are number text that is stored without any check on its
     * range.
     */
    private String rankType;
    private String rankOption;
    /**
     * The asset class is free text.
     */
    private String assets;
    /**
     * The only Integer field; all the others are strings.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public String getRankOption() {
        return rankOption;
    }

    public void setRankOption(String rankOption) {
        this.rankOption = rankOption;
    }

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
