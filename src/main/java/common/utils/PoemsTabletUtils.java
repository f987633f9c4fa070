package common.utils;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import utils.Constants;

/**
 * Helpers of the tablet layout.
 */
public class PoemsTabletUtils {

    /**
     * The tablet toolbar's views, each with the code (Constants.TAB_TOOLBAR_*) a screen puts in
     * its toolbar component string to show it.
     */
    private static final int[] TOOLBAR_VIEW_IDS = {
            R.id.title, R.id.iconTextLeft, R.id.iconTextTitle, R.id.editableTitle, R.id.center_container,
            R.id.iconTextRight, R.id.switchLeft, R.id.switchRight, R.id.spinnerFirst, R.id.spinnerSecond,
            R.id.spinnerThird, R.id.searchRight, R.id.spinnerFourth, R.id.txt_sortTab, R.id.switchThird,
            R.id.switchSecond};
    private static final CharSequence[] TOOLBAR_VIEW_CODES = {
            Constants.TAB_TOOLBAR_TITLE, Constants.TAB_TOOLBAR_ICON_LEFT, Constants.TAB_TOOLBAR_ICON_TXT,
            Constants.TAB_TOOLBAR_EDIT_TITLE, Constants.TAB_TOOLBAR_CENTRE_CNTR, Constants.TAB_TOOLBAR_ICON_RIGHT,
            Constants.TAB_TOOLBAR_SWITCH_LEFT, Constants.TAB_TOOLBAR_SWITCH_RIGHT, Constants.TAB_TOOLBAR_SPINNER_FIRST,
            Constants.TAB_TOOLBAR_SPINNER_SECOND, Constants.TAB_TOOLBAR_SPINNER_THIRD, Constants.TAB_TOOLBAR_EDITXT_RIGHT,
            Constants.TAB_TOOLBAR_SPINNER_FOURTH, Constants.TAB_TOOLBAR_SORT, Constants.TAB_TOOLBAR_SWITCH_THIRD,
            Constants.TAB_TOOLBAR_SWITCH_SECOND};

    /**
     * Shows the toolbar views whose codes the screen's component string holds (for example
     * "-1-7-8-9-" for the title, the two switches and the first spinner) and hides the others.
     * Codes are single characters, so separators in the string do not matter. A screen without a
     * component string gets the title only. The switch and spinner groups are shown when one of
     * their views is.
     */
    public static void setToolBarComponent(String toolBarComponent, Toolbar toolbar, CommonFragment fragment) {
        String components = toolBarComponent == null ? Constants.TAB_TOOLBAR_TITLE.toString() : toolBarComponent;
        for (int i = 0; i < TOOLBAR_VIEW_IDS.length; i++) {
            setVisible(findView(TOOLBAR_VIEW_IDS[i], toolbar, fragment), components.contains(TOOLBAR_VIEW_CODES[i]));
        }
        setVisible(findView(R.id.switchToolBarButtons, toolbar, fragment),
                containsAny(components, Constants.TAB_TOOLBAR_SWITCH_LEFT, Constants.TAB_TOOLBAR_SWITCH_RIGHT,
                        Constants.TAB_TOOLBAR_SWITCH_SECOND, Constants.TAB_TOOLBAR_SWITCH_THIRD));
        setVisible(findView(R.id.toolbar_spinnerContainer, toolbar, fragment),
                containsAny(components, Constants.TAB_TOOLBAR_SPINNER_FIRST, Constants.TAB_TOOLBAR_SPINNER_SECOND,
                        Constants.TAB_TOOLBAR_SPINNER_THIRD, Constants.TAB_TOOLBAR_SPINNER_FOURTH));
    }

    /**
     * The view in the toolbar, or elsewhere in the fragment's activity when the toolbar does not
     * hold it.
     */
    private static View findView(int id, Toolbar toolbar, CommonFragment fragment) {
        View view = toolbar != null ? toolbar.findViewById(id) : null;
        if (view == null && fragment != null && fragment.getActivity() != null) {
            view = fragment.getActivity().findViewById(id);
        }
        return view;
    }

    private static boolean containsAny(String components, CharSequence... codes) {
        for (CharSequence code : codes) {
            if (components.contains(code)) {
                return true;
            }
        }
        return false;
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
