/*
 * Terms acceptance screen shown before touch ID is activated. Tapping the underlined terms text
 * asks TouchIDActivateModel for the disclaimer. The disclaimer comes back through
 * updateDisclaimerResponse and is opened in a new PreLoginActivity. The activate button moves on
 * only when the checkbox is ticked.
 */
package common.features.touchidfragments;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.touchidtermscondiction.TouchIDTermsCondictionResponse;

import common.features.commonviews.CommonFragment;
import common.features.prelogin.PreLoginActivity;
import common.features.prelogin.tablet.PreLoginPopupActivity;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

public class TouchIDActivateFragment extends CommonFragment implements ITouchIdActivatePersenter{
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.termscondition)
    TextView txt_termscondiction;

    /**
     * Null until initVariables creates the model, so the terms click listener relies on that setup
     * having run.
     */
    ITouchIdActivateModelPersenter iTouchIdActivateModelPersenter = null;
    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_touchidactivation;
    }

    @Override
    protected void initVariables(View mainView) {

        iTouchIdActivateModelPersenter = new TouchIDActivateModel(this,getContext());
        txt_termscondiction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTouchIdActivateModelPersenter.getDisclaimer();
            }
        });
        String disclaimerInfo = PoemsMobileUtils.getString(getActivity(),com.brivibex.core.R.string.OF_TERMANDCONDITION);

        SpannableString disclaimerInfoSpan = new SpannableString(disclaimerInfo);
        // Underlines the whole text, from index 0 to its length, so it reads as a link.
        disclaimerInfoSpan.setSpan(new UnderlineSpan(),0,disclaimerInfoSpan.length(),0);
        txt_termscondiction.setText(disclaimerInfoSpan);

    }


    @OnClick(R.id.button)
    public void onClick() {
        // An unticked checkbox shows a toast instead of moving on.
        if(checkBox2.isChecked()){
            if(!PoemsMobileUtils.isTablet(getActivity())){
                ((PreLoginActivity)getActivity()).moveToActivate();
            }else{
                // On a tablet the host may be either pre-login activity: the cast to
                // PreLoginActivity is tried first, and any exception falls back to
                // PreLoginPopupActivity.
                try {
                    ((PreLoginActivity)getActivity()).moveToActivate();
                }catch (Exception e){
                    ((PreLoginPopupActivity)getActivity()).moveToActivate();
                }
            }
        }else{
            MSFToast.showToast(getActivity(), getResources().getString(com.brivibex.core.R.string.POEMS_TERMS_CONDITION_ERROR));
        }

    }

    @Override
    public void updateDisclaimerResponse(TouchIDTermsCondictionResponse mTouchIDTermsCondictionResponse) {

        Intent termsCondition = new Intent(getContext(), PreLoginActivity.class);
        // FROM_SETTINGS is copied only when true, so the new activity sees the flag exactly when
        // the current one was opened from settings.
        if(getActivity().getIntent()!=null){
            boolean fromSettings = getActivity().getIntent().getBooleanExtra("FROM_SETTINGS",false);
            if(fromSettings){
                termsCondition.putExtra("FROM_SETTINGS",fromSettings);
            }

        }

        termsCondition.putExtra("pre_login_header", getResources()
                .getString(com.brivibex.core.R.string.POEMS_LG_LBL_TITLE_T_AND_C));
        termsCondition.putExtra("type","TOUCH_ID_TERMS");//marks the touch ID disclaimer
        termsCondition.putExtra("social_urls", mTouchIDTermsCondictionResponse.getDisclaimer());
        startActivity(termsCondition);
        // The current activity is finished so the terms screen replaces it rather than stacking on
        // top.
        getActivity().finish();
    }
}
