/*
 * Receives every callback from the streaming library's connection and passes each one to
 * StreamerController once per connection key registered through addConnection, splitting each key
 * on "-" into product type, exchange and a boolean flag. The isLoggingException flag decides how a
 * failure is handled: before login completes it retries the login against the URL stored by
 * addNextUrlMAP, and afterwards it reports the error, logs the keys out or reconnects.
 * Subscription updates are parsed with Gson into StreamerParser objects. Their price, change and
 * volume fields are rounded to decimals chosen by product type and exchange, and each callback
 * sends one batch; market-depth payloads also go out as raw JSON strings.
 */
package streamer;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvivo.pmp.api.EventListener;
import com.renvivo.pmp.bean.ConfirmReturnBean;
import com.renvivo.pmp.bean.ConfirmValues;
import com.renvivo.pmp.bean.DebugBean;
import com.renvivo.pmp.bean.Items;
import com.renvivo.pmp.bean.LoginReturnBean;
import com.renvivo.pmp.bean.PMPExceptionBean;
import com.renvivo.pmp.bean.QueryReturnBean;
import com.renvivo.pmp.bean.QueryReturnValues;
import com.renvivo.pmp.bean.StatusBean;
import com.renvivo.pmp.bean.SubscribeReturnBean;
import com.renvivo.pmp.bean.SubscribeReturnValues;
import com.renvivo.pmp.common.PMPException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import utils.MSFLog;
import utils.PoemsUtils;

public class ClientCallBackReturnBeanSample implements EventListener {
    /**
     * Registered connection keys, each stored as both key and value. Every callback below loops
     * over all of them, so one listener may serve several connections. Each key needs at least
     * three "-"-separated parts, or the keyArray[2] reads throw.
     */
    HashMap<String, String> keyConnection = new HashMap<String, String>();
    /**
     * Null until setUrlConnected is called; passed to successFullLogin and
     * loginExceptionAndConnect as the current URL.
     */
    private String urlConnected = null;
    /**
     * Fallback URL per connection key, keyed by PoemsUtils.createKeyForConnection. Login failures
     * pass the looked-up value to loginExceptionAndConnect, which is null if nothing was added for
     * that key.
     */
    private HashMap<String, String> keyWithNextURLs = new HashMap<String, String>();
    /**
     * True while a login is still pending. loginCallback and the first status "2" during login set
     * it false, and nothing in this class sets it back to true.
     */
    private boolean isLoggingException = true;
    private Gson streamerJSONParser = new Gson();
    private boolean isLoggedOut = false;
    private int randomNo = 0;

