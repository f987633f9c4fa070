/*
 * Receives what a request produced: a result, a failure message, or an error code.
 */
package network;

///// API CALLBACK

public interface IBaseResponseCallBack
{
	public void 			onResponse(Object result); 
	public boolean 			onError(retrofit2.Call call,String message);
	public boolean          onResponse(int errorCode,String message,retrofit2.Call call,retrofit2.Response response);
}
