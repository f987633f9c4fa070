/*
 * Fetches header data for a quoted counter over the network and drives the quote header presenter
 * with it. Stock and CFD counters go through sendQuoteInfoShortRequest, FX, FXMN and FT through
 * sendFXAndFTRequest, unit trusts through sendUTRequest and NFX through sendNFXRequest, and each
 * shows progress first and hides it when a reply arrives. The PMP topic and delay indicator come
 * from the launch bundle or from short-info and FX/FT replies, and those replies then log in to
 * the streamer and subscribe to that one topic through the presenter. Streaming updates are merged
 * field by field into one StreamerParser that persists between batches and is pushed to the view
 * by updateStreamResponseToUI.
 */
package common.features.quotes.quotesheader;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.contractft.ContractFTResponse;
import com.brivibex.poems.contractfx.ContractFXRequest;
import com.brivibex.poems.contractfx.ContractFXResponse;
import com.brivibex.poems.contractfx.Headers;
import com.brivibex.poems.fxinvestcounterinfo.FXInvestCounterInfoRequest;
import com.brivibex.poems.fxinvestcounterinfo.FXInvestCounterInfoResponse;
import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoRequest;
import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortRequest;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import network.ResponseCallBack;

import requests.contract.ContractRequestImpl;
import requests.quote.QuoteCounterInfoRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * The Quote data model
 */
public class QuotesHeaderModel extends BaseModel implements IQuotesHeaderModelPresenter {

    /**
     * Log tag, used when sendStreamingRequest skips a subscription.
     */
    private final String TAG = QuotesHeaderModel.class.getSimpleName();

    /**
     * Receives every result, and every network callback asks it through isFragmentAvailable before
     * calling anything else on it.
     */
    private IQuotesHeaderViewPresenter mQuotesPresenter = null;
    /**
     * Last-written PMP topic: set by handleBundleData, by the short-info reply (even when null)
     * and by the FX/FT replies.
     */
    private String mPmPTopic = null;
    /**
     * Last-written delay indicator, returned by getDelayIndicator; the short-info reply and the
     * bundle overwrite it even with null, while the FX/FT replies only overwrite it with a
     * non-null value.
     */
    private String mDelayIndicator = null;
    /**
     * Accumulated streaming snapshot, created here so handleStreamResponse can merge into it from
     * the first update on.
     */
    private StreamerParser parser = new StreamerParser();
    /**
     * Market of the last counter passed to inflateHeaderLayout; null until that runs, and returned
     * by getMarket.
     */
    private String mMarket;
    /**
     * Supplies OS version, language, colour lookups and the callbacks' context;
     * sendLoginStreamingRequest does nothing while this is null.
     */
    private Context mContext;

    public QuotesHeaderModel(IQuotesHeaderViewPresenter quotesHeaderPresenter, Context context) {
        this.mQuotesPresenter = quotesHeaderPresenter;
        mContext = context;
    }

