/*
 * One instance has to be set as both the touch listener and the item-selected listener of the same
 * spinner. Only onTouch arms the flag that onItemSelected checks.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/*
    Forwards onItemSelected only for selections made by the user after a touch
 */
public class MSFSpinnerListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

    boolean userSelect=false;
    interfaceLinstenerForSpinner spinnerListener;

    public void setSpinnerListener(interfaceLinstenerForSpinner spinnerListener) {
        this.spinnerListener = spinnerListener;
    }

    public interface interfaceLinstenerForSpinner{
        void onItemSelected(AdapterView<?> parent, View view, int position, long id) ;
    }

    /**
     * Returning false lets the spinner handle the touch as usual, so it still opens. Any touch
     * event arms the flag.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        userSelect=true;
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The flag is cleared after forwarding, so each touch lets exactly one selection through.
        // spinnerListener must be set by then.
        if(userSelect){
            spinnerListener.onItemSelected(parent,view,position,id);
            userSelect=false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
