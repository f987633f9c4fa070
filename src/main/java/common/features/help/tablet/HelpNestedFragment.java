package common.features.help.tablet;

import android.os.Bundle;

import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.features.help.HelpFragment;
import common.features.hotline.HotLineContactUsFragment;

import tablet.MainTabletAcivity;

/**
 * Tablet help screen: the help list on the left and the chosen help screen on the right. The list
 * puts its choice into the right pane through loadRightFragment; the hotline screen, the first row
 * of the list, is shown until then.
 */
public class HelpNestedFragment extends NestedCommonFragment {

    @Override
    protected CommonFragment getLeftFragment(Bundle data) {
        HelpFragment fragment = new HelpFragment();
        if (data != null) {
            fragment.setArguments(data);
        }
        return fragment;
    }

    @Override
    protected CommonFragment getRightFragment(Bundle data) {
        return new HotLineContactUsFragment();
    }

    @Override
    public void onFragmentResume() {
        // super registers this fragment as the toolbar listener. The host activity must be a
        // MainTabletAcivity, or the cast throws.
        super.onFragmentResume();
        ((MainTabletAcivity) getActivity()).setBackVisibility(false);
    }
}
