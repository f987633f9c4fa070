/*
 * Binds five shortcut slots of a ShortCutViewHolder, each made of an icon text view, a label and a
 * container, for fifteen required views in all. Clicks on the five icon views are all routed to
 * the holder's single onClick, which receives the clicked view as the only clue to which slot was
 * tapped. The unbinder keeps its own references to the icon views, so unbind can detach their
 * listeners before it nulls the holder's fields.
 */
package mobile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Generic over T so a subclass of ShortCutViewHolder can reuse these bindings for the fields it
 * inherits.
 */
public class MainMobileActivity$ShortCutViewHolder$$ViewBinder<T extends MainMobileActivity.ShortCutViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first because bind fills the unbinder's icon view fields as it goes, and those
    // fields are needed later to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description mentions both the field and onClick, so a missing or mistyped view is
    // reported against both bindings.
    view = finder.findRequiredView(source, R.id.first_icon_txt, "field 'firstIconTxt' and method 'onClick'");
    target.firstIconTxt = finder.castView(view, R.id.first_icon_txt, "field 'firstIconTxt'");
    // The raw view is kept on the unbinder, so clearing the listener later does not depend on the
    // holder's field, which unbind also nulls.
    unbinder.firstIconView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on a
    // later posted message, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target parameter, so it keeps calling this
        // same holder until unbind removes it.
        target.onClick(clicked);
      }
    });
    // Label and container views get no listener, so in each slot only the icon view is clickable
    // through this binder.
    view = finder.findRequiredView(source, R.id.first_text, "field 'firstText'");
    target.firstText = finder.castView(view, R.id.first_text, "field 'firstText'");
    view = finder.findRequiredView(source, R.id.first_shortcut, "field 'firstShortcut'");
    target.firstShortcut = finder.castView(view, R.id.first_shortcut, "field 'firstShortcut'");
    view = finder.findRequiredView(source, R.id.second_icon_txt, "field 'secondIconTxt' and method 'onClick'");
    target.secondIconTxt = finder.castView(view, R.id.second_icon_txt, "field 'secondIconTxt'");
    unbinder.secondIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.second_text, "field 'secondText'");
    target.secondText = finder.castView(view, R.id.second_text, "field 'secondText'");
    view = finder.findRequiredView(source, R.id.second_shortcut, "field 'secondShortcut'");
    target.secondShortcut = finder.castView(view, R.id.second_shortcut, "field 'secondShortcut'");
    view = finder.findRequiredView(source, R.id.third_icon_txt, "field 'thirdIconTxt' and method 'onClick'");
    target.thirdIconTxt = finder.castView(view, R.id.third_icon_txt, "field 'thirdIconTxt'");
    unbinder.thirdIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.third_text, "field 'thirdText'");
    target.thirdText = finder.castView(view, R.id.third_text, "field 'thirdText'");
    view = finder.findRequiredView(source, R.id.third_shortcut, "field 'thirdShortcut'");
    target.thirdShortcut = finder.castView(view, R.id.third_shortcut, "field 'thirdShortcut'");
    view = finder.findRequiredView(source, R.id.fourth_icon_txt, "field 'fourthIconTxt' and method 'onClick'");
    target.fourthIconTxt = finder.castView(view, R.id.fourth_icon_txt, "field 'fourthIconTxt'");
    unbinder.fourthIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fourth_text, "field 'fourthText'");
    target.fourthText = finder.castView(view, R.id.fourth_text, "field 'fourthText'");
    view = finder.findRequiredView(source, R.id.fourth_shortcut, "field 'fourthShortcut'");
    target.fourthShortcut = finder.castView(view, R.id.fourth_shortcut, "field 'fourthShortcut'");
    view = finder.findRequiredView(source, R.id.fifth_icon_txt, "field 'fifthIconTxt' and method 'onClick'");
    target.fifthIconTxt = finder.castView(view, R.id.fifth_icon_txt, "field 'fifthIconTxt'");
    unbinder.fifthIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fifth_text, "field 'fifthText'");
    target.fifthText = finder.castView(view, R.id.fifth_text, "field 'fifthText'");
    view = finder.findRequiredView(source, R.id.fifth_shortcut, "field 'fifthShortcut'");
    target.fifthShortcut = finder.castView(view, R.id.fifth_shortcut, "field 'fifthShortcut'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MainMobileActivity.ShortCutViewHolder> implements Unbinder {
    /**
     * Set during bind and dereferenced in unbind without null checks, so unbind depends on a bind
     * that ran to completion.
     */
    View firstIconView;

    View secondIconView;

    View thirdIconView;

    View fourthIconView;

    View fifthIconView;

    /**
     * Nulled after the first unbind, and that null state is how a repeated call is caught.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of calling setOnClickListener again on views that were
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // In each slot the listener is removed before the fields are nulled, so the icon view no
      // longer holds the holder through its anonymous listener.
      firstIconView.setOnClickListener(null);
      target.firstIconTxt = null;
      target.firstText = null;
      target.firstShortcut = null;
      secondIconView.setOnClickListener(null);
      target.secondIconTxt = null;
      target.secondText = null;
      target.secondShortcut = null;
      thirdIconView.setOnClickListener(null);
      target.thirdIconTxt = null;
      target.thirdText = null;
      target.thirdShortcut = null;
      fourthIconView.setOnClickListener(null);
      target.fourthIconTxt = null;
      target.fourthText = null;
      target.fourthShortcut = null;
      // The fifth slot is cleared like the first four, and the unbinder's own icon view fields
      // keep their references after unbinding.
      fifthIconView.setOnClickListener(null);
      target.fifthIconTxt = null;
      target.fifthText = null;
      target.fifthShortcut = null;
    }
  }
}
