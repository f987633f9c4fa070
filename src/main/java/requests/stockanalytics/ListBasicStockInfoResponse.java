package requests.stockanalytics;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.stockanalyticsbasicstockinfo.PeerComparison;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic stock info of a stock: key data, valuation, dividend, margins, financial strength and the
 * peer comparison. Values are text as the server sends them.
 */
public class ListBasicStockInfoResponse extends BaseResponse {

    private String lastUpdated;
    private StockData stockData;
    private StockValuation stockValuation;
    private StockDividend stockDividend;
    private StockMargin stockMargin;
    private FinancialStrength financialStrength;
    private List<PeerComparison> peerComparison = new ArrayList<>();

    public String getLastUpdated() {
        return lastUpdated;
    }

    public StockData getstockData() {
        return stockData;
    }

    public StockValuation getstockValuation() {
        return stockValuation;
    }

    public StockDividend getstockDividend() {
        return stockDividend;
    }

    public StockMargin getstockMargin() {
        return stockMargin;
    }

    public FinancialStrength getfinancialStrength() {
        return financialStrength;
    }

    public List<PeerComparison> getPeerComparison() {
        return peerComparison;
    }
}
