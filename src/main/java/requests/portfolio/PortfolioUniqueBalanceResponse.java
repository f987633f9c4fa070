package requests.portfolio;

import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;
import com.google.gson.Gson;

/**
 * The answer of GET global/portfolio/equitybalance: the balance of each product account of the
 * client. The screens pass it on in their arguments as JSON under "Portfolio";
 * PortfolioUtil.getPortfolioBalanceData reads that JSON back as an EquityPortfolioBalanceResponse,
 * which is why this class adds no fields of its own.
 */
public class PortfolioUniqueBalanceResponse extends EquityPortfolioBalanceResponse {

    /**
     * @param response the balance response to send
     * @return the response as JSON
     */
    public static String convertToGsonString(PortfolioUniqueBalanceResponse response) {
        Gson gson = new Gson();
        return gson.toJson(response);
    }

    /**
     * @param json JSON written by convertToGsonString
     * @return the balance response, or null for a null JSON string
     */
    public static PortfolioUniqueBalanceResponse getTradeGsonString(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, PortfolioUniqueBalanceResponse.class);
    }
}
