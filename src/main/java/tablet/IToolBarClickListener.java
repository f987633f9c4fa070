/*
 * Callback contract for toolbar interaction: clicks on back, title, icons, switches, the
 * SorHeatMap control and order search; text edits in the editable title and the right-hand search
 * field; item selection on four spinners; and touches on two of them. The text methods copy
 * TextWatcher's before, on and after signatures. The spinner methods copy AdapterView's
 * item-selected arguments. An implementer can therefore forward from those Android listeners
 * without converting any argument.
 */
package tablet;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public interface IToolBarClickListener {
    void backClicked(View v);

    void toolbarIconTxtClicked(View v);

    void toolbarIconLeftClicked(View v);

    void toolbarIconRightClicked(View v);

    void titleClicked(View v);

    void toolbareditableTitleBeforeTextChanged(CharSequence s, int start, int count, int after);

    void toolbareditableTitleOnTextChanged(CharSequence s, int start, int before, int count);

    void toolbareditableTitleafterTextChanged(Editable editable);

    void toolbarSorHeatMapClickListener(View v);

    void toolBarFirstSpinnerClicked(AdapterView<?> parent, View view, int pos, long id);

    void toolbarSpinnerFirstSelected(AdapterView<?> parent, View view, int pos, long id);

    void toolbarSpinnerSecondSelected(AdapterView<?> parent, View view, int pos, long id);

    void toolbarSpinnerThirdSelected(AdapterView<?> parent, View view, int pos, long id);

    void toolbarSpinnerFourthSelected(AdapterView<?> parent, View view, int pos, long id);

    /**
     * Returns void, so unlike View.OnTouchListener.onTouch this callback cannot report whether it
     * consumed the touch.
     */
    void toolbarSpinnerThirdTouchListener(View v, MotionEvent event);

    void toolbarSpinnerSecondTouchListener(View v, MotionEvent event);

    void toolbarSwitchLeftClicked(View v);

    void toolbarSwitchSecondClicked(View v);

    void toolbarSwitchThirdClicked(View v);

    void toolbarSwitchRightClicked(View v);

    void toolbarSearchRightBeforeTextChanged(CharSequence s, int start, int count, int after);

    void toolbarSearchRightOnTextChanged(CharSequence s, int start, int before, int count);

    void toolbarSearchRightafterTextChanged(Editable editable);

    void toolbarOrderSearchClicked(View v);

}
