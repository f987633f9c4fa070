package common.features.news.tablet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.features.news.newtabcommonfragment.NewsTabCommonFragment;
import common.features.preloginnews.newsdetails.NewsDetailsFragment;

/**
 * Tablet page of one news category (equities, unit trust or forex tabs): the category's headline
 * list on the left and the chosen article on the right. The right pane stays empty until
 * NewsTabCommonFragment loads an article into it with loadRightFragment.
 */
public class SubNewsNestedFragment extends NestedCommonFragment {

    /**
     * The headline list gets this page's own arguments: the category code under "EQUITY_BUNDLE",
     * the feed (FRAGMENT_ST, FRAGMENT_UT or FRAGMENT_FX) under "BUNDLE_FRAGMENT" and the logo flag
     * under "LOGO", and "LEFT_FRAGMENT" added.
     */
    @Override
    protected CommonFragment getLeftFragment(Bundle bundle) {
        NewsTabCommonFragment newsTabCommonFragment = new NewsTabCommonFragment();
        if (bundle != null) {
            // A copy, so this page's own arguments keep no LEFT_FRAGMENT key. The key tells the
            // list it sits in the left pane, where it hides the provider logos.
            Bundle leftBundle = new Bundle(bundle);
            leftBundle.putBoolean("LEFT_FRAGMENT", true);
            newsTabCommonFragment.setArguments(leftBundle);
        }
        newsTabCommonFragment.setToolBarClickNeeded(false);
        return newsTabCommonFragment;
    }

    /**
     * A null bundle means no article yet, so the pane is left out.
     */
    @Override
    protected CommonFragment getRightFragment(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        NewsDetailsFragment newsDetailsFragment = new NewsDetailsFragment();
        newsDetailsFragment.setArguments(bundle);
        return newsDetailsFragment;
    }

    /**
     * Method to create instance of {@link SubNewsNestedFragment}
     *
     * @param equityBundle   category code sent in the headlines path
     * @param bundleFragment FRAGMENT_ST, FRAGMENT_UT or FRAGMENT_FX
     * @param isLogo         whether the article shows the news provider's logo
     * @return {@link Fragment}
     */
    public static Fragment newInstance(String equityBundle, String bundleFragment, boolean isLogo) {
        SubNewsNestedFragment subNewsNestedFragment = new SubNewsNestedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EQUITY_BUNDLE", equityBundle);
        bundle.putString("BUNDLE_FRAGMENT", bundleFragment);
        bundle.putBoolean("LOGO", isLogo);
        subNewsNestedFragment.setArguments(bundle);
        return subNewsNestedFragment;
    }
}
