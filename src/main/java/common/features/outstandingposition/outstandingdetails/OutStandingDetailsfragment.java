/*
 * Shows the details of one outstanding position and lets the user start a trade for it.
 * initVariables creates the OutStandingDetailsModel presenter, builds the toolbar and tablet
 * holders, passes the fragment arguments to the presenter and sets the starting visibility. The
 * two view callbacks then fill the screen: updateDetailView receives an ordered label-to-value
 * map, and setUpContraAdapter receives an expandable list adapter; both can add a quotes header
 * parsed from the "BUNDLE_FRAGMENT" argument and reveal the trade button. A trade tap first asks
 * the position list fragment for a two-factor dialog and otherwise moves straight to the trade
 * screen. Phone and tablet differ in row layout, toolbar handling and header placement, chosen by
 * activity type or PoemsMobileUtils.isTablet.
 */
package common.features.outstandingposition.outstandingdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.outstandingpositionlist.List;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.outstandingposition.OutStandingPositionFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFButton;

import utils.Constants;

/**
 * Class used to display the details of an OutStanding Position which is
 * selected from Tappling to the CompanyView Ex: DBS Details.
 * <p>
 * And the particular Outstanding details are displayed here when the Particular
 * TransactionID is been selected.
 */

public class OutStandingDetailsfragment extends CommonFragment implements IOutStandingDetailsViewPresenter, TwoFAFragment.ITwoFAResultListener, QuotesHeaderFragment.IHeaderNameChange
{
	/**
	 * These views come from fragment_posdetails through the matching ViewBinder; they are null
	 * until binding and again after unbind.
	 */
	@BindView(R.id.container_orderDetails)
	LinearLayout detailContainer;
	@BindView(R.id.withdrawbuttonContainer)
	LinearLayout withdrawbuttonContainer;
	@BindView(R.id.btn_orderdetail_amend)
	MSFButton amendButton;
	@BindView(R.id.bt_withDraw)
	MSFButton withdrawButton;
	@BindView(R.id.tv_os_trade)
	TextView trade;
	@BindView(R.id.title_orderdetails)
	TextView outStandingTitle;
	@BindView(R.id.tv_logTitle)
	TextView logTitle;
	@BindView(R.id.hv_logcontaniner)
	HorizontalScrollView horizontalScrollView;
	@BindView(R.id.app_pre_list_view)
	ExpandableListView paymentExpandapleListview;

	/**
	 * Created only on tablets, so every use checks it for null first.
	 */
	private TabletHolder tabletHolder;
	/**
	 * Set only when the host is MainMobileActivity, wrapping that activity's toolbar; it stays
	 * null on other hosts.
	 */
	private ToolBarHolder toolBarHolder;
	/**
	 * Every later method reads product type, counter id and name from this presenter, so it must
	 * be set in initVariables before any callback runs.
	 */
	private IOutStandingDetailsModelPresenter iOutStandingDetailsModelPresenter = null;
	/**
	 * Replaced with a fresh Gson parse each time insertHeaderFragment runs.
	 */
	private List list;
	/**
	 * Last title from headerReceived; onFragmentResume reapplies it, and it is null until a header
	 * has arrived.
	 */
	private String mHeader;


	@Override
	protected void initVariables(View view)
	{

		// Built first because handleArguments below and all later callbacks go through it.
		iOutStandingDetailsModelPresenter = new OutStandingDetailsModel(this, this.getActivity());
		if (this.getActivity() instanceof MainMobileActivity)
		{

			// ToolBarHolder binds against the activity toolbar, so that toolbar must contain all
			// four ids it requires.
			toolBarHolder = new ToolBarHolder(((MainMobileActivity) this.getActivity()).getToolBar());
		}
		if (this.getArguments() != null)
		{
			iOutStandingDetailsModelPresenter.handleArguments(this.getArguments());
		}
		// tabletHolder is still null at this point, so the tablet background colour is applied
		// after the holder is created below.
		setUpUi();
		if (PoemsMobileUtils.isTablet(this.getActivity()))
		{
			tabletHolder = new TabletHolder(view);
		}
		// Uses the event name from getFlurryEventName.
		logFlurryEvent(getFlurryEventName());
		if (tabletHolder != null)
		{

			applyThemeBackColor(tabletHolder.relativeLayoutTabDetailsContainer);
		}

	}

