/*
 * Binds the search screen's result list, search field, search icon, clear-text control and
 * progress bar to the fragment, and wires the clear-text and add-counter controls to its click
 * handlers. bind looks up each required view by id, casts it to the field's type and stores it,
 * and the unbinder also keeps the clickable views. unbind detaches those two listeners, nulls
 * every bound field, and may run only once.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class SearchSBPFragment$$ViewBinder<T extends SearchSBPFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvSbpResult = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lvSbpResult, "field 'lvSbpResult'"), R.id.lvSbpResult, "field 'lvSbpResult'");
    target.searchEditText = (AutoCompleteTextView) finder.castView((View) finder.findRequiredView(source, R.id.searchInput_edtxt, "field 'searchEditText'"), R.id.searchInput_edtxt, "field 'searchEditText'");
    target.searchFontIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.searchFontIcon, "field 'searchFontIcon'"), R.id.searchFontIcon, "field 'searchFontIcon'");
    View view;
    // The clear control is looked up once and serves both as the clearSearchText field and as the
    // click target for clearSearchCharactors.
    view = (View) finder.findRequiredView(source, R.id.tv_clearSearch, "field 'clearSearchText' and method 'clearSearchCharactors'");
    target.clearSearchText = (TextView) finder.castView(view, R.id.tv_clearSearch, "field 'clearSearchText'");
    unbinder.clearSearchView = view;
    // The debouncing listener keeps a burst of taps from running the clear handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchCharactors();
      }
    });
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    // The add-counter button has no field; only its view is kept, so that unbind can remove the
    // listener.
    view = (View) finder.findRequiredView(source, R.id.btnAddCounter, "method 'onbtnAddCounter'");
    unbinder.btnAddCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnAddCounter();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchSBPFragment> implements Unbinder {
    private T target;

    View clearSearchView;

    View btnAddCounterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvSbpResult = null;
      target.searchEditText = null;
      target.searchFontIcon = null;
      clearSearchView.setOnClickListener(null);
      target.clearSearchText = null;
      target.progressBar = null;
      btnAddCounterView.setOnClickListener(null);
    }
  }
}
