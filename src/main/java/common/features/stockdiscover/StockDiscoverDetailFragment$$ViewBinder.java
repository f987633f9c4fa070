/*
 * Connects the view fields of StockDiscoverDetailFragment to the views with matching resource ids
 * inside a source, and later clears them. bind first creates an InnerUnbinder around the fragment.
 * For each field it then asks the Finder for the required view, casts it to the field's declared
 * type and stores it on the fragment, and finally returns the unbinder. Calling unbind on that
 * unbinder sets the same fields back to null and forgets the fragment, so each bind allows exactly
 * one unbind. The assignments in bind and the null-outs in unbind(T) list the same fields in the
 * same order, and the two lists must be changed together.
 */
package common.features.stockdiscover;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * T is bounded by StockDiscoverDetailFragment so every assignment below type-checks against its
 * fields, which have package access and are reachable because this class lives in the fragment's
 * package.
 */
public class StockDiscoverDetailFragment$$ViewBinder<T extends common.features.stockdiscover.StockDiscoverDetailFragment> implements ViewBinder<T> {
  /**
   * The source must contain every id listed below. The first missing id ends the call with an
   * error, leaving the earlier fields already assigned and no unbinder returned to the caller.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so its target is fixed to this fragment; it only reaches the
    // caller if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every line has one shape. findRequiredView looks the id up in source, and castView checks
    // the found view against the field's type. Both report the quoted field description on
    // failure, so an error names the Java field rather than the layout id.
    target.tv_counterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_counterName, "field 'tv_counterName'"), R.id.tv_counterName, "field 'tv_counterName'");
    target.rl_basic_and_analystEstimate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_basic_and_analystEstimate, "field 'rl_basic_and_analystEstimate'"), R.id.rl_basic_and_analystEstimate, "field 'rl_basic_and_analystEstimate'");
    target.tvColumn11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn11, "field 'tvColumn11'"), R.id.tvColumn11, "field 'tvColumn11'");
    target.tvColumn21 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn21, "field 'tvColumn21'"), R.id.tvColumn21, "field 'tvColumn21'");
    target.tvColumn31 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn31, "field 'tvColumn31'"), R.id.tvColumn31, "field 'tvColumn31'");
    target.tvColumn41 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn41, "field 'tvColumn41'"), R.id.tvColumn41, "field 'tvColumn41'");
    target.tvColumn51 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn51, "field 'tvColumn51'"), R.id.tvColumn51, "field 'tvColumn51'");
    target.tvColumn61 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn61, "field 'tvColumn61'"), R.id.tvColumn61, "field 'tvColumn61'");
    target.pbColumn12 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbColumn12, "field 'pbColumn12'"), R.id.pbColumn12, "field 'pbColumn12'");
    target.pbColumn22 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbColumn22, "field 'pbColumn22'"), R.id.pbColumn22, "field 'pbColumn22'");
    target.pbColumn32 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbColumn32, "field 'pbColumn32'"), R.id.pbColumn32, "field 'pbColumn32'");
    target.pbColumn42 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbColumn42, "field 'pbColumn42'"), R.id.pbColumn42, "field 'pbColumn42'");
    target.pbColumn52 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbColumn52, "field 'pbColumn52'"), R.id.pbColumn52, "field 'pbColumn52'");
    target.pbColumn62 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbColumn62, "field 'pbColumn62'"), R.id.pbColumn62, "field 'pbColumn62'");
    target.tvColumn13 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn13, "field 'tvColumn13'"), R.id.tvColumn13, "field 'tvColumn13'");
    target.tvColumn23 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn23, "field 'tvColumn23'"), R.id.tvColumn23, "field 'tvColumn23'");
    target.tvColumn33 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn33, "field 'tvColumn33'"), R.id.tvColumn33, "field 'tvColumn33'");
    target.tvColumn43 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn43, "field 'tvColumn43'"), R.id.tvColumn43, "field 'tvColumn43'");
    target.tvColumn53 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn53, "field 'tvColumn53'"), R.id.tvColumn53, "field 'tvColumn53'");
    target.tvColumn63 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvColumn63, "field 'tvColumn63'"), R.id.tvColumn63, "field 'tvColumn63'");
    // From here on, several field names differ from the ids they bind. Each description string
    // still quotes the field name, so errors point at the field and not at the id.
    target.consensus_txt_recommendation_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consensus_recommendation_value_textView, "field 'consensus_txt_recommendation_value'"), R.id.consensus_recommendation_value_textView, "field 'consensus_txt_recommendation_value'");
    // consensus_txt_sgd_lastTradedPrice receives the consensus target-price view, and the fragment
    // writes the currency and target price into it.
    target.consensus_txt_sgd_lastTradedPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consensus_targetPrice_value_textView, "field 'consensus_txt_sgd_lastTradedPrice'"), R.id.consensus_targetPrice_value_textView, "field 'consensus_txt_sgd_lastTradedPrice'");
    target.phillip_txt_recommendation_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phillip_research_Recommendation_value_textview, "field 'phillip_txt_recommendation_value'"), R.id.phillip_research_Recommendation_value_textview, "field 'phillip_txt_recommendation_value'");
    target.date_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date_text, "field 'date_text'"), R.id.date_text, "field 'date_text'");
    target.phillip_txt_buy_traget_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phillip_research_TargetPrice_value_txt, "field 'phillip_txt_buy_traget_price'"), R.id.phillip_research_TargetPrice_value_txt, "field 'phillip_txt_buy_traget_price'");
    target.txt_consensus_icon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consensus_icon_textview, "field 'txt_consensus_icon'"), R.id.consensus_icon_textview, "field 'txt_consensus_icon'");
    target.txt_consensus_change_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consensus_change_value_text, "field 'txt_consensus_change_value'"), R.id.consensus_change_value_text, "field 'txt_consensus_change_value'");
    target.txt_consensus_date_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consensus_date_value_textview, "field 'txt_consensus_date_value'"), R.id.consensus_date_value_textview, "field 'txt_consensus_date_value'");
    target.consensus_lastTradedPrice_valuetxt_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consensus_lastTradedPrice_value_txt, "field 'consensus_lastTradedPrice_valuetxt_txt'"), R.id.consensus_lastTradedPrice_value_txt, "field 'consensus_lastTradedPrice_valuetxt_txt'");
    // These two consensus label views are bound so the fragment can recolour them together with
    // the potential-change background; the fragment only changes their text colour, never their
    // text.
    target.tvLabelConsensusPotentialUpside = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.PotentialUpside_textview, "field 'tvLabelConsensusPotentialUpside'"), R.id.PotentialUpside_textview, "field 'tvLabelConsensusPotentialUpside'");
    target.tvLabelCOnsensusLTP = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lastTradedPrice_textview, "field 'tvLabelCOnsensusLTP'"), R.id.lastTradedPrice_textview, "field 'tvLabelCOnsensusLTP'");
    target.txt_phllip_res_icon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phllip_res_icon_txt, "field 'txt_phllip_res_icon'"), R.id.phllip_res_icon_txt, "field 'txt_phllip_res_icon'");
    target.txt_phllip_res_change_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phllip_res_change_value_txt, "field 'txt_phllip_res_change_value'"), R.id.phllip_res_change_value_txt, "field 'txt_phllip_res_change_value'");
    target.txt_phllip_res_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phllip_res_date_txt, "field 'txt_phllip_res_date'"), R.id.phllip_res_date_txt, "field 'txt_phllip_res_date'");
    target.txt_phllip_res_lastTradedPrice_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phllip_res_lastTradedPrice_value_txt, "field 'txt_phllip_res_lastTradedPrice_value'"), R.id.phllip_res_lastTradedPrice_value_txt, "field 'txt_phllip_res_lastTradedPrice_value'");
    // The research section's two label views are handled the same way: the fragment only sets
    // their text colour.
    target.tvLabelPhilipLastTradedPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phllip_res_LastTradedPrice_txt, "field 'tvLabelPhilipLastTradedPrice'"), R.id.phllip_res_LastTradedPrice_txt, "field 'tvLabelPhilipLastTradedPrice'");
    target.tvLabelPhilipPotenitalUpside = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phllip_res_PotentialUpside_txt, "field 'tvLabelPhilipPotenitalUpside'"), R.id.phllip_res_PotentialUpside_txt, "field 'tvLabelPhilipPotenitalUpside'");
    // These two potential-change containers take the green, gray or red background that the
    // fragment picks for a positive, zero or negative change.
    target.consensusPotentialUpdateLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.consensusPotentialUpdateLayout, "field 'consensusPotentialUpdateLayout'"), R.id.consensusPotentialUpdateLayout, "field 'consensusPotentialUpdateLayout'");
    target.PhilipPotentialUpdateLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.PhilipPotentialUpdateLayout, "field 'PhilipPotentialUpdateLayout'"), R.id.PhilipPotentialUpdateLayout, "field 'PhilipPotentialUpdateLayout'");
    target.tv_market_capitalization_lbl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.marketCapitalization_lbl, "field 'tv_market_capitalization_lbl'"), R.id.marketCapitalization_lbl, "field 'tv_market_capitalization_lbl'");
    target.tv_market_capitalization_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.marketCapitalization_value, "field 'tv_market_capitalization_value'"), R.id.marketCapitalization_value, "field 'tv_market_capitalization_value'");
    // For the stock-data values, fifty_return_value feeds the 52-week return field,
    // historical_value the historical P/E field and pbv_value the P/BV field.
    target.tv_fiftytwo_week_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fifty_return_value, "field 'tv_fiftytwo_week_value'"), R.id.fifty_return_value, "field 'tv_fiftytwo_week_value'");
    target.tv_historical_ratio_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.historical_value, "field 'tv_historical_ratio_value'"), R.id.historical_value, "field 'tv_historical_ratio_value'");
    target.tv_pe_ratio_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pe_ratio_value, "field 'tv_pe_ratio_value'"), R.id.pe_ratio_value, "field 'tv_pe_ratio_value'");
    target.tv_pbv_interim_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pbv_value, "field 'tv_pbv_interim_value'"), R.id.pbv_value, "field 'tv_pbv_interim_value'");
    target.tv_annual_dividend_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.annual_dividend_value, "field 'tv_annual_dividend_value'"), R.id.annual_dividend_value, "field 'tv_annual_dividend_value'");
    // The dividend-yield ids keep the spelling dividend_yeild used in the layout, while the field
    // names spell it yield.
    target.tv_dividend_yield_ttm_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dividend_yeild_ttm_value, "field 'tv_dividend_yield_ttm_value'"), R.id.dividend_yeild_ttm_value, "field 'tv_dividend_yield_ttm_value'");
    target.tv_dividend_yield_annual_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dividend_yeild_annual_value, "field 'tv_dividend_yield_annual_value'"), R.id.dividend_yeild_annual_value, "field 'tv_dividend_yield_annual_value'");
    // leftTop and leftBottom take the left layouts of the consensus section and the research
    // section respectively.
    target.leftTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.consensus_left_layout, "field 'leftTop'"), R.id.consensus_left_layout, "field 'leftTop'");
    target.leftBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.phillip_research_layout_left, "field 'leftBottom'"), R.id.phillip_research_layout_left, "field 'leftBottom'");
    // The six percent-layout rows are bound in row order, matching the six title, bar and count
    // columns bound above.
    target.percentRelativeLayout1 = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout_row1, "field 'percentRelativeLayout1'"), R.id.relativeLayout_row1, "field 'percentRelativeLayout1'");
    target.percentRelativeLayout2 = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout_row2, "field 'percentRelativeLayout2'"), R.id.relativeLayout_row2, "field 'percentRelativeLayout2'");
    target.percentRelativeLayout3 = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout_row3, "field 'percentRelativeLayout3'"), R.id.relativeLayout_row3, "field 'percentRelativeLayout3'");
    target.percentRelativeLayout4 = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout_row4, "field 'percentRelativeLayout4'"), R.id.relativeLayout_row4, "field 'percentRelativeLayout4'");
    target.percentRelativeLayout5 = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout_row5, "field 'percentRelativeLayout5'"), R.id.relativeLayout_row5, "field 'percentRelativeLayout5'");
    target.percentRelativeLayout6 = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout_row6, "field 'percentRelativeLayout6'"), R.id.relativeLayout_row6, "field 'percentRelativeLayout6'");
    // Two separate empty-state views are bound here; the fragment's showEmptyData toggles only
    // tvNoDataResult.
    target.tvNoDataAvailable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.noDataAvailable, "field 'tvNoDataAvailable'"), R.id.noDataAvailable, "field 'tvNoDataAvailable'");
    target.tvNoDataResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoDataResult, "field 'tvNoDataResult'"), R.id.tvNoDataResult, "field 'tvNoDataResult'");
    // The fragment's initVariables picks this image view's background according to the theme.
    target.news_imageview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.News_imageView, "field 'news_imageview'"), R.id.News_imageView, "field 'news_imageview'");
    target.tv_goto_stockanalytics = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGotoStocksAnalytic, "field 'tv_goto_stockanalytics'"), R.id.tvGotoStocksAnalytic, "field 'tv_goto_stockanalytics'");
    target.tvTitleHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleHeader, "field 'tvTitleHeader'"), R.id.tvTitleHeader, "field 'tvTitleHeader'");
    target.tv_annual_dividend_lbl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.annual_dividend_lbl, "field 'tv_annual_dividend_lbl'"), R.id.annual_dividend_lbl, "field 'tv_annual_dividend_lbl'");
    // The caller keeps this unbinder and calls unbind once when the views are no longer needed.
    // Nothing else in this class clears the fields.
    return unbinder;
  }

  /** Creates the unbinder to use in {@link #bind}. Override to create a different unbinder. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Called once at the start of every bind. A subclass binder can return an InnerUnbinder
    // subclass whose unbind(T) also clears its own extra fields.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind and is the one place in this class that releases the
   * fragment's view references; T carries the same bound as the binder.
   */
  protected static class InnerUnbinder<T extends common.features.stockdiscover.StockDiscoverDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Receives the same target that bind is about to fill.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same object throws IllegalStateException instead of returning
      // quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while target is still set, so an override of unbind(T) always
      // receives the live fragment.
      unbind(target);
      // Dropping the reference arms the guard above and stops this unbinder from keeping the
      // fragment reachable.
      target = null;
    }

    /**
     * Nulls each view field that bind assigned, in the same order. An override should call super
     * so that these fields are still released.
     */
    protected void unbind(T target) {
      target.tv_counterName = null;
      target.rl_basic_and_analystEstimate = null;
      target.tvColumn11 = null;
      target.tvColumn21 = null;
      target.tvColumn31 = null;
      target.tvColumn41 = null;
      target.tvColumn51 = null;
      target.tvColumn61 = null;
      target.pbColumn12 = null;
      target.pbColumn22 = null;
      target.pbColumn32 = null;
      target.pbColumn42 = null;
      target.pbColumn52 = null;
      target.pbColumn62 = null;
      target.tvColumn13 = null;
      target.tvColumn23 = null;
      target.tvColumn33 = null;
      target.tvColumn43 = null;
      target.tvColumn53 = null;
      target.tvColumn63 = null;
      target.consensus_txt_recommendation_value = null;
      target.consensus_txt_sgd_lastTradedPrice = null;
      target.phillip_txt_recommendation_value = null;
      target.date_text = null;
      target.phillip_txt_buy_traget_price = null;
      target.txt_consensus_icon = null;
      target.txt_consensus_change_value = null;
      target.txt_consensus_date_value = null;
      target.consensus_lastTradedPrice_valuetxt_txt = null;
      target.tvLabelConsensusPotentialUpside = null;
      target.tvLabelCOnsensusLTP = null;
      target.txt_phllip_res_icon = null;
      target.txt_phllip_res_change_value = null;
      target.txt_phllip_res_date = null;
      target.txt_phllip_res_lastTradedPrice_value = null;
      target.tvLabelPhilipLastTradedPrice = null;
      target.tvLabelPhilipPotenitalUpside = null;
      target.consensusPotentialUpdateLayout = null;
      target.PhilipPotentialUpdateLayout = null;
      target.tv_market_capitalization_lbl = null;
      target.tv_market_capitalization_value = null;
      target.tv_fiftytwo_week_value = null;
      target.tv_historical_ratio_value = null;
      target.tv_pe_ratio_value = null;
      target.tv_pbv_interim_value = null;
      target.tv_annual_dividend_value = null;
      target.tv_dividend_yield_ttm_value = null;
      target.tv_dividend_yield_annual_value = null;
      target.leftTop = null;
      target.leftBottom = null;
      target.percentRelativeLayout1 = null;
      target.percentRelativeLayout2 = null;
      target.percentRelativeLayout3 = null;
      target.percentRelativeLayout4 = null;
      target.percentRelativeLayout5 = null;
      target.percentRelativeLayout6 = null;
      target.tvNoDataAvailable = null;
      target.tvNoDataResult = null;
      target.news_imageview = null;
      target.tv_goto_stockanalytics = null;
      target.tvTitleHeader = null;
      target.tv_annual_dividend_lbl = null;
    }
  }
}
