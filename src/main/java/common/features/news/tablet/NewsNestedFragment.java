package common.features.news.tablet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.features.news.mynewstab.MyNewsFragment;
import common.features.preloginnews.newsdetails.NewsDetailsFragment;

/**
 * Tablet page of the "My News" tab: the headline list on the left and the chosen article on the
 * right. The right pane stays empty until MyNewsFragment loads an article into it with
 * loadRightFragment.
 */
public class NewsNestedFragment extends NestedCommonFragment {

    @Override
    protected CommonFragment getLeftFragment(Bundle bundle) {
        return new MyNewsFragment();
    }

    /**
     * A null bundle means no article yet, so the pane is left out. Any other bundle carries the
     * NewsDetailsFragment arguments ("News", "url", "LOGO").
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
     * Reloads the headline list, e.g. after the news settings changed. Does nothing before the
     * list has been added.
     */
    public void sendRequest() {
        if (isFragmentAvailable()) {
            Fragment leftFragment = getChildFragmentManager().findFragmentById(R.id.first_layout);
            if (leftFragment instanceof MyNewsFragment) {
                ((MyNewsFragment) leftFragment).sendRequest();
            }
        }
    }
}
