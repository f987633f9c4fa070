/*
 * Wires a MainTabletAcivity to its layout. bind looks up each required view by resource id, casts
 * it to the declared widget type and stores it straight into the activity's fields. For clickable
 * views it also installs a debouncing listener that forwards to the matching activity handler. The
 * returned InnerUnbinder keeps its own reference to each view that got a listener, so unbind can
 * detach the listeners and null the activity fields. Call bind when the layout exists. Call unbind
 * at most once after that, because a second call throws.
 */
package tablet;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The type bound lets one binder serve subclasses of MainTabletAcivity. Every field and handler it
 * touches is reached through T, so those members must not be private.
 */
public class MainTabletAcivity$$ViewBinder<T extends MainTabletAcivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded in it right
    // after lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; only the description string tells the fields apart in
    // error messages.
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_global_menu, "field 'mMenuListView'");
    target.mMenuListView = (ExpandableListView) finder.castView(view, R.id.lv_global_menu, "field 'mMenuListView'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backOnClickListener'");
    target.backBtn = (TextView) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The view itself is kept so unbind can reach it to clear the listener even after
    // target.backBtn is nulled.
    unbinder.backBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches backOnClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClickListener(v);
      }
    });
    // title is looked up through com.brivibex.core.R rather than the app's R, so the layout must use
    // the id from the core resources.
    view = (View) finder.findRequiredView(source, com.brivibex.core.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, com.brivibex.core.R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.iconTextLeft, "field 'iconTextLeft' and method 'iconTextLeftOnClickListener'");
    target.iconTextLeft = (TextView) finder.castView(view, R.id.iconTextLeft, "field 'iconTextLeft'");
    unbinder.iconTextLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iconTextLeftOnClickListener(v);
      }
    });
    // One view drives two handlers, as the description string lists.
    view = (View) finder.findRequiredView(source, R.id.iconTextTitle, "field 'iconTextTitle', method 'titleOnClickListener', and method 'iconTextTitleOnClickListener'");
    target.iconTextTitle = (TextView) finder.castView(view, R.id.iconTextTitle, "field 'iconTextTitle'");
    unbinder.iconTextTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both handlers run for the same click, titleOnClickListener first, so any state it
        // changes is already visible to iconTextTitleOnClickListener.
        target.titleOnClickListener(v);
        target.iconTextTitleOnClickListener(v);
      }
    });
    // editableTitle and center_container get field bindings only, with no listener, so unbind just
    // nulls them.
    view = (View) finder.findRequiredView(source, R.id.editableTitle, "field 'editableTitle'");
    target.editableTitle = (EditText) finder.castView(view, R.id.editableTitle, "field 'editableTitle'");
    view = (View) finder.findRequiredView(source, R.id.center_container, "field 'center_container'");
    target.center_container = (FrameLayout) finder.castView(view, R.id.center_container, "field 'center_container'");
    view = (View) finder.findRequiredView(source, R.id.iconTextRight, "field 'iconTextRight' and method 'iconTextRightOnClickListener'");
    target.iconTextRight = (TextView) finder.castView(view, R.id.iconTextRight, "field 'iconTextRight'");
    unbinder.iconTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iconTextRightOnClickListener(v);
      }
    });
    // Each of the four switches forwards to its own handler. A tap on one switch never calls
    // another switch's method here.
    view = (View) finder.findRequiredView(source, R.id.switchLeft, "field 'switchLeft' and method 'switchLeftOnClickListener'");
    target.switchLeft = (TextView) finder.castView(view, R.id.switchLeft, "field 'switchLeft'");
    unbinder.switchLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchLeftOnClickListener(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.switchSecond, "field 'switchSecond' and method 'switchSecondOnClickListener'");
    target.switchSecond = (TextView) finder.castView(view, R.id.switchSecond, "field 'switchSecond'");
    unbinder.switchSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchSecondOnClickListener(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.switchRight, "field 'switchRight' and method 'switchRightOnClickListener'");
    target.switchRight = (TextView) finder.castView(view, R.id.switchRight, "field 'switchRight'");
    unbinder.switchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchRightOnClickListener(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.switchThird, "field 'switchThird' and method 'switchThirdOnClickListener'");
    target.switchThird = (TextView) finder.castView(view, R.id.switchThird, "field 'switchThird'");
    unbinder.switchThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchThirdOnClickListener(v);
      }
    });
    // Spinners and searchRight are bound as fields only. This binder attaches no selection or text
    // callbacks, so those must be wired elsewhere to reach the activity.
    view = (View) finder.findRequiredView(source, R.id.spinnerFirst, "field 'spinnerFirst'");
    target.spinnerFirst = (Spinner) finder.castView(view, R.id.spinnerFirst, "field 'spinnerFirst'");
    view = (View) finder.findRequiredView(source, R.id.spinnerSecond, "field 'spinnerSecond'");
    target.spinnerSecond = (Spinner) finder.castView(view, R.id.spinnerSecond, "field 'spinnerSecond'");
    view = (View) finder.findRequiredView(source, R.id.spinnerThird, "field 'spinnerThird'");
    target.spinnerThird = (Spinner) finder.castView(view, R.id.spinnerThird, "field 'spinnerThird'");
    view = (View) finder.findRequiredView(source, R.id.searchRight, "field 'searchRight'");
    target.searchRight = (EditText) finder.castView(view, R.id.searchRight, "field 'searchRight'");
    view = (View) finder.findRequiredView(source, R.id.switchToolBarButtons, "field 'switchToolBarButtons'");
    target.switchToolBarButtons = (LinearLayout) finder.castView(view, R.id.switchToolBarButtons, "field 'switchToolBarButtons'");
    view = (View) finder.findRequiredView(source, R.id.content_middle, "field 'contentMiddle'");
    target.contentMiddle = (FrameLayout) finder.castView(view, R.id.content_middle, "field 'contentMiddle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_spinnerContainer, "field 'toolBarSpinnerGroupContainer'");
    target.toolBarSpinnerGroupContainer = (ConstraintLayout) finder.castView(view, R.id.toolbar_spinnerContainer, "field 'toolBarSpinnerGroupContainer'");
    view = (View) finder.findRequiredView(source, R.id.container_orderStatusFilter, "field 'tabOrderFilterContainer'");
    target.tabOrderFilterContainer = (RelativeLayout) finder.castView(view, R.id.container_orderStatusFilter, "field 'tabOrderFilterContainer'");
    view = (View) finder.findRequiredView(source, R.id.et_orderStatus_filterText, "field 'orderStatusFilterText'");
    target.orderStatusFilterText = (EditText) finder.castView(view, R.id.et_orderStatus_filterText, "field 'orderStatusFilterText'");
    view = (View) finder.findRequiredView(source, R.id.constraint_tabToolbar, "field 'constraintTabToolbar'");
    target.constraintTabToolbar = (ConstraintLayout) finder.castView(view, R.id.constraint_tabToolbar, "field 'constraintTabToolbar'");
    // Past the switches, this close control is the only view that gets a click handler and so the
    // only one whose view is stored in the unbinder.
    view = (View) finder.findRequiredView(source, R.id.tv_orderStatusCloseFilter, "field 'orderStatusCloseFilter' and method 'tabOrderSearchClose'");
    target.orderStatusCloseFilter = (TextView) finder.castView(view, R.id.tv_orderStatusCloseFilter, "field 'orderStatusCloseFilter'");
    unbinder.orderStatusCloseFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabOrderSearchClose(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.spinnerFourth, "field 'spinnerFourth'");
    target.spinnerFourth = (Spinner) finder.castView(view, R.id.spinnerFourth, "field 'spinnerFourth'");
    view = (View) finder.findRequiredView(source, R.id.txt_sortTab, "field 'sortHeatMap'");
    target.sortHeatMap = (TextView) finder.castView(view, R.id.txt_sortTab, "field 'sortHeatMap'");
    // Typed as ViewStub, so the field refers to the stub itself. Once the stub is inflated it is
    // removed from the hierarchy, and this field no longer points into the live layout.
    view = (View) finder.findRequiredView(source, R.id.inflatedDemoBottomInfo, "field 'viewStubDemoBottomInfo'");
    target.viewStubDemoBottomInfo = (ViewStub) finder.castView(view, R.id.inflatedDemoBottomInfo, "field 'viewStubDemoBottomInfo'");
    view = (View) finder.findRequiredView(source, R.id.ivIconClose, "field 'ivIconClose'");
    target.ivIconClose = (ImageView) finder.castView(view, R.id.ivIconClose, "field 'ivIconClose'");
    view = (View) finder.findRequiredView(source, R.id.titleSBP, "field 'titleSBP'");
    target.titleSBP = (TextView) finder.castView(view, R.id.titleSBP, "field 'titleSBP'");
    // The only binding that is not a view. The string is read from the core resources through the
    // source's context, so it reflects the configuration current at bind time, and unbind leaves
    // it set.
    target.mDemoInfoString = finder.getContext(source).getResources().getString(com.brivibex.core.R.string.DEMO_BOTTOM_INFO);
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus one reference per view that received a click listener.
   * These fields are package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends MainTabletAcivity> implements Unbinder {
    /**
     * Becomes null after a successful unbind, which is how a repeated call is detected.
     */
    private T target;

    View backBtnView;

    View iconTextLeftView;

    View iconTextTitleView;

    View iconTextRightView;

    View switchLeftView;

    View switchSecondView;

    View switchRightView;

    View switchThirdView;

    View orderStatusCloseFilterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) returns. If that call throws, the bindings
      // still count as active and a retry is possible.
      this.target = null;
    }

    /**
     * Detaches every recorded click listener and nulls every view field set in bind, so the
     * activity no longer holds views. The stored listener views are non-null whenever the unbinder
     * came from bind, because each is set right after a required lookup.
     */
    protected void unbind(T target) {
      target.mMenuListView = null;
      target.toolbar = null;
      // Listeners are cleared through the unbinder's stored views rather than the target fields,
      // so their order relative to nulling the fields does not matter.
      backBtnView.setOnClickListener(null);
      target.backBtn = null;
      target.title = null;
      iconTextLeftView.setOnClickListener(null);
      target.iconTextLeft = null;
      // A single clear removes both handlers on iconTextTitle, since they share one listener.
      iconTextTitleView.setOnClickListener(null);
      target.iconTextTitle = null;
      target.editableTitle = null;
      target.center_container = null;
      iconTextRightView.setOnClickListener(null);
      target.iconTextRight = null;
      switchLeftView.setOnClickListener(null);
      target.switchLeft = null;
      switchSecondView.setOnClickListener(null);
      target.switchSecond = null;
      switchRightView.setOnClickListener(null);
      target.switchRight = null;
      switchThirdView.setOnClickListener(null);
      target.switchThird = null;
      target.spinnerFirst = null;
      target.spinnerSecond = null;
      target.spinnerThird = null;
      target.searchRight = null;
      target.switchToolBarButtons = null;
      target.contentMiddle = null;
      target.toolBarSpinnerGroupContainer = null;
      target.tabOrderFilterContainer = null;
      target.orderStatusFilterText = null;
      target.constraintTabToolbar = null;
      orderStatusCloseFilterView.setOnClickListener(null);
      target.orderStatusCloseFilter = null;
      target.spinnerFourth = null;
      target.sortHeatMap = null;
      target.viewStubDemoBottomInfo = null;
      target.ivIconClose = null;
      target.titleSBP = null;
    }
  }
}
