package common.features.commonviews;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivibex.phillip.R;

/**
 * Web page the user reloads by pulling it down while it is scrolled to its top.
 */
public class SwipeWebViewFragment extends WebViewFragment {

    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_swipe_webview;
    }

    @Override
    protected void initVariables(View view) {
        super.initVariables(view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mWebView != null) {
                    mWebView.reload();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The pull indicator goes away with the progress bar.
     */
    @Override
    protected void onPageLoaded() {
        super.onPageLoaded();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
