/*
 * Binds the four views of an EquitiesFragment and returns an unbinder that later clears them. bind
 * looks up each view by id in the source, casts it to its field's type and stores it in the
 * fragment. The InnerUnbinder it returns holds the fragment until unbind sets the same four fields
 * back to null. unbind works once: after the first call the target is null, so a second call
 * throws.
 */
package common.features.news.equities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/*
 * This class contains all butter knife injected Views & their bindings.
 */
public class EquitiesFragment$$ViewBinder<T extends EquitiesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails instead of returning null when the layout lacks the id, so every
    // field set here is non-null once bind returns.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.equities_viewPager, "field 'viewPager'"), R.id.equities_viewPager, "field 'viewPager'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout_equities, "field 'tabLayout'"), R.id.tabLayout_equities, "field 'tabLayout'");
    target.error_msg_txt_layout = finder.castView(finder.findRequiredView(source, R.id.error_msg_layout, "field 'error_msg_txt_layout'"), R.id.error_msg_layout, "field 'error_msg_txt_layout'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.List_progressBar, "field 'progressBar'"), R.id.List_progressBar, "field 'progressBar'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder and null extra fields
   * of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EquitiesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is the marker for whether bindings are still live; a null target means unbind
      // already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and makes any later unbind call
      // throw.
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled; the fragment's callbacks null-check these views
     * because of this step.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.tabLayout = null;
      target.error_msg_txt_layout = null;
      target.progressBar = null;
    }
  }
}
