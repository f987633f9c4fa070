/*
 * Binds the fragment's layout views to its fields with ButterKnife and wires the learn-more text
 * to the fragment's learnMore handler. bind looks up each view by id and fails if a required view
 * is missing or has the wrong type. It also records the learn-more view in the unbinder so that
 * view's listener can be removed later. The unbinder holds the fragment until unbind, which nulls
 * every bound field and then drops its own reference.
 */
package common.features.quotes.ut.rsinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTRSPInfoFragment$$ViewBinder<T extends UTRSPInfoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and castView then checks the
    // view's type; the quoted text names the field in any error.
    target.monthlyTableFixHeaders = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.monthly_tableFixHeaders, "field 'monthlyTableFixHeaders'"), R.id.monthly_tableFixHeaders, "field 'monthlyTableFixHeaders'");
    target.quarterlyRSPTableFixHeader = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.quarterly_HorizontalfinList, "field 'quarterlyRSPTableFixHeader'"), R.id.quarterly_HorizontalfinList, "field 'quarterlyRSPTableFixHeader'");
    View view = (View) finder.findRequiredView(source, R.id.rps_learn_more_txt, "field 'tvLearnMoreLink' and method 'learnMore'");
    target.tvLearnMoreLink = (TextView) finder.castView(view, R.id.rps_learn_more_txt, "field 'tvLearnMoreLink'");
    // Kept so unbind can clear the click listener after the fragment's field has been set to null.
    unbinder.learnMoreView = view;
    // ButterKnife's debouncing listener, so a rapid double tap calls learnMore once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.learnMore();
      }
    });
    target.tvLearnMoreIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rps_icon, "field 'tvLearnMoreIcon'"), R.id.rps_icon, "field 'tvLearnMoreIcon'");
    target.root_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'root_layout'"), R.id.root_layout, "field 'root_layout'");
    target.nonRSPLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nonRSPLayout, "field 'nonRSPLayout'"), R.id.nonRSPLayout, "field 'nonRSPLayout'");
    target.tvNonRSPLink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nonRSPLink, "field 'tvNonRSPLink'"), R.id.nonRSPLink, "field 'tvNonRSPLink'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UTRSPInfoFragment> implements Unbinder {
    private T target;

    View learnMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the target reference is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.monthlyTableFixHeaders = null;
      target.quarterlyRSPTableFixHeader = null;
      // The anonymous listener captures target, so removing it breaks the view's link back to the
      // fragment.
      learnMoreView.setOnClickListener(null);
      target.tvLearnMoreLink = null;
      target.tvLearnMoreIcon = null;
      target.root_layout = null;
      target.nonRSPLayout = null;
      target.tvNonRSPLink = null;
    }
  }
}
