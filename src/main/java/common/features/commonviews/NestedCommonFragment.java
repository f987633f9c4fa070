/*
 * Hosts two child fragments side by side, a left one in first_layout and a right one in
 * second_layout, both supplied by subclasses through getLeftFragment and getRightFragment. The
 * expand toolbar item toggles between split mode (left visible, right pane at 70% width) and
 * fullscreen mode (left gone, right at 100%), keeping fullScreen, the back button, the tab menu
 * and the icon text in step. collapse and backClicked restore split mode, and isExpanded reads the
 * left pane's visibility. Child fragments are swapped through addFragment, keyed by class name.
 * searchIcon is assigned only in onPrepareOptionsMenu, so updateText and collapse need the menu to
 * have been prepared first.
 */
package common.features.commonviews;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;

import common.features.economiccalendar.tablet.EconomicCalendarNestedFragment;
import common.features.help.tablet.HelpNestedFragment;
import common.features.news.tablet.NewsNestedFragment;
import common.features.news.tablet.SubNewsNestedFragment;
import common.features.portfolio.accountsummary.AccountSummaryFragment;
import common.features.portfolio.holdings.PortfolioHoldingsFragment;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.preloginnews.tablet.PreLoginNewsNestedFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import common.features.stockdiscover.DiscoverNestedFragment;

import tablet.IToolBarClickListener;
import tablet.MainTabletAcivity;

/**
 * this class helps to implement expanding and hiding options for portfolio
 */
public abstract class NestedCommonFragment extends CommonFragment {

    @BindView(R.id.first_layout)
    FrameLayout firstLayout;

    @BindView(R.id.second_layout)
    FrameLayout secondLayout;

    TextView searchIcon;

    /**
     * True only while the left pane is hidden by the expand toggle; updateText reads it to pick
     * the icon text, and collapse resets it.
     */
    private boolean fullScreen=false;

    @Override
    protected int setContentViewLayout() {
        return R.layout.nested_fragment_layout;
    }

