/*
 * Drives the transaction-history screen. The user picks a product group (EQ, CFD or UT), one of
 * the last six months and a currency, and the fragment asks the model presenter for matching
 * records, shown as an expandable list, a UT panel or an error message. initVariables builds the
 * presenter, toolbar, popup and spinners, then sends an unfiltered EQ request; the presenter
 * answers through setupTransactionItemsResponse, showUTTransactionHistoryView or showerrorMsg.
 * mProductType (0 EQ, 1 CFD, 2 UT) chooses which request and sort calls run, and two touch flags
 * make only user-driven spinner changes trigger reloads. Phones reach the toolbar through
 * ToolBarHolder; tablets use TabToolBarHolder plus the activity's toolbar spinners.
 */
package common.features.transactionhistory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.core.R;

import common.features.adapter.SpinnerAdapter;
import common.features.adapter.TransactionHistoryHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobile.MainMobileActivity;

import tablet.IToolBarClickListener;
import tablet.MainTabletAcivity;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;
import ui.MSFPopupWindow;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * The fragment is both the view that the model presenter reports to and the tablet toolbar's
 * listener; toolBarSetup registers it through setiToolBarClickListener.
 */
public class Transactionhistory extends CommonFragment implements ITransactionhistoryPresenter, IToolBarClickListener {

    private static final String TAG = "Transactionhistory";

    @BindView(com.brivibex.phillip.R.id.date_txt)
    TextView dateTxt;

    @BindView(com.brivibex.phillip.R.id.arrow_font_icon)
    TextView arrowFontIcon;

    @BindView(com.brivibex.phillip.R.id.debit_txt)
    TextView debitTxt;

    @BindView(com.brivibex.phillip.R.id.balance_txt)
    TextView balanceTxt;

    @BindView(com.brivibex.phillip.R.id.header_layout)
    LinearLayout headerLayout;

    @BindView(com.brivibex.phillip.R.id.spinner_currency)
    AppCompatSpinner spinnerCurrency;

    @BindView(com.brivibex.phillip.R.id.spinner_month)
    AppCompatSpinner spinnerMonth;

    @BindView(com.brivibex.phillip.R.id.top_spinner_layout)
    LinearLayout topSpinnerLayout;

    @BindView(com.brivibex.phillip.R.id.LastUpdated_txt)
    TextView LastUpdatedTxt;

    @BindView(com.brivibex.phillip.R.id.Disclaimer_txt)
    TextView DisclaimerTxt;

    @BindView(com.brivibex.phillip.R.id.layout_disclimber)
    RelativeLayout layoutDisclimber;

    @BindView(com.brivibex.phillip.R.id.trans_exp_listview)
    ExpandableListView transExpListview;

    @BindView(com.brivibex.phillip.R.id.shadowLayout)
    FrameLayout shadowLayout;

    @BindView(com.brivibex.phillip.R.id.view_divider)
    View view_divider;

    @BindView(com.brivibex.phillip.R.id.trans_progressBar)
    ProgressBar transProgressBar;

    @BindView(com.brivibex.phillip.R.id.error_icon)
    TextView errorIcon;

    @BindView(com.brivibex.phillip.R.id.msg_by_date)
    TextView msgByDate;

    @BindView(com.brivibex.phillip.R.id.error_msgby_trans)
    TextView errorMsgbyTrans;

    @BindView(com.brivibex.phillip.R.id.layout_error_msg)
    RelativeLayout layoutErrorMsg;

    @BindView(com.brivibex.phillip.R.id.lvTransactionHistory)
    TableFixHeaders lvTransactionHistory;

    @BindView(com.brivibex.phillip.R.id.bottom_view)
    View bottom_view;

    //For UT and Status
    @BindView(com.brivibex.phillip.R.id.ln_tran_history_ut)
    LinearLayout lnTransactionHistoryUT;

    @BindView(com.brivibex.phillip.R.id.rlEQandCFD)
    RelativeLayout rlEQandCFD;

    @BindView(com.brivibex.phillip.R.id.rl_UT_Status)
    RelativeLayout rlUTStatus;

    //For UT status
    @BindView(com.brivibex.phillip.R.id.LastUpdated_txt_status)
    TextView tvUpdateDateStatus;

    //For UT status
    @BindView(com.brivibex.phillip.R.id.lnStatus)
    LinearLayout lnStatus;

