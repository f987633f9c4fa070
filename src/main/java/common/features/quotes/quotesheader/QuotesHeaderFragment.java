/*
 * Shows the price header for one counter above quote and trade screens, building one of six
 * layouts (EQ, CFD, CFDFX, FX, FT, UT) from the counter's product type. initVariables finds
 * listener objects on the parent fragment, or on tablets on the fragment in content_middle. It
 * then reads the counter id, name and product from the arguments and asks QuotesHeaderModel for
 * counter info by product. The inflate*Layout callbacks add a layout to inflateLayout and store
 * its view holder as the frame's tag, and updateSTStreamerValues later picks the tick updater from
 * that tag's class. Each update pushes prices, last done, symbol or lot size onward through
 * optional listener interfaces, each skipped when null. pipUtils, spreadSize, decimalPosition and
 * the two stored FX and CFDFX responses are set at inflate time and read on every tick, so a
 * layout must be inflated before its ticks are drawn.
 */
package common.features.quotes.quotesheader;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.brivibex.poems.contractft.ContractFTResponse;
import com.brivibex.poems.contractfx.ContractFXResponse;
import com.brivibex.poems.fxinvestcounterinfo.FXInvestCounterInfoResponse;
import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoResponse;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;

import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.rates.conversion.FXInvestConversionFragment;
import common.features.orderdetails.OrderDetailsFragment;
import common.features.outstandingposition.outstandingdetails.OutStandingDetailsfragment;
import common.features.portfolio.preview.PortfolioPreViewFragment;
import common.features.quotes.QuotesFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.trade.fx.TradeFXFragment;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.trade.uttrade.TradeUTFragment;
import common.features.tradepreview.TradePreviewFragment;
import common.utils.PoemsMobileUtils;

import java.math.BigDecimal;
import java.util.List;

import mobile.MainMobileActivity;

import streamer.StreamerParser;

import tablet.MainTabletAcivity;

import ui.autofit.AutofitTextView;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

