/*
 * Shows a unit trust fund manager's details: logo, address, website, introduction and philosophy.
 * newInstance stores the counter id in the arguments. initVariables builds a UTFundInfoModel with
 * this fragment as its view and, when arguments exist, starts the request. The model later calls
 * updateResponse, which fills the bound views and hides a section header when its text is null or
 * empty.
 */
package common.features.quotes.ut.rsinfo.fundinfo;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.utfundsdetailsmanagerinfo.UTFundsDetailsManagerInfoResponse;
import com.squareup.picasso.Picasso;

import common.features.commonviews.CommonFragment;

public class UTFundInfoManagerFragment extends CommonFragment implements IUTFundInfoViewPresenter {

    @BindView(R.id.img_utfundmanagericon)
    ImageView utFundManagerIcon;
    @BindView(R.id.tv_utaddress)
    TextView utFundManagerAddress;
    @BindView(R.id.tv_fundmanagerInfo)
    TextView fundmanagerInfo;
    @BindView(R.id.tv_philosophy)
    TextView philosophy;
    @BindView(R.id.tv_utFundInfowebsite)
    TextView webSite;
    @BindView(R.id.tv_header_philosophy)
    TextView philosophyHeader;
    @BindView(R.id.tv_header_fundinfo)
    TextView fundInfoHeader;

    /**
     * Created fresh in each initVariables call; it holds this fragment as its view callback.
     */
    private IUTFundInfoModelPresenter mUtFundInfoModel;

    @Override
    protected int setContentViewLayout() {
        return R.layout.ut_fundmanager_info;
    }

    @Override
    protected void initVariables(View view) {
        // The activity serves as the model's Context, from which the request's language and OS
        // version are read.
        mUtFundInfoModel = new UTFundInfoModel(this, getActivity());
        // Without arguments no request is sent and the views keep whatever the layout shows.
        if (getArguments() != null)
            mUtFundInfoModel.sendFundInfoRequest(getArguments());

    }

    public static Fragment newInstance(String counterId) {
        UTFundInfoManagerFragment utFundInfoManagerFragment = new UTFundInfoManagerFragment();
        Bundle args = new Bundle();
        // The key "counterID" must match the one UTFundInfoModel reads back into the request.
        args.putString("counterID", counterId);
        utFundInfoManagerFragment.setArguments(args);
        return utFundInfoManagerFragment;
    }


    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }


    @Override
    public void updateResponse(UTFundsDetailsManagerInfoResponse utFundsDetailsManagerInfoResponse) {
        // A null address part is shown as an empty string. The parts are joined with commas,
        // e.g. "A", "B", "C" becomes "A,B,C".
        utFundManagerAddress.setText(textOf(utFundsDetailsManagerInfoResponse.getFmAddress1()) + "," + textOf(utFundsDetailsManagerInfoResponse.getFmAddress2()) + ","
                + textOf(utFundsDetailsManagerInfoResponse.getFmAddress3()));
        webSite.setText(textOf(utFundsDetailsManagerInfoResponse.getWebsite()));
        // LinkMovementMethod lets links inside the website text respond to taps.
        webSite.setMovementMethod(LinkMovementMethod.getInstance());
        // Empty here means equal to "", so whitespace-only text still counts as present. When the
        // text is absent only the header is hidden; the body view keeps whatever text it had.
        if (utFundsDetailsManagerInfoResponse.getComintro() != null && !utFundsDetailsManagerInfoResponse.getComintro().toString().equalsIgnoreCase("")) {
            fundInfoHeader.setVisibility(View.VISIBLE);
            fundmanagerInfo.setText(utFundsDetailsManagerInfoResponse.getComintro().toString());

        } else {
            fundInfoHeader.setVisibility(View.GONE);
        }
        if (utFundsDetailsManagerInfoResponse.getPhilosophy() != null && !utFundsDetailsManagerInfoResponse.getPhilosophy().toString().equalsIgnoreCase("")) {
            philosophyHeader.setVisibility(View.VISIBLE);
            philosophy.setText(utFundsDetailsManagerInfoResponse.getPhilosophy().toString());
        } else {
            philosophyHeader.setVisibility(View.GONE);
        }
        // Spaces in the logo address become %20 so it loads as a URL, e.g. "a b.png" becomes
        // "a%20b.png"; a null logo gives "".
        String updatedFiscalLogo = utFundsDetailsManagerInfoResponse.getLogo() != null
                ? utFundsDetailsManagerInfoResponse.getLogo().toString().replace(" ", "%20") : "";
        FragmentActivity activity = getActivity();
        // With no logo the image view is left untouched.
        if (utFundsDetailsManagerInfoResponse.getLogo() != null && !updatedFiscalLogo.equalsIgnoreCase(""))
            Picasso.with(activity).load(updatedFiscalLogo).into(utFundManagerIcon);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    /**
     * Turns a possibly null response value into display text.
     */
    private static String textOf(Object value) {
        return value != null ? value.toString() : "";
    }

}
