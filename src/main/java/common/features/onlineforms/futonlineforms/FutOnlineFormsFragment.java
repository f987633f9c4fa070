/*
 * Shows terms-and-conditions HTML in a WebView. On setup it builds a FutOnlineFormsModel with
 * itself as the view and forwards its arguments to it. The model shows the loader, then calls
 * updateFxTermsAndCondition, which hides the loader and loads the HTML. On resume the fragment
 * sets the toolbar title, by different routes on phone and tablet.
 */
package common.features.onlineforms.futonlineforms;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;

import utils.Constants;

public class FutOnlineFormsFragment  extends CommonFragment implements IFutOnlineFormsViewPresenter {


    @BindView(R.id.web_termsAndConditions)
    WebView webView;
    @BindView(R.id.tv_termsandcondition)
    TextView termAndCondition;

    private IFutOnlineFormsModelPresenter iFutOnlineFormsModelPresenter = null;

    @Override
    protected int setContentViewLayout() {
        return R.layout.frag_gcm;
    }

    @Override
    protected void initVariables(View v) {

            iFutOnlineFormsModelPresenter = new FutOnlineFormsModel(this,getActivity());

        // Without arguments no terms are loaded and the WebView stays empty.
        if (getArguments() != null) {
            iFutOnlineFormsModelPresenter.handleArquments(getArguments());
        }
    }


    @Override
    public void onFragmentResume() {
        // Phones write into the activity's toolbar title view directly; tablets go through
        // CommonActivity.setToolBarTitle.
        if(!PoemsMobileUtils.isTablet(getActivity())) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                TextView textViewTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
                textViewTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_LG_LBL_TITLE_T_AND_C));
            }
        }else{
            ((CommonActivity)getActivity()).setToolBarTitle(getString(com.brivibex.core.R.string.POEMS_LG_LBL_TITLE_T_AND_C));
        }

    }


    @Override
    public void onFragmentPause() {
        //Do nothing
    }

    @Override
    public void updateFxTermsAndCondition(String data) {
        // The loader is hidden even when data is null, leaving the WebView unchanged in that case.
        hideProgress();
        if(data!=null){

            webView.loadData(data, "text/html; charset=UTF-8", null);
        }
    }

    @Override
    public void showProgress() {
        // The cast to CommonActivity is skipped whenever isFragmentAvailable() returns false.
        if (isFragmentAvailable())
            ((CommonActivity)getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity)getActivity()).hideProgressLoader();
    }

    @Override
    public String getToolBarComponent() {
        return "-"+Constants.TAB_TOOLBAR_TITLE+"-";
    }

}
