/*
 * Popup activity that hosts one prelogin screen, either the call hotline or touch ID activation,
 * chosen by the "type" extra. onCreate picks a translucent light or dark theme. initVariables then
 * binds the views, adds the chosen fragment, tints the container for the same theme and sets up
 * the close and back controls from the first hosted fragment. moveToActivate stacks the
 * registration screen over the current one, and a back-stack listener restores the touch ID title
 * once the stack is empty again, reading the fragment field that setUpBackKey sets.
 */
package common.features.prelogin.tablet;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.core.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.hotline.HotLineContactUsFragment;
import common.features.touchidfragments.TouchIDActivateFragment;
import common.features.touchidfragments.TouchIdRegisterFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

public class PreLoginPopupActivity extends CommonActivity {
    @BindView(com.brivibex.phillip.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.brivibex.phillip.R.id.fragment_holder)
    FrameLayout frameLayout;

    @BindView(com.brivibex.phillip.R.id.close)
    Button bClose;
    @BindView(com.brivibex.phillip.R.id.backIcon)
    TextView backIcon;

    Fragment fragment;
    private int theme;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setMobileThemeRequired(false);
        // Theme 0 selects the light variant and any other value selects the dark one; the same
        // test picks the container colour in initVariables.
        theme = ThemeChanger.getsTheme(this);
        if(theme == 0){
            setTheme(com.brivibex.phillip.R.style.Theme_AppCompat_Translucent_Light);
        }else {
            setTheme(com.brivibex.phillip.R.style.Theme_AppCompat_Translucent_Dark);
        }
        // setTheme comes before super.onCreate so the theme is in place before any content view is
        // inflated.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResume() {

    }

    @Override
    protected void onActivityStop() {

    }

    @Override
    protected int setContentViewLayout() {
        // Sets the orientation as a side effect, based on whether the device is a tablet, before
        // the layout id is returned.
        setOrientation(PoemsMobileUtils.isTablet(this));

        return com.brivibex.phillip.R.layout.prelogin_popup_activity;
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        // Runs the view binder, which fills the four view fields and attaches the debounced back
        // icon click; every later use of those fields depends on this call coming first.
        ButterKnife.bind(this);
        setTypefaceForIcon(backIcon);
        backIcon.setText("e");
        // A colour of 0 is fully transparent, so the window background is clear.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        bClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreLoginPopupActivity.this.finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        Fragment fragmentHotLine;
        if (bundle != null) {
            String redirectFragment = bundle.getString("type");

            // Any other or missing type adds no fragment and leaves the title as the layout sets
            // it; the comparisons are null-safe because the literal is the receiver.
            if ("preloginhotline".equals(redirectFragment)) {
                toolbarTitle.setText(getResources().getString(R.string.POEMS_LOGIN_LABLE_CALLHOTLINE));
                fragmentHotLine = new HotLineContactUsFragment();
                addFragment(com.brivibex.phillip.R.id.fragment_holder, fragmentHotLine, false, true, 0);
                toolbarTitle.setVisibility(View.VISIBLE);
            }else if ("TouchID".equals(redirectFragment)){
                toolbarTitle.setText(getResources().getString(R.string.POEMS_TOUCH_ID_TITLE));
                fragmentHotLine = new TouchIDActivateFragment();
                addFragment(com.brivibex.phillip.R.id.fragment_holder, fragmentHotLine, false, true, 0);
                toolbarTitle.setVisibility(View.VISIBLE);
            }
        }
        if(theme == 0){
            frameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBgLight));
        }else {
            frameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorDgDark));
        }
        // Must run after binding, since it sets the visibility of bClose and backIcon.
        setUpBackKey();
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes back, and the item still falls through to the superclass, whose return
            // value is used.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isFragmentAvailable() {
        return true;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean getUserVisibleHint() {
        return true;
    }

    @Override
    public boolean isStreamingCanBeAdded(String messageId, String messageText, String messageAction) {
        return false;
    }

    @Override
    public void moveToScreen(Bundle bundle, CommonFragment nextFragment, boolean destoryCurrent, boolean addToBackStack) {

    }

    public String getFlurryEventName() {
        return getString(R.string.FLURRY_LOGIN_OPEN_ACCOUNT);
    }

    @Override
    public void handleTheme() {
        super.handleTheme();
    }

    public void moveToActivate() {
        toolbarTitle.setText(getResources().getString(R.string.TOUCHID_ACTIVATE));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction supportFragmentManagerTransaction = supportFragmentManager
                .beginTransaction();
        supportFragmentManagerTransaction.add(com.brivibex.phillip.R.id.fragment_holder, new TouchIdRegisterFragment());
        Fragment currentFragment = supportFragmentManager
                .findFragmentById(com.brivibex.phillip.R.id.fragment_holder);
        // Hiding instead of replacing keeps the current fragment and its state, so popping this
        // entry shows it again.
        if (currentFragment != null)
            supportFragmentManagerTransaction.hide(currentFragment);

        // This entry lets back, or the back icon, pop the registration screen; the listener below
        // then restores the touch ID title when the count returns to 0.
        supportFragmentManagerTransaction.addToBackStack(null);
        supportFragmentManagerTransaction.commit();
    }


    @OnClick(com.brivibex.phillip.R.id.backIcon)
    public void backButtonClicked(){
        onBackPressed();
    }

    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // A count of 0 with a TouchIDActivateFragment as the first hosted fragment means the
            // registration screen was popped; the hotline case leaves the title alone.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0 && fragment instanceof TouchIDActivateFragment) {
                toolbarTitle.setText(getResources().getString(R.string.POEMS_TOUCH_ID_TITLE));

            }

        }
    };
    private void setUpBackKey() {

        List<Fragment> listFragments = getSupportFragmentManager().getFragments();
        // With no fragments, the field stays null and both controls keep their layout visibility.
        // Touch ID shows the back arrow and hides close, and hotline does the reverse; INVISIBLE
        // keeps each control's space.
        if (listFragments.size() > 0) {
            fragment = listFragments.get(0);
            if (fragment instanceof TouchIDActivateFragment) {
                bClose.setVisibility(View.INVISIBLE);
                backIcon.setVisibility(View.VISIBLE);
            } else if ((fragment instanceof HotLineContactUsFragment)) {
                bClose.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.INVISIBLE);
            }

        }
    }

}
