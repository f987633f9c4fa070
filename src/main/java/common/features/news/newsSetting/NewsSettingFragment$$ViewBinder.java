/*
 * Binds the news-settings fragment's views by id onto its fields, and wires the skip and save
 * buttons to the fragment's setBtn_skip and setBtn_save through click listeners. bind returns an
 * InnerUnbinder that holds the target and both clickable views. Calling unbind on it once nulls
 * every bound field and detaches both listeners; a second call throws IllegalStateException.
 */
package common.features.news.newsSetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class NewsSettingFragment$$ViewBinder<T extends common.features.news.newsSetting.NewsSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: the quoted description names the field in the error raised when
    // source has no view with that id.
    target.mListView_News = finder.castView(finder.findRequiredView(source, R.id.expandableListView, "field 'mListView_News'"), R.id.expandableListView, "field 'mListView_News'");
    target.Btn_Layout = finder.castView(finder.findRequiredView(source, R.id.news_set_btn_layout, "field 'Btn_Layout'"), R.id.news_set_btn_layout, "field 'Btn_Layout'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.List_progressBar, "field 'progressBar'"), R.id.List_progressBar, "field 'progressBar'");
    target.error_msg_txt_layout = finder.castView(finder.findRequiredView(source, R.id.news_set_error_msg_txt, "field 'error_msg_txt_layout'"), R.id.news_set_error_msg_txt, "field 'error_msg_txt_layout'");
    view = finder.findRequiredView(source, R.id.news_skip_btn, "field 'bSkip' and method 'setBtn_skip'");
    target.bSkip = finder.castView(view, R.id.news_skip_btn, "field 'bSkip'");
    // The unbinder keeps its own reference to the view, so unbind can still remove the listener
    // after target.bSkip has been set to null.
    unbinder.skipView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap does not run setBtn_skip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtn_skip();
      }
    });
    view = finder.findRequiredView(source, R.id.news_save_btn, "field 'bSave' and method 'setBtn_save'");
    target.bSave = finder.castView(view, R.id.news_save_btn, "field 'bSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtn_save();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.news.newsSetting.NewsSettingFragment> implements Unbinder {
    View saveView;

    View skipView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // writing to the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView_News = null;
      target.Btn_Layout = null;
      target.progressBar = null;
      target.error_msg_txt_layout = null;
      // Listeners are cleared through skipView and saveView rather than through the target's
      // button fields.
      skipView.setOnClickListener(null);
      target.bSkip = null;
      saveView.setOnClickListener(null);
      target.bSave = null;
    }
  }
}