	@Override
	protected int setContentViewLayout()
	{
		return R.layout.fragment_posdetails;
	}

	/**
	 * set up the strat ui for details view
	 */
	private void setUpUi()
	{

		// Starting state: the title is shown, while withdraw, amend, log title and log scroller
		// are hidden; the trade view is only revealed later by enableTradeButton.
		outStandingTitle.setText(this.getActivity().getResources().getString(com.brivibex.core.R.string.OS_OSPDETAILTITLE));
		outStandingTitle.setVisibility(View.VISIBLE);
		withdrawButton.setVisibility(View.GONE);
		amendButton.setVisibility(View.GONE);
		logTitle.setVisibility(View.GONE);
		horizontalScrollView.setVisibility(View.GONE);

		if (tabletHolder != null)
		{

			applyThemeBackColor(tabletHolder.relativeLayoutTabDetailsContainer);
		}
	}

	/**
	 * Applying theme color to the layout
	 *
	 * @param themeview
	 */
	private void applyThemeBackColor(View themeview)
	{
		// The dark theme gets the dark highlight colour; any other theme value falls back to
		// white.
		if (ThemeChanger.getsTheme(this.getActivity()) == Constants.THEME_DARK)
		{
			themeview.setBackgroundColor(ContextCompat.getColor(this.getActivity(), com.brivibex.core.R.color.alerts_highlight_dark));
		}
		else
		{
			themeview.setBackgroundColor(ContextCompat.getColor(this.getActivity(), com.brivibex.core.R.color.colorWhite));
		}
	}

	/**
	 * Update the details view from the Map which is been passed back from the
	 * Details Model Class.
	 *
	 * @param detailTextMap
	 *            :Map object
	 * @param counterName
	 * @param headerSection
	 */

	@Override
	public void updateDetailView(LinkedHashMap<String, String> detailTextMap, String counterName, String paymentDueColour, String headerSection, boolean isTradable)
	{

		// In this callback the quotes header is added only for product type "ST";
		// setUpContraAdapter adds it for any type.
		if ("ST".equalsIgnoreCase(iOutStandingDetailsModelPresenter.getProductType()))
		{

			insertHeaderFragment(this.getArguments());
		}
		//startegy pattern to create view accroding to device
		if (this.getActivity() instanceof MainMobileActivity)
		{
			// Phone layout: one item_orderdetails row per entry, in the map's insertion order
			// because it is a LinkedHashMap.
			for (Map.Entry<String, String> key : detailTextMap.entrySet())
			{

				View v = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_orderdetails, detailContainer, false);

				TextView mTitleText = v.findViewById(R.id.title_txt);
				mTitleText.setText(key.getKey());
				TextView detailsText = v.findViewById(R.id.detail_txt);
				// Labels are matched case-insensitively against string resources, so the map keys
				// must be those same resource texts for the colouring to apply.
				if (this.getActivity().getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_DUE).equalsIgnoreCase(key.getKey()))
				{
					applyPaymentDueColor(paymentDueColour, detailsText);
				}

				if (this.getActivity().getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTAMT).equalsIgnoreCase(key.getKey()))
				{
					// The settlement value must start with a number, see applySettlementColor.
					applySettlementColor(detailTextMap.get(key.getKey()), detailsText);
				}

