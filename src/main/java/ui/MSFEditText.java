package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that reports keys reaching it while the soft keyboard is up, before the keyboard
 * handles them, such as the back key that closes the keyboard.
 */
public class MSFEditText extends AppCompatEditText {

    private KeyImeChange mKeyImeChangeListener;

    public MSFEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        mKeyImeChangeListener = listener;
    }

    /**
     * The listener is told first; the key then goes on to the usual handling.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (mKeyImeChangeListener != null) {
            mKeyImeChangeListener.onKeyIme(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyImeChange {
        void onKeyIme(int keyCode, KeyEvent event);
    }
}