    @BindView(com.brivibex.phillip.R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(com.brivibex.phillip.R.id.svStatus)
    ScrollView svStatus;

    /**
     * Null until initVariables runs. Every request, sort and product-list call goes through it.
     */
    ITransactionhistoryModelPresenter iTransactionhistoryModelPresenter = null;

    /**
     * Sort direction behind the arrow icon. setupIcon resets it to false whenever the product
     * group changes, so the next arrow tap sorts descending.
     */
    private boolean isSortDescending = false;

    /**
     * Popup holding the product-group list. It is built in showGroupData, and
     * groupClickListenerTransactionhistory does nothing while it is null.
     */
    MSFPopupWindow groupDropDownPopUp = null;
    ToolBarHolder toolBarHolder;
    TabToolBarHolder tabToolBarHolder;
    private MSFCommonAdapter portfolioProductSelectorGroup;
    MSFCommonAdapter groupDropDownAdapter = null;
    /**
     * 0 for EQ, 1 for CFD, 2 for UT, set in onGroupClick. It starts at 0 because the first request
     * initVariables sends is the EQ one.
     */
    private int mProductType = 0;
    /**
     * Currency filter sent with each request. An empty string means no filter; it is used for
     * spinner position 0 and after every group or month change.
     */
    private String mCurrenyValue;
    /**
     * Month filter in yyyyMM form: four year digits followed by a zero-padded month, so the third
     * month ends in 03.
     */
    private String mMonthValue;
    /**
     * Set true only by a touch on the matching spinner. Selection events fired by setAdapter or
     * setSelection are therefore ignored by onCurrencySelected and onMonthSelected, and each
     * handler clears its flag after one reload.
     */
    private Boolean mcurrencyUserSelect = false;
    private Boolean mmonthUserSelect = false;
    /**
     * Update stamp from the latest response. setUpDate reuses it when the UT status panel opens.
     */
    private String dateValue = "";
    /**
     * Month label picked in the tablet toolbar spinner; showerrorMsg uses it on tablets in place
     * of spinnerMonth.
     */
    private String selectedMonthForTab;
    /**
     * Read once in initVariables. The value "1" selects English month names for formatting and
     * parsing; any other value selects Chinese.
     */
    private String languageValue;

    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.fragment_transactionhistory;
    }