				// A value equal to the POEMS_EMPTY string is shown as "-"; colouring of that row
				// has already happened above.
				if (!this.getActivity().getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(detailTextMap.get(key.getKey())))
				{

					detailsText.setText(detailTextMap.get(key.getKey()));
				}
				else
				{

					detailsText.setText("-");
				}
				detailContainer.addView(v);
			}
		}
		else if (this.getActivity() instanceof MainTabletAcivity)
		{
			// retriving order form Map interface
			ArrayList<Object> titleItem = new ArrayList<>();
			Collections.reverse(titleItem);

			// Tablet layout: keys are copied into a list so that entries can be reached by index,
			// two per row.
			for (Map.Entry m : detailTextMap.entrySet())
			{
				titleItem.add(m.getKey());
			}
			// i also advances inside the body, so each pass consumes two entries; with 5 entries
			// the rows hold (0,1), (2,3) and (4), and on the last pass i becomes 5, the size check
			// fails and the right column keeps its inflated content. Values here are set as they
			// are, without the "-" substitution of the phone path.
			for (int i = 0; i < detailTextMap.size(); i++)
			{
				//inflating and setting up Title
				View v = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_orderdetailsland, detailContainer, false);

				TextView mTextLeft = v.findViewById(R.id.left_titleText);
				mTextLeft.setText((CharSequence) titleItem.get(i));

				TextView mdetail_txt_left = v.findViewById(R.id.left_detailText);
				mdetail_txt_left.setText(detailTextMap.get(titleItem.get(i)));
				if (this.getActivity().getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_DUE).equalsIgnoreCase((String) titleItem.get(i)))
				{

					applyPaymentDueColor(paymentDueColour, mdetail_txt_left);
				}
				if (this.getActivity().getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTAMT).equalsIgnoreCase((String) titleItem.get(i)))
				{

					applySettlementColor(detailTextMap.get(titleItem.get(i)), mdetail_txt_left);
				}

				i = i + 1;
				//inflating and setting up datas
				if (detailTextMap.size() > i)
				{

					TextView mTextRight = v.findViewById(R.id.right_titleText);
					mTextRight.setText((CharSequence) titleItem.get(i));

					TextView mdetail_txt_right = v.findViewById(R.id.right_detailText);
					mdetail_txt_right.setText(detailTextMap.get(titleItem.get(i)));
					if (this.getActivity().getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_DUE).equalsIgnoreCase((String) titleItem.get(i)))
					{

						applyPaymentDueColor(paymentDueColour, mdetail_txt_right);
					}
					if (this.getActivity().getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTAMT).equalsIgnoreCase((String) titleItem.get(i)))
					{

						applySettlementColor(detailTextMap.get(titleItem.get(i)), mdetail_txt_right);
					}

				}
				detailContainer.addView(v);
			}

		}
		// The toolbar is updated after all rows are added, using the header text supplied by the
		// presenter.
		setUpToolBar(headerSection);

		// The trade button appears only for "ST" products that the presenter reports as tradable.
		if ("ST".equalsIgnoreCase(iOutStandingDetailsModelPresenter.getProductType()) && iOutStandingDetailsModelPresenter.getIsTradable())
		{
			enableTradeButton();
		}
		// The details container background is a rounded drawable picked by theme.
		applyThemeBackColorForDetails(detailContainer);
	}

	private void applyThemeBackColorForDetails(View themeview)
	{
		if (ThemeChanger.getsTheme(this.getActivity()) == Constants.THEME_DARK)
		{
			themeview.setBackgroundResource(R.drawable.rounded_corner_transparent);
		}
		else
		{
			themeview.setBackgroundResource(R.drawable.rounded_corner_light);
		}
	}

	/**
	 * Takes the text before the first space, drops commas and parses it: "1,234.50 USD" gives
	 * 1234.5 and turns green, while "0.00 USD" or "-12.00 USD" turn red. A first token equal to
	 * POEMS_EMPTY leaves the colour unchanged; any other non-numeric token makes
	 * Double.parseDouble throw NumberFormatException.
	 */
	private void applySettlementColor(String detailsText, TextView mdetail)
	{
		String settlemtAmtString = detailsText.split(" ")[0];
		if (!this.getActivity().getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(settlemtAmtString))
		{
			double settlementAmt = Double.parseDouble(settlemtAmtString.replace(",", ""));
			if (settlementAmt > 0)
			{
				mdetail.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.colorGreen_dark));
			}
			else
			{
				mdetail.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.colorRed_dark));
			}
		}
	}

	/**
	 * Trade sits inside the withdraw container, so both are made visible; withdraw and amend
	 * themselves stay hidden.
	 */
	private void enableTradeButton()
	{
		trade.setEnabled(true);
		withdrawbuttonContainer.setVisibility(View.VISIBLE);
		trade.setVisibility(View.VISIBLE);
	}

	/**
	 * Colours the payment due text red or green according to the given colour name.
	 */
	private void applyPaymentDueColor(String paymentDueColour, TextView mpaymentDue)
	{
		// A null or unrecognised colour name leaves the text colour as it is.
		if (paymentDueColour != null && paymentDueColour.equalsIgnoreCase(this.getActivity().getResources().getString(R.string.OS_REDCOLOR)))
		{
			mpaymentDue.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.colorRed_dark));
		}
		else if (paymentDueColour != null && paymentDueColour.equalsIgnoreCase(this.getActivity().getResources().getString(R.string.OS_GREENCOLOR)))
		{
			mpaymentDue.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.colorGreen_dark));
		}
	}

	@Override
	public void setUpContraAdapter(MSFExpandableListAdapter<Integer, ContraModel> payAdapter, LinearLayout detailHeaderLayout)
	{
		// The contra path always inserts the header and checks only tradability, with no product
		// type test.
		insertHeaderFragment(this.getArguments());
		if (iOutStandingDetailsModelPresenter.getIsTradable())
		{
			enableTradeButton();
		}

		// Added as a non-selectable header with no data object, and before setAdapter, which older
		// Android versions require for list headers.
		paymentExpandapleListview.addHeaderView(detailHeaderLayout, null, false);
		paymentExpandapleListview.setVisibility(View.VISIBLE);
		paymentExpandapleListview.setAdapter(payAdapter);
		payAdapter.notifyDataSetChanged();
		// Every group is expanded so all contra rows show without a tap.
		for (int i = 0; i < payAdapter.getGroupCount(); i++)
		{
			paymentExpandapleListview.expandGroup(i);
		}

	}

	/**
	 * Adds the quotes header for the counter, or shows the counter name in the toolbar when there is no counter id.
	 */
	private void insertHeaderFragment(Bundle args)
	{

		// args must hold a JSON "BUNDLE_FRAGMENT" string; the parsed object is kept in list and
		// supplies counter id, name, product and icon.
		list = new Gson().fromJson(args.getString("BUNDLE_FRAGMENT"), List.class);
		if (list.getCounterID() != null && !list.getCounterID().isEmpty())
		{
			QuotesHeaderFragment quotesHeaderFragment = new QuotesHeaderFragment();
			Bundle quotesHeaderBundle = new Bundle();
			// Stored on the presenter so moveToTrade, onSuccessDialog and setToolBarTitle use this
			// counter.
			iOutStandingDetailsModelPresenter.setCounterID(list.getCounterID());
			quotesHeaderBundle.putString("counterID", list.getCounterID());
			quotesHeaderBundle.putString("counter_name", list.getName());
			quotesHeaderBundle.putString("counter_type", list.getProduct());
			quotesHeaderFragment.setArguments(quotesHeaderBundle);
			if (PoemsMobileUtils.isTablet(this.getActivity()))
			{
				setUpHeaderFragmentForTablet(quotesHeaderFragment);
				((MainTabletAcivity) this.getActivity()).setIconTextTitle(list.getName());
			}
			else
			{
				// executePendingTransactions runs the add at once, so the header fragment is
				// attached before this method returns.
				this.getChildFragmentManager().beginTransaction().add(R.id.placeHolderLayout, quotesHeaderFragment).commit();
				this.getChildFragmentManager().executePendingTransactions();
			}
		}
		else

		{
			// This tablet branch runs only for an empty, non-null counter id; a null id skips it.
			if (PoemsMobileUtils.isTablet(getActivity()) && list.getCounterID() != null && list.getCounterID().isEmpty())
			{

				PoemsMobileUtils.setProductIcon(this.getActivity(), list.getProduct(), list.getProductIcon(), ((MainTabletAcivity) this.getActivity()).getIconTextLeft());
				((MainTabletAcivity) this.getActivity()).setIconTextTitle(list.getName());
				removeHeaderFragmentForTablet();
			}
			// On phone, with no quotes header to provide a title, the toolbar shows the position
			// name.
			if (toolBarHolder != null)
			{

				toolBarHolder.toolBarTitle.setText(list.getName());
			}
		}
	}

	@OnClick(R.id.tv_os_trade)

	public void moveToTrade()
	{
		// Market and column are null and the bid/ask flag is -1, the same values
		// moveToTradeFragment receives below.
		Bundle tradeBundle = new Bundle();
		tradeBundle.putString("TRADE_TWOFA_COUNTERID", iOutStandingDetailsModelPresenter.getCounterID());
		tradeBundle.putString("TRADE_TWOFA_PRODUCT", iOutStandingDetailsModelPresenter.getProductType());
		tradeBundle.putString("TRADE_TWOFA_NAME", iOutStandingDetailsModelPresenter.getCounterName());
		tradeBundle.putString("TRADE_TWOFA_MARKET", null);
		tradeBundle.putString("TRADE_TWOFA_COLUMN", null);
		tradeBundle.putInt("TRADE_TWOFA_ISBID_ASK", -1);

		// Requires OutStandingPositionFragment to be present in the hosting activity, since the
		// result is used without a null check.
		CommonFragment outStandingPositionFragment = (CommonFragment) ((CommonActivity) this.getActivity()).getFragmentWithClass(OutStandingPositionFragment.class);
		// false means no two-factor dialog was opened, so the trade screen is opened directly;
		// onSuccessDialog makes the same moveToTradeFragment call.
		if (!outStandingPositionFragment.openTwoFaDialog(tradeBundle))
		{
			moveToTradeFragment(iOutStandingDetailsModelPresenter.getCounterID(), iOutStandingDetailsModelPresenter.getProductType(), iOutStandingDetailsModelPresenter.getCounterName(), null, null, -1,
					false, true, null);

		}
	}

	/**
	 * Show progress indicator
	 */
	@Override
	public void showProgress()
	{
		// The loader belongs to the activity and is only touched while isFragmentAvailable reports
		// true.
		if (isFragmentAvailable())
		{
			((CommonActivity) this.getActivity()).showProgressLoader();
		}
	}

	@Override
	public void hideProgress()
	{
		if (isFragmentAvailable())
		{
			((CommonActivity) this.getActivity()).hideProgressLoader();
		}
	}

	@Override
	public void onFragmentResume()
	{
		// Order matters: the toolbar is reset first, then the stored header is applied, then the
		// quotes header is refreshed.
		updateToolBarContentWhileEnteringScreen();
		setToolBarTitle(mHeader);
		CommonFragment quoteheaderFragment = PoemsMobileUtils.getQuotesHeader(this, true);
		//Refresh Quote header in android phone
		if (quoteheaderFragment != null && quoteheaderFragment.getHost() != null)
		{
			// getHost non-null means the header fragment is attached, so calling its onResume
			// directly refreshes its data.
			quoteheaderFragment.onResume();
		}

		if (PoemsMobileUtils.isTablet(getActivity()))
		{
			setToolBarProductIcon(iOutStandingDetailsModelPresenter.getProductType(), iOutStandingDetailsModelPresenter.getProductIcon(), mHeader);
		}

	}

	@Override
	public void onFragmentPause()
	{
		// Counterpart of the refresh in onFragmentResume, pausing the attached quotes header.
		CommonFragment quoteheaderFragment = PoemsMobileUtils.getQuotesHeader(this, true);
		if (quoteheaderFragment != null && quoteheaderFragment.getHost() != null)
		{
			quoteheaderFragment.onPause();
		}
	}

	@Override
	public void setToolBarTitle(String holdingAlias)
	{
		// The phone branch needs the activity's toolbar view; without it the code falls through to
		// the tablet branch.
		if (this.getActivity() instanceof MainMobileActivity && this.getActivity().findViewById(R.id.toolbar) != null)
		{
			Toolbar toolbar = this.getActivity().findViewById(R.id.toolbar);
			if (toolbar != null)
			{
				TextView icontext = toolbar.findViewById(R.id.toolbarProductIcon);
				TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
				toolbarTitle.setText(holdingAlias);
				icontext.setVisibility(View.VISIBLE);

			}
			// A null counter id means no quotes header supplies a title, so the counter name is
			// used, and "ST" products get the "EQ" product icon.
			if (iOutStandingDetailsModelPresenter.getCounterID() == null)
			{
				toolBarHolder.toolBarTitle.setText(iOutStandingDetailsModelPresenter.getCounterName());
				toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);

				if ("ST".equalsIgnoreCase(iOutStandingDetailsModelPresenter.getProductType()))
				{
					TextView icontext = toolbar.findViewById(R.id.toolbarProductIcon);
					PoemsMobileUtils.setProductIcon(this.getActivity(), iOutStandingDetailsModelPresenter.getProductType(), "EQ", icontext);
				}
			}
		}
		else
		{
			// Here the activity is cast to MainTabletAcivity to set the left icon and title text.
			if (iOutStandingDetailsModelPresenter.getCounterID() == null)
			{
				PoemsMobileUtils.setProductIcon(this.getActivity(), iOutStandingDetailsModelPresenter.getProductType(), iOutStandingDetailsModelPresenter.getProductIcon(), ((MainTabletAcivity) this.getActivity()).getIconTextLeft());
				((MainTabletAcivity) this.getActivity()).setIconTextTitle(iOutStandingDetailsModelPresenter.getCounterName());
			}
		}
	}

	private void setUpToolBar(String headerSection)
	{
		// On tablets the header section becomes the title; on phones the toolbar is changed only
		// for "UT" products.
		if (PoemsMobileUtils.isTablet(this.getActivity()))
		{

			((MainTabletAcivity) this.getActivity()).setIconTextTitle(headerSection);
		}
		else
		{

			if (this.getActivity().findViewById(R.id.toolbar) != null)
			{
				Toolbar toolbar = this.getActivity().findViewById(R.id.toolbar);
				if (toolbar != null)
				{
					TextView icontext = toolbar.findViewById(R.id.toolbarProductIcon);
					if ("UT".equalsIgnoreCase(iOutStandingDetailsModelPresenter.getProductType()))
					{
						PoemsMobileUtils.setProductIcon(this.getActivity(), iOutStandingDetailsModelPresenter.getProductType(), "UT", icontext);
						icontext.setVisibility(View.VISIBLE);
						TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
						toolbarTitle.setText(headerSection);
					}
				}
			}
		}
	}

	/**
	 * Binds the tablet-only details container from the fragment root view, so its background can
	 * follow the theme.
	 */
	public class TabletHolder
	{
		@BindView(R.id.tab_container_orderdetails)
		RelativeLayout relativeLayoutTabDetailsContainer;

		public TabletHolder(View view)
		{
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * Binds the four toolbar views from the activity toolbar passed in initVariables.
	 */
	static class ToolBarHolder
	{
		@BindView(R.id.toolbar_title)
		TextView toolBarTitle;
		@BindView(R.id.tvToolBarHeader)
		TextView mTvToolBarHeader;
		@BindView(R.id.tvToolBarHeaderDescription)
		TextView mTvToolBarHeaderDescription;
		@BindView(R.id.rlToolBarHeader)
		RelativeLayout mRlToolBarHeader;

		ToolBarHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * The bundle is not read; navigation uses the presenter's counter data, exactly as the direct
	 * path in moveToTrade does.
	 */
	@Override
	public void onSuccessDialog(CommonDialogFragment commonDialogFragment, Bundle bundle)
	{
		moveToTradeFragment(iOutStandingDetailsModelPresenter.getCounterID(), iOutStandingDetailsModelPresenter.getProductType(), iOutStandingDetailsModelPresenter.getCounterName(), null, null, -1, false,
				true, null);
	}

	@Override
	public void onFailure(CommonDialogFragment commonDialogFragment)
	{
		// Do Nothing
	}

	/** @see QuotesHeaderFragment.IHeaderNameChange#headerReceived(String) **/
	@Override
	public void headerReceived(String header)
	{
		// Stored so that onFragmentResume can apply the same title when the screen returns.
		mHeader = header;
		setToolBarTitle(mHeader);
		if (PoemsMobileUtils.isTablet(getActivity()))
		{

			setToolBarProductIcon(iOutStandingDetailsModelPresenter.getProductType(), iOutStandingDetailsModelPresenter.getProductIcon(), mHeader);
		}
	}

	/*
	 * Show the toolbar title and hide the toolbar header when entering the screen
	 */

	private void updateToolBarContentWhileEnteringScreen()
	{
		// Phone only: the title is shown while the header layout and its description are hidden,
		// and the inner null check covers a holder whose title has been unbound.
		if (toolBarHolder != null)
		{
			if (toolBarHolder.toolBarTitle != null)
			{
				toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
				toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
				toolBarHolder.mTvToolBarHeaderDescription.setVisibility(View.GONE);
			}
		}

	}
	@Override
	public String getFlurryEventName()
	{
		return getString(com.brivibex.core.R.string.FLURRY_OUTSTANDING_POSITION_DETAIL);
	}

	@Override
	public String getToolBarComponent()
	{
		// Joins the three tablet toolbar constants, each preceded by a dash, as "-A-B-C".
		return "-" + Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT + "-" + Constants.TAB_TOOLBAR_CONTAINER_FRAGMENT;
	}

	@Override
	public boolean isFontChangeRequired()
	{
		return true;
	}
}
