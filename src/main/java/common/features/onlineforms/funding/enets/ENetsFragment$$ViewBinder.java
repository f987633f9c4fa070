/*
 * Wires an ENetsFragment's views: it stores five views in the fragment's fields and attaches click
 * and text-change listeners that call back into the fragment. The returned InnerUnbinder keeps its
 * own references to every view that got a listener, plus the TextWatcher, so unbind can detach
 * each listener before nulling the fields. bind must run before any of the fragment's bound fields
 * or handlers are used.
 */
package common.features.onlineforms.funding.enets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;

public class ENetsFragment$$ViewBinder<T extends ENetsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This view is both stored in a field and given a click handler, and both this view and
    // tv_of_note below open showMessageDescription.
    view = finder.findRequiredView(source, R.id.tv_of_noteInfo, "field 'textViewNoteInfo' and method 'showMessageDescription'");
    target.textViewNoteInfo = finder.castView(view, R.id.tv_of_noteInfo, "field 'textViewNoteInfo'");
    unbinder.view2131298412 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMessageDescription();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_of_amountValue, "field 'editTextAmount' and method 'onTextChanged'");
    target.editTextAmount = finder.castView(view, R.id.tv_of_amountValue, "field 'editTextAmount'");
    unbinder.view2131298396 = view;
    // Only onTextChanged is forwarded, with its four arguments unchanged; the other two callbacks
    // do nothing.
    TextWatcher textWatcher2131298396 = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    // The same watcher instance is kept because removeTextChangedListener in unbind matches it by
    // reference.
    unbinder.view2131298396TextWatcher = textWatcher2131298396;
    ((TextView) view).addTextChangedListener(textWatcher2131298396);
    view = finder.findRequiredView(source, R.id.tv_of_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.tv_of_submit, "field 'btnSubmit'");
    unbinder.view2131298418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_account, "field 'spinnerAccount'");
    target.spinnerAccount = finder.castView(view, R.id.spinner_account, "field 'spinnerAccount'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    // termscondition and tv_of_note are bound only for their clicks, so the fragment has no fields
    // for them and unbind only clears their listeners.
    view = finder.findRequiredView(source, R.id.termscondition, "method 'callWebFragment'");
    unbinder.view2131297875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callWebFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_of_note, "method 'showMessageDescription'");
    unbinder.view2131298411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMessageDescription();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ENetsFragment> implements Unbinder {
    private T target;

    View view2131298412;

    View view2131298396;

    TextWatcher view2131298396TextWatcher;

    View view2131298418;

    View view2131297875;

    View view2131298411;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views rather than the fragment's fields, since the
     * fragment has no field for two of these views.
     */
    protected void unbind(T target) {
      view2131298412.setOnClickListener(null);
      target.textViewNoteInfo = null;
      ((TextView) view2131298396).removeTextChangedListener(view2131298396TextWatcher);
      view2131298396TextWatcher = null;
      target.editTextAmount = null;
      view2131298418.setOnClickListener(null);
      target.btnSubmit = null;
      target.spinnerAccount = null;
      target.progressBar = null;
      view2131297875.setOnClickListener(null);
      view2131298411.setOnClickListener(null);
    }
  }
}
