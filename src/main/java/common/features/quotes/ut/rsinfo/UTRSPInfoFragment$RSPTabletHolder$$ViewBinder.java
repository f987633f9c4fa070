/*
 * Binds the two tablet-only views, the secondary icon and learn-more text, into an RSPTabletHolder
 * and clears them on unbind. Each lookup fails if the id is missing from source, so this binder
 * must run only against a layout that contains both views. The fragment creates the holder only on
 * tablets.
 */
package common.features.quotes.ut.rsinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTRSPInfoFragment$RSPTabletHolder$$ViewBinder<T extends UTRSPInfoFragment.RSPTabletHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.textViewIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rps_icon1, "field 'textViewIcon'"), R.id.rps_icon1, "field 'textViewIcon'");
    target.learnMoreDummy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rps_learn_more_txt1, "field 'learnMoreDummy'"), R.id.rps_learn_more_txt1, "field 'learnMoreDummy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UTRSPInfoFragment.RSPTabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, because the target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textViewIcon = null;
      target.learnMoreDummy = null;
    }
  }
}
