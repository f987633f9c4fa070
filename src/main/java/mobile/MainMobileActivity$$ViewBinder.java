/*
 * Binds eight required views from the activity's layout into MainMobileActivity fields, loads one
 * string resource, and returns an Unbinder that later nulls those view fields. bind looks each id
 * up through the Finder, casts the view to the field's declared type and assigns it.
 * createUnbinder is the hook that supplies the Unbinder, and that Unbinder can be used only once.
 */
package mobile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.navigation.NavigationView;
import com.brivibex.phillip.R;

/**
 * Generic over T so a subclass of MainMobileActivity can reuse these bindings for the fields it
 * inherits.
 */
public class MainMobileActivity$$ViewBinder<T extends MainMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but a missing required view makes
    // findRequiredView throw, so no unbinder is returned for a partial bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup carries a description naming the target field, which appears in the error if the
    // id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_global_menu, "field 'mMenuListView'");
    target.mMenuListView = finder.castView(view, R.id.lv_global_menu, "field 'mMenuListView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.nav_view, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawer_layout, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.fl_contentLayout, "field 'topContentLayout'");
    target.topContentLayout = finder.castView(view, R.id.fl_contentLayout, "field 'topContentLayout'");
    view = finder.findRequiredView(source, R.id.inflatedShortcut, "field 'viewStubShortcut'");
    target.viewStubShortcut = finder.castView(view, R.id.inflatedShortcut, "field 'viewStubShortcut'");
    view = finder.findRequiredView(source, R.id.inflatedDemoBottomInfo, "field 'viewStubDemoBottomInfo'");
    target.viewStubDemoBottomInfo = finder.castView(view, R.id.inflatedDemoBottomInfo, "field 'viewStubDemoBottomInfo'");
    // The string is resolved through the Context of the same source the views came from, so it
    // follows that context's configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The demo text comes from the core module's R class rather than this app's R, and it is
    // stored as a plain String, not a view.
    target.mDemoInfoString = res.getString(com.brivibex.core.R.string.DEMO_BOTTOM_INFO);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until the first unbind, and its null state is how a repeated call is
   * detected.
   */
  protected static class InnerUnbinder<T extends MainMobileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly here instead of silently repeating the clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the eight view fields, so mDemoInfoString keeps its value after unbinding.
     */
    protected void unbind(T target) {
      target.mMenuListView = null;
      target.toolbarTitle = null;
      target.navigationView = null;
      target.toolbar = null;
      target.drawer = null;
      target.topContentLayout = null;
      target.viewStubShortcut = null;
      target.viewStubDemoBottomInfo = null;
    }
  }
}
