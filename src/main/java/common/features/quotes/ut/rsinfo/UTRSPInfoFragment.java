/*
 * Fragment that shows the monthly and quarterly RSP tables, or a notice with a link when the fund
 * is not approved. initVariables creates the model with this fragment as its view and hands it the
 * arguments, which starts the request. The model then calls back updateViews,
 * updateViewsQuartelyRsp, updateLearnMoreLink and fundApproved. Both links open a WebViewFragment
 * through addFragment, or show an invalid-URL toast when no URL is stored.
 */
package common.features.quotes.ut.rsinfo;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.core.R;

import common.features.adapter.UTQuartelyRspInfoHorizontalAdapter;
import common.features.adapter.UTRSPInfoHorizontalAdapter;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonAdapter;

public class UTRSPInfoFragment extends CommonFragment implements IUTRSPViewPresenter {
  IUTRSPModelPresenter rspModel;
  @BindView(com.brivibex.phillip.R.id.monthly_tableFixHeaders)
  TableFixHeaders monthlyTableFixHeaders;

  @BindView(com.brivibex.phillip.R.id.quarterly_HorizontalfinList)
  TableFixHeaders quarterlyRSPTableFixHeader;

  @BindView(com.brivibex.phillip.R.id.rps_learn_more_txt)
  TextView tvLearnMoreLink;
  @BindView(com.brivibex.phillip.R.id.rps_icon)
  TextView tvLearnMoreIcon;
  @BindView(com.brivibex.phillip.R.id.root_layout)
  RelativeLayout root_layout;
  @BindView(com.brivibex.phillip.R.id.nonRSPLayout)
  LinearLayout nonRSPLayout;
  @BindView(com.brivibex.phillip.R.id.nonRSPLink)
  TextView tvNonRSPLink;
  String learnMoreUrl;
  String approvedUrl;
  private RSPTabletHolder rspTabletHolder;

  /**
   * The counter id travels under the key counterID, which UTRSPInfoModel.handleReceivedData reads
   * back; without arguments the model sends no request.
   */
  public static Fragment newInstance(String counterId) {
    final UTRSPInfoFragment instance = new UTRSPInfoFragment();
    final Bundle arguments = new Bundle();
    arguments.putString("counterID", counterId);
    instance.setArguments(arguments);
    return instance;
  }

  @Override protected void initVariables(View rootView) {
    // getActivity serves as the model's context, so this must run while the fragment is attached.
    rspModel = new UTRSPInfoModel(this, getActivity());
    rspModel.handleReceivedData(getArguments());
    // The holder exists only on tablets, and updateLearnMoreLink repeats the same check before
    // touching it, so the two checks must stay in step.
    if (PoemsMobileUtils.isTablet(getActivity())) {
      rspTabletHolder = new RSPTabletHolder(rootView);
    }
  }

  @Override public void setupAdapter(MSFCommonAdapter adapter) {

  }

  /**
   * Left empty, so when the model finds no rows the tables keep whatever adapter they last had.
   */
  @Override public void setUpEmptyView() {

  }

  @Override public void handleEmptyData() {

  }

  @Override public void onFragmentPause() {

  }

  @Override public void onFragmentResume() {

  }

  @Override public boolean isFontChangeRequired() {
    return true;
  }

  /**
   * Left empty, so the model's show and hide progress calls have no visible effect here.
   */
  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void updateViews(UTRSPInfoHorizontalAdapter utrspInfoHorizontalAdapter) {
    // Each response brings a new adapter that replaces the previous one, and notifyDataSetChanged
    // makes the table redraw its rows.
    monthlyTableFixHeaders.setAdapter(utrspInfoHorizontalAdapter);
    utrspInfoHorizontalAdapter.notifyDataSetChanged();
  }

  @Override public void updateViewsQuartelyRsp(UTQuartelyRspInfoHorizontalAdapter quarterlyadapter) {
    quarterlyRSPTableFixHeader.setAdapter(quarterlyadapter);
    quarterlyadapter.notifyDataSetChanged();
  }

  @Override protected int setContentViewLayout() {
    return com.brivibex.phillip.R.layout.fragment_spc_info;
  }

