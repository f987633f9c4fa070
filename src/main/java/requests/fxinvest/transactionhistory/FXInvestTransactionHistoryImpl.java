package requests.fxinvest.transactionhistory;

import com.brivibex.poems.fxinvesthistory.FXInvestHistoryRequest;
import com.brivibex.poems.fxinvesthistory.FXInvestHistoryResponse;

import network.DataManager;
import network.ResponseCallBack;

/**
 * <p>
 * This is the Dao( Data Access Object) Class. This class sends and receives
 * data from server.
 */
public class FXInvestTransactionHistoryImpl {

	/**
	 * Queues the FX invest history request asynchronously. The account number comes from the
	 * caller, not the request object, and the OS version comes from the request headers.
	 */
	public void sendTransactionHistoryRequest(final FXInvestHistoryRequest transactionRequestData, ResponseCallBack<FXInvestHistoryResponse> callback, String accountNo) {
		DataManager.getInstance().getProxyImplementation(IFXInvestTransactionHistoryRequest.class).getTransactionHistory(
				transactionRequestData.getHeaders().getOsVersion(), accountNo, transactionRequestData.getLanguage_Query())
				.enqueue(callback);
	}
}
