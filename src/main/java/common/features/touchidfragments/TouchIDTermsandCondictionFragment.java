/*
 * Shows the string passed in the fragment arguments under the key counterID in declaimer_text,
 * inside the fragment_touchidtermsandcondiction layout; pause and resume do nothing.
 */
package common.features.touchidfragments;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;

public class TouchIDTermsandCondictionFragment extends CommonFragment {

    @BindView(R.id.declaimer_text)
    TextView declaimer_text;


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_touchidtermsandcondiction;
    }

    @Override
    protected void initVariables(View rootView) {

        // With no arguments at all, declaimer_text keeps the text that the layout gives it.
        if (getArguments() != null) {
            String content = getArguments().getString("counterID");
            declaimer_text.setText(content);
        }

    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentResume() {

    }
}
