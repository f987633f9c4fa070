/*
 * Shows a search box with a product-type spinner and forwards typed text to an
 * ISearchModelPresenter built in initVariables. The model's results appear in a drop-down
 * PopupWindow anchored under the top layout. The UTRsp, UTSwitch and NFXSearch flags, set by the
 * host before typing, pick which of four request kinds each text change sends. The model answers
 * through ISearchViewPresenter callbacks such as updateAdapter, updateAdapterWithResults and
 * receivedCounterAfterClick. A parent fragment, when present, must implement ISearchResultListener
 * and receives results, picked counters and show-more requests. The popup, its adapter and the
 * show-more button are shared fields rebuilt by popupWindowsort and reused by later updates.
 */
package common.features.searchcomponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.pricealerts.PriceAlertsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.rates.FXInvestRatesFragment;
import common.features.search.AddToRecents;
import common.features.trade.tablet.TradeTabletActivity;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import ui.MSFCommonAdapter;
import ui.MSFSpinnerListener;

import utils.Constants;
import utils.MSFLog;

public class SearchComponentView extends CommonFragment implements ISearchViewPresenter {

    @BindView(R.id.searchInput_edtxt)
    AutoCompleteTextView searchEditText;

    @BindView(R.id.spinner_search_productType)
    Spinner searchSpinner;

    @BindView(R.id.search_topLayout)
    LinearLayout search_topLayout;

