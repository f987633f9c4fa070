package common.features.editwatchlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

/**
 * A row of the edit watchlist list (item_editwatchlist). The list, in multiple choice mode, checks
 * its rows; this row passes the state on to its check mark, the CheckedTextView with id text, which
 * the screen reads when a row is tapped.
 */
public class CheckableRowLayout extends LinearLayout implements Checkable {

    public CheckableRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CheckedTextView checkMark() {
        return findViewById(com.brivibex.core.R.id.text);
    }

    @Override
    public void setChecked(boolean checked) {
        checkMark().setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checkMark().isChecked();
    }

    @Override
    public void toggle() {
        checkMark().toggle();
    }
}