public class QuotesHeaderFragment extends CommonFragment implements
        IQuotesHeaderViewPresenter {

    /**
     * Receives the finished header text from changeHeaderName. It stays null when neither the
     * parent fragment nor the tablet content_middle fragment implements IHeaderNameChange, and
     * header changes are then dropped.
     */
    private IHeaderNameChange mHeaderNameChange;
    /**
     * Gets streamed bid and ask through updatePrice. It is fed by the CFDFX, FX, NFX and FT tick
     * updaters, not only NFX.
     */
    private IUpdatePriceInNFX updatePriceInNFX;
    /**
     * Gets the UT last done. updateLastDone is reached only from inflateUTLayout, so streamed UT
     * ticks do not reach this listener.
     */
    private IUpdateUTLastDone updateUTLastDone;
    /**
     * Gets the FX or FT opening prices chosen by updatePriceFXFT's flag, and the FX lot size
     * through sendlotSize.
     */
    private IUpdateDefaultPrice updateDefaultPrice;
    /**
     * Gets ST prices from the EQ layout, and CFD prices from both the CFD and the CFDFX layouts.
     */
    private IUpdateDefaultPriceST updateDefaultPriceST;
    /**
     * Target for the two decimal-position relays, decimalPositionCFDFX and decimalPositionSTCFDUT.
     */
    private IUpdateDecimalPositionForCFDFX updateDecimalPositionCFDFX;
    /**
     * Gets the counter symbol from the EQ, CFD and CFDFX inflate paths when the response carries
     * one.
     */
    private IUpdateSymbol updateSymbol;
    /**
     * Resolved again at the start of every updateSTStreamerValues call and used as the flash
     * colour: red when the last-done comparison is negative, green when it is positive.
     */
    int red, green;
    /**
     * Theme primary colour, resolved on each tick and passed to setStreamAnimation as its last
     * argument next to red or green.
     */
    int layoutBgColor;
    /**
     * Toolbar product icon. On MainMobileActivity it is found in the toolbar, on MainTabletAcivity
     * it comes from getIconTextLeft, and in any other host it stays null. Every use is
     * null-checked.
     */
    TextView toolbarProductIcon;
    /**
     * TAC indicator, found in the toolbar on MainMobileActivity or in root_layout on
     * TradeTabletActivity. It is null in other hosts.
     */
    TextView toolbarTACIndicator;

    /**
     * Assigned only in onAttach, and only when the host is TradeTabletActivity. Every use sits
     * behind the same instanceof check, so other hosts never reach it.
     */
    private TradeTableFTFXListener tradeTableFTFXListener;

    /**
     * On a TradeTabletActivity host the context must implement TradeTableFTFXListener or attach
     * fails with ClassCastException. Other hosts attach without the listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof TradeTabletActivity) {
            if (context instanceof TradeTableFTFXListener) {
                tradeTableFTFXListener = (TradeTableFTFXListener) context;
            } else {
                throw new ClassCastException(context.toString()
                        + " must implement QuotesHeaderFragment.TradeTableFTFXListener");
            }
        }
    }

    /**
     * The header text arrives with any delay indicator already prefixed by changeHeaderName.
     */
    public interface IHeaderNameChange {
        public void headerReceived(String headerText);
    }

    /**
     * Both sides arrive with commas removed, and a null side arrives as an empty string.
     */
    public interface IUpdatePriceInNFX {
        public void receivedStreamingPrice(String bid, String ask);
    }

    /**
     * Called once per UT layout inflation with the response's last done value.
     */
    public interface IUpdateUTLastDone {
        public void lastDoneReceived(String lastDone);
    }

    /**
     * priceUpdatedFX comes from inflateFXLayout and priceUpdatedFT from inflateFTLayout, both
     * through updatePriceFXFT. updateLotsize comes from the FX contract's lot size.
     */
    public interface IUpdateDefaultPrice {
        public void priceUpdatedFX(String bid, String ask);
        public void priceUpdatedFT(String bid, String ask);
        public void updateLotsize(String lotsizeentered);
    }

    /**
     * At inflate time, a counter delayed under isJPDelayed sends "NA" for bid and ask but its real
     * last done. Streamed calls are skipped while delayed.
     */
    public interface IUpdateDefaultPriceST {
        public void priceUpdatedST(String bid, String ask, String lasdone,String cutoff_price);

        public void priceUpdatedCFD(String bid, String ask, String lasdone,String cutoff_price);
    }

    /**
     * Starts as "-" but initVariables replaces it with the counter_name argument, or "" when that
     * key is missing. receivedQuoteShortResponse then overwrites it, and
     * receivedUTQuoteShortResponse fills it only while it is null or empty.
     */
    private String mCounterName = "-";
    /**
     * Taken from the counterID argument, sent with every counter-info request and returned by
     * getCounterId.
     */
    private String mCounterId;

    /**
     * Must be present after initVariables: both initVariables and onFragmentResume call equals on
     * it, and a null value throws NullPointerException there.
     */
    private String mCounterProduct;

    /**
     * Seeded from the TRADE_TWOFA_MARKET argument and overwritten by the EQ and CFD inflate paths.
     * Those paths read it together with mDelayIndicator to decide whether to forward "NA" prices.
     */
    String mMarket = null;
    String mDelayIndicator = null;
    /**
     * Created in initVariables before the bundle is handled and before any request is sent. Every
     * callback into this class assumes it is non-null.
     */
    IQuotesHeaderModelPresenter quotesModel = null;
    /**
     * Kept from inflateFXLayout. Its first entry's bid is overwritten with each streamed bid, so
     * the FX arrow always compares a tick with the previous bid rather than the opening one.
     */
    private ContractFXResponse fxHeaderResponse;
    /**
     * Last delay indicator seen in a response. onFragmentResume reuses it to rebuild the header,
     * and the NFX inflate passes it to the streaming request.
     */
    private String delayIndicator = null;
    /**
     * Kept from inflateCFDFXLayout. Its bid is replaced on every streamed bid so the CFDFX arrow
     * compares against the last seen value.
     */
    private QuoteGetShortCounterInfoResponse cfdfxHeaderResponse;
    /**
     * Decimal position from the CFDFX response, passed with spreadSize to every CFDFX spread
     * calculation.
     */
    private String decimalPosition;
    /**
     * Container for the product layout. Its tag holds the view holder of the most recently added
     * layout, which updateSTStreamerValues uses to choose a tick updater.
     */
    @BindView(R.id.inflateLayout)//Quotes header
    FrameLayout inflateLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * True only when the SHOW_TAC argument is present and true. It gates the TAC indicator in
     * receivedQuoteShortResponse and nowhere else.
     */
    private boolean showTAC = false;
    /**
     * Remains "0" until inflateCFDFXLayout copies the response's FX spread size into it.
     */
    private String spreadSize = "0";
    /**
     * Replaced by each FX, NFX and CFDFX inflation and read by the FX and CFDFX tick updaters. For
     * CFDFX only the decimal display is set, so start position and highlight length keep their int
     * default of 0.
     */
    private PipUtils pipUtils;
    /**
     * Read at the end of initVariables. The EQ and CFD layouts compare it with "2" to decide
     * whether to resize their volume labels.
     */
    private String mLanguage;

    @Override
    protected void initVariables(View view) {
/** Set layout width according to device type **/

        if (getActivity() instanceof TradeTabletActivity) {
            // Only for TradeTabletActivity. It reads inflateLayout's layout params, so the view
            // must already be bound and must sit inside a RelativeLayout for the cast in initWidth
            // to succeed.
            initWidth();
        }
        // A parent fragment that is not a CommonFragment throws ClassCastException here. Each
        // interface is tested separately, so a parent may implement any subset and the rest stay
        // null.
        CommonFragment cFragment = (CommonFragment) getParentFragment();
        if (cFragment != null && cFragment instanceof IHeaderNameChange) {
            mHeaderNameChange = (IHeaderNameChange) cFragment;
        }

        if (cFragment != null && cFragment instanceof IUpdatePriceInNFX) {
            updatePriceInNFX = (IUpdatePriceInNFX) cFragment;
        }

        if (cFragment != null && cFragment instanceof IUpdateUTLastDone) {
            updateUTLastDone = (IUpdateUTLastDone) cFragment;
        }
        if (cFragment != null && cFragment instanceof IUpdateDefaultPrice) {
            updateDefaultPrice = (IUpdateDefaultPrice) cFragment;
        }
        if (cFragment != null && cFragment instanceof IUpdateDefaultPriceST) {
            updateDefaultPriceST = (IUpdateDefaultPriceST) cFragment;
        }
        if (cFragment != null && cFragment instanceof IUpdateDecimalPositionForCFDFX) {
            updateDecimalPositionCFDFX = (IUpdateDecimalPositionForCFDFX) cFragment;
        }
        if (cFragment != null && cFragment instanceof IUpdateSymbol) {
            updateSymbol = (IUpdateSymbol) cFragment;
        }

        // The fallback runs only without a parent fragment and on a tablet, where the fragment in
        // content_middle takes the parent's place. On a phone with no parent every listener stays
        // null.
        if (cFragment == null) {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                Fragment aFragment = null;
                aFragment = getFragmentManager().findFragmentById(R.id.content_middle);
                if (aFragment != null && aFragment instanceof IHeaderNameChange) {
                    mHeaderNameChange = (IHeaderNameChange) aFragment;
                }

                if (aFragment != null && aFragment instanceof IUpdatePriceInNFX) {
                    updatePriceInNFX = (IUpdatePriceInNFX) aFragment;
                }

                if (aFragment != null && aFragment instanceof IUpdateUTLastDone) {
                    updateUTLastDone = (IUpdateUTLastDone) aFragment;
                }

                if (aFragment != null && aFragment instanceof IUpdateDefaultPrice) {
                    updateDefaultPrice = (IUpdateDefaultPrice) aFragment;
                }
                if (aFragment != null && aFragment instanceof IUpdateDefaultPriceST) {
                    updateDefaultPriceST = (IUpdateDefaultPriceST) aFragment;
                }
                if (aFragment != null && aFragment instanceof IUpdateSymbol) {
                    updateSymbol = (IUpdateSymbol) aFragment;
                }
                if (aFragment != null && aFragment instanceof IUpdateDecimalPositionForCFDFX) {
                    updateDecimalPositionCFDFX = (IUpdateDecimalPositionForCFDFX) aFragment;
                }
            }
        }
        // Built before reading the arguments because handleBundleData is called on it a few steps
        // later.
        quotesModel = new QuotesHeaderModel(this, getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCounterId = bundle.getString("counterID");
            // A missing name becomes "" rather than the field's "-" default, which lets
            // receivedUTQuoteShortResponse fill the name in later.
            mCounterName = bundle.getString("counter_name", "");
            mCounterProduct = bundle.getString("counter_type");
            mMarket = bundle.getString("TRADE_TWOFA_MARKET", null);
            mDelayIndicator = bundle.getString("QUOTE_HEADER_ISDELAYED", null);
            Boolean showTacArgument = null;
            // showTAC ends up equal to the SHOW_TAC boolean when the key exists, and false
            // otherwise.
            if (bundle.containsKey("SHOW_TAC")) {
                showTacArgument = bundle.getBoolean("SHOW_TAC");
                if (showTacArgument) {
                    showTAC = true;
                } else {
                    showTAC = false;
                }
            } else {
                showTAC = false;
            }

            // The model receives the complete bundle and draws its own values from it,
            // independently of the fields read above.
            quotesModel.handleBundleData(bundle);
        }

        // Three hosts are handled. On MainMobileActivity both toolbar views are reset and hidden
        // until a response sets them up. On TradeTabletActivity only the TAC indicator is found.
        // On MainTabletAcivity only the product icon is taken.
        if (getActivity().findViewById(R.id.toolbar) != null && (getActivity() instanceof MainMobileActivity) ) {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbarProductIcon = toolbar
                        .findViewById(R.id.toolbarProductIcon);
                // Text is cleared and the colour set to primary so that no earlier counter's icon
                // shows while this counter's response is pending.
                toolbarProductIcon.setText("");
                toolbarProductIcon.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        com.brivibex.core.R.color.colorPrimary));
                toolbarProductIcon.setVisibility(View.GONE);
                toolbarTACIndicator = toolbar.findViewById(R.id.toolbarTACIndicator);
                toolbarTACIndicator.setVisibility(View.GONE);
            }
        } else if (getActivity().findViewById(R.id.root_layout) != null && (getActivity() instanceof TradeTabletActivity)){
            LinearLayout rootLayout = getActivity().findViewById(R.id.root_layout);
            if(rootLayout != null){
                toolbarTACIndicator = rootLayout.findViewById(R.id.tvTACIndicator);
                toolbarTACIndicator.setVisibility(View.GONE);
            }
        }else if (getActivity() instanceof MainTabletAcivity) {

            toolbarProductIcon = ((MainTabletAcivity) getActivity()).getIconTextLeft();
        }
        // Chooses the request by product. FX, FXMN and FT match case-sensitively, UT and UTRSP
        // match in any case, and NFX matches case-sensitively. Anything else gets the short quote
        // request, whose response chooses among the EQ, CFD and CFDFX layouts. For example "ut"
        // takes the UT request, while "fx" falls through to the short quote request.
        if (mCounterProduct.equals("FX") || mCounterProduct.equals("FXMN") || mCounterProduct.equals("FT")) {
            quotesModel.sendFXAndFTRequest(mCounterId, mCounterProduct);
        } else if ("UT".equalsIgnoreCase(mCounterProduct)
                || "UTRSP".equalsIgnoreCase(mCounterProduct)) {
            quotesModel.sendUTRequest(mCounterId, mCounterProduct);
        } else if (mCounterProduct.equals("NFX")) {
            quotesModel.sendNFXRequest(mCounterId, mCounterProduct);
        } else {
            quotesModel.sendQuoteInfoShortRequest(mCounterId);
        }
        // Stored for the EQ and CFD inflate methods, which compare it with "2" to adjust label
        // text size on phones.
        mLanguage = AppPreferenceGetData.getLanguageValues(false, getActivity());
    }

    /**
     * Screens on which the header skips its resume and pause handling
     */
    private boolean dontUpdateForTheseScreens() {
        // With no parent fragment the method returns false, so headers hosted straight in an
        // activity always run the full resume and pause steps.
        Fragment aFragment = getParentFragment();
        return aFragment != null && (aFragment instanceof PriceListListUpdateFragment
                || aFragment instanceof FXInvestConversionFragment
                || aFragment instanceof OrderDetailsFragment
                || aFragment instanceof OutStandingDetailsfragment
                || aFragment instanceof PortfolioPreViewFragment
                || aFragment instanceof TradeFXFragment
                || aFragment instanceof TradeUTFragment
                || aFragment instanceof TradePreviewFragment);
    }

    @Override
    public void onFragmentResume() {
        // Rebuilds the header from the stored name and delay indicator each time the fragment
        // resumes. For NFX, a name containing "/" becomes the FX invest label plus " : " with
        // every slash replaced by a space, so "EUR/USD" shows as label " : EUR USD". Other names
        // pass through unchanged.
        if (mCounterProduct.equals("NFX")) {
            if (mCounterName.contains("/")) {
                changeHeaderName(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_FX_INVEST) + " : " + mCounterName.replace("/", " "), delayIndicator);
            } else {
                changeHeaderName(mCounterName, delayIndicator);
            }
        } else {
            changeHeaderName(mCounterName, delayIndicator);
        }

        // Re-applies the two-line UT RSP icon text on every resume for that product.
        if (mCounterProduct.equals("UTRSP")) {
            PoemsMobileUtils.setProductIcon(getActivity(), mCounterProduct, "UT\nRSP", toolbarProductIcon);
        }

        // Returning here skips only the log call that follows. The header name and icon above are
        // already set.
        if (dontUpdateForTheseScreens())
            return;

        MSFLog.msg(getClass().getSimpleName(), "onFragmentResume");
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    @Override
    public void onFragmentPause() {
        // On the screens listed in dontUpdateForTheseScreens the toolbar icon and TAC indicator
        // stay visible after pause. On every other screen both are hidden.
        if (dontUpdateForTheseScreens())
            return;
        if (toolbarProductIcon != null) {
            toolbarProductIcon.setVisibility(View.GONE);
        }
        if (toolbarTACIndicator != null) {
            toolbarTACIndicator.setVisibility(View.GONE);
        }
        MSFLog.msg(getClass().getSimpleName(), "onFragmentPause");
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (getActivity() instanceof TradeTabletActivity) {
            }
        }
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.quotes_header_fragment;
    }

    /**
     * Guards against a detached fragment and a null response. The model lays out the header, then
     * the toolbar icon, the tablet trade toolbar, the TAC indicator and finally the header name
     * are updated in turn.
     */
    @Override
    public void receivedQuoteShortResponse(QuoteGetShortCounterInfoResponse quoteShortResponse) {
        if (getActivity() != null && isAdded() && quoteShortResponse != null) {
            quotesModel.inflateHeaderLayout(quoteShortResponse);
            // The icon is shown only when the response carries one, and hidden otherwise, so a
            // counter without an icon does not show a stale one.
            if (toolbarProductIcon != null) {
                if (quoteShortResponse.getProductIcon() != null) {
                    toolbarProductIcon.setText("");
                    PoemsMobileUtils.setProductIcon(getActivity(),
                            quoteShortResponse.getProduct(),
                            quoteShortResponse.getProductIcon(),
                            toolbarProductIcon);
                    toolbarProductIcon.setVisibility(View.VISIBLE);
                }else{
                    toolbarProductIcon.setVisibility(View.GONE);
                }
            }
            // Only the trade tablet activity shows the icon in its own toolbar, using the
            // response's product and icon.
            if(getActivity() != null && PoemsMobileUtils.isTablet(getActivity())){
                if (getActivity() instanceof TradeTabletActivity) {
                    ((TradeTabletActivity)getActivity())
                            .updateIconToolbar(quoteShortResponse.getProduct(),quoteShortResponse.getProductIcon());
                }
            }
            // The indicator appears only when showTAC is set and the closing auction price parses
            // to a number above zero. For example "1.25" shows it, while "0", "-", blank or
            // non-numeric text hide it.
            if(toolbarTACIndicator != null){
                if (showTAC){
                    if(quoteShortResponse.getClosingAuctionPrice()!=null
                            && !quoteShortResponse.getClosingAuctionPrice().trim().equalsIgnoreCase("")
                            && !quoteShortResponse.getClosingAuctionPrice().trim().equalsIgnoreCase("-")
                            && PoemsUtils.isDouble(quoteShortResponse.getClosingAuctionPrice())){
                        // Parsing is safe here because isDouble has already accepted the same
                        // string in the condition above.
                        Double prevClosingPrice = Double.parseDouble(quoteShortResponse.getClosingAuctionPrice());
                        // The text is set before the visibility check, so the view is correct
                        // whenever it later becomes visible.
                        toolbarTACIndicator.setText(getActivity().getResources().getString(com.brivibex.core.R.string.TAC_INDICATOR));
                        if (prevClosingPrice>0){
                            toolbarTACIndicator.setVisibility(View.VISIBLE);
                        }else{
                            toolbarTACIndicator.setVisibility(View.GONE);
                        }
                    }else{
                        toolbarTACIndicator.setVisibility(View.GONE);
                    }
                }else{
                    toolbarTACIndicator.setVisibility(View.GONE);
                }
            }

            // Update short quote header
            if(quoteShortResponse.getDelayIndicator() != null){
                // The header changes, and delayIndicator is remembered, only when the response
                // carries a delay indicator. Otherwise the earlier header and indicator stay.
                changeHeaderName(quoteShortResponse.getCounterName(), quoteShortResponse.getDelayIndicator());
                delayIndicator = quoteShortResponse.getDelayIndicator();
            }
            // Updated even when the header was not changed, so the next resume shows this
            // response's name.
            mCounterName = quoteShortResponse.getCounterName();
        }
    }
    /**
     * The parent class handles the ticks first, then the model parses the same list for this
     * header.
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> streamResponse) {
        super.handleStreamResponse(streamResponse);
        quotesModel.handleStreamResponse(streamResponse);
    }

    /**
     * The parent class updates first, then the model pushes its parsed values to this fragment's
     * views.
     */
    @Override
    public void updateStreamingResponseToUI() {
        super.updateStreamingResponseToUI();
        quotesModel.updateStreamResponseToUI();
    }

    /**
     * Adds the EQ layout to the frame and records its holder as the tag, so later ticks reach
     * updateStreamForST. Market and delay indicator come from the response and decide both the
     * masking and the prices forwarded to the ST listener.
     */
    @Override
    public void inflateEQLayout(QuoteGetShortCounterInfoResponse quoteShortResponse) {
        if (getActivity() != null && isAdded()) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without attaching so the view can be added explicitly. The tag then always
            // refers to the most recently added holder.
            View view = layoutInflater.inflate(R.layout.counter_headerlayout_eq,
                    inflateLayout, false);

            EQViewHolder counterHeaderLayoutEqViewHolder = new EQViewHolder(view);

            inflateLayout.addView(view);
            inflateLayout.setTag(counterHeaderLayoutEqViewHolder);
            // These overwrite the argument values so the forwarding check further down uses this
            // response's market and delay state.
            mMarket = quoteShortResponse.getMarket();
            mDelayIndicator = quoteShortResponse.getDelayIndicator();

            // The cache must hold a Boolean under this key. Unboxing a missing entry in the
            // condition below throws NullPointerException.
            Boolean isPreMarketEnable = (Boolean) AppCache.getInstance(getActivity()).get("US_PREMARKET_ENABLE");

            // The pre-market row and its shadow show only when the cached flag is true and the
            // response marks the counter as pre-market. Any missing pre-market value shows as "-".
            if(isPreMarketEnable && quoteShortResponse.getIsPreMarket() != null
                    && quoteShortResponse.getIsPreMarket()) {
                counterHeaderLayoutEqViewHolder.shadowPreMarket.setVisibility(View.VISIBLE);
                counterHeaderLayoutEqViewHolder.layoutPreMarket.setVisibility(View.VISIBLE);
                counterHeaderLayoutEqViewHolder.tvLastDonePreMarket.setText(quoteShortResponse.getPremarketLastDone() != null ?
                        quoteShortResponse.getPremarketLastDone() : "-");
                counterHeaderLayoutEqViewHolder.tvChangePreMarket.setText(quoteShortResponse.getPremarketChange() != null ?
                        quoteShortResponse.getPremarketChange() : "-");
                counterHeaderLayoutEqViewHolder.tvChangePercentPreMarket.setText(quoteShortResponse.getPremarketChangePercent() != null ?
                        quoteShortResponse.getPremarketChangePercent() : "-");
                // Colours the pre-market row from the pre-market change through the model, which
                // calls back into applyEQTextColorPreMarket.
                quotesModel.updateTextColorForEQPreMarket(quoteShortResponse.getPremarketChange(), counterHeaderLayoutEqViewHolder);
            } else{
                counterHeaderLayoutEqViewHolder.shadowPreMarket.setVisibility(View.GONE);
                counterHeaderLayoutEqViewHolder.layoutPreMarket.setVisibility(View.GONE);
            }


            counterHeaderLayoutEqViewHolder.tvLastDone.setText(quoteShortResponse.getLastDone());
            counterHeaderLayoutEqViewHolder.tvChange.setText(quoteShortResponse.getChange());
            // When the change percent is null the field keeps its layout default instead of being
            // cleared.
            if (quoteShortResponse.getChangePercent() != null)
                counterHeaderLayoutEqViewHolder.tvChangePercent
                        .setText(quoteShortResponse.getChangePercent());
            // Market "ID" uses the *_BVOLLOTS and *_SVOLLOTS labels, and every other market uses
            // the *_BVOLK labels.
            if ("ID".equals(quoteShortResponse.getMarket())) {
                counterHeaderLayoutEqViewHolder.tvLabelBVol.setText(getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLLOTS));
                counterHeaderLayoutEqViewHolder.tvLabelSVol.setText(getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLLOTS));
            } else {
                counterHeaderLayoutEqViewHolder.tvLabelBVol.setText(getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK));
                counterHeaderLayoutEqViewHolder.tvLabelSVol.setText(getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK));
            }

            // When isJPDelayed reports the counter as delayed, bid, ask and both volumes show "-"
            // instead of the response values.
            if (PoemsMobileUtils.isJPDelayed(quoteShortResponse.getMarket(), quoteShortResponse.getDelayIndicator())) {
                counterHeaderLayoutEqViewHolder.tvAsk.setText("-");
                counterHeaderLayoutEqViewHolder.tvBid.setText("-");
                counterHeaderLayoutEqViewHolder.tvBVol.setText("-");
                counterHeaderLayoutEqViewHolder.tvSVol.setText("-");
            } else {
                counterHeaderLayoutEqViewHolder.tvAsk.setText(quoteShortResponse.getAsk());
                counterHeaderLayoutEqViewHolder.tvBid.setText(quoteShortResponse.getBid());
                counterHeaderLayoutEqViewHolder.tvBVol.setText(quoteShortResponse.getBVolK());
                counterHeaderLayoutEqViewHolder.tvSVol.setText(quoteShortResponse.getSVolK());
            }

            // Phone-style tablet hosts, meaning tablets other than the trade activity, get 15 px
            // right padding on bid and buy volume and a minimum autofit size of 20 on bid and ask.
            if (PoemsMobileUtils.isTablet(getActivity()) && !(getActivity() instanceof TradeTabletActivity)) {
                counterHeaderLayoutEqViewHolder.tvBid.setPadding(0, 0, 15, 0);
                counterHeaderLayoutEqViewHolder.tvBid.setMinTextSize(20);
                counterHeaderLayoutEqViewHolder.tvBVol.setPadding(0, 0, 15, 0);
                counterHeaderLayoutEqViewHolder.tvAsk.setMinTextSize(20);
            }
            // The model decides the colour from the change and calls back into applyEQTextColor,
            // which also sets the arrow glyph.
            quotesModel.updateTextColorForEQ(quoteShortResponse.getChange(), counterHeaderLayoutEqViewHolder);

            // Prices are forwarded only when bid, ask and last done are all non-null. A delayed
            // counter sends "NA" for both sides and its real last done.
            if (quoteShortResponse.getBid() != null && quoteShortResponse.getAsk() != null && quoteShortResponse.getLastDone() != null) {
                if (PoemsMobileUtils.isJPDelayed(mMarket, mDelayIndicator)) {
                    updatePriceST("NA", "NA", quoteShortResponse.getLastDone(),quoteShortResponse.getClosingAuctionPrice());

                } else {
                    updatePriceST(quoteShortResponse.getBid(), quoteShortResponse.getAsk(), quoteShortResponse.getLastDone(),quoteShortResponse.getClosingAuctionPrice());
                }
            }
            // Passes the symbol to the IUpdateSymbol listener only when the response has one.
            if (quoteShortResponse.getSymbol() != null) {
                sendSymbolToQuote(quoteShortResponse.getSymbol());
            }

            // With language value "2" on a phone, both volume labels get the sizing from
            // setTextSizeForChinese. Tablets keep the layout size.
            if (mLanguage.equals("2")) {
                if (!PoemsMobileUtils.isTablet(getActivity())) {
                    PoemsUtils.setTextSizeForChinese(counterHeaderLayoutEqViewHolder.tvLabelBVol);
                    PoemsUtils.setTextSizeForChinese(counterHeaderLayoutEqViewHolder.tvLabelSVol);
                }

            }
        }
    }

    /**
     * Returns early when the frame view is not bound. Otherwise it resolves the flash colours for
     * this tick and sends the tick to the updater matching the class of the holder in the frame's
     * tag.
     */
    @Override
    public void updateSTStreamerValues(final StreamerParser streamerParser) {
        if(inflateLayout == null)
            return;
        // Colours are resolved on every tick rather than once, so they always come from the
        // current context.
        red = ContextCompat.getColor(getContext(),
                R.color.colorRed_dark);
        green = ContextCompat.getColor(getContext(),
                R.color.colorGreen_dark);
        // API 21 and above read colorPrimary from the theme attribute, and older versions read the
        // fixed primary colour resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            layoutBgColor = PoemsUtils.getCustomDefinedColor(getContext(), android.R.attr.colorPrimary);
        } else {
            layoutBgColor = ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorPrimary);
        }
        // Before any layout is inflated the tag is null, which matches no branch below, so ticks
        // that arrive early are ignored.
        BaseHolder rootViewHolder = (BaseHolder) inflateLayout.getTag();
        if (rootViewHolder instanceof EQViewHolder) {
            EQViewHolder counterHeaderLayoutEqViewHolder = (EQViewHolder) rootViewHolder;
            updateStreamForST(counterHeaderLayoutEqViewHolder, streamerParser);
        } else if (rootViewHolder instanceof CFDViewHolder) {
            CFDViewHolder counterHeaderLayoutCfdViewHolder = (CFDViewHolder)rootViewHolder;
            updateStreamForCFD(counterHeaderLayoutCfdViewHolder, streamerParser);
        } else if (rootViewHolder instanceof CFDFXHolder) {
            CFDFXHolder counterHeaderLayoutCfdFxViewHolder = (CFDFXHolder)rootViewHolder;
            updateStreamForCFDFX(counterHeaderLayoutCfdFxViewHolder,streamerParser);
        } else if (rootViewHolder instanceof UTHolder) {
            UTHolder counterHeaderLayoutUtViewHolder = (UTHolder)rootViewHolder;
            updateStreamForUT(counterHeaderLayoutUtViewHolder, streamerParser);
        } else if (rootViewHolder instanceof FXHolder){
            FXHolder counterHeaderLayoutFxViewHolder = (FXHolder)rootViewHolder;
            updateStreamForFX(counterHeaderLayoutFxViewHolder, streamerParser);
        }else if (rootViewHolder instanceof FTHolder){
            FTHolder counterHeaderLayoutFtViewHolder = (FTHolder)rootViewHolder;
            updateStreamForFT(counterHeaderLayoutFtViewHolder, streamerParser);
        }
    }
    /**
     * Reads the market and delay indicator from the model, not from mMarket and mDelayIndicator,
     * so the streaming updaters follow the model's values.
     */
    private boolean isJPDelayed(){
        return PoemsMobileUtils.isJPDelayed(quotesModel.getMarket(),quotesModel.getDelayIndicator());
    }
    /* Update streaming data for ST*/
    private void updateStreamForST(EQViewHolder counterHeaderLayoutEqViewHolder,StreamerParser streamerParser) {
        // A new last done is compared with the text shown now. A non-zero result flashes the
        // field, red when the result is negative and green when positive, before the new text
        // replaces the old.
        String lastDoneStreamResponse = streamerParser.getLastDone();
        if(lastDoneStreamResponse != null) {
            int compareLtd = PoemsUtils.updateValuesAccordingToPrevAndCurrent(counterHeaderLayoutEqViewHolder.tvLastDone.getText().toString(), lastDoneStreamResponse);

            if (compareLtd != 0) {
                PoemsMobileUtils.setStreamAnimation(
                        counterHeaderLayoutEqViewHolder.tvLastDone, getContext(),
                        (compareLtd < 0) ? red : green, layoutBgColor);
            }
            // Set after the comparison because the comparison reads the previous text from this
            // same view.
            counterHeaderLayoutEqViewHolder.tvLastDone.setText(lastDoneStreamResponse);
        }

        // A tick without a change keeps the old change text and colour. With one, the model
        // recolours from the new value.
        if(streamerParser.getChange() != null) {
            counterHeaderLayoutEqViewHolder.tvChange.setText(streamerParser.getChange());
            quotesModel.updateTextColorForEQ(streamerParser.getChange(),counterHeaderLayoutEqViewHolder);
        }

        if (streamerParser.getPreMarketChange() != null) {
            counterHeaderLayoutEqViewHolder.tvChangePreMarket.setText(streamerParser.getPreMarketChange());
            quotesModel.updateTextColorForEQPreMarket(streamerParser.getPreMarketChange(),counterHeaderLayoutEqViewHolder);
        }

        if (streamerParser.getPreMarketChangePercent() != null) {
            counterHeaderLayoutEqViewHolder.tvChangePercentPreMarket.setText(streamerParser.getPreMarketChangePercent());
        }

        if (streamerParser.getPreMarketPrice() != null) {
            counterHeaderLayoutEqViewHolder.tvLastDonePreMarket.setText(streamerParser.getPreMarketPrice());
        }

        // Unlike change, a tick without a change percent replaces the field with "-".
        if (streamerParser.getChangePercentage() != null) {
            counterHeaderLayoutEqViewHolder.tvChangePercent.setText(streamerParser.getChangePercentage());
        }else if (streamerParser.getChangePercentage() == null){
            counterHeaderLayoutEqViewHolder.tvChangePercent.setText("-");
        }


        // While delayed, each of ask, bid and both volumes shows "-" whatever the tick holds.
        // Otherwise a null tick value leaves the field unchanged.
        if(isJPDelayed()) {
            counterHeaderLayoutEqViewHolder.tvAsk.setText("-");
        }else if (streamerParser.getAskPriceOrSellPrice() != null) {
            counterHeaderLayoutEqViewHolder.tvAsk.setText((streamerParser.getAskPriceOrSellPrice()));
        }

        if(isJPDelayed()) {
            counterHeaderLayoutEqViewHolder.tvBid.setText("-");
        }else if (streamerParser.getBidPriceOrBuyPrice() != null) {
            counterHeaderLayoutEqViewHolder.tvBid.setText(streamerParser.getBidPriceOrBuyPrice());
        }

        if(isJPDelayed()) {
            counterHeaderLayoutEqViewHolder.tvBVol.setText("-");
        }else if (streamerParser.getBuyVolume() != null) {
            counterHeaderLayoutEqViewHolder.tvBVol.setText(streamerParser.getBuyVolume());
        }

        if(isJPDelayed()) {
            counterHeaderLayoutEqViewHolder.tvSVol.setText("-");
        }else if (streamerParser.getSellVolume() != null) {
            counterHeaderLayoutEqViewHolder.tvSVol.setText(streamerParser.getSellVolume());
        }

        // Forwarded only when not delayed. Tick fields absent from this update are passed on as
        // null.
        if(!isJPDelayed())
            updatePriceST(streamerParser.getBidPriceOrBuyPrice(),streamerParser.getAskPriceOrSellPrice(),streamerParser.getLastDone(),streamerParser.getClosingAuctionPrice());


    }

    /**
     * Same pattern as the ST updater. Market "IX" instead shows day low and high in the volume
     * fields and leaves last done untouched, matching inflateCFDLayout, which hides last done for
     * that market.
     */
    private void updateStreamForCFD(CFDViewHolder counterHeaderLayoutCfdViewHolder,StreamerParser streamerParser) {
        // The delay state is captured once here and used for the final forwarding decision.
        boolean isJPDelayed = isJPDelayed();
        if(isJPDelayed()) {
            counterHeaderLayoutCfdViewHolder.tvAskCFD.setText("-");
        }else if (streamerParser.getAskPriceOrSellPrice() != null) {
            counterHeaderLayoutCfdViewHolder.tvAskCFD.setText((streamerParser.getAskPriceOrSellPrice()));
        }

        if(isJPDelayed()) {
            counterHeaderLayoutCfdViewHolder.tvBidCFD.setText("-");
        }else if (streamerParser.getBidPriceOrBuyPrice() != null) {
            counterHeaderLayoutCfdViewHolder.tvBidCFD.setText(streamerParser.getBidPriceOrBuyPrice());
        }
        if (streamerParser.getChangePercentage() != null) {
            counterHeaderLayoutCfdViewHolder.tvchangePercentCFD.setText(streamerParser.getChangePercentage());
        }else if (streamerParser.getChangePercentage() == null){
            counterHeaderLayoutCfdViewHolder.tvchangePercentCFD.setText("-");
        }

        if(streamerParser.getChange() != null) {
            quotesModel.updateTextColorForCFD(streamerParser.getChange(), counterHeaderLayoutCfdViewHolder);
            counterHeaderLayoutCfdViewHolder.tvchangeCFD.setText(streamerParser.getChange());
        }

        // The model's market must be non-null here, because equals is called on it.
        if (quotesModel.getMarket().equals("IX")) {
            if (streamerParser.getDayLowPrice() != null) {
                counterHeaderLayoutCfdViewHolder.tvBVolCFD.setText(streamerParser.getDayLowPrice());
            }
            if (streamerParser.getDayHighPrice() != null) {
                counterHeaderLayoutCfdViewHolder.tvSVolCFD.setText(streamerParser.getDayHighPrice());
            }
        } else {
            if(isJPDelayed()) {
                counterHeaderLayoutCfdViewHolder.tvBVolCFD.setText("-");
            }else if (streamerParser.getBuyVolume() != null) {
                counterHeaderLayoutCfdViewHolder.tvBVolCFD.setText(streamerParser.getBuyVolume());
            }

            if(isJPDelayed()) {
                counterHeaderLayoutCfdViewHolder.tvSVolCFD.setText("-");
            }else if (streamerParser.getSellVolume() != null) {
                counterHeaderLayoutCfdViewHolder.tvSVolCFD.setText(streamerParser.getSellVolume());
            }
            // Same flash rule as the ST updater: compared with the shown text, negative flashes
            // red, positive green, zero none.
            String lastDone = streamerParser.getLastDone();
            if (lastDone != null) {
                int compareLtd = PoemsUtils.updateValuesAccordingToPrevAndCurrent(
                        counterHeaderLayoutCfdViewHolder.tvLastDoneCFD.getText().toString(), lastDone);
                if (compareLtd != 0) {
                    PoemsMobileUtils.setStreamAnimation(
                            counterHeaderLayoutCfdViewHolder.tvLastDoneCFD, getContext(),
                            (compareLtd < 0) ? red : green, layoutBgColor);
                }
                counterHeaderLayoutCfdViewHolder.tvLastDoneCFD.setText(lastDone);
            }
        }
        if(!isJPDelayed)
            updatePriceCFD(streamerParser.getBidPriceOrBuyPrice(), streamerParser.getAskPriceOrSellPrice(), streamerParser.getLastDone(),streamerParser.getClosingAuctionPrice());
    }

    /**
     * Ticks use pip formatting from pipUtils, which inflateCFDFXLayout set up with only a decimal
     * display. Both sides recompute the spread, and the bid also moves the arrow.
     */
    private void updateStreamForCFDFX(CFDFXHolder counterHeaderLayoutCfdFxViewHolder,StreamerParser streamerParser) {
        if(streamerParser.getAskPriceOrSellPrice()!= null) {
            // Commas are stripped before pip formatting, so "1,234.56789" is formatted as
            // "1234.56789".
            String askPrice = streamerParser.getAskPriceOrSellPrice().replace(",", "");
            PoemsMobileUtils.setPips(askPrice, counterHeaderLayoutCfdFxViewHolder.tvAskCFDFx, pipUtils.getDecimalDisplay(), pipUtils.getStartPosition(), pipUtils.getHighLightLength());
            Double marketOrderScale = Double.valueOf(counterHeaderLayoutCfdFxViewHolder.tvSpreadCFDFx.getTag().toString());
            // Recomputed from the tick's two sides with the spreadSize and decimalPosition stored
            // at inflate. A null result keeps the spread already shown.
            String tempSpreadValue = PoemsUtils.getSpreadValueCFDFX(streamerParser.getBidPriceOrBuyPrice(), streamerParser.getAskPriceOrSellPrice(), spreadSize, decimalPosition);
            if (tempSpreadValue != null) {
                counterHeaderLayoutCfdFxViewHolder.tvSpreadCFDFx.setText(tempSpreadValue);
            }
        }
        if(streamerParser.getBidPriceOrBuyPrice() != null) {
            String counterDigit = streamerParser.getBidPriceOrBuyPrice().replace(",", "");
            PoemsMobileUtils.setPips(counterDigit, counterHeaderLayoutCfdFxViewHolder.tvBidCFDFx, pipUtils.getDecimalDisplay(), pipUtils.getStartPosition(), pipUtils.getHighLightLength());
            Double marketOrderScale = Double.valueOf(counterHeaderLayoutCfdFxViewHolder.tvSpreadCFDFx.getTag().toString());
            String tempSpreadValue = PoemsUtils.getSpreadValueCFDFX(streamerParser.getBidPriceOrBuyPrice(), streamerParser.getAskPriceOrSellPrice(), spreadSize, decimalPosition);
            if (tempSpreadValue != null) {
                    counterHeaderLayoutCfdFxViewHolder.tvSpreadCFDFx.setText(tempSpreadValue);
            }
            // Compares the tick bid with the bid kept in cfdfxHeaderResponse. Positive shows "d"
            // in green, negative shows "b" in red, and zero leaves the arrow as it was.
            int compareLtd = PoemsUtils.updateValuesAccordingToPrevAndCurrent(
                    cfdfxHeaderResponse.getBid(), streamerParser.getBidPriceOrBuyPrice());
            if (compareLtd > 0) {
                counterHeaderLayoutCfdFxViewHolder.tvArrowCFDFX.setText("d");
                counterHeaderLayoutCfdFxViewHolder.tvArrowCFDFX.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGreen_dark));
            } else if (compareLtd < 0) {
                counterHeaderLayoutCfdFxViewHolder.tvArrowCFDFX.setText("b");
                counterHeaderLayoutCfdFxViewHolder.tvArrowCFDFX.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed_dark));
            }
            ((CommonActivity) getActivity()).setTypefaceForIcon(counterHeaderLayoutCfdFxViewHolder.tvArrowCFDFX);
            // Stored without commas so that the next tick is compared with this bid.
            cfdfxHeaderResponse.setBid(streamerParser.getBidPriceOrBuyPrice().replace(",", ""));
        }

        // Day low and high are shown with commas removed. Missing values keep the previous text.
        if(streamerParser.getDayLowPrice() != null) {
            counterHeaderLayoutCfdFxViewHolder.tvLowCFDFx.setText(streamerParser.getDayLowPrice().replace(",", ""));
        }
        if(streamerParser.getDayHighPrice() != null) {
            counterHeaderLayoutCfdFxViewHolder.tvHighCFDFx.setText(streamerParser.getDayHighPrice().replace(",", ""));
        }
        // Forwarded on every tick. updatePrice turns a missing side into an empty string.
        updatePrice(streamerParser.getBidPriceOrBuyPrice(),streamerParser.getAskPriceOrSellPrice());
    }
    /**
     * NFX counters show bid, ask, high and low without spread or arrow, because inflateNFXLayout
     * hides the spread. FX and FXMN counters also update the spread and the bid arrow against the
     * stored contract.
     */
    private void updateStreamForFX(FXHolder counterHeaderLayoutFxViewHolder,StreamerParser streamerParser) {
        if ("NFX".equalsIgnoreCase(mCounterProduct)) {
            if (streamerParser.getAskPriceOrSellPrice() != null) {
                // The comma-free text is set first and pip formatting then re-renders the same
                // field from the raw tick value.
                counterHeaderLayoutFxViewHolder.tvAskFx.setText(streamerParser.getAskPriceOrSellPrice().replace(",", ""));
                PoemsMobileUtils.setPips(streamerParser.getAskPriceOrSellPrice(), counterHeaderLayoutFxViewHolder.tvAskFx,
                        pipUtils.getDecimalDisplay(), pipUtils.getStartPosition(), pipUtils.getHighLightLength());
            }
            if (streamerParser.getBidPriceOrBuyPrice() != null) {
                counterHeaderLayoutFxViewHolder.tvBidFx.setText(streamerParser.getBidPriceOrBuyPrice().replace(",", ""));
                PoemsMobileUtils.setPips(streamerParser.getBidPriceOrBuyPrice(), counterHeaderLayoutFxViewHolder.tvBidFx,
                        pipUtils.getDecimalDisplay(), pipUtils.getStartPosition(), pipUtils.getHighLightLength());
            }
            if (streamerParser.getDayHighPrice() != null) {
                counterHeaderLayoutFxViewHolder.tvHighFx.setText(streamerParser.getDayHighPrice().replace(",", ""));
            }
            if (streamerParser.getDayLowPrice() != null) {
                counterHeaderLayoutFxViewHolder.tvLowFx.setText(streamerParser.getDayLowPrice().replace(",", ""));
            }
            updatePrice(streamerParser.getBidPriceOrBuyPrice(), streamerParser.getAskPriceOrSellPrice());
        } else {
            // FX and FXMN branch. Spread and arrow depend on the tick size tag and the contract
            // stored by inflateFXLayout.
            if (streamerParser.getAskPriceOrSellPrice() != null) {
                PoemsMobileUtils.setPips(streamerParser.getAskPriceOrSellPrice().replace(",", ""), counterHeaderLayoutFxViewHolder.tvAskFx,
                        pipUtils.getDecimalDisplay(), pipUtils.getStartPosition(), pipUtils.getHighLightLength());
                // The unboxing cast expects the tag stored by inflateFXLayout to be a Double. A
                // tag of another type throws ClassCastException.
                double marketOrderScale = (Double) (counterHeaderLayoutFxViewHolder.tvSpreadFx.getTag());
                // The tick size is passed as text. For example 0.0001 becomes "1.0E-4" through
                // Double.toString. A null result keeps the old spread.
                String  tempSpreadValue = PoemsUtils.getSpreadValue(streamerParser.getBidPriceOrBuyPrice(),
                                                                        streamerParser.getAskPriceOrSellPrice(),
                                                                        Double.toString(marketOrderScale));
                if (tempSpreadValue != null) {
                        counterHeaderLayoutFxViewHolder.tvSpreadFx.setText(tempSpreadValue);
                }
            }
            if (streamerParser.getBidPriceOrBuyPrice() != null) {
                PoemsMobileUtils.setPips(streamerParser.getBidPriceOrBuyPrice().replace(",", ""), counterHeaderLayoutFxViewHolder.tvBidFx,
                        pipUtils.getDecimalDisplay(), pipUtils.getStartPosition(), pipUtils.getHighLightLength());
                double marketOrderScale = (Double) (counterHeaderLayoutFxViewHolder.tvSpreadFx.getTag());
                String tempSpreadValue = PoemsUtils.getSpreadValue(streamerParser.getBidPriceOrBuyPrice(), streamerParser.getAskPriceOrSellPrice(), Double.toString(marketOrderScale));
                if (tempSpreadValue != null) {
                        counterHeaderLayoutFxViewHolder.tvSpreadFx.setText(tempSpreadValue);
                }
                // Compares with the bid kept in the contract's first entry. Positive shows "d" in
                // green, negative shows "b" in red, and zero leaves the arrow unchanged.
                int compareLtd = PoemsUtils.updateValuesAccordingToPrevAndCurrent(
                        fxHeaderResponse.getData().get(0).getPrice().getBid(), streamerParser.getBidPriceOrBuyPrice());
                if (compareLtd > 0) {
                    counterHeaderLayoutFxViewHolder.tvArrowFX.setText("d");
                    counterHeaderLayoutFxViewHolder.tvArrowFX.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGreen_dark));
                } else if (compareLtd < 0) {
                    counterHeaderLayoutFxViewHolder.tvArrowFX.setText("b");
                    counterHeaderLayoutFxViewHolder.tvArrowFX.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed_dark));
                }
                ((CommonActivity) getActivity()).setTypefaceForIcon(counterHeaderLayoutFxViewHolder.tvArrowFX);
                // Written back without commas so the next tick is compared with this bid.
                fxHeaderResponse.getData().get(0).getPrice().setBid(streamerParser.getBidPriceOrBuyPrice().replace(",", ""));
            }
            if (streamerParser.getDayLowPrice() != null) {
                counterHeaderLayoutFxViewHolder.tvLowFx.setText(streamerParser.getDayLowPrice().replace(",", ""));
            }
            if (streamerParser.getDayHighPrice() != null) {
                counterHeaderLayoutFxViewHolder.tvHighFx.setText(streamerParser.getDayHighPrice().replace(",", ""));
            }
            // Both sides go to the price listener on every FX tick, with missing sides sent as
            // empty strings.
            updatePrice(streamerParser.getBidPriceOrBuyPrice(), streamerParser.getAskPriceOrSellPrice());
        }
    }

    /**
     * Flashes and sets last done, then updates change percent and change. UT ticks are not
     * forwarded to any listener.
     */
    private void updateStreamForUT(UTHolder counterHeaderLayoutUtViewHolder,StreamerParser streamerParser) {
        String lastDone = streamerParser.getLastDone();
        if(lastDone != null) {
            // Same flash rule as the other updaters, comparing with the currently shown text.
            int compareLtd = PoemsUtils.updateValuesAccordingToPrevAndCurrent(counterHeaderLayoutUtViewHolder.tvLastDoneUT.getText().toString(), lastDone);
            if (compareLtd != 0) {
                PoemsMobileUtils.setStreamAnimation(counterHeaderLayoutUtViewHolder.tvLastDoneUT, getContext(),
                        (compareLtd < 0) ? red : green, layoutBgColor);
            }
            counterHeaderLayoutUtViewHolder.tvLastDoneUT.setText(lastDone);
        }
        if (streamerParser.getChangePercentage() != null) {
            // A percent equal to the change_percentage_if_zero string is wrapped in parentheses,
            // so a value v shows as "(v)". Any other value is shown as received.
            if (streamerParser.getChangePercentage().equalsIgnoreCase(getString(R.string.change_percentage_if_zero))) {
                counterHeaderLayoutUtViewHolder.tvchangePercentUT.setText("(" + streamerParser.getChangePercentage() + ")");
            } else {
                counterHeaderLayoutUtViewHolder.tvchangePercentUT.setText(streamerParser.getChangePercentage());
            }
        }
        if(streamerParser.getChange() != null){
            counterHeaderLayoutUtViewHolder.tvchangeUT.setText(streamerParser.getChange());
            quotesModel.updateTextColorForUT(streamerParser.getChange(), counterHeaderLayoutUtViewHolder);
        }
    }

    /**
     * FT ticks set fields without any flash animation or arrow. Bid and ask are each forwarded
     * alone as they arrive.
     */
    private void updateStreamForFT(FTHolder counterHeaderLayoutFtViewHolder,StreamerParser streamerParser) {
        if (streamerParser.getLastDone() != null){
            counterHeaderLayoutFtViewHolder.tvLastDone.setText(streamerParser.getLastDone().replace(",", ""));

        }
        if (streamerParser.getChange() != null){
            counterHeaderLayoutFtViewHolder.tvChange.setText(streamerParser.getChange());
            quotesModel.updateTextColorForFT(streamerParser.getChange(),counterHeaderLayoutFtViewHolder);
        }
        // A missing change percent shows "-", while missing change, prices, low or high keep their
        // earlier text.
        if (streamerParser.getChangePercentage() != null){
            counterHeaderLayoutFtViewHolder.tvChangePercent.setText(streamerParser.getChangePercentage());
        }else if (streamerParser.getChangePercentage() == null){
            counterHeaderLayoutFtViewHolder.tvChangePercent.setText("-");
        }
        // Each side goes out alone, with the other side sent as "". For example ask "1,234.5"
        // reaches the listener as ("", "1234.5"), so the listener must treat "" as a missing side.
        if (streamerParser.getAskPriceOrSellPrice() != null){
            counterHeaderLayoutFtViewHolder.tvAsk.setText(streamerParser.getAskPriceOrSellPrice().replace(",",""));
            updatePrice("",streamerParser.getAskPriceOrSellPrice());
        }
        if (streamerParser.getBidPriceOrBuyPrice() != null){
            counterHeaderLayoutFtViewHolder.tvBid.setText(streamerParser.getBidPriceOrBuyPrice().replace(",",""));
            updatePrice(streamerParser.getBidPriceOrBuyPrice(),"");
        }
        if (streamerParser.getDayLowPrice() != null){
            counterHeaderLayoutFtViewHolder.tvLow.setText(streamerParser.getDayLowPrice().replace(",",""));
        }
        if (streamerParser.getDayHighPrice() != null){
            counterHeaderLayoutFtViewHolder.tvHigh.setText(streamerParser.getDayHighPrice().replace(",",""));
        }

    }

    /**
     * Builds the CFD header like the EQ one but without pre-market data. Market "IX" relabels the
     * volume columns to low and high and hides last done.
     */
    @Override
    public void inflateCFDLayout(QuoteGetShortCounterInfoResponse quoteShortResponse) {
        if (getActivity() != null && isAdded()) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.counter_headerlayout_cfd,
                    inflateLayout, false);

            CFDViewHolder counterHeaderLayoutCfdViewHolder = new CFDViewHolder(view);

            inflateLayout.addView(view);
            inflateLayout.setTag(counterHeaderLayoutCfdViewHolder);
            mMarket = quoteShortResponse.getMarket();
            mDelayIndicator = quoteShortResponse.getDelayIndicator();
            // Delayed counters show "-" for bid, ask and both volumes.
            if (PoemsMobileUtils.isJPDelayed(quoteShortResponse.getMarket(), quoteShortResponse.getDelayIndicator())) {
                counterHeaderLayoutCfdViewHolder.tvAskCFD.setText("-");
                counterHeaderLayoutCfdViewHolder.tvBidCFD.setText("-");
                counterHeaderLayoutCfdViewHolder.tvBVolCFD.setText("-");
                counterHeaderLayoutCfdViewHolder.tvSVolCFD.setText("-");
            } else {
                counterHeaderLayoutCfdViewHolder.tvAskCFD.setText(quoteShortResponse.getAsk());
                counterHeaderLayoutCfdViewHolder.tvBidCFD.setText(quoteShortResponse.getBid());
                counterHeaderLayoutCfdViewHolder.tvBVolCFD.setText(quoteShortResponse.getBVolK());
                counterHeaderLayoutCfdViewHolder.tvSVolCFD.setText(quoteShortResponse.getSVolK());
            }
            // Change and change percent are set unconditionally, unlike the EQ layout, which skips
            // a null percent.
            counterHeaderLayoutCfdViewHolder.tvchangeCFD.setText(quoteShortResponse.getChange());
            counterHeaderLayoutCfdViewHolder.tvchangePercentCFD.setText(quoteShortResponse
                    .getChangePercent());

            // "IX" shows day low and high under the low and high labels and makes last done
            // INVISIBLE, so it still takes its space. Other markets show buy and sell volume and
            // the last done.
            if (quoteShortResponse.getMarket().equalsIgnoreCase("IX")) {
                counterHeaderLayoutCfdViewHolder.tvLabelBVol.setText(PoemsMobileUtils.getString(getActivity(),com.brivibex.core.R.string.WATCHLIST_HEADER_LOW));
                counterHeaderLayoutCfdViewHolder.tvLabelSVol.setText(PoemsMobileUtils.getString(getActivity(),com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH));
                counterHeaderLayoutCfdViewHolder.tvBVolCFD.setText(quoteShortResponse.getLow());
                counterHeaderLayoutCfdViewHolder.tvSVolCFD.setText(quoteShortResponse.getHigh());
                counterHeaderLayoutCfdViewHolder.tvLastDoneCFD.setVisibility(View.INVISIBLE);
            } else {
                counterHeaderLayoutCfdViewHolder.tvLabelBVol.setText(PoemsMobileUtils.getString(getActivity(),com.brivibex.core.R.string.MK_DP_BVOL));
                counterHeaderLayoutCfdViewHolder.tvLabelSVol.setText(PoemsMobileUtils.getString(getActivity(),com.brivibex.core.R.string.QT_AVOL));
                counterHeaderLayoutCfdViewHolder.tvBVolCFD.setText(quoteShortResponse.getBVolK());
                counterHeaderLayoutCfdViewHolder.tvSVolCFD.setText(quoteShortResponse.getSVolK());
                counterHeaderLayoutCfdViewHolder.tvLastDoneCFD.setVisibility(View.VISIBLE);
                counterHeaderLayoutCfdViewHolder.tvLastDoneCFD.setText(quoteShortResponse.getLastDone());
            }
            // The model colours the fields from the change and calls back into applyCDFTextColor.
            quotesModel.updateTextColorForCFD(quoteShortResponse.getChange(), counterHeaderLayoutCfdViewHolder);
            // Forwarded only when bid, ask and last done are all non-null. A delayed counter sends
            // "NA" for both sides.
            if (quoteShortResponse.getBid() != null && quoteShortResponse.getAsk() != null && quoteShortResponse.getLastDone() != null) {
                if (PoemsMobileUtils.isJPDelayed(mMarket, mDelayIndicator)) {
                    updatePriceCFD("NA", "NA", quoteShortResponse.getLastDone(),quoteShortResponse.getClosingAuctionPrice());
                } else {
                    updatePriceCFD(quoteShortResponse.getBid(), quoteShortResponse.getAsk(), quoteShortResponse.getLastDone(),quoteShortResponse.getClosingAuctionPrice());
                }
            }

            if (quoteShortResponse.getSymbol() != null) {
                sendSymbolToQuote(quoteShortResponse.getSymbol());
            }
            // With language value "2" on a phone both volume labels are resized.
            if (mLanguage.equals("2")) {
                if (!PoemsMobileUtils.isTablet(getActivity())) {
                    PoemsUtils.setTextSizeForChinese(counterHeaderLayoutCfdViewHolder.tvLabelBVol);
                    PoemsUtils.setTextSizeForChinese(counterHeaderLayoutCfdViewHolder.tvLabelSVol);
                }
            }
            // Tablets other than the trade activity get 15 px right padding on bid and buy volume
            // and a minimum autofit size of 20 on bid and ask.
            if(PoemsMobileUtils.isTablet(getActivity()) && !(getActivity() instanceof TradeTabletActivity)){
                counterHeaderLayoutCfdViewHolder.tvBidCFD.setPadding(0, 0, 15, 0);
                counterHeaderLayoutCfdViewHolder.tvBidCFD.setMinTextSize(20);
                counterHeaderLayoutCfdViewHolder.tvBVolCFD.setPadding(0, 0, 15, 0);
                counterHeaderLayoutCfdViewHolder.tvAskCFD.setMinTextSize(20);

            }

        }
    }

    /**
     * Builds the CFDFX header and sets the header name, toolbar icon and tablet trade name. It
     * stores the response, spread size and decimal position that each later CFDFX tick reads.
     */
    @Override
    public void inflateCFDFXLayout(QuoteGetShortCounterInfoResponse counterResponse) {
        if (isAdded() && getActivity() != null) {
            if (getActivity() instanceof MainMobileActivity) {
                ((MainMobileActivity) getActivity()).showToolBarTitle();
            }
            // The stored response becomes the baseline for the bid arrow on the first tick.
            if (counterResponse != null) {
                this.cfdfxHeaderResponse = counterResponse;
                changeHeaderName(counterResponse.getCounterName(), counterResponse.getDelayIndicator());
                delayIndicator = counterResponse.getDelayIndicator();
            }
            // The icon is shown whenever the response has both an icon and a product, but
            // setProductIcon runs only for product "CFD". Any other product shows the cleared
            // text.
            if (toolbarProductIcon != null) {
                if (counterResponse.getProductIcon() != null &&
                        counterResponse.getProduct() != null) {
                    toolbarProductIcon.setText("");
                    if(counterResponse.getProduct().equals("CFD")) {
                        PoemsMobileUtils.setProductIcon(getActivity(),
                                "CFD", counterResponse.getProductIcon(), toolbarProductIcon);
                        }
                    toolbarProductIcon.setVisibility(View.VISIBLE);
                }else{
                    toolbarProductIcon.setVisibility(View.GONE);
                }
            }
            // CFDFX never shows the TAC indicator.
            if(toolbarTACIndicator != null){
                toolbarTACIndicator.setVisibility(View.GONE);
            }
            LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.counter_headerlayout_cfdfx,
                    inflateLayout, false);

            CFDFXHolder counterHeaderLayoutCfdfxViewHolder = new CFDFXHolder(view);

            inflateLayout.addView(view);
            inflateLayout.setTag(counterHeaderLayoutCfdfxViewHolder);

            // A new PipUtils for this counter. Only the decimal display is set from the decimal
            // position, so start position and highlight length stay 0 for CFDFX pip formatting.
            pipUtils = new PipUtils();
            String bidValue = counterResponse.getBid();
            String askValue = counterResponse.getAsk();
            String lastdone = counterResponse.getLastDone();
            decimalPosition = counterResponse.getDecimalPosition();
            spreadSize = counterResponse.getFxSpreadSize();
            String decimal = counterResponse.getDecimalPosition();

            // The decimal position must be numeric text. Null or non-numeric text throws
            // NumberFormatException.
            pipUtils.setDecimalDisplay(Integer.parseInt(decimal));

            counterHeaderLayoutCfdfxViewHolder.tvLowCFDFx.setText(counterResponse.getLow());
            counterHeaderLayoutCfdfxViewHolder.tvHighCFDFx.setText(counterResponse.getHigh());

            // The opening bid and ask are shown as plain text. Pip formatting begins with the
            // first tick.
            counterHeaderLayoutCfdfxViewHolder.tvBidCFDFx.setText(counterResponse.getBid());
            counterHeaderLayoutCfdfxViewHolder.tvAskCFDFx.setText(counterResponse.getAsk());

            String spreadsize = counterResponse.getFxSpreadSize();

            // The opening spread is calculated the same way as on each tick. The tag keeps the raw
            // spread size string that the tick updater parses with Double.valueOf.
            String spreadTemp = PoemsUtils.getSpreadValueCFDFX(bidValue, askValue, spreadSize,decimalPosition);
            counterHeaderLayoutCfdfxViewHolder.tvSpreadCFDFx.setText(spreadTemp);
            counterHeaderLayoutCfdfxViewHolder.tvSpreadCFDFx.setTag(counterResponse.getFxSpreadSize());

            // CFDFX prices go to the ST listener's CFD method, the same target as the CFD layout,
            // and only when all three values exist.
            if (bidValue != null && askValue != null && lastdone != null) {
                updatePriceCFD(bidValue, askValue, lastdone,counterResponse.getClosingAuctionPrice());
            }
            if (counterResponse.getSymbol() != null) {
                sendSymbolToQuote(counterResponse.getSymbol());
            }

            // to update trade CFDFX table on top
            if (getActivity() instanceof TradeTabletActivity)
                tradeTableFTFXListener.setCounterName(counterResponse.getCounterName());

        }
    }

    /**
     * Builds the FX or FXMN header from the first contract entry and does nothing when the data
     * list is null or empty. The stored contract, pip settings and spread tick size tag drive
     * every later FX tick.
     */
    @Override
    public void inflateFXLayout(ContractFXResponse contractFXResponse) {
        if (isAdded() && getActivity() != null) {
            if (getActivity() instanceof MainMobileActivity) {
                ((MainMobileActivity) getActivity()).showToolBarTitle();
            }

            if (contractFXResponse != null && contractFXResponse.getData() != null && contractFXResponse.getData().size()> 0) {
                if (contractFXResponse.getData() != null) {
                    // Stored so the FX tick updater can compare each streamed bid with this
                    // entry's bid.
                    this.fxHeaderResponse = contractFXResponse;
                    changeHeaderName(contractFXResponse.getData().get(0).getName(),contractFXResponse.getData().get(0).getDelayIndicator());
                    delayIndicator = contractFXResponse.getData().get(0).getDelayIndicator();
                }
                // Only FX and FXMN get a product icon set, but the view is made visible for any
                // product that has an icon.
                if (toolbarProductIcon != null) {
                    if (contractFXResponse.getData().get(0).getProductIcon() != null &&
                            contractFXResponse.getData().get(0).getProduct() != null) {
                        toolbarProductIcon.setText("");
                        if(contractFXResponse.getData().get(0).getProduct().equals("FX")) {
                            PoemsMobileUtils.setProductIcon(getActivity(),
                                    "FX", contractFXResponse.getData().get(0).getProductIcon(), toolbarProductIcon);
                        }else if (contractFXResponse.getData().get(0).getProduct().equals("FXMN")) {
                            PoemsMobileUtils.setProductIcon(getActivity(),
                                    "FXMN", contractFXResponse.getData().get(0).getProductIcon(), toolbarProductIcon);
                        }
                        toolbarProductIcon.setVisibility(View.VISIBLE);
                    }else{
                        toolbarProductIcon.setVisibility(View.GONE);
                    }
                }
                if(toolbarTACIndicator != null){
                    toolbarTACIndicator.setVisibility(View.GONE);
                }
                LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View view = layoutInflater.inflate(R.layout.counter_headerlayout_fx,
                        inflateLayout, false);

                FXHolder counterHeaderLayoutFxViewHolder = new FXHolder(view);

                inflateLayout.addView(view);
                inflateLayout.setTag(counterHeaderLayoutFxViewHolder);

                // All three pip settings come from the contract and are reused unchanged by the FX
                // tick updater.
                pipUtils = new PipUtils();
                String bidValue = contractFXResponse.getData().get(0).getPrice().getBid();
                String askValue = contractFXResponse.getData().get(0).getPrice().getAsk();
                int decimaldisplay = contractFXResponse.getData().get(0).getNoOfDecimalsDisplay();
                int startpos = contractFXResponse.getData().get(0).getHighlightStartPosition();
                int length = contractFXResponse.getData().get(0).getHighlightLengthOfCharacters();
                pipUtils.setDecimalDisplay(decimaldisplay);
                pipUtils.setStartPosition(startpos);
                pipUtils.setHighLightLength(length);
                PoemsMobileUtils.setPips(bidValue, counterHeaderLayoutFxViewHolder.tvBidFx, decimaldisplay, startpos, length);
                PoemsMobileUtils.setPips(askValue, counterHeaderLayoutFxViewHolder.tvAskFx, decimaldisplay, startpos, length);
                counterHeaderLayoutFxViewHolder.tvLowFx.setText(contractFXResponse.getData().get(0).getPrice().getLow());
                counterHeaderLayoutFxViewHolder.tvHighFx.setText(contractFXResponse.getData().get(0).getPrice().getHigh());
                // Trailing zeros are stripped and the value truncated to an int, so "12.50" shows
                // "12" and "3.0" shows "3". The spread must be numeric text or the BigDecimal
                // constructor throws.
                String spread = contractFXResponse.getData().get(0).getSpread();
                BigDecimal bd = new BigDecimal(spread).stripTrailingZeros();
                String spreadTemp = String.valueOf(bd.intValue());
                counterHeaderLayoutFxViewHolder.tvSpreadFx.setText(spreadTemp);
                // The tick size is stored as the tag. The FX tick updater casts this tag to Double
                // when it recomputes the spread.
                counterHeaderLayoutFxViewHolder.tvSpreadFx.setTag(contractFXResponse.getData().get(0).getSpTickSize());
                // Sent as FX prices. updatePriceFXFT calls replace on both sides, so bid and ask
                // must be non-null whenever a listener is attached.
                updatePriceFXFT(bidValue, askValue,true);
                // The lot size from the same entry goes to the default-price listener.
                sendlotSize(contractFXResponse.getData().get(0).getLotSize());

                // to update trade FX table on top
                if (getActivity() instanceof TradeTabletActivity)
                    tradeTableFTFXListener.setCounterName(contractFXResponse.getData().get(0).getName());
            }
        }
    }

    /**
     * On phones, the host activity is cast to MainMobileActivity. In the trade tablet activity, the
     * name goes to the trade activity listener instead of the header. With a delay indicator, that
     * form is the indicator, then the label, then ":" and the name with the slash replaced by a space.
     */
    @Override
    public void inflateNFXLayout(FXInvestCounterInfoResponse counterInfoResponse) {
        if (isFragmentAvailable() && getActivity() != null) {
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                ((MainMobileActivity) getActivity()).showToolBarTitle();
            }

            // The data list must be non-null, since size is called on it. An empty list leaves the
            // header unbuilt.
            if (counterInfoResponse != null && counterInfoResponse.getData().size() > 0) {
                String name = counterInfoResponse.getData().get(0).getName();
                if (counterInfoResponse.getData().get(0).getDelayIndicator() != null) {
                    if (getActivity() instanceof TradeTabletActivity) {
                        tradeTableFTFXListener.setCounterName(counterInfoResponse.getData().get(0).getDelayIndicator() + PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_FX_INVEST) + ":" + name.replace("/", " "));
                    } else {
                        // The header is the FX invest label, then " : ", then the name with
                        // slashes replaced by spaces. For example "EUR/USD" becomes label " : EUR
                        // USD", and changeHeaderName then puts the delay indicator in front.
                        changeHeaderName(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_FX_INVEST) + " : " + name.replace("/", " "), counterInfoResponse.getData().get(0).getDelayIndicator());
                    }
                    // Remembered so onFragmentResume and the streaming request below use the same
                    // indicator.
                    delayIndicator = counterInfoResponse.getData().get(0).getDelayIndicator();
                } else {
                    if (getActivity() instanceof TradeTabletActivity) {
                        tradeTableFTFXListener.setCounterName(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_FX_INVEST) + " : " + name.replace("/", " "));
                    } else {
                        // The empty indicator makes changeHeaderName send the label and name
                        // without any prefix.
                        changeHeaderName(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_FX_INVEST) + " : " + name.replace("/", " "), "");
                    }
                }

                if (toolbarProductIcon != null) {
                    toolbarProductIcon.setVisibility(View.GONE);
                }
                if (toolbarTACIndicator != null) {
                    toolbarTACIndicator.setVisibility(View.GONE);
                }

                if (counterInfoResponse.getData().size() > 0){
                    if (counterInfoResponse.getData().get(0).getDelayIndicator() != null){
                        delayIndicator = counterInfoResponse.getData().get(0).getDelayIndicator();
                    }
                }

                LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View view = layoutInflater.inflate(R.layout.counter_headerlayout_fx,
                        inflateLayout, false);

                FXHolder counterHeaderLayoutFxViewHolder = new FXHolder(view);

                inflateLayout.addView(view);
                inflateLayout.setTag(counterHeaderLayoutFxViewHolder);

                pipUtils = new PipUtils();
                String bidValue = counterInfoResponse.getData().get(0).getPrice().getBid();
                String askValue = counterInfoResponse.getData().get(0).getPrice().getAsk();
                int decimaldisplay = counterInfoResponse.getData().get(0).getNoOfDecimalsDisplay();
                int startpos = counterInfoResponse.getData().get(0).getHighlightStartPosition();
                int length = counterInfoResponse.getData().get(0).getHighlightLengthOfCharacters();
                pipUtils.setDecimalDisplay(decimaldisplay);
                pipUtils.setStartPosition(startpos);
                pipUtils.setHighLightLength(length);
                PoemsMobileUtils.setPips(bidValue, counterHeaderLayoutFxViewHolder.tvBidFx, decimaldisplay, startpos, length);
                PoemsMobileUtils.setPips(askValue, counterHeaderLayoutFxViewHolder.tvAskFx, decimaldisplay, startpos, length);
                counterHeaderLayoutFxViewHolder.tvLowFx.setText(counterInfoResponse.getData().get(0).getPrice().getLow());
                counterHeaderLayoutFxViewHolder.tvHighFx.setText(counterInfoResponse.getData().get(0).getPrice().getHigh());

                // NFX hides both spread and its label and sets no tag, and the NFX branch of the
                // FX tick updater never reads that tag.
                counterHeaderLayoutFxViewHolder.tvSpreadFx.setVisibility(View.INVISIBLE);
                counterHeaderLayoutFxViewHolder.tvLabelSpread.setVisibility(View.INVISIBLE);

                // Within this class only the NFX layout starts a streaming subscription, using the
                // entry's product, market and topic and the delay indicator remembered above.
                quotesModel.sendStreamingRequest(counterInfoResponse.getData().get(0).getProduct(),
                        counterInfoResponse.getData().get(0).getMarket(),
                        counterInfoResponse.getData().get(0).getPmpTopic(),
                        delayIndicator);

            }
        }
    }

    /**
     * Builds the FT header from the first data entry, using "--" for any value when the price
     * block is missing. Any exception during the build is logged and swallowed, leaving whatever
     * views were already added.
     */
    @Override
    public void inflateFTLayout(ContractFTResponse ftResponse) {
        if (getActivity() != null && isAdded()) {
            if (getActivity() instanceof MainMobileActivity) {
                ((MainMobileActivity) getActivity()).showToolBarTitle();
            }
            // The layout is added to the frame and tagged before the data is checked, so even the
            // empty case leaves an FT holder for ticks.
            try {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View view = layoutInflater.inflate(R.layout.counter_headerlayout_ft, inflateLayout, false);

                FTHolder counterHeaderLayoutFtViewHolder = new FTHolder(view);

                inflateLayout.addView(view);
                inflateLayout.setTag(counterHeaderLayoutFtViewHolder);

                if (ftResponse.getData() !=null && !ftResponse.getData().isEmpty()) {
                    if (toolbarProductIcon != null) {
                        // On a phone host the toolbar title becomes the contract name, but only
                        // when the toolbar icon view was found.
                        if (getActivity() instanceof MainMobileActivity) {
                            ((MainMobileActivity)getActivity()).setToolBarTitle(ftResponse.getData().get(0).getName());
                        }
                        if (ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getProductIcon() != null) {
                            toolbarProductIcon.setText("");
                            PoemsMobileUtils.setProductIcon(getActivity(),
                                    "FT", ftResponse.getData().get(0).getProductIcon(), toolbarProductIcon);
                            toolbarProductIcon.setVisibility(View.VISIBLE);
                        }else{
                            toolbarProductIcon.setVisibility(View.GONE);
                        }
                    }
                    if(toolbarTACIndicator != null){
                        toolbarTACIndicator.setVisibility(View.GONE);
                    }
                    //header name
                    if (ftResponse.getData().get(0).getDelayIndicator() != null) {
                        // Unlike the other layouts, a missing delay indicator resets the
                        // remembered one to "".
                        changeHeaderName(ftResponse.getData().get(0).getName(), ftResponse.getData().get(0).getDelayIndicator());
                        delayIndicator = ftResponse.getData().get(0).getDelayIndicator();
                    } else {
                        changeHeaderName(ftResponse.getData().get(0).getName(), "");
                        delayIndicator ="";
                    }
                    //lastdone
                    if (ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getPrice() != null) {
                        // Each price field falls back to "--" when the entry or its price block is
                        // null.
                        counterHeaderLayoutFtViewHolder.tvLastDone.setText(ftResponse.getData().get(0).getPrice().getLastDone());
                    } else {
                        counterHeaderLayoutFtViewHolder.tvLastDone.setText("--");
                    }

                    //arrow
                    counterHeaderLayoutFtViewHolder.tvArrow.setText("");

                    //change
                    if (ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getPrice() != null) {
                        counterHeaderLayoutFtViewHolder.tvChange.setText(ftResponse.getData().get(0).getPrice().getChange());
                    } else {
                        counterHeaderLayoutFtViewHolder.tvChange.setText("--");
                    }

                    // %change
                    if (ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getPrice() != null) {
                        counterHeaderLayoutFtViewHolder.tvChangePercent.setText(ftResponse.getData().get(0).getPrice().getPercentChange());
                    } else {
                        counterHeaderLayoutFtViewHolder.tvChangePercent.setText("--");
                    }

                    //Ask
                    if (ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getPrice() != null) {
                        counterHeaderLayoutFtViewHolder.tvAsk.setText(ftResponse.getData().get(0).getPrice().getAsk());
                    } else {
                        counterHeaderLayoutFtViewHolder.tvAsk.setText("--");
                    }

                    //Bid
                    if (ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getPrice() != null) {
                        counterHeaderLayoutFtViewHolder.tvBid.setText(ftResponse.getData().get(0).getPrice().getBid());
                    } else {
                        counterHeaderLayoutFtViewHolder.tvBid.setText("--");
                    }

                    //Low
                    if (ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getPrice() != null) {
                        counterHeaderLayoutFtViewHolder.tvLow.setText(ftResponse.getData().get(0).getPrice().getLow());
                    } else {
                        counterHeaderLayoutFtViewHolder.tvLow.setText("--");
                    }

                    //High
                    if (ftResponse.getData() != null && !ftResponse.getData().isEmpty() &&
                            ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getPrice() != null){
                        counterHeaderLayoutFtViewHolder.tvHigh.setText(ftResponse.getData().get(0).getPrice().getHigh());
                    } else {
                        counterHeaderLayoutFtViewHolder.tvHigh.setText("--");
                    }
                    if (ftResponse.getData().get(0) != null && ftResponse.getData().get(0).getPrice() != null) {
                        // The model colours from the change and calls back into applyFTextColor.
                        quotesModel.updateTextColorForFT(ftResponse.getData().get(0).getPrice().getChange(), counterHeaderLayoutFtViewHolder);
                    }

                    if (ftResponse.getData().get(0).getPrice() != null && ftResponse.getData().get(0).getPrice().getBid() != null && ftResponse.getData().get(0).getPrice().getAsk() != null) {
                        // Forwarded as FT prices only when the price block and both sides exist.
                        updatePriceFXFT(ftResponse.getData().get(0).getPrice().getBid(), ftResponse.getData().get(0).getPrice().getAsk(),false);
                    }


                } else {
                    // Empty data: the header becomes "-" with no indicator, every field shows "--"
                    // and change and percent are forced to white.
                    changeHeaderName("-", null);
                    counterHeaderLayoutFtViewHolder.tvLastDone.setText("--");
                    counterHeaderLayoutFtViewHolder.tvChange.setText("--");
                    counterHeaderLayoutFtViewHolder.tvChangePercent.setText("--");
                    counterHeaderLayoutFtViewHolder.tvChange.setTextColor(Color.WHITE);
                    counterHeaderLayoutFtViewHolder.tvChangePercent.setTextColor(Color.WHITE);
                    counterHeaderLayoutFtViewHolder.tvAsk.setText("--");
                    counterHeaderLayoutFtViewHolder.tvBid.setText("--");
                    counterHeaderLayoutFtViewHolder.tvLow.setText("--");
                    counterHeaderLayoutFtViewHolder.tvHigh.setText("--");
                }

                // to update trade FT table on top
                if (getActivity() instanceof TradeTabletActivity && ftResponse.getData() != null && !ftResponse.getData().isEmpty())
                    tradeTableFTFXListener.setCounterName(ftResponse.getData().get(0).getName());

                // Tablets other than the trade activity get 15 px right padding on bid and low and
                // a minimum autofit size of 20 on bid and ask.
                if (PoemsMobileUtils.isTablet(getActivity()) && !(getActivity() instanceof TradeTabletActivity)) {
                    counterHeaderLayoutFtViewHolder.tvBid.setPadding(0, 0, 15, 0);
                    counterHeaderLayoutFtViewHolder.tvBid.setMinTextSize(20);
                    counterHeaderLayoutFtViewHolder.tvLow.setPadding(0, 0, 15, 0);
                    counterHeaderLayoutFtViewHolder.tvAsk.setMinTextSize(20);

                }
            } catch (Exception e) {
                // Logs the full stack trace of any failure while the FT header is built.
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    }


    /**
     * Builds the UT header from the short response and is the only place that forwards the UT last
     * done.
     */
    @Override
    public void inflateUTLayout(UTCounterInfoShortResponse response) {
        if (getActivity() != null && isAdded()) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.counter_headerlayout_ut,
                    inflateLayout, false);
            // Stops before adding a view or tag, so ticks keep going to any earlier holder.
            if(view == null)
                return;
            UTHolder counterHeaderLayoutUtViewHolder = new UTHolder(view);

            inflateLayout.addView(view);
            inflateLayout.setTag(counterHeaderLayoutUtViewHolder);

            counterHeaderLayoutUtViewHolder.tvLastDoneUT.setText(response.getLastDone());
            // Cleared here. applyUTTextColor sets it from the change below.
            counterHeaderLayoutUtViewHolder.tvArrowUT.setText("");
            counterHeaderLayoutUtViewHolder.tvchangePercentUT.setText(response.getChangePercent());
            counterHeaderLayoutUtViewHolder.tvchangeUT.setText(response.getChange());
            counterHeaderLayoutUtViewHolder.tvDateUT.setText(response.getLastDoneDate());
            // The single call site of updateLastDone, so the UT listener gets only this opening
            // value and no streamed ones.
            updateLastDone(response.getLastDone());
            quotesModel.updateTextColorForUT(response.getChange(), counterHeaderLayoutUtViewHolder);
        }

    }

    /**
     * Colours last done, change, percent and arrow. The arrow glyph is chosen by an exact match
     * with the dark red or dark green resource colour, "b" for red and "d" for green, and any
     * other colour clears the arrow text without changing its visibility. The host activity must
     * be a CommonActivity for the icon typeface call.
     */
    @Override
    public void applyEQTextColor(EQViewHolder holder, int colour) {
        holder.tvLastDone.setTextColor(colour);
        holder.tvChange.setTextColor(colour);
        holder.tvChangePercent.setTextColor(colour);
        holder.tvArrow.setTextColor(colour);
        if (colour == ContextCompat.getColor(getContext(), R.color.colorRed_dark)) {
            holder.tvArrow.setText("b");
            holder.tvArrow.setVisibility(View.VISIBLE);
            ((CommonActivity) getActivity()).setTypefaceForIcon(holder.tvArrow);
        } else if (colour == ContextCompat.getColor(getContext(), R.color.colorGreen_dark)) {
            holder.tvArrow.setText("d");
            holder.tvArrow.setVisibility(View.VISIBLE);
            ((CommonActivity) getActivity()).setTypefaceForIcon(holder.tvArrow);
        } else {
            holder.tvArrow.setText("");
        }
    }

    /**
     * Only the three pre-market fields are recoloured. The pre-market row has no arrow.
     */
    @Override
    public void applyEQTextColorPreMarket(EQViewHolder holder, int colour) {
        holder.tvLastDonePreMarket.setTextColor(colour);
        holder.tvChangePreMarket.setTextColor(colour);
        holder.tvChangePercentPreMarket.setTextColor(colour);
    }

    /**
     * Same rules as applyEQTextColor for the CFD fields: red gives "b", green gives "d", and any
     * other colour clears the arrow text.
     */
    @Override
    public void applyCDFTextColor(CFDViewHolder holder, int colour) {
        holder.tvLastDoneCFD.setTextColor(colour);
        holder.tvchangeCFD.setTextColor(colour);
        holder.tvchangePercentCFD.setTextColor(colour);
        holder.tvArrowCFD.setTextColor(colour);
        if (colour == ContextCompat.getColor(getContext(), R.color.colorRed_dark)) {
            holder.tvArrowCFD.setText("b");
            holder.tvArrowCFD.setVisibility(View.VISIBLE);
            ((CommonActivity) getActivity()).setTypefaceForIcon(holder.tvArrowCFD);
        } else if (colour == ContextCompat.getColor(getContext(), R.color.colorGreen_dark)) {
            holder.tvArrowCFD.setText("d");
            holder.tvArrowCFD.setVisibility(View.VISIBLE);
            ((CommonActivity) getActivity()).setTypefaceForIcon(holder.tvArrowCFD);
        } else {
            holder.tvArrowCFD.setText("");
        }
    }

    /**
     * Unlike the EQ and CFD versions, a colour that is neither dark red nor dark green hides the
     * arrow as INVISIBLE instead of clearing its text. The icon typeface is applied in every case.
     */
    @Override
    public void applyUTTextColor(UTHolder holder, int colour) {
        holder.tvLastDoneUT.setTextColor(colour);
        holder.tvchangePercentUT.setTextColor(colour);
        holder.tvchangeUT.setTextColor(colour);
        holder.tvArrowUT.setTextColor(colour);
        if (colour == ContextCompat.getColor(getContext(), R.color.colorRed_dark)) {
            holder.tvArrowUT.setText("b");
            holder.tvArrowUT.setVisibility(View.VISIBLE);
        } else if (colour == ContextCompat.getColor(getContext(), R.color.colorGreen_dark)) {
            holder.tvArrowUT.setText("d");
            holder.tvArrowUT.setVisibility(View.VISIBLE);
        } else {
            holder.tvArrowUT.setVisibility(View.INVISIBLE);
        }


        ((CommonActivity) getActivity()).setTypefaceForIcon(holder.tvArrowUT);
    }

    /**
     * Ignored when the fragment is detached or the progress bar is not bound.
     */
    @Override
    public void showProgress() {
        if (getActivity() != null && isAdded()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() != null && isAdded()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The model builds the UT header from this response. The toolbar icon, TAC indicator, header
     * name and trade tablet name are then set.
     */
    @Override
    public void receivedUTQuoteShortResponse(UTCounterInfoShortResponse quoteShortResponse) {
        if (getActivity() != null && isAdded() && quoteShortResponse != null) {
            quotesModel.inflateUTHeaderLayout(quoteShortResponse);
            if (toolbarProductIcon != null) {
                if (quoteShortResponse.getProductIcon() != null) {
                    toolbarProductIcon.setText("");
                    // UTRSP shows the fixed two-line "UT\nRSP" icon text instead of the response
                    // icon, but only when the response carries an icon at all.
                    if("UTRSP".equalsIgnoreCase(mCounterProduct)){
                    PoemsMobileUtils.setProductIcon(getActivity(),
                            "UTRSP",
                            "UT\nRSP", toolbarProductIcon);
                    } else {
                        PoemsMobileUtils.setProductIcon(getActivity(),
                                quoteShortResponse.getProduct(),
                                quoteShortResponse.getProductIcon(),
                                toolbarProductIcon);
                    }

                    toolbarProductIcon.setVisibility(View.VISIBLE);
                }else{
                    toolbarProductIcon.setVisibility(View.GONE);
                }
            }
            if(toolbarTACIndicator != null){
                toolbarTACIndicator.setVisibility(View.GONE);
            }
            // The response name is used only when the arguments gave none, either null or the ""
            // default set in initVariables.
            if(mCounterName == null || mCounterName.isEmpty()) {
                mCounterName = quoteShortResponse.getCounterName();
                changeHeaderName(mCounterName,null);
            }

            // The trade tablet listener always gets the response name, even when the arguments
            // already supplied one.
            if(getActivity() instanceof TradeTabletActivity)
                tradeTableFTFXListener.setCounterName(quoteShortResponse.getCounterName());
        }
    }

    @Override
    public void applyFTextColor(FTHolder holder, int colour) {
        holder.tvLastDone.setTextColor(colour);
        holder.tvChange.setTextColor(colour);
        holder.tvChangePercent.setTextColor(colour);
        holder.tvArrow.setTextColor(colour);
        if (colour == ContextCompat.getColor(getContext(), R.color.colorRed_dark)) {
            holder.tvArrow.setText("b");
            holder.tvArrow.setVisibility(View.VISIBLE);
        } else if (colour == ContextCompat.getColor(getContext(), R.color.colorGreen_dark)) {
            holder.tvArrow.setText("d");
            holder.tvArrow.setVisibility(View.VISIBLE);
        } else {
            holder.tvArrow.setText("");
        }
        ((CommonActivity) getActivity()).setTypefaceForIcon(holder.tvArrow);
    }

    @Override
    public String getCounterId() {
        return mCounterId;
    }

    /**
     * The indicator is joined to the header with no separator, so indicator "x" and header "Name"
     * give "xName". A null or empty indicator sends the header alone, and with no listener nothing
     * is sent.
     */
    @Override
    public void changeHeaderName(String header, String delayIndicator) {
        if (mHeaderNameChange != null) {
            if(delayIndicator != null && !"".equalsIgnoreCase(delayIndicator))
                mHeaderNameChange.headerReceived(delayIndicator + header);
            else
                mHeaderNameChange.headerReceived(header);
        }
    }

    @Override
    public void toolbarSwitchSecondClicked(View menuOption) {}

    /**
     * Commas are removed from both sides ("1,234.5" becomes "1234.5"). A null side is sent as "",
     * as FT ticks do for the side not in the tick.
     */
    public void updatePrice(String bid, String ask) {
        // Nothing is sent when no NFX price listener was found in initVariables.
        if (updatePriceInNFX != null)
            updatePriceInNFX.receivedStreamingPrice(bid == null ? "" : bid.replace(",", ""), ask == null ? "" : ask.replace(",", ""));
    }

    /**
     * Receives five of updateData's eight values. Ask, spread and floating P/L are not passed on.
     */
    public interface updateFXDataToParent {
        public void dataForFXReceived(String bid,
                                      String limitBidPrice,
                                      String bidDerivatives,
                                      String limitAskPrice,
                                      String askDerivatives);
    }
    /**
     * Receives five of updateCFDFXData's six values. The order value is not passed on.
     */
    public interface updateCFDFXDataToParent {
        public void dataForCFDFXReceived(String amount,
                                         String units,
                                         String limitBidPrice,
                                         String limitAskPrice,
                                         String margin);
    }
    /**
     * Handle data updation between parent fragments
     */
    @Override
    public void updateData(String bid, String ask, String limitBidPrice, String bidDerivatives, String spread,
                           String limitAskPrice, String floatingPl, String askDerivatives) {

        if(getActivity() != null) {
            // On tablets the content_middle fragment gets the data only if it is a QuotesFragment,
            // and it must implement updateFXDataToParent or the cast throws ClassCastException.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                Fragment aFragment = getFragmentManager().findFragmentById(R.id.content_middle);
                if (aFragment != null && aFragment instanceof QuotesFragment) {
                    ((updateFXDataToParent)((CommonFragment)aFragment)).dataForFXReceived(
                            bid,
                            limitBidPrice,
                            bidDerivatives,
                            limitAskPrice,
                            askDerivatives);
                }
            } else {
                // On phones the parent is checked with instanceof before the call, so a parent
                // without the interface is skipped. A parent that is not a CommonFragment still
                // throws at this cast.
                CommonFragment cFragment = (CommonFragment)getParentFragment();

                if (cFragment instanceof updateFXDataToParent) {
                    ((updateFXDataToParent) cFragment).dataForFXReceived(bid, limitBidPrice, bidDerivatives,
                            limitAskPrice, askDerivatives);                }
            }
        }
    }
    @Override
    public void updateCFDFXData(String amount, String units, String limitBidPrice, String orderValue, String
                                        limitAskPrice, String margin) {

        if(getActivity() != null) {
            // Same routing as updateData. On tablets a QuotesFragment in content_middle must
            // implement updateCFDFXDataToParent for this cast to succeed.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                Fragment aFragment = getFragmentManager().findFragmentById(R.id.content_middle);
                if (aFragment != null && aFragment instanceof QuotesFragment) {
                    ((updateCFDFXDataToParent)((CommonFragment)aFragment)).dataForCFDFXReceived(
                            amount,
                            units, limitBidPrice, limitAskPrice, margin);
                }
            } else {
                CommonFragment cFragment = (CommonFragment)getParentFragment();

                if (cFragment instanceof updateCFDFXDataToParent) {
                    ((updateCFDFXDataToParent) cFragment).dataForCFDFXReceived(amount, units, limitBidPrice, limitAskPrice, margin);
                }
            }
        }
    }

    /**
     * Passes the value as is, with commas kept, unlike the FX and FT price forwarders.
     */
    public void updateLastDone(String lastDone) {
        if (updateUTLastDone != null) {
            updateUTLastDone.lastDoneReceived(lastDone);
        }
    }

    /**
     * Strips commas from both sides and calls the FX method when checkFX is true and the FT method
     * when it is false. Both prices must be non-null because replace is called on them.
     */
    public void updatePriceFXFT(String bidPrice, String askPrice,boolean checkFX) {
        if (updateDefaultPrice != null) {
            if (checkFX){
                updateDefaultPrice.priceUpdatedFX(bidPrice.replace(",", ""), askPrice.replace(",", ""));
            }else {
                updateDefaultPrice.priceUpdatedFT(bidPrice.replace(",", ""), askPrice.replace(",", ""));
            }
        }
    }

    private void sendlotSize(String lotsizeentered) {
// Dropped when no default-price listener was found.
if (updateDefaultPrice != null){
    updateDefaultPrice.updateLotsize(lotsizeentered);
}
    }

    /**
     * Send price to CFD fragment
     */
    private void updatePriceCFD(String bid, String ask, String cur_lastDone,String clsAutPrc) {
        // The CFD and CFDFX layouts and CFD ticks end up here. Nothing is sent without an ST
        // listener.
        if (updateDefaultPriceST != null) {
            updateDefaultPriceST.priceUpdatedCFD(bid, ask, cur_lastDone,clsAutPrc);
        }

    }

    /**
     * The EQ layout and EQ ticks end up here with the same four values as the CFD path.
     */
    private void updatePriceST(String bid, String ask, String cur_lastDone,String clsAutPrc) {
        if (updateDefaultPriceST != null) {
            updateDefaultPriceST.priceUpdatedST(bid, ask, cur_lastDone,clsAutPrc);
        }

    }
    /**
     * Centres the frame horizontally and clears its right-parent alignment. The rule value 0
     * removes ALIGN_PARENT_RIGHT.
     */
    private void initWidth() {
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) inflateLayout.getLayoutParams();
        relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
    }
    /* interface to send symbol to QuotesFragment*/
    public interface IUpdateSymbol {
        /**
         * Called with a symbol from the EQ, CFD or CFDFX response whenever it is non-null.
         */
        void updateSymbolToQuote(String symbol);
    }
    /**
     * Dropped when neither the parent nor the tablet content_middle fragment implements
     * IUpdateSymbol.
     */
    private void sendSymbolToQuote(String symbol) {
        if (updateSymbol != null) {
            updateSymbol.updateSymbolToQuote(symbol);
        }

    }
    /*interface to update decimal position in main Quotefragment*/
    public interface IUpdateDecimalPositionForCFDFX{

        /**
         * Receives the decimal position the model decided on for a CFDFX counter.
         */
        void decimalPositionCFDFX(String decimalPositionUsed);
        /**
         * Carries no value. It only signals that the counter uses the ST, CFD or UT path.
         */
        void decimalPositionSTCFDUT();
    }
    /**
     * Relays the model's call to the decimal-position listener, or does nothing when none was
     * found.
     */
    @Override
    public void decimalPositionCFDFX(String decimalPositionUsed) {
        if(updateDecimalPositionCFDFX != null){
            updateDecimalPositionCFDFX.decimalPositionCFDFX(decimalPositionUsed);
        }
    }

    /**
     * Relays the no-argument signal to the same listener, or does nothing when none was found.
     */
    @Override
    public void decimalPositionSTCFDUT() {
        if(updateDecimalPositionCFDFX != null){
            updateDecimalPositionCFDFX.decimalPositionSTCFDUT();
        }
    }

    /* Interface to pass the counter name to the trade activity*/
    public interface TradeTableFTFXListener {
        /**
         * Receives the name shown above the trade table. For NFX on the trade tablet it also
         * carries the delay indicator and the FX invest label.
         */
        void setCounterName(String counterName);
    }

    /**** View holder classes *****/

    class BaseHolder {
    }

    /**
     * Bound with ButterKnife from counter_headerlayout_eq, so every id below must exist in that
     * layout. Bid and ask are autofit views so that tablets can set a minimum text size on them.
     */
    class EQViewHolder extends BaseHolder {
        @BindView(R.id.arrowQuote)
        TextView tvArrow;
        @BindView(R.id.changeQuote)
        TextView tvChange;
        @BindView(R.id.lastDoneQuote)
        TextView tvLastDone;
        @BindView(R.id.changePercentQuote)
        TextView tvChangePercent;
        @BindView(R.id.valueBVol)
        TextView tvBVol;
        @BindView(R.id.valueBid)
        AutofitTextView tvBid;
        @BindView(R.id.valueAsk)
        AutofitTextView tvAsk;
        @BindView(R.id.valueSVol)
        TextView tvSVol;
        @BindView(R.id.textview_lastdone_premarket)
        TextView tvLastDonePreMarket;
        @BindView(R.id.layout_pre_market)
        LinearLayout layoutPreMarket;
        @BindView(R.id.textview_change_premarket)
        TextView tvChangePreMarket;
        @BindView(R.id.textview_change_percent_premarket)
        TextView tvChangePercentPreMarket;
        @BindView(R.id.labelBVol)
        TextView tvLabelBVol;
        @BindView(R.id.labelSVol)
        TextView tvLabelSVol;
        @BindView(R.id.shadow_pre_market)
        View shadowPreMarket;

        public EQViewHolder(View v) {
            super();
            // Binding happens in the constructor, so the fields are ready as soon as the holder is
            // built.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Bound from counter_headerlayout_cfd. For market "IX" the two volume fields show day low and
     * high instead of volumes.
     */
    class CFDViewHolder extends BaseHolder {
        @BindView(R.id.valueBidCFD)
        AutofitTextView tvBidCFD;
        @BindView(R.id.valueSVolCFD)
        TextView tvSVolCFD;
        @BindView(R.id.valueBVolCFD)
        TextView tvBVolCFD;
        @BindView(R.id.valueAskCFD)
        AutofitTextView tvAskCFD;
        @BindView(R.id.labelBVol)
        TextView tvLabelBVol;
        @BindView(R.id.labelSVol)
        TextView tvLabelSVol;
        @BindView(R.id.lastDoneCFDQuote)
        TextView tvLastDoneCFD;
        @BindView(R.id.changeCFD)
        TextView tvchangeCFD;
        @BindView(R.id.changePercentCFD)
        TextView tvchangePercentCFD;

        @BindView(R.id.arrowQuoteCFD)
        TextView tvArrowCFD;
        public CFDViewHolder(View v) {
            super();
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Bound from counter_headerlayout_cfdfx with the same ids FXHolder uses in its own layout. The
     * spread view's tag holds the spread size string.
     */
    class CFDFXHolder extends BaseHolder {
        @BindView(R.id.labelSpreadFX)
        TextView tvLabelSpread;
        @BindView(R.id.valueLowFX)
        TextView tvLowCFDFx;
        @BindView(R.id.valueHighFX)
        TextView tvHighCFDFx;
        @BindView(R.id.valueBidFX)
        TextView tvBidCFDFx;
        @BindView(R.id.valueAskFX)
        TextView tvAskCFDFx;
        @BindView(R.id.valueSpread)
        TextView tvSpreadCFDFx;
        @BindView(R.id.arrowQuoteFX)
        TextView tvArrowCFDFX;

        public CFDFXHolder(View v) {
            super();
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Bound from counter_headerlayout_fx for both FX and NFX counters. For FX the spread view's
     * tag holds the tick size read on every tick, and for NFX the spread and its label are hidden.
     */
    class FXHolder extends BaseHolder {
        @BindView(R.id.arrowQuoteFX)
        TextView tvArrowFX;
        @BindView(R.id.valueBidFX)
        TextView tvBidFx;
        @BindView(R.id.valueAskFX)
        TextView tvAskFx;
        @BindView(R.id.valueHighFX)
        TextView tvHighFx;
        @BindView(R.id.valueLowFX)
        TextView tvLowFx;
        @BindView(R.id.valueSpread)
        TextView tvSpreadFx;
        @BindView(R.id.labelSpreadFX)
        TextView tvLabelSpread;

        public FXHolder(View v) {
            super();
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Bound from counter_headerlayout_ft. Bid and ask are autofit views for tablet sizing.
     */
    class FTHolder extends BaseHolder {
        @BindView(R.id.arrowQuoteFT)
        TextView tvArrow;
        @BindView(R.id.changeQuoteFT)
        TextView tvChange;
        @BindView(R.id.lastDoneQuoteFT)
        TextView tvLastDone;
        @BindView(R.id.changePercentQuoteFT)
        TextView tvChangePercent;
        @BindView(R.id.valueHighFT)
        TextView tvHigh;
        @BindView(R.id.valueLowFT)
        TextView tvLow;
        @BindView(R.id.valueBidFT)
        AutofitTextView tvBid;
        @BindView(R.id.valueAskFT)
        AutofitTextView tvAsk;

        public FTHolder(View v) {
            super();
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Bound from counter_headerlayout_ut. The date field is set only at inflation, because UT
     * ticks carry no date here.
     */
    class UTHolder extends BaseHolder {
        @BindView(R.id.changePercentQuoteUT)
        TextView tvchangePercentUT;
        @BindView(R.id.changeQuoteUT)
        TextView tvchangeUT;
        @BindView(R.id.lastDoneQuoteUT)
        TextView tvLastDoneUT;
        @BindView(R.id.arrowQuoteUT)
        TextView tvArrowUT;
        @BindView(R.id.dateUT)
        TextView tvDateUT;

        public UTHolder(View v) {
            super();
            ButterKnife.bind(this, v);
        }
    }
    /**
     * Get pip values
     */
    class PipUtils {
        /**
         * Highlight start position for setPips. It stays 0 for CFDFX counters, where it is never
         * set.
         */
        public int getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        /**
         * Number of highlighted characters passed to setPips. It stays 0 for CFDFX counters.
         */
        public int getHighLightLength() {
            return highLightLength;
        }

        public void setHighLightLength(int highLightLength) {
            this.highLightLength = highLightLength;
        }

        /**
         * Decimal places passed to setPips. CFDFX parses it from the response's decimal position,
         * and FX and NFX copy it from the contract.
         */
        public int getDecimalDisplay() {
            return decimalDisplay;
        }

        public void setDecimalDisplay(int decimalDisplay) {
            this.decimalDisplay = decimalDisplay;
        }

        /**
         * The three values are passed to setPips in the order decimal display, start position,
         * highlight length, and each defaults to 0 until set.
         */
        int decimalDisplay;
        int startPosition;
        int highLightLength;
    }
}
