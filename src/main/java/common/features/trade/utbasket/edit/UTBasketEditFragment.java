/*
 * Shows the basket in edit mode. Setup creates a UTBasketEditModel bound to this view, and that
 * model fills the table through updateAdapter. The model also reports selection count, balance and
 * title count back through the view interface. Taps on Remove and on the toolbar Done item go to
 * the model, which closes the screen through moveToBasketScreen.
 */
package common.features.trade.utbasket.edit;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.trade.utbasket.UTBasketFragment;
import common.features.trade.utbasket.UTBasketRow;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

public class UTBasketEditFragment extends CommonFragment implements IUTBasketEditViewPresenter {


    @BindView(R.id.basketOrders)
    TableFixHeaders basketOrders;

    @BindView(R.id.trade_footer)
    PercentRelativeLayout tradeFooter;

    @BindView(R.id.bRemove)
    Button removeButton;

    @BindView(R.id.tv_trade_submit_ut)
    Button submit;

    @BindView(R.id.tvAvailableCashValue)
    TextView tvAvailBalance;

    /**
     * Created in initVariables; the remove and done handlers and moveToBasketScreen all call it,
     * so they depend on setup having run first.
     */
    private IUTBasketEditModelPresenter modelPresenter = null;
    @BindView(com.brivibex.core.R.id.parent)
    RelativeLayout parent;

    private MenuItem menuItemDone;
    /**
     * The last selection count the model reported; it starts at 0, so the first Remove label ends
     * in "(0)".
     */
    private int selectedCount = 0;

    @Override
    protected int setContentViewLayout() {
        return R.layout.ut_basket_fragment_edit;
    }

    @Override
    protected void initVariables(View view) {
        setHasOptionsMenu(true);
        // Remove stays disabled until updateRemoveButtonTextCount reports a count other than 0.
        removeButton.setEnabled(false);
        modelPresenter = new UTBasketEditModel(this,getActivity());
        // The model reads the arguments, and the footer swaps Submit for a Remove button with the
        // sell-button tint, only when arguments are present. Without arguments, Submit keeps its
        // layout visibility.
        if (getArguments() != null) {
            modelPresenter.handleArguments(getArguments());
            submit.setVisibility(View.GONE);
            removeButton.setText(getActivity().getResources().getString(com.brivibex.core.R.string.UT_BASKET_REMOVE_BUTTON) + " (" + selectedCount + ")");
            removeButton.setVisibility(View.VISIBLE);
            removeButton.setOnClickListener(removeClickListener);
            AppCompatButton appCompatButton = (AppCompatButton) removeButton;
            appCompatButton.setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        }

        basketOrders.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On the first touch of any gesture, the keyboard is hidden and focus moves to the
                // parent layout, so an amount field being edited loses focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    PoemsMobileUtils.hideKeyBoard(getActivity(), v);
                    parent.requestFocus();
                }

                // Returning false leaves the event unconsumed, so the table still scrolls and its
                // rows still get the touch.
                return false;
            }
        });

    }
    View.OnClickListener removeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            modelPresenter.removeRowBasket();
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_utbasket_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Done uses a custom action view, so its click is handled by a listener on the inner text
        // view.
        menuItemDone = menu.findItem(R.id.action_done);
        final TextView tvDone = (TextView) MenuItemCompat.
                getActionView(menuItemDone).findViewById(R.id.menuIcon);
        tvDone.setTextSize(18);
        tvDone.setText(getString(com.brivibex.core.R.string.SETTING_DONE));
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done is disabled and then re-enabled 1500 ms later, so a quick second tap cannot
                // call donePressed again in that window.
                tvDone.setEnabled(false);
                UTBasketEditFragment.this.modelPresenter.donePressed();
                tvDone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvDone.setEnabled(true);
                    }
                }, 1500);
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onFragmentResume() {
        if (getActivity() != null) {
            // On phones the hamburger menu is hidden while this screen shows and is restored in
            // onFragmentPause; tablets skip both steps.
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                ((MainMobileActivity)getActivity()).hideHambergurMenu();
            }
        }
    }

    @Override
    public void updateHeaderTitleCount(int i) {
        // For example, a count of 3 gives the basket label followed by " (3)" as the toolbar
        // title.
        setToolBarTitle(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.BASKET_TEXT) + " (" + i + ")");
        hideToolBarIcon();
    }

    @Override
    public void updateBalance(String tvAvailBalanceValue) {
        tvAvailBalance.setText(tvAvailBalanceValue);
    }

    @Override
    public void clearFocusOfInvAmount() {
        if(parent!=null){
            parent.requestFocus();
        }
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
    @Override
    public void onFragmentPause() {
        if (getActivity() != null) {
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                ((MainMobileActivity)getActivity()).showHamburgerMenu();
            }
        }
    }

    @Override
    public void updateAdapter(MSFCommonHorizontalListAdapter<UTBasketRow> utBasketListAdaper) {
        basketOrders.setAdapter(utBasketListAdaper);
        basketOrders.setVisibility(View.VISIBLE);
        setHasOptionsMenu(true);
        tradeFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateRemoveButtonTextCount(int selectedCount) {
        this.selectedCount = selectedCount;
        removeButton.setText(getActivity().getResources().getString(com.brivibex.core.R.string.UT_BASKET_REMOVE_BUTTON) + " (" + this.selectedCount + ")");
        // A count of 0 disables Remove, so removeRowBasket is not reached while nothing is
        // selected.
        if (selectedCount == 0) {
            removeButton.setEnabled(false);
        } else {
            removeButton.setEnabled(true);
        }
    }

    @Override
    public MSFCommonHorizontalListAdapter<UTBasketRow> getAdapter() {
        return (MSFCommonHorizontalListAdapter<UTBasketRow>) basketOrders.getAdapter();
    }

    @Override
    public void moveToBasketScreen(boolean removeBasketItem) {
        // The model's map is cleared on every exit, whether or not any items were removed.
        modelPresenter.clearHashMap();
        // When true, the basket screen in the stack is sent "refresh", and on tablets a new basket
        // count is requested before this fragment is removed.
        if (removeBasketItem) {
            ((CommonActivity) getActivity()).sendDataToStackFragment("refresh", "", UTBasketFragment.class);
            if (PoemsMobileUtils.isTablet(getActivity())) {
                ((MainTabletAcivity) getActivity()).sendBasketCountRequest();
            }
        }
        removeFragment(UTBasketEditFragment.this);
    }
}
