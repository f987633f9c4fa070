/*
 * Shows a progress indicator while a token is being enabled. After a fixed delay it swaps the
 * indicator for a done tick, clears the back stack and returns the host activity to its default
 * screen. The views are bound by the generated ViewBinder. The host must be MainMobileActivity on
 * phones and MainTabletAcivity on tablets, because both the resume hook and the navigation cast to
 * those types.
 */
package common.features.poemstoken.activation;

import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

public class TokenEnablingFragment extends CommonFragment {


    /**
     * Bound by the generated ViewBinder and nulled again on unbind, which is why the code below
     * null-checks it.
     */
    @BindView(R.id.token_progress_bar)
    View progressbar;
    @BindView(R.id.done_tick)
    View doneImg;

    @Override
    protected int setContentViewLayout() {
        return R.layout.totp_token_enabling;
    }

    @Override
    public void onFragmentResume() {

        // Only phones have the shortcut bar, so tablets skip the cast and call.
        if (!PoemsMobileUtils.isTablet(getContext()))
            ((MainMobileActivity) getActivity()).disableshortcutBar();
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    protected void initVariables(View v) {
        // The tick starts hidden so that only the progress bar shows until the delayed swap.
        if (doneImg != null)
            doneImg.setVisibility(View.GONE);
        showDoneIcon();

    }

    private void showDoneIcon() {
        // Runs once, 3000 ms after initVariables.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The swap and navigation only happen if the bar is still present and visible;
                // otherwise the delayed task does nothing.
                if (progressbar != null && progressbar.getVisibility() == View.VISIBLE) {
                    progressbar.setVisibility(View.GONE);
                    if (doneImg != null)
                        doneImg.setVisibility(View.VISIBLE);
                    // 1 = pop back stack inclusive
                    getActivity().getSupportFragmentManager().popBackStackImmediate(null, 1);
                    // Navigation runs after the back stack has been cleared, so the default screen
                    // is not stacked on old entries.
                    moveToDefaultScreen();
                }
            }
        }, 3000);
    }

    /**
     * Device type picks the activity cast, so isTablet must agree with the actual host class.
     */
    private void moveToDefaultScreen() {
        if (!PoemsMobileUtils.isTablet(getContext())) {
            ((MainMobileActivity) getActivity()).moveToDefaultScreen();
        } else {
            ((MainTabletAcivity) getActivity()).moveToDefaultScreen();
        }
    }
}
