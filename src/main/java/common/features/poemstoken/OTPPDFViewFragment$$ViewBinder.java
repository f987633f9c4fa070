/*
 * Wires an OTPPDFViewFragment to its layout. bind looks up the PDF view and the reject and accept
 * buttons by id and stores them in the fragment's fields. It attaches debounced click listeners
 * that call onCancelClick and onAcceptClick. The returned InnerUnbinder keeps both button views so
 * unbind can detach their listeners and null the fragment fields, and it allows only one unbind.
 */
package common.features.poemstoken;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.brivibex.phillip.R;

public class OTPPDFViewFragment$$ViewBinder<T extends OTPPDFViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // inflated layout, rather than returning null.
    view = (View) finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = (PDFView) finder.castView(view, R.id.pdfView, "field 'pdfView'");
    view = (View) finder.findRequiredView(source, R.id.btnReject, "field 'rejectButton' and method 'onCancelClick'");
    target.rejectButton = (Button) finder.castView(view, R.id.btnReject, "field 'rejectButton'");
    // Kept on the unbinder because unbind must clear this view's listener after the fragment field
    // is nulled.
    unbinder.rejectView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first is
    // handled, so a double tap triggers onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnAccept, "field 'acceptButton' and method 'onAcceptClick'");
    target.acceptButton = (Button) finder.castView(view, R.id.btnAccept, "field 'acceptButton'");
    unbinder.acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptClick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OTPPDFViewFragment> implements Unbinder {
    private T target;

    View rejectView;

    View acceptView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pdfView = null;
      rejectView.setOnClickListener(null);
      target.rejectButton = null;
      acceptView.setOnClickListener(null);
      target.acceptButton = null;
    }
  }
}
