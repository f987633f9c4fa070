/*
 * Builds the tablet pre-login news screen as a nested fragment whose left and right panes are
 * child news fragments. One newInstance factory stores a counter as JSON under "counterObj"; the
 * other stores "EQUITY_BUNDLE", "LOGO" and "BUNDLE_FRAGMENT". onCreate copies whichever set is
 * present into fields. getLeftFragment picks NewsPreloginFragment when the bundle it receives has
 * "counterObj" and NewsTabCommonFragment otherwise, and getRightFragment always gives
 * NewsTabCommonFragment; each child gets that bundle as its arguments and has toolbar clicks
 * disabled. On resume the host, cast to MainTabletAcivity, gets the news title and this fragment
 * as its toolbar click listener.
 */
package common.features.preloginnews.tablet;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.features.news.newtabcommonfragment.NewsTabCommonFragment;
import common.features.preloginnews.NewsPreloginFragment;

import tablet.MainTabletAcivity;

public class PreLoginNewsNestedFragment extends NestedCommonFragment {

    /**
     * Read from the arguments only when they lack "counterObj"; otherwise it keeps its default of
     * false.
     */
    private boolean FACTIVA_LOGO;
    /**
     * Counter JSON from the "counterObj" argument, written by the counter-taking newInstance; it
     * stays null for the product-only factory.
     */
    private String counterData;
    private String EQUITY_BUNDLE, PRODUCT;
    private String BUNDLE_FRAGMENT;

    @Override
    protected CommonFragment getLeftFragment(Bundle bundle) {
        try {
            // The presence of "counterObj" picks the pre-login news fragment over the tabbed news
            // fragment.
            if (bundle.containsKey("counterObj")) {
                NewsPreloginFragment newsPreloginFragment = new NewsPreloginFragment();
                Bundle counterBundle = new Bundle();
                counterBundle.putString("counterObj", counterData);
                if (bundle != null)
                    newsPreloginFragment.setArguments(bundle);
                newsPreloginFragment.setToolBarClickNeeded(false);
                return newsPreloginFragment;
            }
            NewsTabCommonFragment newsTabCommonFragment = new NewsTabCommonFragment();
            Bundle newsBundle = new Bundle();
            newsBundle.putBoolean("LOGO", FACTIVA_LOGO);
            newsBundle.putString("EQUITY_BUNDLE",
                    EQUITY_BUNDLE);
            newsBundle.putString("BUNDLE_FRAGMENT", BUNDLE_FRAGMENT);

            // The child receives the incoming bundle as its arguments, not the newsBundle built
            // just above.
            if (bundle != null)
                newsTabCommonFragment.setArguments(bundle);
            newsTabCommonFragment.setToolBarClickNeeded(false);
            return newsTabCommonFragment;
        } catch (NullPointerException e) {
            // Any NullPointerException in this block, including one from calling containsKey on a
            // null bundle, is printed and gives a null fragment.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected CommonFragment getRightFragment(Bundle bundle) {

        NewsTabCommonFragment newsTabCommonFragment = new NewsTabCommonFragment();
        if (bundle != null)
            newsTabCommonFragment.setArguments(bundle);
        newsTabCommonFragment.setToolBarClickNeeded(false);
        return newsTabCommonFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        // getArguments() must be non-null here; both newInstance factories set arguments.
        PRODUCT = mBundle.getString("product");

        BUNDLE_FRAGMENT = mBundle.getString("BUNDLE_FRAGMENT");
        // Both factories store "BUNDLE_FRAGMENT", but only the counter factory stores
        // "counterObj", so the two argument sets are mutually exclusive.
        if (!mBundle.containsKey("counterObj")) {
            FACTIVA_LOGO = mBundle.getBoolean("LOGO");
            EQUITY_BUNDLE = mBundle.getString(
                    "EQUITY_BUNDLE");
        } else {
            counterData = mBundle.getString("counterObj");
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Repeated on every resume so the toolbar is set again after another screen has changed
        // it.
        updateToolBarContentWhileIntoScreen();
    }

    private void updateToolBarContentWhileIntoScreen() {
        ((CommonActivity) getActivity()).setToolBarTitle(getString(R.string.MENU_ITEM_NEWS));
        ((MainTabletAcivity) getActivity()).setiToolBarClickListener(this);

        ((MainTabletAcivity) getActivity()).
                setMenuVisibilityTab(false);


    }


    /**
     * Method to create instance of {@link PreLoginNewsNestedFragment}
     *
     * @return {@link Fragment}
     */
    public static Fragment newInstance(CounterList counterData, String product) {
        // No "LOGO" or "EQUITY_BUNDLE" is stored here, so onCreate takes its "counterObj" branch.
        PreLoginNewsNestedFragment preLoginNewsNestedFragment = new PreLoginNewsNestedFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("counterObj", new Gson().toJson(counterData));
        mBundle.putString("product", product);
        preLoginNewsNestedFragment.setArguments(mBundle);
        return preLoginNewsNestedFragment;
    }

    public static Fragment newInstance(String product) {
        PreLoginNewsNestedFragment mNewsTabCommonFragment = new PreLoginNewsNestedFragment();
        Bundle mBundle = new Bundle();

        // product must be non-null because equals is called on it. "FX" and "FXMN" map to "1" and
        // every other product maps to "2"; for example, "ST" gives "2".
        if (product.equals("FX") || product.equals("FXMN")) {
            mBundle.putString("EQUITY_BUNDLE", "1");
        } else {
            mBundle.putString("EQUITY_BUNDLE", "2");
        }
        mBundle.putBoolean("LOGO", false);
        // "BUNDLE_FRAGMENT" is always "FRAGMENT_FX" for this factory, whatever the product.
        mBundle.putString("BUNDLE_FRAGMENT", "FRAGMENT_FX");
        mBundle.putString("product", product);
        mNewsTabCommonFragment.setArguments(mBundle);
        return mNewsTabCommonFragment;
    }


}