    @Override
    public void sendQuoteInfoShortRequest(String counterCode) {
        // Progress is shown before the call; the success path, the HTTP-error path and the failure
        // path each hide it, but only while the fragment is still available.
        mQuotesPresenter.showProgress();
        QuoteGetShortCounterInfoRequest requestModel = new QuoteGetShortCounterInfoRequest();
        requestModel.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        requestModel.setLanguage_Query(PoemsMobileUtils.getLanguage((mContext)));
        requestModel.setCounterID(counterCode);
        requestModel.setPriceMode("1");
        QuoteCounterInfoRequestImpl quoteRequest = new QuoteCounterInfoRequestImpl();
        quoteRequest.sendCounterInfoShortRequest(requestModel, new ResponseCallBack<QuoteGetShortCounterInfoResponse>(mContext) {


            @Override
            protected void onResponse(QuoteGetShortCounterInfoResponse response) {

                // The reply may arrive after the fragment has gone, so nothing is stored or
                // subscribed in that case.
                if(mQuotesPresenter.isFragmentAvailable()) {
                    mQuotesPresenter.receivedQuoteShortResponse(response);
                    mQuotesPresenter.hideProgress();
                    // Stored before the streaming call so that getDelayIndicator reflects this
                    // counter; null values from the reply are stored too.
                    mPmPTopic = response.getPmpTopic();
                    mDelayIndicator = response.getDelayIndicator();
                    // Case-sensitive match: only product "CFD" on market "FX" gets the CFD-FX
                    // treatment, and any other pair, including "cfd", takes the stock/CFD/UT
                    // decimal default in the else branch.
                    if ("CFD".equals(response.getProduct()) && "FX".equals(response.getMarket())) {
                        // The decimal position is forwarded only when it is non-empty, for example
                        // "5" leads to decimalPositionCFDFX("5"), while null or "" skips that call
                        // but still updates the CFD-FX data.
                        if (response.getDecimalPosition() != null && !response.getDecimalPosition().isEmpty()) {
                            mQuotesPresenter.decimalPositionCFDFX(response.getDecimalPosition());
                        }
                        mQuotesPresenter.updateCFDFXData(response.getProduct(), response.getMarket(), response.getCounterName(), response.getPmpTopic(), response.getDelayIndicator(), response.getSymbol());
                    } else {
                        mQuotesPresenter.decimalPositionSTCFDUT();
                    }

                    MSFLog.msg(QuotesHeaderModel.class.getSimpleName(), "Subscribe On Response : " + response.getProduct() + response.getMarket() + response.getPmpTopic() + response.getDelayIndicator());
                    // Subscribes with the reply's values; sendStreamingRequest only logs and
                    // returns when the product, the mapped market or the topic is null.
                    sendStreamingRequest(response.getProduct(), response.getMarket(), response.getPmpTopic(), response.getDelayIndicator());
                }
            }

            // Error reply carrying a response code: only the progress indicator is cleared.
            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {

                if(mQuotesPresenter.isFragmentAvailable()) {
                    mQuotesPresenter.hideProgress();
                }
                return false;
            }

            // Failure without a usable reply: handled the same way, by clearing progress only.
            @Override
            protected boolean onError(Call call, String errorMessage) {

                if(mQuotesPresenter.isFragmentAvailable()) {
                    mQuotesPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Chooses the header layout from the product, ignoring case: ST gives the EQ layout, CFD on FX
     * gives the CFD-FX layout, any other CFD and CFDDMA give the CFD layout, and other products
     * inflate nothing. The market is recorded in every case. The product must not be null, while a
     * null market is fine because the literal is compared first.
     */
    @Override
    public void inflateHeaderLayout(QuoteGetShortCounterInfoResponse shortCounterInfoResponse) {
        if (shortCounterInfoResponse.getProduct().equalsIgnoreCase("ST")) {
            mQuotesPresenter.inflateEQLayout(shortCounterInfoResponse);
        } else if (shortCounterInfoResponse.getProduct().equalsIgnoreCase("CFD")) {
            if ("FX".equalsIgnoreCase(shortCounterInfoResponse.getMarket())) {
                mQuotesPresenter.inflateCFDFXLayout(shortCounterInfoResponse);
            } else {
                mQuotesPresenter.inflateCFDLayout(shortCounterInfoResponse);
            }
        } else if (shortCounterInfoResponse.getProduct().equalsIgnoreCase("CFDDMA")) {
            mQuotesPresenter.inflateCFDLayout(shortCounterInfoResponse);
        }
        mMarket = shortCounterInfoResponse.getMarket();
    }

    /**
     * Builds one request and picks the endpoint from the market: "FX" and "FXMN" share one
     * callback and differ only in the endpoint, "FT" uses its own callback, and any other value
     * sends no request. The market comparisons are exact and case-sensitive.
     */
    @Override
    public void sendFXAndFTRequest(String counterCode, String market) {
        mQuotesPresenter.showProgress();
        ContractFXRequest fxRequest = new ContractFXRequest();
        Headers fxHeaders = new Headers();
        fxHeaders.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxRequest.setCounterID_Query(counterCode);
        fxRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        fxRequest.setMarketDepth_Query("");
        fxRequest.setPrice_Query("");
        fxRequest.setHeaders(fxHeaders);
        ContractRequestImpl quoteCFDRequest = new ContractRequestImpl();
        if (market.equals("FX") || market.equals("FXMN")) {
            // Shared by the FX and FXMN calls below, so both markets update the view and subscribe
            // the same way.
            ResponseCallBack<ContractFXResponse> fxCallBack = new ResponseCallBack<ContractFXResponse>(mContext) {
                @Override
                protected void onResponse(ContractFXResponse fxContractResponse) {

                    if(mQuotesPresenter.isFragmentAvailable()) {
                        // Layout is inflated before the data check, so it appears even when the
                        // reply holds no rows.
                        mQuotesPresenter.inflateFXLayout(fxContractResponse);

                        // Only the first row is used; a null or empty list leaves topic and delay
                        // untouched and starts no subscription.
                        if (fxContractResponse.getData() != null && fxContractResponse.getData().size() > 0) {

                            mQuotesPresenter.updateData(fxContractResponse.getData().get(0).getProduct(),
                                    fxContractResponse.getData().get(0).getProductIcon(),
                                    fxContractResponse.getData().get(0).getMarket(),
                                    fxContractResponse.getData().get(0).getName(),
                                    fxContractResponse.getData().get(0).getPmpTopic(),
                                    fxContractResponse.getData().get(0).getDelayIndicator(),
                                    fxContractResponse.getData().get(0).getCounterId(),
                                    fxContractResponse.getData().get(0).getSymbol());

                            // A null delay indicator here keeps the earlier one, from the bundle
                            // or a previous reply, while the topic is always replaced.
                            if (fxContractResponse.getData().get(0).getDelayIndicator() != null) {
                                mDelayIndicator = fxContractResponse.getData().get(0).getDelayIndicator();
                            }
                            mPmPTopic = fxContractResponse.getData().get(0).getPmpTopic();
                            // Passes the stored fields rather than the row's, so a null row delay
                            // is replaced by the kept indicator.
                            sendStreamingRequest(fxContractResponse.getData().get(0).getProduct(),
                                    fxContractResponse.getData().get(0).getMarket(),
                                    mPmPTopic,
                                    mDelayIndicator);
                        }
                        // Hidden after the subscription attempt; when the fragment is gone nothing
                        // is hidden.
                        mQuotesPresenter.hideProgress();
                    }
                }

                @Override
                protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {

                    if(mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String errorMessage) {

                    if(mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }
            };
            // The only difference between the two FX-style markets is the endpoint the shared
            // request and callback go to.
            if (market.equals("FX")) {
                quoteCFDRequest.sendFXContractRequest(fxRequest, fxCallBack);
            } else {
                quoteCFDRequest.sendFXMNContractRequest(fxRequest, fxCallBack);
            }
        } else if (market.equals("FT")) {
            // The FT call reuses the request object built for FX, with the same counter, language
            // and headers.
            quoteCFDRequest.sendFTContractRequest(fxRequest, new ResponseCallBack<ContractFTResponse>(mContext) {
                @Override
                protected void onResponse(ContractFTResponse ftContractResponse) {

                    if(mQuotesPresenter.isFragmentAvailable()) {

                        // As with FX, the layout is inflated before the rows are checked.
                        mQuotesPresenter.inflateFTLayout(ftContractResponse);

                        // FT also needs a non-null price on the first row before it stores the
                        // topic and subscribes.
                        if (ftContractResponse.getData() != null && ftContractResponse.getData().size() > 0 && ftContractResponse.getData().get(0).getPrice() != null) {
                            if (ftContractResponse.getData().get(0).getDelayIndicator() != null) {
                                mDelayIndicator = ftContractResponse.getData().get(0).getDelayIndicator();
                            }
                            mPmPTopic = ftContractResponse.getData().get(0).getPmpTopic();
                            // The topic comes straight from the row, which equals mPmPTopic just
                            // assigned; the delay uses the kept indicator.
                            sendStreamingRequest(ftContractResponse.getData().get(0).getProduct(),
                                    ftContractResponse.getData().get(0).getMarket(),
                                    ftContractResponse.getData().get(0).getPmpTopic(),
                                    mDelayIndicator);
                        }
                        mQuotesPresenter.hideProgress();
                    }
                }

                @Override
                protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {

                    if(mQuotesPresenter.isFragmentAvailable()) {

                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String errorMessage) {

                    if(mQuotesPresenter.isFragmentAvailable()) {

                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Maps the change value to a header colour, swapping black for white and passing any other
     * colour through unchanged.
     */
    @Override
    public void updateTextColorForEQ(String receivedDataFromStreaming, QuotesHeaderFragment.EQViewHolder eqViewHolder) {
        int color = PoemsUtils.updateColorBasedOnChangeForHeader(this.mContext, receivedDataFromStreaming);
        // The comparison is on resolved colour ints, so any colour whose value equals colorBlack
        // is swapped.
        if (color == ContextCompat.getColor(this.mContext, R.color.colorBlack)) {
            mQuotesPresenter.applyEQTextColor(eqViewHolder, ContextCompat.getColor(this.mContext, com.brivibex.core.R.color.colorWhite));
        } else {
            mQuotesPresenter.applyEQTextColor(eqViewHolder, color);
        }
    }

    /**
     * Same black-to-white mapping as the EQ method, applied through the pre-market colour setter.
     */
    @Override
    public void updateTextColorForEQPreMarket(String receivedDataFromStreaming, QuotesHeaderFragment.EQViewHolder eqViewHolder) {
        int color = PoemsUtils.updateColorBasedOnChangeForHeader(this.mContext, receivedDataFromStreaming);
        if (color == ContextCompat.getColor(this.mContext, R.color.colorBlack)) {
            mQuotesPresenter.applyEQTextColorPreMarket(eqViewHolder, ContextCompat.getColor(this.mContext, com.brivibex.core.R.color.colorWhite));
        } else {
            mQuotesPresenter.applyEQTextColorPreMarket(eqViewHolder, color);
        }
    }

    /**
     * Same mapping for the CFD header holder.
     */
    @Override
    public void updateTextColorForCFD(String receivedDataFromStreaming, QuotesHeaderFragment.CFDViewHolder cdfHolder) {
        int color = PoemsUtils.updateColorBasedOnChangeForHeader(this.mContext, receivedDataFromStreaming);
        if (color == ContextCompat.getColor(this.mContext, R.color.colorBlack)) {
            mQuotesPresenter.applyCDFTextColor(cdfHolder, ContextCompat.getColor(this.mContext, com.brivibex.core.R.color.colorWhite));
        } else {
            mQuotesPresenter.applyCDFTextColor(cdfHolder, color);
        }

    }

    /**
     * Same mapping for the unit-trust holder.
     */
    @Override
    public void updateTextColorForUT(String receivedDataFromStreaming, QuotesHeaderFragment.UTHolder cdfHolder) {
        int color = PoemsUtils.updateColorBasedOnChangeForHeader(this.mContext, receivedDataFromStreaming);
        if (color == ContextCompat.getColor(this.mContext, R.color.colorBlack)) {
            mQuotesPresenter.applyUTTextColor(cdfHolder, ContextCompat.getColor(this.mContext, com.brivibex.core.R.color.colorWhite));
        } else {
            mQuotesPresenter.applyUTTextColor(cdfHolder, color);
        }

    }

    /**
     * Builds the unit-trust short-info request with the same query fields as the stock request;
     * success only hands the reply to the presenter, so no topic, delay or subscription is taken
     * from it.
     */
    @Override
    public void sendUTRequest(String counterCode, String market) {
        mQuotesPresenter.showProgress();
        UTCounterInfoShortRequest requestModel = new UTCounterInfoShortRequest();
        requestModel.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        requestModel.setLanguage_Query(PoemsMobileUtils.getLanguage((mContext)));
        requestModel.setCounterID(counterCode);
        requestModel.setPriceMode("1");
        QuoteCounterInfoRequestImpl quoteRequest = new QuoteCounterInfoRequestImpl();
        quoteRequest.sendCounterUTInfoShortRequest(requestModel, new ResponseCallBack<UTCounterInfoShortResponse>(mContext) {


            @Override
            protected void onResponse(UTCounterInfoShortResponse response) {

                if(mQuotesPresenter.isFragmentAvailable()) {

                    mQuotesPresenter.receivedUTQuoteShortResponse(response);

                    mQuotesPresenter.hideProgress();

                    // The stock/CFD/UT decimal default is applied after the reply has been
                    // delivered and the progress hidden.
                    mQuotesPresenter.decimalPositionSTCFDUT();
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {

                if(mQuotesPresenter.isFragmentAvailable()) {

                    mQuotesPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {

                if(mQuotesPresenter.isFragmentAvailable()) {

                    mQuotesPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Only product "UT", in any case, inflates a layout; other products leave the header
     * unchanged, and a null product throws.
     */
    @Override
    public void inflateUTHeaderLayout(UTCounterInfoShortResponse response) {
        if (response.getProduct().equalsIgnoreCase("UT")) {
            mQuotesPresenter.inflateUTLayout(response);
        }
    }

    /**
     * Same black-to-white mapping for the FT holder.
     */
    @Override
    public void updateTextColorForFT(String receivedDataFromStreaming, QuotesHeaderFragment.FTHolder ftViewHolder) {
        int color = PoemsUtils.updateColorBasedOnChangeForHeader(this.mContext, receivedDataFromStreaming);
        if (color == ContextCompat.getColor(this.mContext, R.color.colorBlack)) {
            mQuotesPresenter.applyFTextColor(ftViewHolder, ContextCompat.getColor(this.mContext, com.brivibex.core.R.color.colorWhite));
        } else {
            mQuotesPresenter.applyFTextColor(ftViewHolder, color);
        }
    }

    /**
     * Merges the non-null values of the received streaming data into the stored parser
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> responses) {
        // Each non-null field overwrites the stored one and a null keeps the earlier value, so
        // partial updates add up, for example lastDone 1.20 with volume 100 and then volume 150
        // alone leaves lastDone 1.20 and volume 150. Later entries in the list win, and an empty
        // list changes nothing.
        for (StreamerParser response : responses) {
            if (response.getDayLowPrice() != null) {
                parser.setDayLowPrice(response.getDayLowPrice());
            }
            if (response.getOpenPrice() != null) {
                parser.setOpenPrice(response.getOpenPrice());
            }
            if (response.getDayHighPrice() != null) {
                parser.setDayHighPrice(response.getDayHighPrice());
            }
            if (response.getCompany_name() != null) {
                parser.setCompany_name(response.getCompany_name());
            }
            if (response.getAskPriceOrSellPrice() != null) {
                parser.setAskPriceOrSellPrice(response.getAskPriceOrSellPrice());
            }
            if (response.getBidPriceOrBuyPrice() != null) {
                parser.setBidPriceOrBuyPrice(response.getBidPriceOrBuyPrice());
            }
            if (response.getBuyVolume() != null) {
                parser.setBuyVolume(response.getBuyVolume());
            }
            if (response.getChange() != null) {
                parser.setChange(response.getChange());
            }
            if (response.getChangePercentage() != null) {
                parser.setChangePercentage(response.getChangePercentage());
            }
            if (response.getLastDone() != null) {
                parser.setLastDone(response.getLastDone());
            }
            if (response.getClosingAuctionPrice() != null) {
                parser.setClosingAuctionPrice(response.getClosingAuctionPrice());
            }
            if (response.getPrevClose() != null) {
                parser.setPrevClose(response.getPrevClose());
            }
            if (response.getSellVolume() != null) {
                parser.setSellVolume(response.getSellVolume());
            }
            if (response.getVolume() != null) {
                parser.setVolume(response.getVolume());
            }
            if (response.getTimeDone() != null) {
                parser.setTimeDone(response.getTimeDone());
            }

            // Pre-market fields are merged by the same non-null rule.
            if (response.getPreMarketChangePercent() != null) {
                parser.setPreMarketChangePercent(response.getPreMarketChangePercent());
            }
            if (response.getPreMarketChange() != null) {
                parser.setPreMarketChange(response.getPreMarketChange());
            }
            if (response.getPreMarketPrice() != null) {
                parser.setPreMarketPrice(response.getPreMarketPrice());
            }
        }
    }

    /**
     * This will update value to UI For Stock value
     */
    @Override
    public void updateStreamResponseToUI() {
        // Pushes the whole merged snapshot, so until handleStreamResponse has run the presenter
        // receives the empty initial parser.
        if (parser != null) {
            mQuotesPresenter.updateSTStreamerValues(parser);
        }
    }

    /**
     * A "counterObj" JSON entry takes precedence, and when it is present the separate keys are
     * ignored. Otherwise each key is applied only if present, and a present key holding null
     * stores null.
     */
    @Override
    public void handleBundleData(Bundle bundle) {

        if (bundle.containsKey("counterObj")) {
            String selectedJson = bundle.getString("counterObj");
            CounterList selectedCounterList = new Gson().fromJson(selectedJson, CounterList.class);
            // Gson returns null for a null JSON string, in which case the stored topic and delay
            // stay as they were.
            if (selectedCounterList != null) {
                mPmPTopic = selectedCounterList.getPmpTopic();
                mDelayIndicator = selectedCounterList.getDelayIndicator();
            }
        } else {
            if (bundle.containsKey("COUNTER_PMP")) {
                mPmPTopic = bundle.getString("COUNTER_PMP");
            }
            if (bundle.containsKey("QUOTE_HEADER_ISDELAYED")) {
                mDelayIndicator = bundle.getString("QUOTE_HEADER_ISDELAYED");
            }
        }
    }

    /**
     * Requests FX-invest counter info for the given IDs; success inflates the NFX layout and hides
     * progress, with no topic stored and no subscription started.
     */
    @Override
    public void sendNFXRequest(String counterIds, String market) {
        mQuotesPresenter.showProgress();
        FXInvestCounterInfoRequest nfxRequest = new FXInvestCounterInfoRequest();
        nfxRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        nfxRequest.setCounterIDs(counterIds);

        // Fully qualified because the imported Headers type belongs to the contract-FX request.
        com.brivibex.poems.fxinvestcounterinfo.Headers fxHeaders = new com.brivibex.poems.fxinvestcounterinfo.Headers();
        fxHeaders.setOsVersion(PoemsUtils.getOSVersion(mContext));
        nfxRequest.setHeaders(fxHeaders);

        QuoteCounterInfoRequestImpl quoteCounterInfoRequestImpl = new QuoteCounterInfoRequestImpl();
        quoteCounterInfoRequestImpl.sendNFXCounterInfoRequest(nfxRequest, new ResponseCallBack<FXInvestCounterInfoResponse>(mContext) {

            @Override
            protected void onResponse(FXInvestCounterInfoResponse nfxContractResponse) {

                if(mQuotesPresenter.isFragmentAvailable()) {

                    mQuotesPresenter.inflateNFXLayout(nfxContractResponse);

                    mQuotesPresenter.hideProgress();
                }

            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {

                if(mQuotesPresenter.isFragmentAvailable()) {

                    mQuotesPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {

                if(mQuotesPresenter.isFragmentAvailable()) {

                    mQuotesPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Send the streaming Request
     *
     * @param prdType    - Product
     * @param market     - Market
     * @param pmpTopic   - String indicating the PMP Topic
     * @param delayState - Whether the counter is delayed or not
     */
    @Override
    public void sendStreamingRequest(final String prdType, final String market, String pmpTopic, String delayState) {

        // The market name is converted to a streaming market code, and only that code is used
        // below.
        String marketCode = PoemsUtils.getMarket(market);

        // The product, market code and topic are all required, while a missing delay state is
        // allowed and defaults below.
        if (prdType != null && marketCode != null && pmpTopic != null) {
            // A null delay state is turned into "" before isDelayed is applied to it.
            delayState = delayState == null ? "" : delayState;
            boolean isDelay = PoemsMobileUtils.isDelayed(delayState);
            // The login is sent before the subscription, using the same product, market code and
            // delay flag that build the connection key.
            sendLoginStreamingRequest(prdType, marketCode, isDelay);

            // A new map is built on each call, holding one subscriber for this topic under the
            // connection key, and the topic list repeats that single topic. Earlier subscriptions
            // are not removed here.
            ConcurrentMap<String, List<SubScriberStreamer>> subscribeMap = new ConcurrentHashMap<>();
            String key = PoemsUtils.createKeyForConnection(prdType, marketCode, isDelay);
            SubScriberStreamer streamObjModel = new SubScriberStreamer();
            streamObjModel.setPmpTopic(pmpTopic);
            List<SubScriberStreamer> subScribeObj = new ArrayList<>();
            subScribeObj.add(streamObjModel);
            subscribeMap.put(key, subScribeObj);
            List<String> topicsList = new ArrayList<>();
            topicsList.add(pmpTopic);

            mQuotesPresenter.sendStreamingSubscriptionRequest(subscribeMap, topicsList);
        } else {
            MSFLog.msg(TAG, "Null either types streaming quote Header");
        }
    }



    /**
     * @return : return the current market
     */
    @Override
    public String getMarket() {
        return mMarket;
    }

    /**
     * @return : return the delay indicator
     */
    @Override
    public String getDelayIndicator() {
        return mDelayIndicator;
    }


    /**
     * Wraps the product, market code and delay flag in a one-element login list for the presenter;
     * sendStreamingRequest calls it with the mapped market code.
     */
    public void sendLoginStreamingRequest(String currentProduct, String currentMarket, boolean isDelay) {
        if (mContext == null) {
            return;
        }
        List<LoginStreamer> loginList = new ArrayList<>();
        LoginStreamer loginStreamModel = new LoginStreamer();
        loginStreamModel.setProduct(currentProduct);
        loginStreamModel.setMarket(currentMarket);
        loginStreamModel.setDelayedStreaming(isDelay);
        loginList.add(loginStreamModel);
        mQuotesPresenter.loginToStreamer(loginList);
    }
}
