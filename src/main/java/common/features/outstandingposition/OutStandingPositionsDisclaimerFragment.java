/*
 * Shows disclaimer lines, passed in the fragment arguments, as a read-only page. initVariables
 * joins the strings stored under "BUNDLE_FRAGMENT" into the content view and hides the agree and
 * cancel buttons. onFragmentResume sets the disclaimer title, either on the phone toolbar or
 * through the tablet activity.
 */
package common.features.outstandingposition;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;

import tablet.MainTabletAcivity;

import utils.Constants;

/**
 * Fragment class for showing the outstanding positions disclaimer
 */

public class OutStandingPositionsDisclaimerFragment extends CommonFragment {

    /**
     * Filled by OutStandingPositionsDisclaimerFragment$$ViewBinder and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tvPortfolioDisclaimerContent)
    TextView portfolioDisclaimerContent;
    @BindView(R.id.btnPortfolioIAgree)
    TextView agree;
    @BindView(R.id.btnPortfolioCancel)
    TextView cancel;

    @Override
    protected int setContentViewLayout() {
        return R.layout.portfolio_disclaimer;
    }

    @Override
    protected void initVariables(View v) {

        // If the arguments or the list are missing, nothing changes and both buttons stay visible.
        if (null != getArguments()) {
            ArrayList<String> disclaimerList = getArguments().getStringArrayList("BUNDLE_FRAGMENT");
            if (null != disclaimerList) {
                StringBuilder stringBuilder = new StringBuilder();
                // Each line ends with a newline, so ["A", "B"] becomes "A\nB\n". An empty list
                // leaves the layout's own text in place, though the buttons are still hidden.
                for (int i = 0; i < disclaimerList.size(); i++) {
                    stringBuilder.append(disclaimerList.get(i));
                    stringBuilder.append("\n");
                }
                if(stringBuilder.length() > 0) {
                    portfolioDisclaimerContent.setText(stringBuilder);
                }
                portfolioDisclaimerContent.setPadding(0,0,0,24);
                agree.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onFragmentResume() {

        // On phones the activity's toolbar is changed directly and its product icon is hidden. On
        // tablets, getActivity() must be a MainTabletAcivity.
        if (!PoemsMobileUtils.isTablet(getActivity()) && getActivity().findViewById(R.id.toolbar)!= null) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getResources().getString(com.brivibex.core.R.string.POEMS_LG_HEAD_DISCLAIMER));
                toolbar.findViewById(R.id.toolbarProductIcon).setVisibility(View.GONE);
            }
        }else if (getActivity() != null && PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getResources().getString(com.brivibex.core.R.string.POEMS_LG_HEAD_DISCLAIMER));
        }
    }

    @Override
    public String getToolBarComponent() {
        // Returns the string form of TAB_TOOLBAR_TITLE.
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }

    @Override
    public void onFragmentPause() {

    }
}
