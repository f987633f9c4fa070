/*
 * Connects a SearchComponentView to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching target field. It also attaches debounced click
 * handlers to the back and clear-search views, which call backKeyEvent and clearSearchCharactors.
 * The returned InnerUnbinder keeps those two clickable views so unbind can detach their listeners
 * and null every bound field, and a second unbind throws.
 */
package common.features.searchcomponent;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

@SuppressWarnings("unchecked")
public class SearchComponentView$$ViewBinder<T extends SearchComponentView> implements ViewBinder<T> {
  /**
   * findRequiredView reports an error when an id is absent, so the layout must hold all eight ids.
   * The description strings only name the field and method in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.searchInput_edtxt, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchInput_edtxt, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.spinner_search_productType, "field 'searchSpinner'");
    target.searchSpinner = finder.castView(view, R.id.spinner_search_productType, "field 'searchSpinner'");
    view = finder.findRequiredView(source, R.id.search_topLayout, "field 'search_topLayout'");
    target.search_topLayout = finder.castView(view, R.id.search_topLayout, "field 'search_topLayout'");
    view = finder.findRequiredView(source, R.id.tv_back_searchComponent, "field 'tv_back_searchComponent' and method 'backKeyEvent'");
    target.tv_back_searchComponent = finder.castView(view, R.id.tv_back_searchComponent, "field 'tv_back_searchComponent'");
    // The clickable view is stored on the unbinder because the target field is nulled on unbind,
    // and the listener still has to be removed from the view.
    unbinder.backView = view;
    // The debouncing listener lets rapid repeated taps run backKeyEvent once instead of once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backKeyEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.searchFontIcon, "field 'searchFontIcon'");
    target.searchFontIcon = finder.castView(view, R.id.searchFontIcon, "field 'searchFontIcon'");
    view = finder.findRequiredView(source, R.id.spinnerView, "field 'spinnerLayout'");
    target.spinnerLayout = finder.castView(view, R.id.spinnerView, "field 'spinnerLayout'");
    view = finder.findRequiredView(source, R.id.tv_clearSearch, "field 'clearSearchText' and method 'clearSearchCharactors'");
    target.clearSearchText = finder.castView(view, R.id.tv_clearSearch, "field 'clearSearchText'");
    unbinder.clearSearchView = view;
    // Same pattern as the back view: the view is kept on the unbinder and a tap clears the search
    // text through the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clearSearchCharactors();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchComponentView> implements Unbinder {
    private T target;

    View backView;

    View clearSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the already-cleared guard and the nulling of target always run. Subclasses extend
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are taken off the stored views before the fields are nulled, which drops the
     * views' references to the anonymous listeners that capture target.
     */
    protected void unbind(T target) {
      target.searchEditText = null;
      target.searchSpinner = null;
      target.search_topLayout = null;
      backView.setOnClickListener(null);
      target.tv_back_searchComponent = null;
      target.progressBar = null;
      target.searchFontIcon = null;
      target.spinnerLayout = null;
      clearSearchView.setOnClickListener(null);
      target.clearSearchText = null;
    }
  }
}