    @Override
    protected void initVariables(View view) {
        ButterKnife.bind(view);
        setHasOptionsMenu(true);
        // The left pane is always filled, so getLeftFragment must return a fragment for the shown
        // arguments.
        addFragment(R.id.first_layout, getLeftFragment(getArguments()));
        // getRightFragment is called twice: once with null to decide whether a right pane exists,
        // then with the real arguments to build it. A subclass that returns null for a null bundle
        // gets no right pane, even when arguments are present.
        if (getRightFragment(null)!=null) {
            addFragment(R.id.second_layout, getRightFragment(getArguments()));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_expand, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem item = menu.findItem(R.id.action_expand);
        View view = MenuItemCompat.getActionView(item);
        // The expand item uses a custom action view whose TextView acts as the icon; it is looked
        // up again on every prepare, and a new listener replaces the old one.
        searchIcon =  (TextView)view.findViewById(R.id.menuIcon);
        updateText();
        setTextViewTypeFaceForExpandIcon(searchIcon);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle decides by the left pane's visibility, not by the fullScreen flag, so
                // it stays consistent with collapse, which also changes that visibility.
                if (firstLayout.getVisibility() == View.GONE) {
                    firstLayout.setVisibility(View.VISIBLE);
                    PercentRelativeLayout.LayoutParams nlp = (PercentRelativeLayout.LayoutParams) secondLayout.getLayoutParams();
                    PercentLayoutHelper.PercentLayoutInfo info = nlp.getPercentLayoutInfo();
                    // 0.7f gives the right pane 70% of the parent's width next to the restored
                    // left pane. requestLayout is needed because editing the percent info alone
                    // does not trigger a new measure.
                    info.widthPercent = 0.7f;
                    secondLayout.requestLayout();
                    setBackVisibility(false);
                    setMenuVisibilityTab(true);
                    searchIcon.setText(getResources().getString(R.string.open_icon_portfolio));
                    fullScreen=false;
                } else {
                    firstLayout.setVisibility(View.GONE);
                    setBackVisibility(true);
                    PercentRelativeLayout.LayoutParams nlp = (PercentRelativeLayout.LayoutParams) secondLayout.getLayoutParams();
                    PercentLayoutHelper.PercentLayoutInfo info = nlp.getPercentLayoutInfo();
                    // With the left pane gone, the right pane is widened to the full parent width
                    // (1.0f).
                    info.widthPercent =1.0f;
                    secondLayout.requestLayout();
                    setMenuVisibilityTab(false);
                    handleViewForPortfolio();
                    searchIcon.setText(getResources().getString(R.string.close_icon_portfolio));
                    fullScreen=true;
                }

            }});

        // The expand item is hidden for the settings, help, news, sub-news, pre-login news,
        // economic calendar and discover subclasses, and shown for every other subclass.
        if((this instanceof SettingsNestedFragment) || (this instanceof HelpNestedFragment)
                || (this instanceof NewsNestedFragment) || this instanceof SubNewsNestedFragment
                || (this instanceof PreLoginNewsNestedFragment) || (this instanceof EconomicCalendarNestedFragment) || (this instanceof DiscoverNestedFragment)){
            item.setVisible(false);
        }
        else {
            item.setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * refreshes the holdings table header when the portfolio switches to fullscreen
     */
    private void handleViewForPortfolio() {
        if (this instanceof PortfolioNestedFragment) {
            // Only the fragment currently in the right container is checked; the header refresh is
            // skipped if that pane holds anything else.
            Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.second_layout);
            if (currentFragment instanceof PortfolioHoldingsFragment){
                ((PortfolioHoldingsFragment) currentFragment).refreshTableHeader();
            }

        }
    }


    @Override
    public void onFragmentResume() {
        ((MainTabletAcivity) getActivity()).setiToolBarClickListener(this);
    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * methods to add nested fragments
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        // The fragment must not be null, because its class is read to build the tag.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag is the class's toString, so two fragments of the same class share one tag.
        String key = fragment.getClass().toString();
        fragmentTransaction.replace(containerViewId, fragment, key);
        // Pops any back-stack entry named with this tag, plus everything above it. The replace
        // itself is not added to the back stack.
        fragmentManager.popBackStack(key, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentTransaction.commit();    }

    @Override
    public void collapse() {
        // Restores split mode unconditionally; toolbar state is updated only for the portfolio
        // subclass below.
        firstLayout.setVisibility(View.VISIBLE);
        PercentRelativeLayout.LayoutParams nlp = (PercentRelativeLayout.LayoutParams) secondLayout.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo info = nlp.getPercentLayoutInfo();
        info.widthPercent = 0.7f;
        secondLayout.requestLayout();
        fullScreen=false;
        if (this instanceof PortfolioNestedFragment) {
            setBackVisibility(false);
            setMenuVisibilityTab(true);
            // firstLayout was made visible a few lines above, so isExpanded returns false here and
            // the open icon text is chosen.
            if(isExpanded()) {
                searchIcon.setText(getResources().getString(R.string.close_icon_portfolio));
            }
            else {
                searchIcon.setText(getResources().getString(R.string.open_icon_portfolio));
            }
        }
    }

    @Override
    public boolean isExpanded() {
        // Expanded means fullscreen: the left pane is hidden and the right pane fills the width.
        return firstLayout.getVisibility() == View.GONE;
    }


    @Override
    public void backClicked(View view) {
        // getLeftFragment(null) is called only to test its type. When the left pane is an account
        // summary, back does not restore split mode before the base handling runs.
        if (!(getLeftFragment(null) instanceof AccountSummaryFragment)) {
            collapse();
        }
        super.backClicked(view);
    }

    @Override
    public void titleClicked(View view) {
        super.titleClicked(view);
    }

    @Override
    public void toolbarIconLeftClicked(View view) {
        super.toolbarIconLeftClicked(view);
    }

    @Override
    public void toolbarIconTxtClicked(View view) {
        super.toolbarIconTxtClicked(view);
    }

    @Override
    public void toolbarIconRightClicked(View view) {
        super.toolbarIconRightClicked(view);
    }

    @Override
    public void toolbarSwitchLeftClicked(View view) {
        // The switch handlers resync the icon text with fullScreen before delegating to the base
        // class.
        updateText();
        super.toolbarSwitchLeftClicked(view);
    }

    @Override
    public void toolbarSwitchSecondClicked(View view) {
        updateText();
        super.toolbarSwitchSecondClicked(view);
    }

    @Override
    public void toolbarSwitchRightClicked(View view) {
        updateText();
        super.toolbarSwitchRightClicked(view);
    }

    @Override
    public void toolbarSwitchThirdClicked(View view) {
        updateText();
        super.toolbarSwitchThirdClicked(view);
    }

    @Override
    public void toolbarSpinnerFirstSelected(AdapterView<?> parent, View view, int position, long id) {
        super.toolbarSpinnerFirstSelected(parent, view, position, id);
    }

    @Override
    public void toolbarSpinnerSecondSelected(AdapterView<?> parent, View view, int position, long id) {
        super.toolbarSpinnerSecondSelected(parent, view, position, id);
    }

    @Override
    public void toolbarSpinnerThirdSelected(AdapterView<?> parent, View view, int position, long id) {
        super.toolbarSpinnerThirdSelected(parent, view, position, id);
    }

    @Override
    public void toolbarSearchRightOnTextChanged(CharSequence s, int start, int before, int count) {
        super.toolbarSearchRightOnTextChanged(s, start, before, count);
    }

    @Override
    public void toolbarSearchRightBeforeTextChanged(CharSequence s, int start, int count, int after) {
        super.toolbarSearchRightBeforeTextChanged(s, start, count, after);
    }

    @Override
    public void toolbarSearchRightafterTextChanged(Editable s) {
        super.toolbarSearchRightafterTextChanged(s);
    }

    @Override
    public void toolbareditableTitleBeforeTextChanged(CharSequence s, int start, int count, int after) {
        super.toolbareditableTitleBeforeTextChanged(s, start, count, after);
    }

    @Override
    public void toolbareditableTitleOnTextChanged(CharSequence s, int start, int before, int count) {
        super.toolbareditableTitleOnTextChanged(s, start, before, count);
    }

    @Override
    public void toolbareditableTitleafterTextChanged(Editable s) {
        super.toolbareditableTitleafterTextChanged(s);
    }

    /**
     * Each loader replaces a pane's fragment through addFragment. The Bundle and no-argument
     * overloads build a new fragment through the subclass factory, while the CommonFragment
     * overloads take a ready instance.
     */
    public void loadRightFragment() {
        addFragment(R.id.second_layout, getRightFragment(null));
    }

    public void loadRightFragment(Bundle bundle) {
        addFragment(R.id.second_layout, getRightFragment(bundle));
    }

    public void loadLeftFragment(Bundle bundle) {
        addFragment(R.id.first_layout, getLeftFragment(bundle));
    }

    public void loadRightFragment(CommonFragment fragment) {
        addFragment(R.id.second_layout, fragment);
    }

    public void loadLeftFragment(CommonFragment fragment) {
        addFragment(R.id.first_layout, fragment);
    }


    /**
     * Must not return null, since initVariables and the left loaders pass the result straight to
     * addFragment.
     */
    protected abstract CommonFragment getLeftFragment(Bundle bundle);

    /**
     * Returning null for a null bundle means the fragment has no right pane.
     */
    protected abstract CommonFragment getRightFragment(Bundle bundle);

    public IToolBarClickListener getToolbarInstance() {
        return this;
    }

    /**
     * Shows the close text while fullScreen is true and the open text otherwise; it needs
     * searchIcon to be set already.
     */
    private void updateText(){
        if(fullScreen)
            searchIcon.setText(getResources().getString(R.string.close_icon_portfolio));
        else
            searchIcon.setText(getResources().getString(R.string.open_icon_portfolio));
    }
}
