/*
 * Works like MSFSpinnerListener for a compound button: set one instance as both the touch listener
 * and the checked-change listener of the same button.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

/*
Forwards onCheckedChanged only for changes made by the user after a touch
*/
public class MSFSwitchChangeListener implements CompoundButton.OnCheckedChangeListener,View.OnTouchListener {


    boolean userSelect=false;
    interfaceLinstenerForSpinner spinnerListener;

    public void setSpinnerListener(interfaceLinstenerForSpinner spinnerListener) {
        this.spinnerListener = spinnerListener;
    }

    public interface interfaceLinstenerForSpinner{
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }




    /**
     * Returning false passes the touch on, so the button still toggles. Any touch event arms the
     * flag.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        userSelect=true;
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One change is forwarded per touch, and the flag is cleared afterwards. spinnerListener
        // must be set before the user toggles.
        if(userSelect){
            spinnerListener.onCheckedChanged(buttonView,isChecked);
            userSelect=false;
        }
    }
}
