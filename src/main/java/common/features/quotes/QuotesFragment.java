/*
 * Shows the quote detail screen for one counter. It reads a JSON-encoded CounterList from its
 * arguments, inserts a header fragment, has a QuotesModel build the tabbed pager, and wires the
 * watchlist, price alert and trade buttons. As an IQuotesViewPresenter it exposes callbacks for
 * adapter setup, button visibility, tab mode and trade prefill values, and the header child
 * reports name, symbol and FX data through the other listener interfaces it implements. mCounter
 * and defaultCounter hold the shown counter, and both are replaced when a search result arrives
 * through onDataReceived. On tablets the header is looked up in the parent fragment manager and
 * shown in the activity toolbar; on phones it lives in the child manager and uses a ToolBarHolder.
 */
package common.features.quotes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.topcountersuttopmover.UtTopCounter;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.demo.DemoEmptyFragment;
import common.features.quotes.marketdepth.IDepthToQuoteTrade;
import common.features.quotes.marketdepth.MarketDepthFragment;
import common.features.quotes.quotesdetails.QuotesDetailsFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.quotes.ut.performance.UTPerformanceFragment;
import common.features.search.SearchFragment;
import common.features.two2fa.TwoFAFragment;
import common.features.ui.HorizontalScrollCustomViewPager;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFButton;
import ui.MSFCommonViewPagerAdapter;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class QuotesFragment extends CommonFragment implements IQuotesViewPresenter,
        TwoFAFragment.ITwoFAResultListener, IDepthToQuoteTrade, QuotesHeaderFragment.IHeaderNameChange, QuotesHeaderFragment.updateFXDataToParent, QuotesHeaderFragment.updateCFDFXDataToParent,QuotesHeaderFragment.IUpdateSymbol {

    /**
     * These fields are filled by the ViewBinder and become null after unbind, so delayed callbacks
     * that touch them check for null first.
     */
    @BindView(R.id.viewPager)
    HorizontalScrollCustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.btnAddToWatchlist)
    MSFButton bAddToWatchlist;
    @BindView(R.id.btnSetAlert)
    Button bSetAlert;
    @BindView(R.id.btnTrade)
    Button bTrade;
    @BindView(R.id.btnBuyNow)
    Button bBuyNow;
    @BindView(R.id.btnSubmit)
    Button bSubmit;

    /**
     * Counter being shown. It is parsed from the "counterObj" argument in initVariables and stays
     * null without arguments; the watchlist and alert actions do nothing while it is null.
     */
    private CounterList mCounter;
    /**
     * The last watchlist dialog shown is kept so the alert and trade actions can dismiss it if it
     * is still visible.
     */
    private AddToWatchListDialog watchListContextMenuDialog;

    /**
     * Model created in initVariables with this fragment as its view. It builds and refreshes the
     * pager and answers streaming and account questions.
     */
    IQuotesModelPresenter quotesModel;
    /**
     * Trade prefill values set through the presenter setters and sent in the two-factor bundle.
     * Until a setter runs, the null and -1 defaults are sent as they are.
     */
    private String tradeValue = null;
    private String tradeMarket = null;
    private int tradeAction = -1;
    /**
     * Same object as mCounter after initVariables and after a search. It drives the tab icons, the
     * tablet toolbar and header re-insertion on resume.
     */
    private CounterList defaultCounter;
    /**
     * needForComparison sets this flag so the next search result goes to the UT performance page
     * instead of replacing the counter. The flag is reset when that result is consumed.
     */
    private boolean isFromComparison = false;
    private ToolBarHolder toolBarHolder;
    /**
     * Title text for the toolbar, set by setHeader and headerReceived before changeHeaderName
     * applies it.
     */
    private String header = "";
    /**
     * Tab to select, taken from the "position" argument with a default of 0. It is selected again
     * after FX data rebuilds the pager.
     */
    private int pagerPosition;
    /**
     * Fallback symbol for the watchlist dialog when the counter has none. It is set from the
     * header's FX callbacks and updateSymbolToQuote.
     */
    private String mSymbol="";
    public String getmSymbol() {
		return mSymbol;
	}

	public void setmSymbol(String mSymbol) {
		this.mSymbol = mSymbol;
	}

	/**
	 * Disables the button for 800 ms to block repeat taps, then opens AddToWatchListDialog with
	 * the counter id and a symbol. The symbol is the counter's own, or mSymbol when the counter's
	 * symbol is null or empty. Without a counter only the lock happens.
	 */
	@OnClick(R.id.btnAddToWatchlist)
    public void addToWatchListListener() {
        if (!isFragmentAvailable())
            return;
        bAddToWatchlist.setClickable(false);
        bAddToWatchlist.postDelayed(new Runnable() {
            @Override
            public void run() {
                bAddToWatchlist.setClickable(true);
            }
        }, 800);
        if (mCounter != null) {
            FragmentManager fragManager = getActivity().getSupportFragmentManager();
            watchListContextMenuDialog = new AddToWatchListDialog();
            Bundle bundle = new Bundle();
            bundle.putString("counterID", mCounter.getCounterID());
            if (mCounter.getSymbol() != null && !"".equalsIgnoreCase(mCounter.getSymbol()))
                bundle.putString("symbol", mCounter.getSymbol());
            else
                bundle.putString("symbol", mSymbol);
            watchListContextMenuDialog.setArguments(bundle);
            watchListContextMenuDialog.show(fragManager, "DIALOG_ADDTO");
        }
    }

    /**
     * Locks the add-to-watchlist button for 5000 ms; the delayed re-enable checks for null because
     * the views may be unbound by then. It then dismisses any visible watchlist dialog and opens
     * PriceListListUpdateFragment with the whole counter as JSON under "WATCHLISTID".
     */
    @OnClick(R.id.btnSetAlert)
    public void setAlertListener() {
        if (!isFragmentAvailable())
            return;
        bAddToWatchlist.setClickable(false);
        bSetAlert.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bAddToWatchlist != null)
                    bAddToWatchlist.setClickable(true);
            }
        }, 5000);
        if (watchListContextMenuDialog != null && watchListContextMenuDialog.isVisible())
            watchListContextMenuDialog.dismiss();
        if (mCounter != null) {

            String jStr = new Gson().toJson(mCounter);
            Bundle b = new Bundle();
            b.putString("WATCHLISTID", jStr);
            PriceListListUpdateFragment priceListListUpdateFragment = new PriceListListUpdateFragment();
            priceListListUpdateFragment.setArguments(b);
            addFragment(priceListListUpdateFragment, true, false);
        }
    }

    /**
     * Starts the trade flow first, then locks the add-to-watchlist button for 5000 ms, as
     * setAlertListener does.
     */
    @OnClick(R.id.btnTrade)
    public void tradeClickListener() {
        if (!isFragmentAvailable())
            return;
        gotoTradeScreen();
        bAddToWatchlist.setClickable(false);
        bTrade.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bAddToWatchlist != null)
                    bAddToWatchlist.setClickable(true);
            }
        }, 5000);
    }

    /**
     * Goes straight to gotoTradeScreen, without the availability check or button lock that the
     * trade button uses.
     */
    @OnClick(R.id.btnBuyNow)
    public void buyNowListenerUT() {
        gotoTradeScreen();
    }

    /**
     * Packs the counter and the trade prefill fields into a bundle for the two-factor dialog. When
     * openTwoFaDialog returns false, the trade screen opens directly; otherwise onSuccessDialog
     * later reads the same keys to open it. mCounter must be set before this runs.
     */
    private void gotoTradeScreen() {
        if (watchListContextMenuDialog != null && watchListContextMenuDialog.isVisible())
            watchListContextMenuDialog.dismiss();
        Bundle b = new Bundle();
        b.putString("TRADE_TWOFA_COUNTERID", mCounter.getCounterID());
        b.putString("TRADE_TWOFA_PRODUCT", mCounter.getProduct());
        b.putString("TRADE_TWOFA_NAME", mCounter.getName());
        b.putString("TRADE_TWOFA_MARKET", tradeMarket);
        b.putString("TRADE_TWOFA_COLUMN", tradeValue);
        b.putInt("TRADE_TWOFA_ISBID_ASK", tradeAction);
        String jStr = new Gson().toJson(mCounter, CounterList.class);
        b.putString("counterObj", jStr);
        if (!openTwoFaDialog(b)) {
            if ("UT".equalsIgnoreCase(getProduct())) {
                // For UT products on tab index 3, the call passes one extra trailing true. Other
                // tabs and products use the nine-argument form.
                if (viewPager.getCurrentItem() == 3) {
                    moveToTradeFragment(mCounter.getCounterID(), mCounter.getProduct(), mCounter.getName(), null, null, -1, true, false, jStr, true);
                } else {
                    moveToTradeFragment(mCounter.getCounterID(), mCounter.getProduct(), mCounter.getName(), null, null, -1, true, false, jStr);
                }
            } else {
                moveToTradeFragment(mCounter.getCounterID(), mCounter.getProduct(), mCounter.getName(), null, null, -1, true, false, jStr);
            }
        }
    }

    /**
     * Setup runs in a fixed order: toolbar holder, then model, then arguments.
     * insertHeaderFragment reads mCounter and setupViewPager needs quotesModel, so the parsing and
     * the model must come first.
     */
    @Override
    protected void initVariables(View view) {

        // Only MainMobileActivity gets a ToolBarHolder. On any other host toolBarHolder stays
        // null, and the toolbar code falls back to the tablet activity.
        if(getActivity() instanceof MainMobileActivity)
            toolBarHolder = new ToolBarHolder(((MainMobileActivity)getActivity()).getToolBar());
        setHasOptionsMenu(true);
        quotesModel = new QuotesModel(this, getContext());

        Bundle b = getArguments();
        String jStr ="";
        // Without arguments none of the steps below run, so mCounter, defaultCounter, the header
        // and the pager listener stay unset.
        if (b != null) {

             jStr = b.getString("counterObj");
             // A missing "position" selects the first tab.
             pagerPosition = b.getInt("position", 0);
            Gson gson = new Gson();
            mCounter = gson.fromJson(jStr, CounterList.class);
            // When no name mapped into CounterList, the same JSON string is parsed as UtTopCounter
            // and its counter name is used instead.
            if (mCounter.getName() == null) {
                UtTopCounter utTopCounter = gson.fromJson(jStr, UtTopCounter.class);
                mCounter.setName(utTopCounter.getCounterName());
            }
            defaultCounter = mCounter;
            insertHeaderFragment(mCounter.getCounterID(), mCounter.getName(), mCounter.getProduct());

            //setup viewPager
            quotesModel.setupViewPager(mCounter);

            // Counters on market "H2" hide the watchlist and alert buttons. INVISIBLE keeps their
            // space in the layout.
            if (mCounter.getMarket() != null && mCounter.getMarket().equalsIgnoreCase("H2")) {
                bAddToWatchlist.setVisibility(View.INVISIBLE);
                bSetAlert.setVisibility(View.INVISIBLE);
            }
            // The saved tab is selected only after setupViewPager has run for this counter.
            viewPager.setCurrentItem(pagerPosition);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    MSFCommonViewPagerAdapter msfCommonViewPagerAdapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();

                    // A DemoEmptyFragment page is told it is visible when selected. Its loaded
                    // flag is true only around the setUserVisibleHint call and is cleared again
                    // right after.
                    if(msfCommonViewPagerAdapter.getItem(position) instanceof DemoEmptyFragment){
                        DemoEmptyFragment childFragment= ((DemoEmptyFragment)msfCommonViewPagerAdapter.getItem(position));
                        childFragment.setIsFragmentLoaded(true);
                        childFragment.setUserVisibleHint(true);
                        childFragment.setIsFragmentLoaded(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // On any drag or settle, hardware layers are dropped from the pager's
                    // children. Then each QuotesDetailsFragment that is off the current page yet
                    // still visible stops UI updates, and every other one resumes them.
                    // MarketDepthFragment pages are only logged.
                    if (state != ViewPager.SCROLL_STATE_IDLE) {
                        final int childCount = viewPager.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            viewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                        MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
                        if (adapter == null)
                            return;
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getItem(i) instanceof MarketDepthFragment) {
                                MarketDepthFragment childFragment = (MarketDepthFragment) adapter.getItem(i);
                                // Pages whose fragment is missing or not attached to a host are
                                // skipped.
                                if (childFragment == null || childFragment.getHost() == null)
                                    continue;
                                if (i != viewPager.getCurrentItem() && childFragment.isVisible()) {
                                    MSFLog.msg("Stream pausing for MarketDepthFragment Deteail");
                                } else {
                                    MSFLog.msg("Stream onResume for MarketDepthFragment Deteail");
                                }
                            } else if (adapter.getItem(i) instanceof QuotesDetailsFragment) {
                                QuotesDetailsFragment childFragment = (QuotesDetailsFragment) adapter.getItem(i);
                                if (childFragment == null || childFragment.getHost() == null)
                                    continue;
                                if (i != viewPager.getCurrentItem() && childFragment.isVisible()) {
                                    childFragment.doNotUpdateOnUI();
                                    MSFLog.msg("Stream pausing for Quote Deteail");
                                } else {
                                    childFragment.udpateToUI();
                                    MSFLog.msg("Stream resume for Quote Detail");
                                }
                            }
                        }
                    }
                }
            });
            // Send Flurry params for the quote detail screen
            sendFlurryEventParams(Constants.FLURRY_PARAMS, mCounter.getProduct());
        }
    }

    /**
     * Finds the header fragment in the parent manager on tablets and the child manager on phones.
     * If the header is visible, it is resumed, and so are the current page and its direct
     * neighbours: index 0 resumes pages 0 and 1, and index 2 resumes pages 1, 2 and 3 when page 3
     * exists. Tablets refresh the toolbar even when no header is visible.
     */
    @Override
    public void onFragmentResume() {
        Fragment fragment;
        if (PoemsMobileUtils.isTablet(getActivity())) {
            fragment = getFragmentManager().findFragmentByTag("HEADER_FG");
        } else {
            fragment = getChildFragmentManager().findFragmentByTag("HEADER_FG");
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {
            updateToolBarContentWhileIntoScreen();
        }
        if (fragment != null && fragment.isVisible() && fragment.getHost() != null) {
            fragment.onResume();
            MSFLog.msg(getClass().getSimpleName(), "onFragmentResume isVisible");
            updateToolBarContentWhileIntoScreen();
            if (viewPager.getAdapter() != null) {
                MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
                if (adapter != null && adapter.getCount() > 0) {
                    // A page is resumed only when it is attached to a host.
                    if (adapter.getItem(viewPager.getCurrentItem()).getHost() != null && adapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager() != null) {
                        adapter.getItem(viewPager.getCurrentItem()).onResume();
                    }
                    if (viewPager.getCurrentItem() > 0) {
                        if (adapter.getItem(viewPager.getCurrentItem() - 1).getHost() != null && adapter.getItem(viewPager.getCurrentItem() - 1).getChildFragmentManager() != null) {
                            adapter.getItem(viewPager.getCurrentItem() - 1).onResume();
                        }
                        if (viewPager.getCurrentItem() + 1 < adapter.getCount() && adapter.getItem(viewPager.getCurrentItem() + 1).getHost() != null && adapter.getItem(viewPager.getCurrentItem() + 1).getChildFragmentManager() != null) {
                            adapter.getItem(viewPager.getCurrentItem() + 1).onResume();
                        }
                    } else if (viewPager.getCurrentItem() == 0 && viewPager.getCurrentItem() + 1 < adapter.getCount() && adapter.getItem(viewPager.getCurrentItem() + 1).getHost() != null && adapter.getItem(viewPager.getCurrentItem() + 1).getChildFragmentManager() != null) {
                        adapter.getItem(viewPager.getCurrentItem() + 1).onResume();
                    }
                }
            }
        }
        // Invalidating the menu reruns onPrepareOptionsMenu, which wires the search action again.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    /**
     * Mirrors onFragmentResume and pauses the same pages. It acts only when this fragment is
     * attached and the header is added and visible.
     */
    @Override
    public void onFragmentPause() {

        if (getHost() == null) {
            return;
        }

        Fragment fragment;
        if (PoemsMobileUtils.isTablet(getActivity())) {
            fragment = getFragmentManager().findFragmentByTag("HEADER_FG");
        } else {
            fragment = getChildFragmentManager().findFragmentByTag("HEADER_FG");
        }
        if (fragment != null && fragment.isAdded() && fragment.isVisible() && fragment.getHost() != null && viewPager.getAdapter() != null) {
            MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                if (adapter.getItem(viewPager.getCurrentItem()).getHost() != null && adapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager() != null) {
                    adapter.getItem(viewPager.getCurrentItem()).onPause();
                }
                if (viewPager.getCurrentItem() > 0) {
                    if (adapter.getItem(viewPager.getCurrentItem() - 1).getHost() != null && adapter.getItem(viewPager.getCurrentItem() - 1).getChildFragmentManager() != null) {
                        adapter.getItem(viewPager.getCurrentItem() - 1).onPause();
                    }
                    if (viewPager.getCurrentItem() + 1 < adapter.getCount() && adapter.getItem(viewPager.getCurrentItem() + 1).getHost() != null && adapter.getItem(viewPager.getCurrentItem() + 1).getChildFragmentManager() != null) {
                        adapter.getItem(viewPager.getCurrentItem() + 1).onPause();
                    }
                } else if (viewPager.getCurrentItem() == 0 && viewPager.getCurrentItem() + 1 < adapter.getCount() && adapter.getItem(viewPager.getCurrentItem() + 1).getHost() != null && adapter.getItem(viewPager.getCurrentItem() + 1).getChildFragmentManager() != null) {
                    adapter.getItem(viewPager.getCurrentItem() + 1).onPause();
                }
            }
        }
    }

    /**
     * The three action buttons are exclusive. Each of these three methods shows one of trade, buy
     * now and submit and hides the other two.
     */
    @Override
    public void showSubmitButton() {
        bTrade.setVisibility(View.GONE);
        bBuyNow.setVisibility(View.GONE);
        bSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTradeButton() {
        bTrade.setVisibility(View.VISIBLE);
        bBuyNow.setVisibility(View.GONE);
        bSubmit.setVisibility(View.GONE);
    }

    @Override
    public void showBuyNowButton() {
        bTrade.setVisibility(View.GONE);
        bBuyNow.setVisibility(View.VISIBLE);
        bSubmit.setVisibility(View.GONE);
    }

    @Override
    public void tabModeScrollable() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void tabModeFixed() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    /**
     * Installs the given adapter and links the tabs to it. Live accounts keep four pages alive on
     * each side of the current one. Other accounts pass 0, which ViewPager raises to its minimum
     * of 1.
     */
    @Override
    public void setUpAdapter(MSFCommonViewPagerAdapter adapter) {
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            if (PoemsUtils.isLiveAccount(getActivity()))
                viewPager.setOffscreenPageLimit(4);
            else
                viewPager.setOffscreenPageLimit(0);
            tabLayout.setupWithViewPager(viewPager);
            // Only ST and CFDDMA products get the custom streaming tab. defaultCounter must
            // already be set here; initVariables sets it before setupViewPager.
            if ("ST".equals(defaultCounter.getProduct()) || "CFDDMA".equals(defaultCounter.getProduct())) {
                setupTabIcons((tabLayout));
            }
        }
    }

    /**
     * Views from the custom tab layout, kept so the tab listener and the delayed icon update can
     * reach them.
     */
    private TextView mTabOneTitle;
    private ImageView imageViewStreaming;

    /**
     * Builds a custom view for tab index 3 with a title and a streaming indicator. A listener
     * colours that title orange while tab 3 is selected and white otherwise.
     */
    private void setupTabIcons(TabLayout tabLayout) {

        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.customtablayout_streaming, tabLayout, false);
        mTabOneTitle = rl.findViewById(R.id.tab_title);
        imageViewStreaming = rl.findViewById(R.id.tab_icon);
        if (PoemsMobileUtils.isTablet(getContext()))
            mTabOneTitle.setTypeface(null, Typeface.BOLD);
        // For streaming markets, the icon choice waits 500 ms and runs only if the fragment still
        // has a view: green for a live-price account, gray otherwise. Non-streaming markets get
        // gray at once.
        if (quotesModel.isStreamingMarket(defaultCounter.getCounterID())) {
            mTabOneTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        if (quotesModel.isLivePriceAccount())
                            imageViewStreaming.setImageDrawable(getResources().getDrawable(R.drawable.streaming_green));
                        else
                            imageViewStreaming.setImageDrawable(getResources().getDrawable(R.drawable.streaming_gray));
                    }
                }
            }, 500);
        } else
            imageViewStreaming.setImageDrawable(getResources().getDrawable(R.drawable.streaming_gray));
        mTabOneTitle.setText(getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TIME_SALES));
        // With fewer than four tabs the custom view is not attached, but the selection listener
        // below is still added.
        TabLayout.Tab tabAt = tabLayout.getTabAt(3);
        if(tabAt != null) {
            tabAt.setCustomView(rl);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (3 == tab.getPosition()) {
                    mTabOneTitle.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorOrange));
                } else {
                    mTabOneTitle.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Gives the model this fragment's child manager, so pages it creates are owned by this
     * fragment.
     */
    @Override
    public FragmentManager getChildFragmentManagerFromFragment() {
        return getChildFragmentManager();
    }

    /**
     * The header arguments come from both the passed values and mCounter, so mCounter must already
     * hold the counter being shown.
     */
    private void insertHeaderFragment(String counterID, String counterName, String counterType) {

        QuotesHeaderFragment quotesHeaderFragment = new QuotesHeaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("counterID", counterID);
        bundle.putString("counter_name", counterName);
        bundle.putString("counter_type", counterType);
        bundle.putString("TRADE_TWOFA_COUNTERID", mCounter.getCounterID());
        bundle.putString("TRADE_TWOFA_PRODUCT", mCounter.getProduct());
        bundle.putString("TRADE_TWOFA_NAME", mCounter.getName());
        bundle.putString("TRADE_TWOFA_MARKET", mCounter.getMarket());
        // QUOTE_HEADER_ISDELAYED is copied from this fragment's arguments, or left empty when
        // absent. getArguments itself must be non-null here.
        bundle.putString("QUOTE_HEADER_ISDELAYED", getArguments().getString("QUOTE_HEADER_ISDELAYED") != null ? getArguments().getString("QUOTE_HEADER_ISDELAYED") : "");
        String jStr = new Gson().toJson(mCounter);
        bundle.putString("counterObj",jStr);
        quotesHeaderFragment.setArguments(bundle);

        if (PoemsMobileUtils.isTablet(getActivity())) {
            setUpHeaderFragmentForTablet(quotesHeaderFragment);
        } else {
            // Replaces any earlier header under the tag HEADER_FG and executes the transaction at
            // once, so a lookup by tag finds the new header immediately.
            getChildFragmentManager().beginTransaction().replace(R.id.placeHolderLayout, quotesHeaderFragment, "HEADER_FG").commit();
            getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_quote, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The search action's custom view is styled and re-wired on every menu preparation; tapping it
     * opens search.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        TextView textView = menu.findItem(R.id.action_search).getActionView().findViewById(R.id.menuIcon);
        textView.setText("4");
        setTextViewTypeFace(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToSearch();
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Registers this fragment as the activity's data receiver before opening SearchFragment, so
     * results can reach onDataReceived. A failed cast to CommonActivity is logged, and search
     * still opens.
     */
    private void moveToSearch() {
        try {
            CommonActivity commonActivity = (CommonActivity) getActivity();
            commonActivity.setEventDataTransfer(this);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        Bundle bundle = new Bundle();
        SearchFragment searchFragment = new SearchFragment();
        bundle.putString("EDITVALUE", "");
        bundle.putString("SPINNVALUE", "0");
        bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        if (PoemsMobileUtils.isTablet(getActivity()))
            bundle.putBoolean(Constants.SEARCH_FULL_WIDTH, true);

        searchFragment.setArguments(bundle);
        addFragment(searchFragment, true, false);
    }

    /**
     * Handles only the SEARCH_TO_WATCHLIST key, and stops streaming first. Normally the received
     * counter replaces mCounter and defaultCounter, the header is rebuilt, the pager is refreshed
     * and the first tab is selected. After needForComparison it instead clears the flag and passes
     * the counter to the current page, which must be a UTPerformanceFragment.
     */
    @Override
    public void onDataReceived(String key, Object object) {
        super.onDataReceived(key, object);
        if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(key)) {
            unsubscribeStreaming();
            if (!isFromComparison) {
                mCounter = (CounterList) object;
                defaultCounter = mCounter;
                if (PoemsMobileUtils.isTablet(getActivity())) {
                    removeHeaderFragmentForTablet();
                    setHeader(mCounter.getName());
                } else {
                    // On phones the old header is removed before insertHeaderFragment adds the new
                    // one under the same tag.
                    getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag("HEADER_FG")).commit();
                }
                insertHeaderFragment(mCounter.getCounterID(), mCounter.getName(), mCounter.getProduct());
                quotesModel.refreshViewPagerAdapter(mCounter);
                viewPager.setCurrentItem(0);
            } else {
                isFromComparison = false;
                if (quotesModel.getAdapter() == null)
                    return;
                ((UTPerformanceFragment) quotesModel.getAdapter().getItem(viewPager.getCurrentItem())).compareWithRefreshedData((CounterList) object);

            }

        }

    }

    /**
     * Opens the trade screen from the bundle keys that gotoTradeScreen writes, with an empty id
     * and product and a bid/ask of -1 as defaults. A null bundle does nothing.
     */
    @Override
    public void onSuccessDialog(CommonDialogFragment dlg, Bundle bundle) {
        super.onSuccessDialog(dlg, bundle);
        if (bundle == null)
            return;
        String counterObj = null;
        if (bundle.containsKey("counterObj")) {
            counterObj = bundle.getString("counterObj");
        }
        moveToTradeFragment(bundle.getString("TRADE_TWOFA_COUNTERID", ""),
                bundle.getString("TRADE_TWOFA_PRODUCT", ""),
                bundle.getString("TRADE_TWOFA_NAME"), bundle.getString("TRADE_TWOFA_MARKET"),
                bundle.getString("TRADE_TWOFA_COLUMN"), bundle.getInt("TRADE_TWOFA_ISBID_ASK", -1),
                true, false, counterObj);

    }

    @Override
    public void onFailure(CommonDialogFragment dlg) {
        super.onFailure(dlg);

    }


    @Override
    public void setTradeValue(String tradeValue) {
        this.tradeValue = tradeValue;
    }

    @Override
    public void setTradeMarket(String tradeMarket) {
        this.tradeMarket = tradeMarket;
    }

    @Override
    public void setTradeAction(int tradeAction) {
        this.tradeAction = tradeAction;
    }

    /**
     * The alert button is GONE rather than INVISIBLE, so hiding it frees its space in the layout.
     */
    @Override
    public void showSetAlertButton(boolean mIsPriceAlertVisible) {

        if (mIsPriceAlertVisible)
            bSetAlert.setVisibility(View.VISIBLE);
        else
            bSetAlert.setVisibility(View.GONE);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.quotes_fragment;
    }

    /**
     * Returns null before a counter is loaded. gotoTradeScreen compares the result to "UT"
     * case-insensitively.
     */
    public String getProduct() {
        if (mCounter != null)
            return mCounter.getProduct();
        return null;
    }

    /**
     * The argument is ignored; any call arms the comparison path for the next search result.
     */
    @Override
    public void needForComparison(boolean isComparisonForUT) {
        this.isFromComparison = true;
    }

    public void setHeader(String name) {
        header = name;
        changeHeaderName();
    }

    /**
     * Receives the name from the header child, shows it in the toolbar, and passes it on to the
     * model.
     */
    @Override
    public void headerReceived(String header) {
        this.header = header;
        changeHeaderName();
        quotesModel.sendCounterNameToInfor(header);
    }

    /**
     * Stores the symbol, has the model rebuild the pages for the FX data, and then selects
     * pagerPosition again.
     */
    @Override
    public void dataForFXReceived(String counterID, String prodCode, String name, String exchangeCode, String symbol) {
    	mSymbol=symbol;
        quotesModel.updatePagerForFX(mCounter,counterID,name,prodCode,exchangeCode,symbol);
        viewPager.setCurrentItem(pagerPosition);
    }

    /**
     * Handled the same way as dataForFXReceived.
     */
    @Override
    public void dataForCFDFXReceived(String counterID, String prodCode, String name, String exchangeCode, String symbol) {
        mSymbol=symbol;
        quotesModel.updatePagerForFX(mCounter,counterID,name,prodCode,exchangeCode,symbol);
        viewPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void updateSymbolToQuote(String symbol) {
        mSymbol = symbol;
    }

    /**
     * On tablets the header fragment is re-inserted unless the cached IS_FULL_CHART flag is true.
     * In every other case, phones included, the flag is stored as false, so full-chart mode skips
     * only one re-insertion. With a phone holder it updates the title and product icon; without
     * one it writes to the host, which must be a MainTabletAcivity.
     */
    private void updateToolBarContentWhileIntoScreen() {
        // A missing cache entry counts as false.
        boolean isFullChart = AppCache.getInstance(getActivity()).get("IS_FULL_CHART")!=null?(boolean)AppCache.getInstance(getActivity()).get("IS_FULL_CHART"):false;
        if(PoemsMobileUtils.isTablet(getActivity())&&!isFullChart) {
            insertHeaderFragment(defaultCounter.getCounterID(), defaultCounter.getName(), defaultCounter.getProduct());
        }else{
            AppCache.getInstance(getActivity()).put("IS_FULL_CHART",false);
        }
        if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
            changeHeaderName();
            if (mCounter != null && mCounter.getProductIcon() != null) {
                // The counter's own icon code is changed from ST to EQ, so every later read of
                // mCounter sees EQ.
                if ("ST".equalsIgnoreCase(mCounter.getProductIcon())) {
                    mCounter.setProductIcon("EQ");
                }
                toolBarHolder.toolbarProductIcon.setText(mCounter.getProductIcon());

                toolBarHolder.toolbarProductIcon.setVisibility(View.VISIBLE);
                // set flag images
                PoemsMobileUtils.setProductIcon(getActivity(), mCounter.getProduct(), mCounter.getProductIcon(), toolBarHolder.toolbarProductIcon);
            } else {
                toolBarHolder.toolbarProductIcon.setVisibility(View.GONE);
            }
        } else {
        	((MainTabletAcivity) getActivity()).setIconTextTitle(defaultCounter.getName());
            PoemsMobileUtils.setProductIcon(getActivity(), defaultCounter.getProduct(), defaultCounter.getProductIcon(), ((MainTabletAcivity) getActivity()).getIconTextLeft());
        }
    }

    /**
     * On tablets, writes the header and product icon to the activity toolbar and shows the back
     * control; mCounter must be set there. With a phone holder, it hides the custom header layout
     * and shows the plain title.
     */
    private void changeHeaderName() {
        if (getActivity() != null && PoemsMobileUtils.isTablet(getActivity())) {
        	((MainTabletAcivity) getActivity()).setIconTextTitle(header);
            PoemsMobileUtils.setProductIcon(getActivity(), mCounter.getProduct(), mCounter.getProductIcon(), ((MainTabletAcivity) getActivity()).getIconTextLeft());
            ((MainTabletAcivity) getActivity()).setBackVisibility(true);
        }

        if (toolBarHolder == null)
            return;

        toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
        toolBarHolder.toolBarTitle.setText(header);
        toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);

    }
    /**
     * Returns true when the current page's class is the given fragment's class or a subclass of
     * it. It also returns true when there is no pager or adapter, and when the lookup throws, for
     * example on a cast failure.
     */
    public boolean isFragmentVisible(CommonFragment fragment){
        if (viewPager!=null&&viewPager.getAdapter()!=null){
            try {
                CommonFragment currntFragment = (CommonFragment)((MSFCommonViewPagerAdapter)viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
                return fragment.getClass().isAssignableFrom(currntFragment.getClass());
            }catch (Exception e){MSFLog.error(Log.getStackTraceString(e));}
        }
        return true;
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_QUOTE_DETAIL);
    }
    /**
     * On back, sends FROMALERTCHILDTOPARENT with an empty payload to an AlertsBasefragment on the
     * stack, then lets the base class handle the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonActivity commonActivity = (CommonActivity) getActivity();
            commonActivity.sendDataToStackFragment(getActivity().getResources().getString(R.string.FROMALERTCHILDTOPARENT), "", AlertsBasefragment.class);

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the host for three toolbar parts, joined by hyphens.
     */
    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT + "-" + Constants.TAB_TOOLBAR_CONTAINER_FRAGMENT;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    /**
     * Holds views from the activity toolbar, bound once in the constructor. The Unbinder from bind
     * is not kept, so these fields stay set for the holder's whole life.
     */
    static class ToolBarHolder {

        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;
        @BindView(R.id.toolbarProductIcon)
        TextView toolbarProductIcon;
        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