  @Override public void updateLearnMoreLink(String learnMoreLink) {
    // OR-ing in the underline flag keeps the view's other paint flags.
    tvLearnMoreLink.setPaintFlags(tvLearnMoreLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    tvLearnMoreLink.setVisibility(View.VISIBLE);
    tvLearnMoreIcon.setVisibility(View.VISIBLE);
    // Stored for learnMore; the link's text is not changed here.
    learnMoreUrl = learnMoreLink;
    tvLearnMoreIcon.setText("s");
    setTextViewTypeFace(tvLearnMoreIcon);
    if (PoemsMobileUtils.isTablet(getActivity())) {
      rspTabletHolder.learnMoreDummy.setPaintFlags(
          tvLearnMoreLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      rspTabletHolder.textViewIcon.setText("s");
      setTextViewTypeFace(rspTabletHolder.textViewIcon);
    }
  }

  @Override public void fundApproved(String approvedUrl, boolean isApproved) {
    // Stored on both paths, so span2 reads the latest value when it is tapped.
    this.approvedUrl = approvedUrl;
    if (isApproved) {
      root_layout.setVisibility(View.VISIBLE);
      nonRSPLayout.setVisibility(View.GONE);
    } else {
      String firstText =
          PoemsMobileUtils.getString(getContext(), R.string.COUNTER_UT_GENINFO_NON_RSP_FIRST_TXT);
      String midText =
          PoemsMobileUtils.getString(getContext(), R.string.COUNTER_UT_GENINFO_NON_RSP_MID_TXT);
      String lastText =
          PoemsMobileUtils.getString(getContext(), R.string.COUNTER_UT_GENINFO_NON_RSP_LAST_TXT);

      // Only the middle string becomes clickable. With first "Buy", mid "here" and last "now",
      // finalText is "Buy here now" and the span runs from index 4 to 8.
      String finalText=firstText+" "+midText+" "+lastText;
      SpannableString spannableString = new SpannableString(finalText);

      spannableString.setSpan(span2, finalText.indexOf(midText),finalText.indexOf(midText) + midText.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tvNonRSPLink.setText(spannableString);
      // LinkMovementMethod is needed for the ClickableSpan to receive taps.
      tvNonRSPLink.setMovementMethod(LinkMovementMethod.getInstance());
      nonRSPLayout.setVisibility(View.VISIBLE);
      root_layout.setVisibility(View.GONE);
    }
  }

  /**
   * A field initializer, so it exists before fundApproved first attaches it; it reads approvedUrl
   * only at tap time.
   */
  ClickableSpan span2 = new ClickableSpan() {

    @Override public void onClick(View textView) {
      if (approvedUrl != null) {
        final Bundle roundBundle = new Bundle();
        roundBundle.putString("social_urls", approvedUrl);
        // Unlike learnMore, this bundle also carries SHOWTITLE and CUSTOM_TITLE for the
        // WebViewFragment.
        roundBundle.putBoolean("SHOWTITLE", false);
        roundBundle.putString("CUSTOM_TITLE",
            PoemsMobileUtils.getString(getActivity(), R.string.COUNTER_UT_GENINFO_NON_RSP));
        final WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(roundBundle);

        addFragment(webViewFragment, true, false);
      } else {
        MSFToast.showToast(getActivity(),
            PoemsMobileUtils.getString(getActivity(), R.string.INVALID_URL));
      }
    }
  };

  /**
   * Bound to clicks on the learn-more text. learnMoreUrl stays null until updateLearnMoreLink
   * runs, so an early tap shows the invalid-URL toast.
   */
  @OnClick(com.brivibex.phillip.R.id.rps_learn_more_txt) public void learnMore() {
    if (learnMoreUrl != null) {
      final Bundle rspBundle = new Bundle();
      rspBundle.putString("social_urls", learnMoreUrl);
      final WebViewFragment webViewFragment = new WebViewFragment();
      webViewFragment.setArguments(rspBundle);
      addFragment(webViewFragment, true, false);
    } else {
      MSFToast.showToast(getActivity(),
          PoemsMobileUtils.getString(getActivity(), R.string.INVALID_URL));
    }
  }

  /**
   * Holds the tablet-only views; binding in the constructor means the fields are ready as soon as
   * initVariables creates it.
   */
  class RSPTabletHolder {
    @BindView(com.brivibex.phillip.R.id.rps_icon1)
    TextView textViewIcon;
    @BindView(com.brivibex.phillip.R.id.rps_learn_more_txt1)
    TextView learnMoreDummy;

    public RSPTabletHolder(View rootView) {
      ButterKnife.bind(this, rootView);
    }
  }
}