    @Override
    protected void initVariables(View view) {
        languageValue = AppPreferenceGetData.getLanguageValues(false, getActivity());
        // The presenter must exist before the next two calls, because both read the product list
        // from it. createTransactionhistoryGroupAdapter in turn needs the toolbar holders that
        // toolBarSetup creates.
        iTransactionhistoryModelPresenter = new TransactionhistoryModel(this, getContext());
        toolBarSetup();
        createTransactionhistoryGroupAdapter();
        // setUpMonth needs languageValue from above to choose the label locale.
        setUpMonth();
        showProgressbar();
        transExpListview.setVisibility(View.VISIBLE);

        // The first load asks for EQ records with no currency and passes getDateByMonth(0) with
        // its dashes removed, in line with mProductType starting at 0.
        iTransactionhistoryModelPresenter.sendTransactionhistorySTRequest("", PoemsMobileUtils.getDateByMonth(0).replace("-",""));
        if (PoemsMobileUtils.isTablet(getActivity())) {
            topSpinnerLayout.setVisibility(View.GONE);
        } else {
            topSpinnerLayout.setVisibility(View.VISIBLE);
        }

        // The touch listeners return false so the spinner still handles the touch and opens; their
        // only job is to mark the next selection as user-made.
        spinnerCurrency.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mcurrencyUserSelect = true;
                return false;
            }
        });
        spinnerMonth.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mmonthUserSelect = true;
                return false;
            }
        });
        // A spinner can report a selection when its adapter is first set, which is why
        // onCurrencySelected checks the touch flag before reloading.
        spinnerCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                    onCurrencySelected(parent, position);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                    onMonthSelected(parent, position);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        decreaseTextSizeForJP();
    }
    /**
     * Fills the month spinner with six labels: the month from Calendar.getInstance and the five
     * before it, each formatted MMM-yyyy in the language-chosen locale. Position 0 is the newest
     * month.
     */
    private void setUpMonth(){
        ArrayList<String> dateList = new ArrayList<>();
        for(int month = 0; month < 6; month++){
            // This locale must match the one used to parse the label in convertDateStringToNumber,
            // onCurrencySelected and onMonthSelected, or the parse fails.
            SimpleDateFormat spf = languageValue.equals("1")? new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH):new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
            Calendar newDate = Calendar.getInstance();
            newDate.add(Calendar.MONTH, -month);
            String tmpDate = "";
            tmpDate = spf.format(newDate.getTime());
            dateList.add(tmpDate);
        }
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getContext(), dateList);
        spinnerAdapter.setPopulationListener(null,null);
        spinnerMonth.setAdapter(spinnerAdapter);
        // setAdapter leaves position 0 selected, so mMonthValue starts as the newest month in
        // yyyyMM form.
        convertDateStringToNumber(spinnerMonth.getSelectedItem().toString());
        // On tablets the same adapter backs the toolbar's third spinner, so both spinners show the
        // same month labels.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setSpinnerThird(spinnerAdapter);
        }
    }

    @Override
    public void onFragmentResume() {
        // The phone toolbar belongs to the activity, so this screen re-applies its header whenever
        // it becomes visible and undoes it on pause.
        updateToolBarContentWhileIntoScreen();
    }

    @Override
    public void onFragmentPause() {
        updateToolBarContentWhileLeavingScreen();
    }

    @Override
    public void showerrorMsg(String update) {
        // For UT (mProductType 2) the message is a plain no-record text with no header row or
        // error icon. For EQ and CFD an error icon is shown with a message that names the month:
        // the month comes before the text in JP and after it otherwise.
        transExpListview.setVisibility(View.GONE);
        lnTransactionHistoryUT.setVisibility(View.GONE);
        dateValue = update;
        if (mProductType == 2){
            errorIcon.setVisibility(View.GONE);
            msgByDate.setText(getString(R.string.TRANSACTION_HISTORY_NO_RECORD));
            headerLayout.setVisibility(View.GONE);
            errorMsgbyTrans.setVisibility(View.GONE);
            layoutErrorMsg.setVisibility(View.VISIBLE);
            setUpdateDateForUT(update);
        }else {
            errorMsgbyTrans.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setText("!");
            layoutErrorMsg.setVisibility(View.VISIBLE);
            ((CommonActivity) getContext()).setTypefaceForIcon(errorIcon);
            // The month shown comes from selectedMonthForTab on tablets and from the phone month
            // spinner otherwise.
            if (PoemsMobileUtils.isTablet(getActivity())){
                if (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE){
                    msgByDate.setText(selectedMonthForTab+" " + getString(R.string.TRANSACTION_HISTORY_EMPTY_MSG));
                }else {
                    msgByDate.setText(getString(R.string.TRANSACTION_HISTORY_EMPTY_MSG) +" " + selectedMonthForTab);
                }
            }else {
                if (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE){
                    msgByDate.setText(spinnerMonth.getSelectedItem() +" " + getString(R.string.TRANSACTION_HISTORY_EMPTY_MSG));
                }else {
                    msgByDate.setText(getString(R.string.TRANSACTION_HISTORY_EMPTY_MSG) + " " + spinnerMonth.getSelectedItem());
                }
            }
            setUpdateDate(update);
        }
    }

    @Override
    public void onResponse(Object data) {
        super.onResponse(data);
    }

    @Override
    public void setupTransactionItemsResponse(MSFExpandableListAdapter<Integer, TransactionListItems> adapter, ArrayList<String> currencyList, Boolean loadSpinner, String update) {
        dateValue = update;
        transExpListview.setVisibility(View.VISIBLE);
        layoutErrorMsg.setVisibility(View.GONE);
        transExpListview.setAdapter(adapter);
        // Replacing the currency adapter resets its selection, but no reload follows, because
        // mcurrencyUserSelect is false unless a touch set it.
        if (loadSpinner) {
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getContext(), currencyList);
            spinnerAdapter.setPopulationListener(null,null);
            spinnerCurrency.setAdapter(spinnerAdapter);
            if (PoemsMobileUtils.isTablet(getActivity())) {
                ((MainTabletAcivity) getActivity()).setSpinnerSecond(spinnerAdapter);
            }
        }
        setUpdateDate(update);
        hideProgressbar();
        // Groups with zero children stay collapsed. For example, with three groups holding 2, 0
        // and 5 rows, only groups 0 and 2 are expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (adapter.getChildrenCount(i) > 0) {
                transExpListview.expandGroup(i);
            }
        }
    }

    @Override
    public MSFExpandableListAdapter getExpandableAdapter() {
        // Returns null both when no adapter is set and when the adapter is empty, so callers only
        // get an adapter that has rows.
        if (transExpListview.getExpandableListAdapter() != null && !transExpListview.getExpandableListAdapter().isEmpty()) {
            return (MSFExpandableListAdapter) transExpListview.getExpandableListAdapter();
        }
        return null;
    }

    public void showProgressbar() {
        transProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressbar() {
        transProgressBar.setVisibility(View.GONE);
    }

    @OnClick(com.brivibex.phillip.R.id.arrow_font_icon)
    public void onClick() {
        if (isSortDescending) {
            // The text is a letter drawn as a glyph by the icon typeface that setTextViewTypeFace
            // applies.
            arrowFontIcon.setText("d");
            setTextViewTypeFace(arrowFontIcon);
            isSortDescending = false;
            if (mProductType == 1) {
                iTransactionhistoryModelPresenter.cfdListAscending();
            } else if (mProductType == 0) {
                iTransactionhistoryModelPresenter.stListAscending();
            }
        } else {
            arrowFontIcon.setText("b");
            setTextViewTypeFace(arrowFontIcon);
            isSortDescending = true;
            if (mProductType == 1) {
                iTransactionhistoryModelPresenter.cfdListDescending();
            } else if (mProductType == 0) {
                iTransactionhistoryModelPresenter.stListDescending();
            }
        }
    }

    /**
     * Sets the header from the first product-list entry: the EQ, UT or CFD label maps to its code,
     * and the subheader reads masked account, dash, label. An empty list leaves only the plain
     * title.
     */
    private void toolBarSetup() {
        setupIcon();
        String productType = "", header = "";
        ArrayList<String> list = iTransactionhistoryModelPresenter.initializeTheProductTypeSpinner();
        if (!list.isEmpty()) {
            // If the first entry matches none of the three labels, productType and header stay
            // empty, so the subheader ends in a bare dash.
            if (list.get(0).equals(getActivity().getResources().getString(R.string.ALERT_STOCK))) {
                productType = "EQ";
                header = getActivity().getResources().getString(R.string.ALERT_STOCK);
            } else if (list.get(0).equals(getActivity().getResources().getString(R.string.ALERT_UNITTRUST))) {
                productType = "UT";
                header = getActivity().getResources().getString(R.string.ALERT_UNITTRUST);
            } else if (list.get(0).equals(getActivity().getResources().getString(R.string.WAT_LIST_CTX_MNU_CFD))) {
                productType = "CFD";
                header = getActivity().getResources().getString(R.string.WAT_LIST_CTX_MNU_CFD);
            }
            // Phone hosts get a ToolBarHolder over the activity toolbar. Tablets get a
            // TabToolBarHolder, show all three toolbar spinners and route toolbar clicks here. A
            // host that is neither gets no holder.
            if (getActivity() instanceof MainMobileActivity) {
                toolBarHolder = new ToolBarHolder(((MainMobileActivity)getActivity()).getToolBar());
                setHeadersToToolBar(getString(R.string.MENU_ITEM_TRAN_HISTORY), productType, PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + header);
            } else if (PoemsMobileUtils.isTablet(getActivity())) {
                tabToolBarHolder = new TabToolBarHolder(((MainTabletAcivity)getActivity()).getToolbar());
                setHeadersToToolBar(getString(R.string.MENU_ITEM_TRAN_HISTORY), productType, PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + header);
                ((CommonActivity) getActivity()).setToolBarTitle(getString(R.string.MENU_ITEM_TRAN_HISTORY));
                ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
                ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(true);
                ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(true);
                ((MainTabletAcivity)getActivity()).setiToolBarClickListener(this);
            }
        } else {
            setToolBarTitle(getString(R.string.MENU_ITEM_TRAN_HISTORY));
        }
    }

    private void setupIcon() {
        // Resets the arrow to its ascending state whenever a product group is set up or changed.
        isSortDescending = false;
        arrowFontIcon.setText("d");
        setTextViewTypeFace(arrowFontIcon);
    }

    private void updateToolBarContentWhileIntoScreen() {
        // Runs only where a phone toolbar holder was bound. It hides the plain title, shows the
        // header block and routes taps on its texts and arrow to the group popup.
        if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
            toolBarHolder.mGroupSpinnerToolbarFont.setText("l");
            setTextViewTypeFace(toolBarHolder.mGroupSpinnerToolbarFont);
            toolBarHolder.toolBarTitle.setVisibility(View.GONE);
            toolBarHolder.mRlToolBarHeader.setVisibility(View.VISIBLE);
            toolBarHolder.mTvToolBarHeaderDescription.setVisibility(View.VISIBLE);
            toolBarHolder.mGroupSpinnerToolbarFont.setVisibility(View.VISIBLE);
            toolBarHolder.mToolbarProductIcon.setVisibility(View.VISIBLE);
            toolBarHolder.mTvToolBarHeader.setOnClickListener(groupClickListenerTransactionhistory);
            toolBarHolder.mTvToolBarHeaderDescription.setOnClickListener(groupClickListenerTransactionhistory);
            toolBarHolder.mGroupSpinnerToolbarFont.setOnClickListener(groupClickListenerTransactionhistory);
        }
    }

    private void updateToolBarContentWhileLeavingScreen() {
        // Reverses the header change and detaches the three listeners, so taps on the activity
        // toolbar stop opening this screen's popup.
        if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {

            toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
            toolBarHolder.mGroupSpinnerToolbarFont.setVisibility(View.GONE);
            toolBarHolder.mToolbarProductIcon.setVisibility(View.GONE);
            toolBarHolder.mTvToolBarHeader.setOnClickListener(null);
            toolBarHolder.mTvToolBarHeaderDescription.setOnClickListener(null);
            toolBarHolder.mGroupSpinnerToolbarFont.setOnClickListener(null);
        }
    }


    /**
     * Builds the adapter behind the product-group popup. Row highlighting depends on
     * getmSelectedPos, and each row's icon comes from comparing its position with the presenter's
     * EQ, CFD and UT positions.
     */
    public void createTransactionhistoryGroupAdapter() {
        int[] groupViews = new int[]{com.brivibex.phillip.R.id.spinnerTitle_txt, com.brivibex.phillip.R.id.spinnerTitle_txt_font, com.brivibex.phillip.R.id.spinnerProduct_txt};
        ArrayList<String> groupArrayList = new ArrayList<>();
        groupArrayList = iTransactionhistoryModelPresenter.initializeTheProductTypeSpinner();
        if (!groupArrayList.isEmpty()) {
            int selectedPos = 0;
            // The initial highlight is the entry that equals "EQ" exactly; if no entry does, it
            // stays on position 0.
            if (groupArrayList.contains("EQ")) {
                selectedPos = groupArrayList.indexOf("EQ");
            }
            portfolioProductSelectorGroup = new MSFCommonAdapter(getContext(), groupArrayList);
            portfolioProductSelectorGroup.setLayoutTextViews(com.brivibex.phillip.R.layout.item_watchlistgroupspinner, groupViews);
            portfolioProductSelectorGroup.setmSelectedPos(selectedPos);
            portfolioProductSelectorGroup.setPopulationListener(new IMSFPopulationListener<String>() {
                @Override
                public void populateFrom(View view, int position, String item, View[] views) {
                    // The views array follows the groupViews order: 0 is the title, 1 the marker
                    // glyph, 2 the product icon.
                    if (portfolioProductSelectorGroup.getmSelectedPos() == position) {
                        ((TextView) views[0]).setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        views[1].setVisibility(View.VISIBLE);
                        ((TextView) views[1]).setText("_");
                        ((CommonActivity) getContext()).setTypefaceForIcon(((TextView) views[1]));
                    } else {
                        ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(getActivity(), android.R.attr.textColorSecondary));
                        // INVISIBLE keeps the marker's space, so unselected row text does not
                        // shift sideways.
                        views[1].setVisibility(View.INVISIBLE);
                    }
                    ((TextView) views[0]).setText((CharSequence) item);
                    if (position == iTransactionhistoryModelPresenter.getEqPos()) {
                        PoemsMobileUtils.setProductIcon(getActivity(), "ST", "EQ", (TextView) views[2]);
                    } else if (position == iTransactionhistoryModelPresenter.getCfdPos()) {
                        PoemsMobileUtils.setProductIcon(getActivity(), "CFD", "CFD", (TextView) views[2]);
                    } else if (position == iTransactionhistoryModelPresenter.getUtPos()) {
                        PoemsMobileUtils.setProductIcon(getActivity(), "UT", "UT", (TextView) views[2]);
                    }
                    views[2].setVisibility(View.VISIBLE);

                }

                @Override
                public void onRowCreate(View row, int position, String item, View[] views) {

                }
            });
            showGroupData(portfolioProductSelectorGroup);
        }
    }

    private void showGroupData(MSFCommonAdapter adapter) {
        // Inflates the popup content, anchors it to the tablet dropdown title or the phone header,
        // and sizes it to a quarter or a half of the screen width. For example, on a
        // 1080-pixel-wide phone the popup is 540 pixels wide.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view_Group = inflater.inflate(com.brivibex.phillip.R.layout.transaction_group, null);
        TextView title = (TextView) view_Group.findViewById(com.brivibex.phillip.R.id.tv_groupmenu_title);
        title.setText(getString(R.string.MENU_ITEM_TRAN_HISTORY));
        ListView listView = (ListView) view_Group.findViewById(com.brivibex.phillip.R.id.listView_translistGroup);
        listView.setAdapter(adapter);
        groupDropDownAdapter = adapter;
        // Needs the holder that toolBarSetup made for this device type. The popup is rebuilt on
        // each call, so a later call replaces both the popup and its anchor listener.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            groupDropDownPopUp = new MSFPopupWindow(getActivity(), tabToolBarHolder.tabToolBarLeftTitleDropDown, view_Group, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
            tabToolBarHolder.tabToolBarLeftTitleDropDown.setOnClickListener(groupClickListenerTransactionhistory);
        } else {
            groupDropDownPopUp = new MSFPopupWindow(getActivity(), toolBarHolder.mTvToolBarHeader, view_Group, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
            toolBarHolder.mRlToolBarHeader.setOnClickListener(groupClickListenerTransactionhistory);
        }

        DisplayMetrics displayMetrics = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (PoemsMobileUtils.isTablet(getActivity())) {
            params.width = displayMetrics.widthPixels / 4;
        } else {
            params.width = displayMetrics.widthPixels / 2;
        }
        view_Group.setLayoutParams(new LinearLayout.LayoutParams(params.width, ViewGroup.LayoutParams.WRAP_CONTENT));
        MSFLog.msg(TAG, "MSFPopupWindow" + params.width);
        // A rotation of 0 degrees yields an unrotated bitmap copy of the same arrow drawable.
        groupDropDownPopUp.setArrowImage(getResources().getDrawable(R.drawable.popup_arrow), rotateImage(getActivity(), R.drawable.popup_arrow, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The group switch runs before dismiss, so the dismiss listener restores the
                // toolbar after the new request has been sent.
                onGroupClick(position);
                groupDropDownPopUp.dismiss();

            }
        });
        groupDropDownPopUp.setOnDismissListener(popUpDismissListener);
    }

    /**
     * Decodes the drawable resource, rotates it by rotateDegree through the matrix, and wraps the
     * new bitmap in a drawable tied to the context's resources.
     */
    public static Drawable rotateImage(Context context, int drawable, float rotateDegree) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        Matrix matrix = new Matrix();
        matrix.preRotate(rotateDegree);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Writes the headers into whichever holder matches the device. On tablets mainTitle is unused
     * and the subheader goes into the dropdown title. productType is both the icon text and the
     * key given to setProductIcon.
     */
    public void setHeadersToToolBar(String mainTitle, String productType, String subHeader) {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (tabToolBarHolder != null) {
                tabToolBarHolder.tabToolBarLeftTitleDropDown.setText(subHeader);
                tabToolBarHolder.tabGroupSpinnerToolbarFont.setText("l");
                setTextViewTypeFace(tabToolBarHolder.tabGroupSpinnerToolbarFont);
                tabToolBarHolder.tabToolBarLeftIcon.setText(productType);
                PoemsMobileUtils.setProductIcon(getActivity(), productType, productType, tabToolBarHolder.tabToolBarLeftIcon);
            }
        } else {
            if (toolBarHolder != null) {
                toolBarHolder.mTvToolBarHeader.setText(mainTitle);
                toolBarHolder.mTvToolBarHeaderDescription.setText(subHeader);
                toolBarHolder.mGroupSpinnerToolbarFont.setText("l");
                setTextViewTypeFace(toolBarHolder.mGroupSpinnerToolbarFont);
                toolBarHolder.mToolbarProductIcon.setText(productType);
                PoemsMobileUtils.setProductIcon(getActivity(), productType, productType, toolBarHolder.mToolbarProductIcon);
            }
        }
    }

    /**
     * Compares the picked label with the three product labels, ignoring case. A match shows or
     * hides the currency spinner, sends an unfiltered request, adjusts the debit column and
     * balance label, sets mProductType, clears the currency and resets the sort icon. A label that
     * matches none only moves the highlight.
     */
    private void onGroupClick(int position) {
        // Rebuilding the month spinner puts it, and mMonthValue, back on the first month,
        // alongside the request below that passes getDateByMonth(0).
        setUpMonth();
        if (groupDropDownAdapter.getItem(position).toString().equalsIgnoreCase(PoemsMobileUtils.getString(getActivity(), R.string.ALERT_STOCK))) {
            spinnerCurrency.setVisibility(View.VISIBLE);
            showOrHideCurrencySpinnerForTablet(true);
            showProgressbar();
            setHeadersToToolBar(getString(R.string.MENU_ITEM_TRAN_HISTORY), "EQ", PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + getActivity().getResources().getString(R.string.ALERT_STOCK));
            iTransactionhistoryModelPresenter.sendTransactionhistorySTRequest("", PoemsMobileUtils.getDateByMonth(0).replace("-",""));
            debitTxt.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
            balanceTxt.setText(getActivity().getResources().getString(R.string.TRADE_FX_BALANCE_LABEL));
            mProductType = 0;
            mCurrenyValue = "";
            setupIcon();
            showUTStatus(false);
        } else if (groupDropDownAdapter.getItem(position).toString().equalsIgnoreCase(PoemsMobileUtils.getString(getActivity(), R.string.WAT_LIST_CTX_MNU_CFD))) {
            spinnerCurrency.setVisibility(View.VISIBLE);
            showOrHideCurrencySpinnerForTablet(true);
            showProgressbar();
            setHeadersToToolBar(getString(R.string.MENU_ITEM_TRAN_HISTORY), "CFD", PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-CFD");
            iTransactionhistoryModelPresenter.sendTransactionhistoryCFDRequest("",PoemsMobileUtils.getDateByMonth(0).replace("-",""));
            // For CFD the debit header and divider are hidden with INVISIBLE, keeping their space,
            // and the last column is relabelled.
            debitTxt.setVisibility(View.INVISIBLE);
            view_divider.setVisibility(View.INVISIBLE);
            balanceTxt.setText(getActivity().getResources().getString(R.string.ALERT_AMOUNT));
            mProductType = 1;
            mCurrenyValue = "";
            setupIcon();
            showUTStatus(false);
        }else if (groupDropDownAdapter.getItem(position).toString().equalsIgnoreCase(PoemsMobileUtils.getString(getActivity(), R.string.ALERT_UNITTRUST))){
            // UT hides the currency spinner on both the phone layout and the tablet toolbar.
            spinnerCurrency.setVisibility(View.GONE);
            showOrHideCurrencySpinnerForTablet(false);
            showProgressbar();
            setHeadersToToolBar(getString(R.string.MENU_ITEM_TRAN_HISTORY), "UT", PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" +getActivity().getResources().getString(R.string.ALERT_UNITTRUST));
            iTransactionhistoryModelPresenter.sendTransactionhistoryUTRequest("",PoemsMobileUtils.getDateByMonth(0).replace("-",""));
            debitTxt.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
            balanceTxt.setText(getActivity().getResources().getString(R.string.TRADE_FX_BALANCE_LABEL));
            mProductType = 2;
            mCurrenyValue = "";
            setupIcon();
            showUTStatus(false);
        }
        // The highlight moves even when no branch matched, so the next popup marks this row.
        groupDropDownAdapter.setmSelectedPos(position);
    }


    /**
     * Shared by the phone header texts and the tablet title. It opens the popup and dims the page
     * and toolbar; popUpDismissListener undoes both.
     */
    View.OnClickListener groupClickListenerTransactionhistory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (groupDropDownPopUp != null) {
                groupDropDownPopUp.show();
                if (shadowLayout != null) {
                    shadowLayout.setVisibility(View.VISIBLE);
                }
                Toolbar toolbarLayout = (Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar);
                toolbarLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dim_toolbar));
            }
        }

    };

    /**
     * Runs on every dismissal, hiding the shadow and setting the toolbar background back to
     * transparent.
     */
    PopupWindow.OnDismissListener popUpDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            shadowLayout.setVisibility(View.GONE);
            Toolbar toolbarLayout = (Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar);
            toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    };

    @Override
    public String getToolBarComponent() {
        // Dash-joins the tablet toolbar parts this screen uses; each part is prefixed with a dash,
        // so the result starts with one.
        return "-" + Constants.TAB_TOOLBAR_TITLE + "-" + Constants.TAB_TOOLBAR_SPINNER_SECOND + "-" + Constants.TAB_TOOLBAR_SPINNER_THIRD + "-" + Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT + "-" + Constants.TAB_TOOLBAR_DROP_DOWN_ICON;
    }

    /**
     * The tablet toolbar hooks mirror the phone spinners: touch hooks set the same user-select
     * flags, and selection hooks call the same handlers.
     */
    public void toolbarSpinnerSecondTouchListener(View v, MotionEvent event) {
        super.toolbarSpinnerSecondTouchListener(v, event);
        mcurrencyUserSelect = true;
    }

    public void toolbarSpinnerSecondSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        super.toolbarSpinnerSecondSelected(parent, selectedItemView, position, id);
        onCurrencySelected(parent, position);
    }

    public void toolbarSpinnerThirdTouchListener(View v, MotionEvent event) {
        super.toolbarSpinnerThirdTouchListener(v, event);
        mmonthUserSelect = true;
    }

    public void toolbarSpinnerThirdSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        super.toolbarSpinnerThirdSelected(parent, selectedItemView, position, id);
        onMonthSelected(parent, position);
        // Moves the phone month spinner to the same position, because onCurrencySelected reads the
        // month from spinnerMonth. The selection event this fires does not reload again, because
        // onMonthSelected has already cleared the touch flag.
        spinnerMonth.setSelection(position);
        selectedMonthForTab = ((String) parent.getSelectedItem());
    }

    private void onCurrencySelected(AdapterView<?> parent, int position) {
        // Position 0 means no currency filter; any other position sends that item's text. The
        // month is re-read from spinnerMonth and converted to yyyyMM, then the request for the
        // current product is sent, with any mProductType other than 0 or 1 going to UT.
        if (mcurrencyUserSelect) {
            showProgressbar();
            if (position == 0) {
                mCurrenyValue = "";
            } else {
                mCurrenyValue = parent.getItemAtPosition(position).toString();
            }
            SimpleDateFormat spf = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
            SimpleDateFormat sdfDSC = new SimpleDateFormat("yyyyMM",Locale.ENGLISH);
            String selectedDate = spinnerMonth.getSelectedItem().toString();
            SimpleDateFormat sdfDSCC = languageValue.equals("1")? new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH):new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
            // If parsing fails, mMonthValue keeps its previous value and the request still goes
            // out with it.
            try {
                mMonthValue = sdfDSC.format(sdfDSCC.parse(selectedDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (mProductType == 1) {
                iTransactionhistoryModelPresenter.sendTransactionhistoryCFDRequest(mCurrenyValue, mMonthValue);
            } else if (mProductType == 0) {
                iTransactionhistoryModelPresenter.sendTransactionhistorySTRequest(mCurrenyValue, mMonthValue);
            } else {
                iTransactionhistoryModelPresenter.sendTransactionhistoryUTRequest(mCurrenyValue, mMonthValue);
            }
            showUTStatus(false);
            mcurrencyUserSelect = false;
        }

    }
    /**
     * Converts a MMM-yyyy label into yyyyMM in mMonthValue; on a parse failure the old value is
     * kept.
     */
    private void convertDateStringToNumber(String dateString){
        SimpleDateFormat sdfDSC = new SimpleDateFormat("yyyyMM",Locale.ENGLISH);
        SimpleDateFormat sdfDSCC = languageValue.equals("1")? new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH):new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
        try {
            mMonthValue = sdfDSC.format(sdfDSCC.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    private void onMonthSelected(AdapterView<?> parent, int position) {
        // Reloads for the chosen month. Changing the month always drops the currency filter, even
        // though the currency spinner keeps its shown selection.
        if (mmonthUserSelect) {
            showProgressbar();
            String date = parent.getItemAtPosition(position).toString();
            SimpleDateFormat spf = languageValue.equals("1")? new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH):new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
            Date newDate = null;
            try {
                newDate = spf.parse(date);
            } catch (ParseException e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            // The date is reformatted as yyyy-MM and split on the dash, and the two parts are
            // joined. For example, yyyy-03 becomes yyyy03.
            spf= new SimpleDateFormat("yyyy-MM",Locale.ENGLISH);
            int currencyPos = spinnerCurrency.getSelectedItemPosition();
            mCurrenyValue = "";
            if(mCurrenyValue == null)
                return;
            date = spf.format(newDate);
            String[] Days= date.split("\\-");
            mMonthValue = Days[0] + Days[1];
            // Clearing groups and children, then notifying, empties the visible list while the new
            // request is in flight.
            if (transExpListview.getExpandableListAdapter() != null) {
                ((MSFExpandableListAdapter) transExpListview.getExpandableListAdapter()).clearGroupItems();
                ((MSFExpandableListAdapter) transExpListview.getExpandableListAdapter()).clearChildItems();
                ((MSFExpandableListAdapter) transExpListview.getExpandableListAdapter()).notifyDataSetChanged();
            }

            if (mProductType == 1) {
                iTransactionhistoryModelPresenter.sendTransactionhistoryCFDRequest(mCurrenyValue, mMonthValue);
            } else if (mProductType == 0) {
                iTransactionhistoryModelPresenter.sendTransactionhistorySTRequest(mCurrenyValue, mMonthValue);
            } else {
                iTransactionhistoryModelPresenter.sendTransactionhistoryUTRequest(mCurrenyValue, mMonthValue);
            }
            showUTStatus(false);
            mmonthUserSelect = false;
        }

    }

    public void toolbarIconTxtClicked(View view) {
        // Rebuilds the popup from the same group adapter, so the highlighted row carries over.
        super.toolbarIconTxtClicked(view);
        showGroupData(portfolioProductSelectorGroup);
    }


    @Override
    public String getFlurryEventName() {
        return getString(R.string.FLURRY_TRAN_HISTORY);
    }

    /**
     * Bound against the activity toolbar that toolBarSetup passes in on phone hosts.
     */
    static class ToolBarHolder {
        @BindView(com.brivibex.phillip.R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(com.brivibex.phillip.R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;
        @BindView(com.brivibex.phillip.R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;
        @BindView(com.brivibex.phillip.R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;
        @BindView(com.brivibex.phillip.R.id.toolbarProductIcon)
        TextView mToolbarProductIcon;
        @BindView(com.brivibex.phillip.R.id.Group_spinner_toolbar_font)
        TextView mGroupSpinnerToolbarFont;

        ToolBarHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tablet counterpart, holding only the icon, dropdown title and arrow text that
     * setHeadersToToolBar and showGroupData use.
     */
    static class TabToolBarHolder {


        @BindView(com.brivibex.phillip.R.id.iconTextLeft)
        TextView tabToolBarLeftIcon;
        @BindView(com.brivibex.phillip.R.id.iconTextTitle)
        TextView tabToolBarLeftTitleDropDown;

        @BindView(com.brivibex.phillip.R.id.tab_Group_spinner_toolbar_font)
        TextView tabGroupSpinnerToolbarFont;

        TabToolBarHolder(View view) {
            ButterKnife.bind(this, view);             }

    }

    @Override
    public TableFixHeaders getTableFixHeader() {
        // The presenter reaches the table through this getter and fills it through
        // updateTodaysOrderList.
        return lvTransactionHistory;
    }

    @Override
    public void updateTodaysOrderList(TransactionHistoryHorizontalListAdapter mTransactionHistoryAdapter) {
        lvTransactionHistory.setAdapter(mTransactionHistoryAdapter);
    }

    @Override
    public void showUTTransactionHistoryView(String update, List<String> currencyList, boolean loadSpinner) {
        lnTransactionHistoryUT.setVisibility(View.VISIBLE);
        transExpListview.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        layoutErrorMsg.setVisibility(View.GONE);
        dateValue = update;
        if (loadSpinner) {
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getContext(), currencyList);
            spinnerAdapter.setPopulationListener(null,null);
            spinnerCurrency.setAdapter(spinnerAdapter);
            if (PoemsMobileUtils.isTablet(getActivity())) {
                ((MainTabletAcivity) getActivity()).setSpinnerSecond(spinnerAdapter);
            }
        }
        setUpdateDateForUT(update);
        hideProgressbar();
    }

    private void setUpdateDate(String date1) {
        // A null or empty stamp is shown as a dash after the label.
        if(date1 != null &&  !"".equalsIgnoreCase(date1))
        LastUpdatedTxt.setText(getString(R.string.SA_BSI_LAST_UPDATED)+" "+ date1);
        else
            LastUpdatedTxt.setText(getString(R.string.SA_BSI_LAST_UPDATED)+" -" );
    }
    private void setUpdateDateForUT(String date1) {
        // Writes the same LastUpdatedTxt view as setUpdateDate but with the UPDATED_AS_OF label,
        // so whichever was called last decides the wording.
        if(date1 != null &&  !"".equalsIgnoreCase(date1))
            LastUpdatedTxt.setText(getString(R.string.UPDATED_AS_OF)+" "+ date1);
        else
            LastUpdatedTxt.setText(getString(R.string.UPDATED_AS_OF)+" -" );
    }
    @Override
    public void showCFDandSTView() {
        lnTransactionHistoryUT.setVisibility(View.GONE);
        transExpListview.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
    }

    private void hideAllViewForUTDetail(){
        // Hides every content area and the phone spinner row at once.
        headerLayout.setVisibility(View.GONE);
        topSpinnerLayout.setVisibility(View.GONE);
        lnTransactionHistoryUT.setVisibility(View.GONE);
        transExpListview.setVisibility(View.GONE);
        layoutErrorMsg.setVisibility(View.GONE);
    }

    /**
     * After each call exactly one of rlEQandCFD and rlUTStatus is visible.
     */
    public void showUTStatus(boolean show){
        if (show){
            rlEQandCFD.setVisibility(View.GONE);
            rlUTStatus.setVisibility(View.VISIBLE);
        }else {
            rlEQandCFD.setVisibility(View.VISIBLE);
            rlUTStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendTransactionStatusDetail() {
        iTransactionhistoryModelPresenter.sendTransactionhistoryUTRequestStatusDetail(mMonthValue);
        setUpDate();
        showUTStatus(true);
    }
    @Override
    public void setUpEmptyView(){
        // Replaces the status scroll area with the empty text.
        tvEmpty.setVisibility(View.VISIBLE);
        svStatus.setVisibility(View.GONE);
    }

    @Override
    public LinearLayout getLinearLayout(){
       return lnStatus;
    }
    private void setUpDate(){
        if(dateValue != null && !"".equalsIgnoreCase(dateValue))
            tvUpdateDateStatus.setText(getString(R.string.UPDATED_AS_OF)+" "+ dateValue);
        else
            tvUpdateDateStatus.setText(getString(R.string.UPDATED_AS_OF)+" -");
    }

    @OnClick(com.brivibex.phillip.R.id.btnClose)
    public void onBtnClose(){
        showUTStatus(false);
    }

    @OnClick(com.brivibex.phillip.R.id.ivBackIcon)
    public void onBackIcon(){
        showUTStatus(false);
    }

    private void showOrHideCurrencySpinnerForTablet(boolean show){
        // Does nothing on phones, where onGroupClick toggles the currency spinner directly.
        if (PoemsMobileUtils.isTablet(getActivity())){
            if (show){
                ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(true);
            }else {
                ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While UT is selected, the tablet currency spinner is hidden again on resume, matching
        // the state onGroupClick set.
        if (mProductType == 2){
            showOrHideCurrencySpinnerForTablet(false);
        }
    }

    private void decreaseTextSizeForJP(){
        // Only phones in JP get the smaller header text; setTextSize with a bare number uses sp
        // units.
        if (!PoemsMobileUtils.isTablet(getContext()) && Constants.JP_LANGUAGE == PoemsMobileUtils.getLanguage(getContext())){
            dateTxt.setTextSize(14);
            debitTxt.setTextSize(12);
            balanceTxt.setTextSize(14);
        }
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
}