    @Override
    public void loginCallback(LoginReturnBean loginReturnBean) throws PMPException {
        isLoggingException = false;
        for(Map.Entry<String,String>  entry: keyConnection.entrySet()){
            String[] keyArray = splitKey(entry.getKey());
            StreamerController.getInstance().printConnectionStatus(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),"loginCallback");
            StreamerController.getInstance().successFullLogin(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),urlConnected);

        }
    }

    @Override
    public void subscribeCallback(SubscribeReturnBean subscribeReturnBean) throws PMPException {
        SubscribeReturnValues[] subscribeReturnValues = subscribeReturnBean.getSubscribeReturnValues();
        ArrayList<StreamerParser> streamerParser = new ArrayList<>();
        List<String> jsonValues =  new ArrayList<>();
        for (int i=0; i< subscribeReturnValues.length; i++) {
            Items[] items = subscribeReturnValues[i].getItem();
            String topic = subscribeReturnValues[i].getTpc();
            // A null key, meaning the controller claims no connection for this topic, still lets
            // the items through but skips the price formatting below.
            String key = StreamerController.getInstance().getTopicBelongsTo(topic);
            MSFLog.msg("Received Key::"+key);
            // Doubles each single backslash unless the topic already holds a doubled one, e.g. a\b
            // becomes a\\b. The escaped form is only used for the market-depth comparison; logging
            // and setPmpTopics use the raw getTpc value.
            if (topic != null && !topic.contains("\\\\")) {
                topic = topic.replace("\\", "\\\\");
            }
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            String mdproduct =  StreamerController.getInstance().getMarketDepthTopic();
            // Declared per return value, not per item. Once one item sets a chart key, later items
            // of the same topic keep it even if they carry none of c, m or v.
            String liveChart = null;
            for (Items item : items) {
                MSFLog.msg("PMP", "*****subscribeCallback***** " + dateFormat.format(date) + " : " + subscribeReturnValues[i].getTpc() + " - " + item.getVal());
                // Market-depth items are captured raw, before the quoted-array rewrite below
                // changes item values.
                if (mdproduct != null && topic !=null && topic.equalsIgnoreCase(mdproduct)) {
                    jsonValues.add(item.getVal());
                }
                try{
                    JSONObject jsonObject = new JSONObject(item.getVal());
                    // chart payloads carry their arrays as quoted strings; unquote them for Gson
                    if (jsonObject.has("c")) {
                        liveChart = "c";
                        // Example: {"c":"[[1,2]]"} becomes {"c":[[1,2]]}. The check only needs
                        // some [ and ] anywhere in the value, and both replacements run over the
                        // whole string.
                        int st = item.getVal().indexOf('[');
                        int l = item.getVal().indexOf(']');
                        if (st != -1 && l != -1) {
                            item.setVal(item.getVal().replace("\"[[", "[["));
                            item.setVal(item.getVal().replace("]]\"", "]]"));
                        }
                    }
                    else if (jsonObject.has("m")) {
                        liveChart = "m";
                        int st = item.getVal().indexOf('[');
                        int l = item.getVal().indexOf(']');
                        if (st != -1 && l != -1) {
                            item.setVal(item.getVal().replace("\"[[", "[["));
                            item.setVal(item.getVal().replace("]]\"", "]]"));
                        }
                    }
                    else if (jsonObject.has("v")) {
                        liveChart = "v";
                    }
                }catch (JSONException e){
                    // A value that is not a JSON object is only logged here; Gson below still
                    // tries to parse it.
                    MSFLog.error(Log.getStackTraceString(e));
                }
                StreamerParser streamParser;
                try {
                    streamParser = streamerJSONParser.fromJson(item.getVal(), StreamerParser.class);
                } catch (JsonParseException e) {
                    // Items Gson cannot parse are dropped, and the rest of the batch continues.
                    MSFLog.error(Log.getStackTraceString(e));
                    continue;
                }
                // Gson yields null for an empty value; such items are skipped.
                if (streamParser == null) continue;
                streamParser.setPmpTopics(subscribeReturnValues[i].getTpc());
                if(liveChart != null)
                    streamParser.setLiveChartKey(liveChart);

                // Chart (CHARTS_PRODUCT_LIVE_URL) and H2 keys keep their values as sent. For other
                // keys, the first two "-" parts give the product type and exchange used for
                // rounding.
                if(key != null && !key.contains("CHARTS_PRODUCT_LIVE_URL") && !key.contains("H2")){
                    String[] keyArray = splitKey(key);
                    String productType = keyArray[0];
                    String exchange = keyArray[1];
                    if(streamParser.getLastDone() != null) streamParser.setLastDone(formatPrice(streamParser.getLastDone(),exchange,productType));
                    if(streamParser.getBidPriceOrBuyPrice() != null) streamParser.setBidPriceOrBuyPrice(formatPrice(streamParser.getBidPriceOrBuyPrice(),exchange,productType));
                    if(streamParser.getAskPriceOrSellPrice() != null) streamParser.setAskPriceOrSellPrice(formatPrice(streamParser.getAskPriceOrSellPrice(),exchange,productType));
                    if(streamParser.getDayHighPrice() != null) streamParser.setDayHighPrice(formatPrice(streamParser.getDayHighPrice(),exchange,productType));
                    if(streamParser.getDayLowPrice() != null) streamParser.setDayLowPrice(formatPrice(streamParser.getDayLowPrice(),exchange,productType));
                    if(streamParser.getOpenPrice() != null) streamParser.setOpenPrice(formatPrice(streamParser.getOpenPrice(),exchange,productType));
                    if(streamParser.getPrevClose() != null) streamParser.setPrevClose(formatPrice(streamParser.getPrevClose(),exchange,productType));
                    // Change gets a sign prefix and change percentage a % suffix, unlike the plain
                    // prices above.
                    if(streamParser.getChange() != null) streamParser.setChange(formatChangePrice(streamParser.getChange(),exchange,productType));
                    if(streamParser.getChangePercentage()!= null) streamParser.setChangePercentage(formatChangePercent(streamParser.getChangePercentage()));
                    if(streamParser.getBuyVolume() != null) streamParser.setBuyVolume(formatVolume(streamParser.getBuyVolume(),exchange,productType));
                    if(streamParser.getSellVolume() != null) streamParser.setSellVolume(formatVolume(streamParser.getSellVolume(),exchange,productType));
                    if(streamParser.getVolume() != null) streamParser.setVolume(formatVolume(streamParser.getVolume(),exchange,productType));
                }
                streamerParser.add(streamParser);
            }
        }
        // One controller call per callback carries the whole batch; if every item was dropped,
        // nothing is sent.
        if(!streamerParser.isEmpty()){
            StreamerController.getInstance().handleStreamingResponse(streamerParser);
        }
        if(!jsonValues.isEmpty()){
            StreamerController.getInstance().sendJSONStreamingResponse(jsonValues);
        }
    }

    /**
     * Strips thousands commas, rounds numeric input with the same decimal rules as formatPrice,
     * and prefixes "+" when the value is above zero. For example, "1,234.5" for ST on SG becomes
     * "+" followed by roundOffPMP(3, 1234.5). Zero and negatives get no extra sign. Unrecognized
     * product types are not rounded but still get the sign, and non-numeric input comes back with
     * only its commas removed.
     */
    private String formatChangePrice(String change,String exchange, String productType){
        if(change == null) return null;
        if(change.contains(",")){
            change = change.replace(",","");
        }
        if(PoemsUtils.isDouble(change)){
            MSFLog.msg("PRICE: BEFORE FORMATTING",change);
            if(productType.equals("ST") || productType.equals("CFD")
                    || productType.equals("CFDDMA")){
                if((productType.equals("CFD")) && exchange.equals("FX")) {
                    change = PoemsUtils.roundOffPMP(5,Double.parseDouble(change));
                }else{
                    if(exchange.equals("US"))
                        change = PoemsUtils.roundOffPMP(4,Double.parseDouble(change));
                    else
                        change = PoemsUtils.roundOffPMP(3,Double.parseDouble(change));
                }
            }else if(productType.equals("UT")){
                change = PoemsUtils.roundOffPMP(4,Double.parseDouble(change));
            }else if(productType.equals("FT")){
                change = PoemsUtils.roundOffPMP(10,Double.parseDouble(change));
            }else if(productType.equals("FX") || productType.equals("FXMN")
                    || productType.equals("NFX")){
                change = PoemsUtils.roundOffPMP(10,Double.parseDouble(change));
            }
            MSFLog.msg("PRICE: AFTER FORMATTING",change);

            return Double.parseDouble(change) > 0 ? "+"+change:change;
        }
        return change;
    }

    /**
     * Removes commas; numeric ST, CFD and CFDDMA volumes are rounded to one decimal place with
     * roundOffPMP. FT, every other product type and non-numeric input come back as the comma-free
     * text.
     */
    private String formatVolume(String volume, String exchange, String productType) {
        MSFLog.msg("VOLUME : BEFORE FORMATTING", volume);
        if (volume == null) return null;
        if (volume.contains(",")) {
            volume = volume.replace(",", "");
        }
        if (PoemsUtils.isDouble(volume)) {
            if ((productType.equals("CFD") || productType.equals("CFDDMA")
                    || productType.equals("ST"))) {
                volume = PoemsUtils.roundOffPMP(1, Double.parseDouble(volume));
            } else if (productType.equals("FT")) {
                return volume;
            }
            MSFLog.msg("VOLUME : BEFORE FORMATTING", volume);
            return volume;
        }
        return volume;
    }

    /**
     * Drops any % sign, rounds numeric input to two decimals, appends % and prefixes "+" above
     * zero; e.g. "1.5%" becomes "+" + roundOffPMP(2, 1.5) + "%". Unlike the other formatters,
     * commas are not removed first.
     */
    private String formatChangePercent(String change) {
        MSFLog.msg("CHANGE : BEFORE FORMATTING", change);
        if (change == null) return null;
        if (change.contains("%")) {
            change = change.replace("%", "");
        }
        if (PoemsUtils.isDouble(change)) {
            MSFLog.msg("CHANGE : AFTER FORMATTING", change);
            return Double.parseDouble(change) > 0 ? "+" + PoemsUtils.roundOffPMP(2, Double.parseDouble(change)) + "%" : PoemsUtils.roundOffPMP(2, Double.parseDouble(change)) + "%";
        }

        MSFLog.msg("CHANGE : AFTER FORMATTING", change);
        return change;
    }

    /**
     * Decimal places by product type: ST, CFD and CFDDMA use 5 for CFD on exchange FX, 4 on US and
     * 3 elsewhere; UT uses 4; FT, FX, FXMN and NFX use 10. Any other type is returned as the
     * comma-free text. Example: "12,345.6789" for UT becomes roundOffPMP(4, 12345.6789).
     */
    public String formatPrice(String price, String exchange, String productType) {
        if (price == null) return null;
        if (price.contains(",")) {
            price = price.replace(",", "");
        }
        if (PoemsUtils.isDouble(price)) {
            MSFLog.msg("PRICE: BEFORE FORMATTING", price);
            if (productType.equals("ST") || productType.equals("CFD")
                    || productType.equals("CFDDMA")) {
                if ((productType.equals("CFD")) && exchange.equals("FX")) {
                    price = PoemsUtils.roundOffPMP(5, Double.parseDouble(price));
                } else {
                    if (exchange.equals("US"))
                        price = PoemsUtils.roundOffPMP(4, Double.parseDouble(price));
                    else
                        price = PoemsUtils.roundOffPMP(3, Double.parseDouble(price));
                }
            } else if (productType.equals("UT")) {
                price = PoemsUtils.roundOffPMP(4, Double.parseDouble(price));
            } else if (productType.equals("FT")) {
                price = PoemsUtils.roundOffPMP(10, Double.parseDouble(price));
            } else if (productType.equals("FX") || productType.equals("FXMN")
                    || productType.equals("NFX")) {
                price = PoemsUtils.roundOffPMP(10, Double.parseDouble(price));
            }
            MSFLog.msg("PRICE: AFTER FORMATTING", price);
            return price;
        }
        return price;
    }

    @Override
    public void subscribeQueryConfirmCallback(ConfirmReturnBean confirmReturnBean) throws PMPException {
        MSFLog.msg("subscribeQueryConfirmCallback:"+confirmReturnBean+" \n"+this.toString());
        ConfirmValues[] confirmValues = confirmReturnBean.getVal();
        for(ConfirmValues value: confirmValues){
            if(value.getRc() == 11) {
                for (Map.Entry<String, String> entry : keyConnection.entrySet()) {
                    String[] keyArray = splitKey(entry.getKey());
                    StreamerController.getInstance().throwLoginException(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),"rc is 11 - feeder is not present.");
                }
            }else{
                for(Map.Entry<String,String> entry: keyConnection.entrySet()){
                    String[] keyArray = splitKey(entry.getKey());
                    StreamerController.getInstance().handleConfirmCallBack(confirmReturnBean,keyArray[0],keyArray[1], Boolean.parseBoolean(keyArray[2]));
                }
            }
        }
    }

    @Override
    public void queryCallback(QueryReturnBean queryReturnBean) throws PMPException {
        // Values go to the controller as they are, with no per-key fan-out or formatting.
        MSFLog.msg("queryCallback:"+queryReturnBean);
        QueryReturnValues[] queryReturnValues = queryReturnBean.getQueryReturnValues();
        StreamerController.getInstance().sendQueryResponse(queryReturnValues);
    }

    @Override
    public void connectionStatusCallback(StatusBean statusBean) throws PMPException {
        if(statusBean == null) return;
        if("1".equalsIgnoreCase(statusBean.getStatus())) return;
        if(isLoggingException && "close".equalsIgnoreCase(statusBean.getMsg())){
            for(Map.Entry<String,String>  keys: keyConnection.entrySet()){
                String[] keyArray = splitKey(keys.getKey());
                StreamerController.getInstance().throwLoginException(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),"due to close value received while logging in from API");
                StreamerController.getInstance().loginExceptionAndConnect(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),getNextURLMap().get(PoemsUtils.createKeyForConnection(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]))),urlConnected);
            }
        }
        else if(isLoggingException && "2".equalsIgnoreCase(statusBean.getStatus())){
            // Cleared before the retry loop, so later failures on this listener take the
            // post-login branches.
            isLoggingException = false;
            for(Map.Entry<String,String>  keys: keyConnection.entrySet()){
                String[] keyArray = splitKey(keys.getKey());
                StreamerController.getInstance().loginExceptionAndConnect(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),getNextURLMap().get(PoemsUtils.createKeyForConnection(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]))),urlConnected);
            }
        }else if(isLoggingException && statusBean.getStatus().equalsIgnoreCase("6")){
            for(Map.Entry<String,String>  keys: keyConnection.entrySet()){
                String[] keyArray = splitKey(keys.getKey());
                StreamerController.getInstance().loginExceptionAndConnect(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),getNextURLMap().get(PoemsUtils.createKeyForConnection(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]))),urlConnected);
            }
        }
        else if(statusBean.getStatus().equalsIgnoreCase("2") && "close".equalsIgnoreCase(statusBean.getMsg())){
            for(Map.Entry<String,String>  keys: keyConnection.entrySet()) {
                String[] keyArray = splitKey(keys.getKey());
                StreamerController.getInstance().logOut(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]));
            }
        }
    }

    @Override
    public void exceptionCallback(PMPExceptionBean pmpExceptionBean) {
        MSFLog.msg("exceptionCallback :"+pmpExceptionBean.toString() + " \n" + this.toString());
        if(isLoggingException && !pmpExceptionBean.getCode().equalsIgnoreCase("1")){
            throwLoginException("LOGIN ERROR ::" + pmpExceptionBean);
        }
        if(isLoggingException){
            for(Map.Entry<String,String>  keys: keyConnection.entrySet()){
                String[] keyArray = splitKey(keys.getKey());
                StreamerController.getInstance().loginExceptionAndConnect(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),getNextURLMap().get(PoemsUtils.createKeyForConnection(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]))),urlConnected);
            }
        }else if("-1001".equalsIgnoreCase(pmpExceptionBean.getCode())){
            for(Map.Entry<String,String>  keys: keyConnection.entrySet()) {
                String[] keyArray = splitKey(keys.getKey());
                StreamerController.getInstance().sendExceptionStatusCallBack(pmpExceptionBean.getMsg(),keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]));
            }
            StreamerController.getInstance().setReconnectDueToNetworkChanges(true);
        }else if("-1002".equalsIgnoreCase(pmpExceptionBean.getCode())){
            for(Map.Entry<String,String>  keys: keyConnection.entrySet()) {
                String[] keyArray = splitKey(keys.getKey());
                try{
                    // The 150 ms pause runs before each key's logout on the callback thread, so
                    // with n keys this callback blocks for about n × 150 ms.
                    Thread.sleep(150);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                StreamerController.getInstance().logOut(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]));
            }
            StreamerController.getInstance().setReconnectDueToNetworkChanges(true);
        }

    }

    @Override
    public void debugCallback(DebugBean debugBean) throws PMPException {
        // Read-error or null-close messages trigger a reconnect before anything else, whether or
        // not a login is pending.
        if(debugBean.getMsg().contains("close:Read error") || debugBean.getMsg().contains("close:null")){
            StreamerController.getInstance().setReconnectDueToNetworkChanges(true);
            StreamerController.getInstance().reconnect();
        }
        MSFLog.msg("THREAD NAME::"+Thread.currentThread().getName());
        if(isLoggingException){
            throwLoginException("LOGIN ERROR ::" + debugBean);
        }
        for(Map.Entry<String,String>  entry: keyConnection.entrySet()){
            String[] keyArray = splitKey(entry.getKey());
            StreamerController.getInstance().printConnectionStatus(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]),"debugCallback");
        }
        MSFLog.msg("::"+"0 ::: debugCallback bean sample"  +debugBean + " \n" + this.toString());
    }

    /**
     * Keys are expected as productType-exchange-flag. A part that itself contains "-" shifts the
     * later fields, and any flag other than "true" (in any case) parses as false.
     */
    private String[] splitKey(String key){
        return key.split("-");
    }

    /**
     * Adding the same key twice leaves one entry, so each key is notified once per callback.
     */
    public void addConnection(String tempKey) {
        keyConnection.put(tempKey,tempKey);
    }

    public void setUrlConnected(String url){
        urlConnected = url;
    }

    /**
     * Returns the live map, so entries put by callers are seen by the retry lookups.
     */
    public HashMap<String, String> getNextURLMap() { return keyWithNextURLs;}

    /**
     * A later call for the same product, exchange and flag replaces the stored URL.
     */
    public void addNextUrlMAP(String productType, String exch, boolean isStreaming, String nextUrl) {
        String key = PoemsUtils.createKeyForConnection(productType,exch,isStreaming);
        getNextURLMap().put(key, nextUrl);
    }

    @Override
    public String toString() {
        // Appears in the callback log lines; the next-URL map is left out.
        return "ClientCallBackReturnBeanSample{" +
                "keyConnection=" + keyConnection +
                ", urlConnected='" + urlConnected + '\'' +
                ", isLoggingException=" + isLoggingException +
                ", isLoggedOut=" + isLoggedOut +
                ", randomNo=" + randomNo +
                '}';
    }

    public void setRandomNo(int randomNo){
        this.randomNo = randomNo;
    }

    /**
     * Set by PMPConnectionWithTimer.logout; this class only reports it through isLoggedOut and
     * toString.
     */
    public void setLoggedOut(boolean loggedOut) {
        isLoggedOut = loggedOut;
    }

    public boolean isLoggedOut() {
        return isLoggedOut;
    }

    /**
     * Only logs the error and each key's connection status. Nothing is thrown, and the
     * pending-login flag is left as it is.
     */
    private void throwLoginException(String error){
        for (Map.Entry<String, String> entry : keyConnection.entrySet()) {
            String[] keyArray = splitKey(entry.getKey());
            MSFLog.msg("GNIMAERTS NIGOL error" + keyArray[0]+keyArray[1] + Boolean.parseBoolean(keyArray[2]) + error);
            StreamerController.getInstance().printConnectionStatus(keyArray[0],keyArray[1],Boolean.parseBoolean(keyArray[2]), "throwLoginException");
        }
    }

    /**
     * Returns the live key map, not a copy.
     */
    public HashMap<String, String> getKeyConnection() {
        return keyConnection;
    }
}
