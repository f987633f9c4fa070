/*
 * Fragment that shows the account_summary_fragment layout, with empty setup, resume and pause
 * hooks. newInstance attaches the bundle as arguments only when it is non-null, so a null bundle
 * leaves the arguments unset.
 */
package common.features.portfolio.unrealizedprofilorloss;

import android.os.Bundle;
import android.view.View;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;

public class UnrealizedProfitOrLossFragment extends CommonFragment implements IUnrealizedProfitOrLossViewPresenter {
    public static UnrealizedProfitOrLossFragment newInstance(Bundle bundle) {
        UnrealizedProfitOrLossFragment unrealizedProfitOrLossFragment = new UnrealizedProfitOrLossFragment();
        if (bundle != null)
            unrealizedProfitOrLossFragment.setArguments(bundle);
        return unrealizedProfitOrLossFragment;

    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.account_summary_fragment;
    }

    @Override
    protected void initVariables(View view) {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }
}
