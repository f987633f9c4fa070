/*
 * Binds the fifteen view fields of FundInfoViewHolder, namely thirteen value text views, the
 * collapsible rootLatout and the arrow text. It also routes taps on ll_FundInfoClick to the
 * holder's open(). The returned unbinder keeps that clickable view, because the holder has no
 * field for it. unbind can then both null the fields and detach the listener, and it may run only
 * once.
 */
package common.features.quotes.ut.generalinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTGeneralInfoFragment$FundInfoViewHolder$$ViewBinder<T extends UTGeneralInfoFragment.FundInfoViewHolder> implements ViewBinder<T> {
  /**
   * Lookups fail fast: a missing id or a view of the wrong type throws, with the quoted field name
   * in the message. source is the inflated fund info section, so ids resolve only inside that
   * section.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvFundCurrency = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_FundCurrencyValue, "field 'tvFundCurrency'"), R.id.ll_FundInfo_FundCurrencyValue, "field 'tvFundCurrency'");
    target.tvFundSource = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_FundSourceValue, "field 'tvFundSource'"), R.id.ll_FundInfo_FundSourceValue, "field 'tvFundSource'");
    target.tvPsplRisk = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_PSPLValue, "field 'tvPsplRisk'"), R.id.ll_FundInfo_PSPLValue, "field 'tvPsplRisk'");
    target.tvCPFRisk = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_CPFValue, "field 'tvCPFRisk'"), R.id.ll_FundInfo_CPFValue, "field 'tvCPFRisk'");
    target.tvAssetClass = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_AssetClassValue, "field 'tvAssetClass'"), R.id.ll_FundInfo_AssetClassValue, "field 'tvAssetClass'");
    target.tvSector = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_SectorValue, "field 'tvSector'"), R.id.ll_FundInfo_SectorValue, "field 'tvSector'");
    target.tvLaunchDate = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_LaunchDateValue, "field 'tvLaunchDate'"), R.id.ll_FundInfo_LaunchDateValue, "field 'tvLaunchDate'");
    target.tvLaunchPrice = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_LaunchPriceValue, "field 'tvLaunchPrice'"), R.id.ll_FundInfo_LaunchPriceValue, "field 'tvLaunchPrice'");
    target.tvGeography = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_GeographyValue, "field 'tvGeography'"), R.id.ll_FundInfo_GeographyValue, "field 'tvGeography'");
    target.tvBenchMark = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_BenchmarkValue, "field 'tvBenchMark'"), R.id.ll_FundInfo_BenchmarkValue, "field 'tvBenchMark'");
    target.tvPriceType = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_PriceTypeValue, "field 'tvPriceType'"), R.id.ll_FundInfo_PriceTypeValue, "field 'tvPriceType'");
    target.tvPriceMade = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_PriceMadeValue, "field 'tvPriceMade'"), R.id.ll_FundInfo_PriceMadeValue, "field 'tvPriceMade'");
    target.tvCutOff = finder.castView(finder.findRequiredView(source, R.id.ll_FundInfo_CutOffValue, "field 'tvCutOff'"), R.id.ll_FundInfo_CutOffValue, "field 'tvCutOff'");
    target.rootLatout = finder.castView(finder.findRequiredView(source, R.id.fundInfoHidden, "field 'rootLatout'"), R.id.fundInfoHidden, "field 'rootLatout'");
    target.tvArrow = finder.castView(finder.findRequiredView(source, R.id.tvFundInfo_Arrow, "field 'tvArrow'"), R.id.tvFundInfo_Arrow, "field 'tvArrow'");
    View view;
    // The click target has no field of its own, so its lookup's description names the method it
    // triggers.
    view = finder.findRequiredView(source, R.id.ll_FundInfoClick, "method 'open'");
    // The view is kept on the unbinder because unbind needs it later to remove the listener.
    unbinder.fundInfoClickView = view;
    // DebouncingOnClickListener ignores repeat taps until it is re-enabled on the main thread. A
    // fast double tap therefore calls open() once instead of starting two expand animations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener captures target, so the holder stays reachable from the view until unbind
        // clears the listener.
        target.open();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UTGeneralInfoFragment.FundInfoViewHolder> implements Unbinder {
    private T target;

    /**
     * This field is package-visible so that bind can fill it after creating the unbinder.
     */
    View fundInfoClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, which would otherwise clear fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, then cuts the click view's link back to the holder.
     */
    protected void unbind(T target) {
      target.tvFundCurrency = null;
      target.tvFundSource = null;
      target.tvPsplRisk = null;
      target.tvCPFRisk = null;
      target.tvAssetClass = null;
      target.tvSector = null;
      target.tvLaunchDate = null;
      target.tvLaunchPrice = null;
      target.tvGeography = null;
      target.tvBenchMark = null;
      target.tvPriceType = null;
      target.tvPriceMade = null;
      target.tvCutOff = null;
      target.rootLatout = null;
      target.tvArrow = null;

      // bind sets fundInfoClickView before returning the unbinder, so it is non-null here.
      // Removing the listener frees the holder captured by it.
      fundInfoClickView.setOnClickListener(null);
    }
  }
}
