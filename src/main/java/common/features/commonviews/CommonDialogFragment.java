/*
 * A base dialog fragment that subclasses extend by supplying a layout and lifecycle hooks. The
 * framework drives it in order: onCreate picks a light or dark frameless style, onCreateDialog
 * strips the title, onCreateView inflates setContentViewLayout(), onViewCreated binds views and
 * then calls initVariables, onStart dims the background and then calls OnDialogFragmentStart, and
 * onResume sets the width and then calls OnDialogFragmentResume. Presenter callbacks are forwarded
 * to the host activity, which is cast to CommonActivity.
 */
package common.features.commonviews;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivibex.phillip.R;

import common.features.base.IBasePresenter;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;

public abstract class CommonDialogFragment extends DialogFragment implements IBasePresenter {
    /**
     * Set in onViewCreated and released in onDestroyView; it stays null if no view was bound.
     */
    private Unbinder mUnbinder = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme value of 0 selects PoemsAppTheme; any other value selects the dark variant.
        if (ThemeChanger.getsTheme(getActivity()) == 0) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PoemsAppTheme);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PoemsAppTheme_Dark);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(setContentViewLayout(), container, false);
    }

    protected abstract int setContentViewLayout();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initVariables so subclasses can use the bound fields there.
        mUnbinder = ButterKnife.bind(this, view);
        initVariables(view);
    }

    protected abstract void initVariables(View view);

    @Override
    public void onStart() {
        // If super.onStart throws, the error is logged and the dialog dismissed, but the method
        // keeps going, so the null check below guards the window access.
        try {
            super.onStart();

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            dismiss();
        }
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With FLAG_DIM_BEHIND set, the activity behind the dialog is darkened by 70 percent.
        params.dimAmount = 0.7f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        OnDialogFragmentStart();
    }

    protected abstract void OnDialogFragmentStart();

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;
            // The width is a share of the display width: on a 1080 px display, a tablet gets 432
            // px and a phone gets 918 px, and the height wraps the content.
            if (PoemsMobileUtils.isTablet(getContext())) {
                window.setLayout((int) (width * 0.4), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setLayout((int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            window.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        OnDialogFragmentResume();
    }

    protected abstract void OnDialogFragmentResume();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The catch also covers a null mUnbinder when onViewCreated never ran.
            mUnbinder.unbind();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before content is added, which is why it is done
        // here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }

    /**
     * Shows the 2FA dialog as a child fragment only when the cached flag is true, and returns
     * whether it was shown.
     */
    public boolean openTwoFaDialog(Bundle bundle) {
        if ((Boolean) AppCache.getInstance(getActivity()).get(Constants.TWOFALOGINENABLE)) {
            FragmentManager fm = getChildFragmentManager();
            TwoFAFragment twoFAFragment = new TwoFAFragment();
            if (bundle != null) {
                twoFAFragment.setArguments(bundle);
            }
            twoFAFragment.show(fm, twoFAFragment.getClass().getSimpleName());
            return true;
        }
        return false;
    }

    /**
     * Empty; subclasses override it if they need a progress indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isFragmentAvailable() {
        return isAdded();
    }

    @Override
    public void onResponse(Object object) {
        // Forwards only while attached, so late network replies after detach are dropped.
        if (isAdded() && getActivity() != null) {
            ((CommonActivity) getActivity()).onResponse(object);
        }
    }

    @Override
    public boolean onResponse(int id, String message, Call call, Response response) {
        if (isAdded() && getActivity() != null) {
            return ((CommonActivity) getActivity()).onResponse(id, message, call, response);
        }
        // Reports the response as not handled when the fragment is detached.
        return false;
    }

    @Override
    public boolean onError(Call call, String error) {
        // Exceptions thrown by the host's handler are logged and treated as not handled.
        try {
            if (isAdded() && getActivity() != null) {
                return ((CommonActivity) getActivity()).onError(call, error);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return false;
    }

    @Override
    public void moveToScreen(Bundle bundle, CommonFragment returnScreen, boolean addToBackStack, boolean isRoot) {

    }

    @Override
    public boolean isStreamingCanBeAdded(String section, String currentSection, String homeSection) {
        // Always returns false, so this dialog never accepts streaming.
        return false;
    }
}