    @BindView(R.id.tv_back_searchComponent)
    TextView tv_back_searchComponent;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.searchFontIcon)
    TextView searchFontIcon;

    @BindView(R.id.spinnerView)
    LinearLayout spinnerLayout;

    @BindView(R.id.tv_clearSearch)
    TextView clearSearchText;

    /**
     * Mode flags checked in order by afterTextChanged: UTRsp wins over UTSwitch, which wins over
     * NFXSearch. With none set, a plain search runs using the spinner position.
     */
    private boolean UTRsp = false;
    private boolean UTSwitch = false;
    private boolean NFXSearch = false;
    private boolean isPeerComparison = false;
    /**
     * When true, a chosen counter is written to recents through AddToRecents.
     */
    private boolean recentRequired = true;
    private String mGeography;
    private boolean showPeersTitle;
    /**
     * Read from the "KEY" argument. When there is no parent fragment, show-more uses it to search
     * for a PriceAlertsFragment as the event target.
     */
    private boolean hasKey;
    private ISearchResultListener mSearchResultListener;
    /**
     * Adapter handed over by the model in updateAdapter. Its contents are cleared whenever the
     * popup is dismissed.
     */
    MSFCommonAdapter mSearchedResulstAdapter = null;
    private Button btnShowMore;
    /**
     * Null until the first updateAdapter call, and each later call replaces it with a new popup.
     */
    PopupWindow mPopupWindow = null;
    private int fundSource;
    private boolean searchComponentFullWidth = false;
    /**
     * Created in initVariables, so initPeerComparison and every setter that forwards to the model
     * must run after the view is initialized.
     */
    private ISearchModelPresenter mSearchModel;

    public boolean isRecentRequired() {
        return recentRequired;
    }

    public void setUTRsp(boolean UTRsp) {
        this.UTRsp = UTRsp;
    }

    public void setUTSwitch(boolean UTSwitch) { this.UTSwitch = UTSwitch; }

    public void setNFXSearch(boolean NFXSearch) {
        this.NFXSearch = NFXSearch;
    }

    public void setFundSource(int fundSource) {
        this.fundSource = fundSource;
    }

    public void setRecentRequired(boolean recentRequired) {
        this.recentRequired = recentRequired;
    }

    /**
     * The geography is kept so that clearing the text later re-sends the peer request for the same
     * region.
     */
    public void initPeerComparison(String geography){
        this.mGeography = geography;
        mSearchModel.sendPeerComparison(mGeography);
        isPeerComparison = true;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.search_component;
    }

    @Override
    protected void initVariables(View view) {
        // Views are bound first because every later step touches them. The model is then created
        // before the spinner setup and updateSearchList, which call into it.
        ButterKnife.bind(this, view);
        if (getArguments() != null && getArguments().containsKey(Constants.SEARCH_FULL_WIDTH)) {
            // The full-width value only matters in the tablet branch at the end of this method.
            searchComponentFullWidth = getArguments().getBoolean(Constants.SEARCH_FULL_WIDTH);
        }
        if (getArguments() != null && getArguments().containsKey(Constants.TAB_WATCHLIST)) {
            // Only the presence of the TAB_WATCHLIST key matters here, not its value. The hint
            // gets a "+" prefix.
            searchEditText.setHint("+" + getContext().getResources().getString(com.brivibex.core.R.string.WATCHLIST_SEARCH_HINT));
        }
        if (getArguments() != null && getArguments().containsKey("KEY")) {
            this.hasKey = getArguments().getBoolean("KEY");
        }
        mSearchModel = new SearchModel(this, getContext());

        searchSpinner.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange), PorterDuff.Mode.SRC_ATOP);
        Fragment fragment = getParentFragment();
        // With no parent fragment the listener stays null. clearPreviousResults and show-more
        // check for that; the other result callbacks expect it to be set.
        if (fragment != null) {
            MSFLog.msg("Attaching the searchListener to fragment : " + fragment.getClass().getSimpleName());
            onAttachListenerToParentFragment(fragment);
        }
        setTextWatcher();
        initializeSpinner();
        initializeTheEditTextAdapter();
        mSearchModel.updateSearchList();
        searchFontIcon.setText("4");
        setTextViewTypeFace(searchFontIcon);
        // The layout listener removes itself with removeOnGlobalLayoutListener, which needs API
        // 16, so it is registered only from that level.
        if (Build.VERSION.SDK_INT >= 16) {
            spinnerLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // On tablets the top layout fills its FrameLayout parent. In full-width mode outside the
        // trade tablet screen, the spinner container also gets zero width with a 0.2 weight, so it
        // sizes from its weight share in the row.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (getActivity() instanceof TradeTabletActivity) {
                FrameLayout.LayoutParams txtViewParms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                search_topLayout.setLayoutParams(txtViewParms);
            } else if (searchComponentFullWidth) {
                LinearLayout.LayoutParams txtViewParms = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                txtViewParms.weight = 0.2f;
                txtViewParms.setMargins(5, 0, 0, 0);
                spinnerLayout.setLayoutParams(txtViewParms);
                FrameLayout.LayoutParams txtViewParms1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                search_topLayout.setLayoutParams(txtViewParms1);
            }
        }
    }

    private void initializeTheEditTextAdapter() {
    }

    // Matches the spinner drop-down width to the measured width of its container
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onGlobalLayout() {
            // Guards against a layout pass arriving after the bound fields were cleared.
            if (spinnerLayout == null) return;
            // Removed on the first call so the width is copied once, after the first layout pass
            // has given the container a measured size.
            spinnerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int width = spinnerLayout.getMeasuredWidth();
            searchSpinner.setDropDownWidth(width);
        }
    };

    private void setTextWatcher() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon and sends one request kind. For example,
                // with UTRsp false and UTSwitch true, the text goes to sendUTSwitchInRequest
                // together with fundSource.
                if (s.length() > 0) {
                    updateClearSearchCharactors();
                    if (UTRsp) {

                        mSearchModel.sendUTRspRequest(s.toString());
                    } else if (UTSwitch) {
                        mSearchModel.sendUTSwitchInRequest(s.toString(), fundSource);
                    } else if (NFXSearch) {
                        mSearchModel.sendFXRatesSearch(s.toString());
                    } else {
                        mSearchModel.sendSearchRequest(s.toString(), searchSpinner.getSelectedItemPosition());
                    }
                } else if (s.length() == 0) {
                    hideClearSearchCharactors();
                    mSearchModel.clearPreviousResults();
                    dismissPopUp();
                    if (isPeerComparison) {
                        mSearchModel.sendPeerComparison(mGeography);
                    }
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyBoard();
                }
                // Returning false leaves the editor's default action handling in place; this
                // listener only hides the keyboard.
                return false;
            }
        });
    }

    private void updateClearSearchCharactors() {
        clearSearchText.setText("]");
        ((CommonActivity) getActivity()).setTypefaceForIcon(clearSearchText);
        clearSearchText.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange_dark));
        clearSearchText.setVisibility(View.VISIBLE);
    }

    private void hideClearSearchCharactors() {
        clearSearchText.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_clearSearch)
    public void clearSearchCharactors() {
        // Clearing the text fires afterTextChanged with length 0, which hides this icon, clears
        // results and dismisses the popup.
        searchEditText.getText().clear();
    }

    @OnClick(R.id.tv_back_searchComponent)
    public void backKeyEvent() {
        // A failure while hiding the keyboard is logged so the back navigation below still runs.
        try {
            hideKeyBoard();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        // The trade tablet screen goes through normal back handling. Other activities get a
        // KEYCODE_BACK key-up call with a null event.
        if (getActivity() instanceof TradeTabletActivity) {
            getActivity().onBackPressed();
        } else {
            getActivity().onKeyUp(KeyEvent.KEYCODE_BACK, null);
        }
    }

    private void initializeSpinner() {
        mSearchModel.initializeTheProductTypeSpinner();
    }

    public void onAttachListenerToParentFragment(Fragment fragment) {
        try {
            // A parent that does not implement the interface fails here, at attach time, with a
            // message naming that fragment.
            mSearchResultListener = (ISearchResultListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement ISearchResultListener");
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Unlike showProgress, this tolerates a progress bar field that has already been cleared.
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateTheSpinnerAdapter(ArrayList<String> productTypesList) {
        // The spinner lists the model's product types, and one MSFSpinnerListener is registered as
        // both the selection and the touch listener.
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, productTypesList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchSpinner.setAdapter(dataAdapter);
        MSFSpinnerListener listener = new MSFSpinnerListener();
        listener.setSpinnerListener(new MSFSpinnerListener.interfaceLinstenerForSpinner() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection sets the market from the item text and the product type from its
                // position. It then re-runs the current search; sendSearchRequest("") sends
                // nothing when the box is empty.
                mSearchModel.setRequestMarket(dataAdapter.getItem(position));
                mSearchModel.setRequestProductType(position);
                sendSearchRequest("");
            }
        });
        searchSpinner.setOnItemSelectedListener(listener);
        searchSpinner.setOnTouchListener(listener);
    }


    /**
     * Prefers the text in the box. The keyword is used only when the box is empty, and nothing is
     * sent when both are empty or the keyword is null. Example: empty box with keyword "abc" sends
     * "abc" with the spinner position.
     */
    public void sendSearchRequest(String searchKeyword) {

        if (searchEditText.getText().length() > 0) {
            int index = searchSpinner.getSelectedItemPosition();
            setRequestProductType(index);
            mSearchModel.sendSearchRequest(searchEditText.getText().toString(), searchSpinner.getSelectedItemPosition());
        } else if (searchKeyword != null && !searchKeyword.equals("")) {
            int index = searchSpinner.getSelectedItemPosition();
            setRequestProductType(index);
            mSearchModel.sendSearchRequest(searchKeyword, searchSpinner.getSelectedItemPosition());
        }

    }

    public void setNFXSearchKeyword(String keyword) {
        // setText fires the text watcher, so this also sends a search for the keyword.
        searchEditText.setText(keyword);
        searchEditText.setSelection(keyword.length());
    }

    public void sendSearchRequestUTSwitch() {
        if (searchEditText.getText().length() > 0)
            mSearchModel.sendUTSwitchInRequest(searchEditText.getText().toString(), fundSource);
    }

    public void sendSearchRequestUTRsp() {
        if (searchEditText.getText().length() > 0)
            mSearchModel.sendUTRspRequest(searchEditText.getText().toString());
    }

    /**
     * Passes results straight to the parent listener, which must be set.
     */
    @Override
    public void receivedSearchResults(List<CounterList> searchResults) {
        mSearchResultListener.receivedSearchResults(searchResults);
    }

    @Override
    public void receivedCounterAfterClick(CounterList counter) {
        // Any open popup is closed before the counter is passed on, then the counter is recorded
        // in recents if enabled.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mSearchResultListener.receivedCounterAfterClick(counter);
        if (isRecentRequired()) {
            AddToRecents recentSearch = new AddToRecents();
            recentSearch.addToRecents(getActivity(), counter);
        }
    }

    @Override
    public void updateAdapter(MSFCommonAdapter mSearchedResulstAdapter) {
        // Each batch of results from the model builds a new popup around the supplied adapter.
        popupWindowsort(mSearchedResulstAdapter);
    }


    @Override
    public void updateAdapterWithResults(MSFCommonAdapter adapter) {
        // Relies on updateAdapter having run, because it uses the stored adapter and show-more
        // button rather than its argument. A hidden popup is shown again only while the box has
        // text.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            if (searchEditText.getText().toString().length() == 0) {
                dismissPopUp();
                return;
            }
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(search_topLayout);
            }
        }
        mSearchedResulstAdapter.notifyDataSetChanged();
        // The 100 ms post gives the list refresh time before the count decides. An empty adapter
        // hides show-more and closes the popup; otherwise show-more is shown.
        btnShowMore.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mSearchedResulstAdapter.getCount() == 0) {
                    btnShowMore.setVisibility(View.GONE);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                } else {
                    btnShowMore.setVisibility(View.VISIBLE);
                }
            }
        }, 100);

    }

    @Override
    public void clearPreviousResults() {
        if (mSearchResultListener != null) {
            mSearchResultListener.clearPreviousResults();
        }
    }

    public void clearEditText() {
        // Clears only while the popup is showing; the text watcher then closes it and drops the
        // results.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            searchEditText.setText("");
        }
    }

    @Override
    public void disableListeningItemClick() {
        if (searchEditText != null) {
            searchEditText.setOnItemClickListener(null);
        }
    }

    /**
     * Builds a fresh wrap-content popup each call. On tablets inside FXInvestRatesFragment it is
     * rebuilt with a fixed width of 1680 pixels instead.
     */
    private void popupWindowsort(final MSFCommonAdapter mSearchedResulstAdapter) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.search_pop_results, null);
        mPopupWindow = new PopupWindow(layout,
                ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT);
        if (PoemsMobileUtils.isTablet(getActivity())) {
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof FXInvestRatesFragment) {
                mPopupWindow = new PopupWindow(layout,
                        1680, ListView.LayoutParams.WRAP_CONTENT);
            }
        }

        this.mSearchedResulstAdapter = mSearchedResulstAdapter;

        ListView resultsList = (ListView) layout.findViewById(R.id.listViewSearchResults);

        btnShowMore = (Button) layout.findViewById(R.id.btn_SearchShowMore);

        // The keyword is captured before the box is cleared, because clearing fires the text
        // watcher. The event target is the parent fragment, or with hasKey the first
        // PriceAlertsFragment in the first AlertsBasefragment found. The listener then gets the
        // keyword and the spinner position as a string.
        btnShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopUp();
                hideKeyBoard();
                String searchKey = searchEditText.getText().toString();
                searchEditText.setText("");
                if (getParentFragment() != null) {
                    try {
                        ((CommonActivity) getActivity()).setEventDataTransfer((CommonFragment) getParentFragment());
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                } else if (hasKey) {
                    List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i).getChildFragmentManager() != null && fragments.get(i) instanceof AlertsBasefragment) {
                            List<Fragment> childfragments = fragments.get(i).getChildFragmentManager().getFragments();
                            for (int j = 0; j < childfragments.size(); j++) {
                                Fragment f = childfragments.get(j);
                                if (f instanceof PriceAlertsFragment) {
                                    ((CommonActivity) getActivity()).setEventDataTransfer((PriceAlertsFragment) f);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                if (mSearchResultListener != null) {
                    mSearchResultListener.sendSearchDataValueToSearchFragment(searchKey,
                            Integer.toString(searchSpinner.getSelectedItemPosition()));
                }
            }
        });

        resultsList.setAdapter(mSearchedResulstAdapter);
        resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClick(view, position);
            }
        });

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorBgLight)));
        // Any dismissal empties the shared adapter, so the next popup starts from an empty list
        // until new results arrive.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SearchComponentView.this.mSearchedResulstAdapter.clear();
            }
        });
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // INPUT_METHOD_NEEDED keeps the keyboard usable while the popup covers the area below the
        // search box.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setOutsideTouchable(false);
    }

    @Override
    public void onClick(View view, int position) {
        // The position indexes the stored adapter. Clearing the text afterwards also runs the
        // watcher's empty branch.
        CounterList counterList = (CounterList) mSearchedResulstAdapter.getItem(position);
        MSFLog.msg("Data: " + counterList.getName());
        mSearchResultListener.receivedCounterAfterClick(counterList);
        searchEditText.setText("");
        // Recents are written only when NFXSearch and UTSwitch are both false or both true. With
        // exactly one of them set, the pick is not recorded.
        if ((!NFXSearch || UTSwitch) && (NFXSearch || !UTSwitch)) {
            if (isRecentRequired()) {
                AddToRecents recentSearch = new AddToRecents();
                recentSearch.addToRecents(getActivity(), counterList);
            }
        }

        // Keyboard errors are logged so the popup is still dismissed below.
        try {
            hideKeyBoard();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    public boolean isShowPeersTitle() {
        return showPeersTitle;
    }

    public boolean isUTRSP() {
        return UTRsp;
    }

    @Override
    public void setPeersTitle(boolean showPeersTitle) {
        this.showPeersTitle = showPeersTitle;
    }

    public void setShowTheResults(boolean showResults) {
        mSearchModel.showTheResults(showResults);
    }

    public void setHint(String hintText) {
        if (searchEditText != null) {
            searchEditText.setHint(hintText);
        }
    }

    public void removeSpinner() {
        // The spinner field keeps its reference after removal, and searches still read its
        // selected position.
        search_topLayout.removeView(searchSpinner);
    }

    /**
     * Add view horizontally
     */
    public void addViewHorizontally(View view) {
        search_topLayout.addView(view);
    }

    /**
     * Set setOutsideTouchable
     */
    public void setOutsideTouchable(boolean flag) {
        if (mPopupWindow != null) {
            mPopupWindow.setOutsideTouchable(flag);
        }
    }

    public void setRequestProductType(int requestProductType) {
        mSearchModel.setRequestProductType(requestProductType);
    }

    public void setRequestModule(int requestModule) {
        mSearchModel.setRequestModule(requestModule);
    }

    public void setRequestMarket(String requestMarket) {
        mSearchModel.setRequestMarket(requestMarket);
    }

    public void setRequestExchange(String requestExchange) {
        mSearchModel.setRequestExchange(requestExchange);
    }

    public void setRequestKeyword(String requestKeyword) {
        mSearchModel.setRequestKeyword(requestKeyword);
    }

    public void setRequestCount(int requestCount) {
        mSearchModel.setRequestCount(requestCount);
    }

    /**
     * Sets the model product type and the spinner position, then fills the box; setText triggers a
     * search through the watcher. Any exception, such as from a null name, is logged instead of
     * thrown.
     */
    public void setSpinnerSelection(int productType, String securityName) {
        try {
            mSearchModel.setRequestProductType(productType);
            searchSpinner.setSelection(productType);
            searchEditText.setText(securityName);
            searchEditText.setSelection(securityName.length());
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            MSFLog.msg("Product Types are missing");
        }
    }

    public void setSubScreen() {
        // Shows the back view as an orange icon glyph, which again requires a CommonActivity host.
        tv_back_searchComponent.setText("e");
        ((CommonActivity) getActivity()).setTypefaceForIcon(tv_back_searchComponent);
        tv_back_searchComponent.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange_dark));
        tv_back_searchComponent.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when an open popup was closed, letting a caller treat a back press as
     * handled.
     */
    public boolean dismissPoPUp() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        }
        return false;

    }

    /**
     * Same check and result as dismissPoPUp.
     */
    public boolean dismissTabPoPUp() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        }
        return false;

    }

    public void dismissPopUp() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void hideKeyBoard() {
        if (searchEditText != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the search box's window token, so the keyboard is hidden for the window holding
            // that box.
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /**
     * When the box has text, re-sends it as a search with the current spinner position and returns
     * true. An empty box returns false without a request.
     */
    public boolean isCheckSearchTextBoxIsEmpty() {
        if (!searchEditText.getText().toString().equals("")) {
            int index = searchSpinner.getSelectedItemPosition();
            setRequestProductType(index);
            mSearchModel.sendSearchRequest(searchEditText.getText().toString(), searchSpinner.getSelectedItemPosition());
            return true;
        }
        return false;
    }

    public void hideSpinnerView() {
        Handler handler = new Handler();
        // Delayed 50 ms and guarded, since the fragment may be gone or its views cleared when the
        // runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFragmentAvailable() && spinnerLayout != null) {
                    spinnerLayout.setVisibility(View.GONE);
                }
            }
        }, 50);
    }

    public void setAlertTitle(final String title) {
        Handler handler = new Handler();
        // Same delay and guard as hideSpinnerView, here setting the box hint instead.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFragmentAvailable() && searchEditText != null) {
                    searchEditText.setHint(title);
                }
            }
        }, 50);
    }

    @Override
    public void setTradeRequestProductType(String requestType) {
        mSearchModel.setTradeRequestProductType(requestType);
    }

    public void setTradeExchange(String exchange) {
        mSearchModel.setRequestExchange(exchange);
    }

    @Override
    public boolean isNFX() {
        return NFXSearch;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    public void setFXProductType(String indices) {
        mSearchModel.setTradeRequestProductType(indices);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume flag is set after the base class's resume handling. onPause clears it in the
        // same order.
        callOnResumeToSkip();
        setFragmentInOnResumeState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        callOnPauseToSkip();
        setFragmentInOnResumeState(false);
    }

    /**
     * Contract a parent fragment must meet: it receives results, clicked counters, clear events,
     * and the show-more keyword with the spinner position as a string.
     */
    public interface ISearchResultListener {
        void receivedSearchResults(List<CounterList> searchResults);

        void receivedCounterAfterClick(CounterList counter);

        void clearPreviousResults();

        void sendSearchDataValueToSearchFragment(String searchKey, String productType);

    }
}
