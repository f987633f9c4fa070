package requests.marketdepth;

import com.brivibex.poems.stocksmarketdepth.StocksMarketDepthRequest;
import com.brivibex.poems.stocksmarketdepth.StocksMarketDepthResponse;

import network.DataManager;

import retrofit2.Callback;

/**
 * <h>{@link StockMarketdepthImpl}</h>
 * <p>
 * This is the Dao( Data Access Object) Class. This class sends and receives
 * data from server.
 */

public class StockMarketdepthImpl {

    /**
     * Sends the counter id with OS version and language through getTopMoversList. The reply is
     * parsed as StocksMarketDepthResponse and handed to the callback.
     */
    public void sendStockMarketDepthRequest(StocksMarketDepthRequest topMoversRequest, Callback<StocksMarketDepthResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockMarketdepthRequest.class).getTopMoversList(topMoversRequest.getOsVersion_Query(),
                topMoversRequest.getLanguage_Query(), topMoversRequest.getCounterID()).enqueue(callback);
    }
}
