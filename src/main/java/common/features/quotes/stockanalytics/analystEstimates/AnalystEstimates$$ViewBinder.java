/*
 * Connects an AnalystEstimates fragment to its inflated layout through ButterKnife. bind looks up
 * every required view by resource id, casts it to the field's declared type and stores it on the
 * target. It then attaches a debounced click listener that forwards taps on the disclaimer view to
 * target.disclaimer(). The returned InnerUnbinder keeps the target and that clicked view, and its
 * unbind later nulls the same fields and detaches the listener. bind must come first, and unbind
 * works once per bind: a second call finds the target cleared and throws.
 */
package common.features.quotes.stockanalytics.analystEstimates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Typed on T extends AnalystEstimates so every assignment below compiles against the fragment's
 * package-private view fields; that access only works because this class sits in the same package
 * as AnalystEstimates.
 */
public class AnalystEstimates$$ViewBinder<T extends AnalystEstimates> implements ViewBinder<T> {
  /**
   * Binds the views of one target, with source being whatever the Finder searches, such as a root
   * View. Lookups run in field order, so the first id missing from the layout, or bound to the
   * wrong widget type, stops binding there: later fields stay unset and no unbinder is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the click-target view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch reference reused for every view; it holds each one only between its lookup and its
    // cast.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure; castView then checks the widget type. These six TextViews
    // are the chart's row labels, filled by index in createChart.
    view = finder.findRequiredView(source, R.id.tvColumn11, "field 'tvColumn11'");
    target.tvColumn11 = (TextView) finder.castView(view, R.id.tvColumn11, "field 'tvColumn11'");
    view = finder.findRequiredView(source, R.id.tvColumn21, "field 'tvColumn21'");
    target.tvColumn21 = (TextView) finder.castView(view, R.id.tvColumn21, "field 'tvColumn21'");
    view = finder.findRequiredView(source, R.id.tvColumn31, "field 'tvColumn31'");
    target.tvColumn31 = (TextView) finder.castView(view, R.id.tvColumn31, "field 'tvColumn31'");
    view = finder.findRequiredView(source, R.id.tvColumn41, "field 'tvColumn41'");
    target.tvColumn41 = (TextView) finder.castView(view, R.id.tvColumn41, "field 'tvColumn41'");
    view = finder.findRequiredView(source, R.id.tvColumn51, "field 'tvColumn51'");
    target.tvColumn51 = (TextView) finder.castView(view, R.id.tvColumn51, "field 'tvColumn51'");
    view = finder.findRequiredView(source, R.id.tvColumn61, "field 'tvColumn61'");
    target.tvColumn61 = (TextView) finder.castView(view, R.id.tvColumn61, "field 'tvColumn61'");
    // Six ProgressBars, one per chart row, animated by AnalystEstimates.progressTheBar.
    view = finder.findRequiredView(source, R.id.pbColumn12, "field 'pbColumn12'");
    target.pbColumn12 = (ProgressBar) finder.castView(view, R.id.pbColumn12, "field 'pbColumn12'");
    view = finder.findRequiredView(source, R.id.pbColumn22, "field 'pbColumn22'");
    target.pbColumn22 = (ProgressBar) finder.castView(view, R.id.pbColumn22, "field 'pbColumn22'");
    view = finder.findRequiredView(source, R.id.pbColumn32, "field 'pbColumn32'");
    target.pbColumn32 = (ProgressBar) finder.castView(view, R.id.pbColumn32, "field 'pbColumn32'");
    view = finder.findRequiredView(source, R.id.pbColumn42, "field 'pbColumn42'");
    target.pbColumn42 = (ProgressBar) finder.castView(view, R.id.pbColumn42, "field 'pbColumn42'");
    view = finder.findRequiredView(source, R.id.pbColumn52, "field 'pbColumn52'");
    target.pbColumn52 = (ProgressBar) finder.castView(view, R.id.pbColumn52, "field 'pbColumn52'");
    view = finder.findRequiredView(source, R.id.pbColumn62, "field 'pbColumn62'");
    target.pbColumn62 = (ProgressBar) finder.castView(view, R.id.pbColumn62, "field 'pbColumn62'");
    // Six TextViews that show each row's count over the total in createChart.
    view = finder.findRequiredView(source, R.id.tvColumn13, "field 'tvColumn13'");
    target.tvColumn13 = (TextView) finder.castView(view, R.id.tvColumn13, "field 'tvColumn13'");
    view = finder.findRequiredView(source, R.id.tvColumn23, "field 'tvColumn23'");
    target.tvColumn23 = (TextView) finder.castView(view, R.id.tvColumn23, "field 'tvColumn23'");
    view = finder.findRequiredView(source, R.id.tvColumn33, "field 'tvColumn33'");
    target.tvColumn33 = (TextView) finder.castView(view, R.id.tvColumn33, "field 'tvColumn33'");
    view = finder.findRequiredView(source, R.id.tvColumn43, "field 'tvColumn43'");
    target.tvColumn43 = (TextView) finder.castView(view, R.id.tvColumn43, "field 'tvColumn43'");
    view = finder.findRequiredView(source, R.id.tvColumn53, "field 'tvColumn53'");
    target.tvColumn53 = (TextView) finder.castView(view, R.id.tvColumn53, "field 'tvColumn53'");
    view = finder.findRequiredView(source, R.id.tvColumn63, "field 'tvColumn63'");
    target.tvColumn63 = (TextView) finder.castView(view, R.id.tvColumn63, "field 'tvColumn63'");
    // From here on the layout id and the field name differ. The quoted name only labels failure
    // messages; the field actually written is the one on the left, so a rename must be applied to
    // both.
    view = finder.findRequiredView(source, R.id.consensus_recommendation_value_textView, "field 'consensus_txt_recommendation_value'");
    target.consensus_txt_recommendation_value = (TextView) finder.castView(view, R.id.consensus_recommendation_value_textView, "field 'consensus_txt_recommendation_value'");
    view = finder.findRequiredView(source, R.id.consensus_targetPrice_value_textView, "field 'consensus_txt_sgd_lastTradedPrice'");
    target.consensus_txt_sgd_lastTradedPrice = (TextView) finder.castView(view, R.id.consensus_targetPrice_value_textView, "field 'consensus_txt_sgd_lastTradedPrice'");
    view = finder.findRequiredView(source, R.id.phillip_research_Recommendation_value_textview, "field 'phillip_txt_recommendation_value'");
    target.phillip_txt_recommendation_value = (TextView) finder.castView(view, R.id.phillip_research_Recommendation_value_textview, "field 'phillip_txt_recommendation_value'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'date_text'");
    target.date_text = (TextView) finder.castView(view, R.id.date_text, "field 'date_text'");
    view = finder.findRequiredView(source, R.id.phillip_research_TargetPrice_value_txt, "field 'phillip_txt_buy_traget_price'");
    target.phillip_txt_buy_traget_price = (TextView) finder.castView(view, R.id.phillip_research_TargetPrice_value_txt, "field 'phillip_txt_buy_traget_price'");
    view = finder.findRequiredView(source, R.id.consensus_icon_textview, "field 'txt_consensus_icon'");
    target.txt_consensus_icon = (TextView) finder.castView(view, R.id.consensus_icon_textview, "field 'txt_consensus_icon'");
    view = finder.findRequiredView(source, R.id.consensus_change_value_text, "field 'txt_consensus_change_value'");
    target.txt_consensus_change_value = (TextView) finder.castView(view, R.id.consensus_change_value_text, "field 'txt_consensus_change_value'");
    view = finder.findRequiredView(source, R.id.consensus_date_value_textview, "field 'txt_consensus_date_value'");
    target.txt_consensus_date_value = (TextView) finder.castView(view, R.id.consensus_date_value_textview, "field 'txt_consensus_date_value'");
    view = finder.findRequiredView(source, R.id.consensus_lastTradedPrice_value_txt, "field 'consensus_lastTradedPrice_valuetxt_txt'");
    target.consensus_lastTradedPrice_valuetxt_txt = (TextView) finder.castView(view, R.id.consensus_lastTradedPrice_value_txt, "field 'consensus_lastTradedPrice_valuetxt_txt'");
    view = finder.findRequiredView(source, R.id.PotentialUpside_textview, "field 'tvLabelConsensusPotentialUpside'");
    target.tvLabelConsensusPotentialUpside = (TextView) finder.castView(view, R.id.PotentialUpside_textview, "field 'tvLabelConsensusPotentialUpside'");
    view = finder.findRequiredView(source, R.id.lastTradedPrice_textview, "field 'tvLabelCOnsensusLTP'");
    target.tvLabelCOnsensusLTP = (TextView) finder.castView(view, R.id.lastTradedPrice_textview, "field 'tvLabelCOnsensusLTP'");
    view = finder.findRequiredView(source, R.id.phllip_res_icon_txt, "field 'txt_phllip_res_icon'");
    target.txt_phllip_res_icon = (TextView) finder.castView(view, R.id.phllip_res_icon_txt, "field 'txt_phllip_res_icon'");
    view = finder.findRequiredView(source, R.id.phllip_res_change_value_txt, "field 'txt_phllip_res_change_value'");
    target.txt_phllip_res_change_value = (TextView) finder.castView(view, R.id.phllip_res_change_value_txt, "field 'txt_phllip_res_change_value'");
    view = finder.findRequiredView(source, R.id.phllip_res_date_txt, "field 'txt_phllip_res_date'");
    target.txt_phllip_res_date = (TextView) finder.castView(view, R.id.phllip_res_date_txt, "field 'txt_phllip_res_date'");
    view = finder.findRequiredView(source, R.id.phllip_res_lastTradedPrice_value_txt, "field 'txt_phllip_res_lastTradedPrice_value'");
    target.txt_phllip_res_lastTradedPrice_value = (TextView) finder.castView(view, R.id.phllip_res_lastTradedPrice_value_txt, "field 'txt_phllip_res_lastTradedPrice_value'");
    view = finder.findRequiredView(source, R.id.phllip_res_LastTradedPrice_txt, "field 'tvLabelPhilipLastTradedPrice'");
    target.tvLabelPhilipLastTradedPrice = (TextView) finder.castView(view, R.id.phllip_res_LastTradedPrice_txt, "field 'tvLabelPhilipLastTradedPrice'");
    view = finder.findRequiredView(source, R.id.phllip_res_PotentialUpside_txt, "field 'tvLabelPhilipPotenitalUpside'");
    target.tvLabelPhilipPotenitalUpside = (TextView) finder.castView(view, R.id.phllip_res_PotentialUpside_txt, "field 'tvLabelPhilipPotenitalUpside'");
    // The two colored panels whose backgrounds changeBackgroundColor switches between green, red
    // and gray.
    view = finder.findRequiredView(source, R.id.consensusPotentialUpdateLayout, "field 'consensusPotentialUpdateLayout'");
    target.consensusPotentialUpdateLayout = (RelativeLayout) finder.castView(view, R.id.consensusPotentialUpdateLayout, "field 'consensusPotentialUpdateLayout'");
    view = finder.findRequiredView(source, R.id.PhilipPotentialUpdateLayout, "field 'PhilipPotentialUpdateLayout'");
    target.PhilipPotentialUpdateLayout = (RelativeLayout) finder.castView(view, R.id.PhilipPotentialUpdateLayout, "field 'PhilipPotentialUpdateLayout'");
    view = finder.findRequiredView(source, R.id.consensus_left_layout, "field 'leftTop'");
    target.leftTop = (RelativeLayout) finder.castView(view, R.id.consensus_left_layout, "field 'leftTop'");
    view = finder.findRequiredView(source, R.id.phillip_research_layout_left, "field 'leftBottom'");
    target.leftBottom = (RelativeLayout) finder.castView(view, R.id.phillip_research_layout_left, "field 'leftBottom'");
    // Six row containers, one per chart row, cleared again in unbind.
    view = finder.findRequiredView(source, R.id.relativeLayout_row1, "field 'percentRelativeLayout1'");
    target.percentRelativeLayout1 = (PercentRelativeLayout) finder.castView(view, R.id.relativeLayout_row1, "field 'percentRelativeLayout1'");
    view = finder.findRequiredView(source, R.id.relativeLayout_row2, "field 'percentRelativeLayout2'");
    target.percentRelativeLayout2 = (PercentRelativeLayout) finder.castView(view, R.id.relativeLayout_row2, "field 'percentRelativeLayout2'");
    view = finder.findRequiredView(source, R.id.relativeLayout_row3, "field 'percentRelativeLayout3'");
    target.percentRelativeLayout3 = (PercentRelativeLayout) finder.castView(view, R.id.relativeLayout_row3, "field 'percentRelativeLayout3'");
    view = finder.findRequiredView(source, R.id.relativeLayout_row4, "field 'percentRelativeLayout4'");
    target.percentRelativeLayout4 = (PercentRelativeLayout) finder.castView(view, R.id.relativeLayout_row4, "field 'percentRelativeLayout4'");
    view = finder.findRequiredView(source, R.id.relativeLayout_row5, "field 'percentRelativeLayout5'");
    target.percentRelativeLayout5 = (PercentRelativeLayout) finder.castView(view, R.id.relativeLayout_row5, "field 'percentRelativeLayout5'");
    view = finder.findRequiredView(source, R.id.relativeLayout_row6, "field 'percentRelativeLayout6'");
    target.percentRelativeLayout6 = (PercentRelativeLayout) finder.castView(view, R.id.relativeLayout_row6, "field 'percentRelativeLayout6'");
    // ImageView whose background initVariables picks by theme.
    view = finder.findRequiredView(source, R.id.News_imageView, "field 'news_imageview'");
    target.news_imageview = (ImageView) finder.castView(view, R.id.News_imageView, "field 'news_imageview'");
    // txError and lnContainer swap visibility in showError, which null-checks them because unbind
    // sets them back to null.
    view = finder.findRequiredView(source, R.id.txError, "field 'txError'");
    target.txError = (TextView) finder.castView(view, R.id.txError, "field 'txError'");
    view = finder.findRequiredView(source, R.id.lnContainer, "field 'lnContainer'");
    target.lnContainer = (LinearLayout) finder.castView(view, R.id.lnContainer, "field 'lnContainer'");
    // The disclaimer view is not stored on the fragment; only the unbinder keeps it, because
    // unbind needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.Disclaimer_txt, "method 'disclaimer'");
    unbinder.disclaimerTxt = view;
    // DebouncingOnClickListener ignores further clicks until the view runs its posted re-enable
    // task, so a rapid double tap normally issues one disclaimer request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by this listener, so the fragment stays reachable from the view until
        // unbind clears the listener.
        target.disclaimer();
      }
    });
    // The caller must keep this unbinder and call unbind when the views go away; bind keeps no
    // other record of it.
    return unbinder;
  }

  /**
   * Factory hook: a subclass of this binder can override it to return an InnerUnbinder subclass
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what unbind needs: the target to clear and the view whose listener was set.
   */
  protected static class InnerUnbinder<T extends AnalystEstimates> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Set in bind to the disclaimer view and read only in unbind(T).
     */
    View disclaimerTxt;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only check cannot be bypassed; the actual clearing goes through
     * the overridable unbind(T).
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // Guards a double unbind: the second call finds target null and throws IllegalStateException
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is nulled so the overridable step still receives the fragment.
      unbind(target);
      // Cleared last, so if unbind(T) throws, target stays set and unbind can be attempted again.
      this.target = null;
    }

    /**
     * Sets every bound view field back to null in the order bind assigned them, so the fragment
     * drops its references to the old view tree. Code that reads these fields afterwards must
     * expect null, as showError does.
     */
    protected void unbind(T target) {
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
      target.leftTop = null;
      target.leftBottom = null;
      target.percentRelativeLayout1 = null;
      target.percentRelativeLayout2 = null;
      target.percentRelativeLayout3 = null;
      target.percentRelativeLayout4 = null;
      target.percentRelativeLayout5 = null;
      target.percentRelativeLayout6 = null;
      target.news_imageview = null;
      target.txError = null;
      target.lnContainer = null;

      // Removes the disclaimer listener, which would otherwise keep the fragment reachable through
      // its captured target; this needs disclaimerTxt to have been set by bind.
      disclaimerTxt.setOnClickListener(null);
    }
  }
}
