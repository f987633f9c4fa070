/*
 * Holds a UT holdings grid cell with its currency, unrealized profit/loss text and the UT holding
 * entries behind it, on top of the inherited cell fields.
 */
package common.features.portfolio.holdings;

import common.features.portfolio.common.MSFHorizontalCellData;

import java.util.ArrayList;
import java.util.List;

public class HorizontalRowForUT extends MSFHorizontalCellData {

    private String currency;
    private String unrealizedPL;

    private List<com.brivibex.poems.utportfolioholdings.List> list;

    public HorizontalRowForUT()
    {
        // Starts as an empty list, so getList returns a usable list before any setList call.
        list = new ArrayList<>();
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUnrealizedPL() {
        return unrealizedPL;
    }

    public void setUnrealizedPL(String unrealizedPL) {
        this.unrealizedPL = unrealizedPL;
    }

    public List<com.brivibex.poems.utportfolioholdings.List> getList() {
        return list;
    }

    public void setList(List<com.brivibex.poems.utportfolioholdings.List> list) {
        this.list = list;
    }

}
