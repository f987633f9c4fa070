/*
 * Shows a context menu for one order from the order status list and runs the action the user
 * picks. The order arrives as JSON in the fragment arguments. A model presenter builds the menu
 * and hands it back through updateMenuAdapter. A click either navigates through
 * OrderStatusDialogListener (details, trade, alert, chart) or opens an amend, withdraw or cancel
 * confirmation dialog. These actions may first wait for a 2FA step, which isTwoFAForAmend records
 * and onSuccessDialog resumes. Presenter callbacks later report request results and dismiss the
 * amend or withdraw dialogs kept in fields.
 */
package common.features.orderstatus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.orderstatustodayorderstatuslist.Order;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.two2fa.TwoFAFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import ui.AutoFormatEditText;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Listens for the 2FA result and serves as the view side of the presenter; the presenter calls
 * back into the update* methods below.
 */
public class OrderStatusContextMenuDialog extends CommonDialogFragment implements TwoFAFragment.ITwoFAResultListener, OrderStatusContextMenuViewPresenter {

    /**
     * Filled by the view binder from the context_menu layout and set to null again on unbind.
     */
    @BindView(com.brivibex.phillip.R.id.contextMenuList)
    ListView listView;

    @BindView(com.brivibex.phillip.R.id.cMenuCounterName)
    TextView tvCounterName;

    @BindView(com.brivibex.phillip.R.id.cMenuProductIcon)
    TextView tvProductIcon;


    /**
     * Parsed from the "counterObj" argument; every menu branch and confirmation dialog reads its
     * fields.
     */
    private Order order;

    private OrderStatusContextMenuModelPresenter orderStatusContextMenuModelPresenter;

    /**
     * Holds the "isAgreed" argument, forwarded in each menu bundle and in the FT/FX withdraw
     * request.
     */
    private String mIsToday;

    /**
     * Compared against "UT" when the withdraw confirmation chooses which request to send.
     */
    private String mProductIcon;

    private Context mContext;

    /**
     * Kept as fields so that the presenter callbacks can dismiss whichever confirmation dialog is
     * open.
     */
    private AlertDialog mWithdrawAlertDialog;

    private AlertDialog mAmendAlertDialog;

    /**
     * Records which action waits on 2FA: 1 amend, 2 withdraw, 3 trade, 4 cancel. onSuccessDialog reads it to
     * resume that action.
     */
    private int isTwoFAForAmend = 0;

    /**
     * Taken from the "passwordConfirmation" argument; decides whether the password box is shown
     * and whether the submit buttons wait for a password.
     */
    private boolean isPasswordRequired = false;


    /**
     * Receives navigation requests by screen name; assigned from the parent fragment in
     * initVariables or through the setter.
     */
    public OrderStatusDialogListener mOrderStatusListener;

    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.context_menu;
    }

    @Override
    protected void initVariables(View view) {

        if (getParentFragment() != null) {
            try {
                mOrderStatusListener = (OrderStatusDialogListener) getParentFragment();
            } catch (ClassCastException e) {
                // A parent fragment that does not implement OrderStatusDialogListener makes this
                // rethrow a ClassCastException, with the parent's toString as the message.
                throw new ClassCastException(getParentFragment().toString());
            }
        }
        mContext = getActivity();
        // The presenter gets this fragment so it can call updateMenuAdapter and the response
        // callbacks.
        orderStatusContextMenuModelPresenter = new OrderStatusContextmenuModel(this, getActivity());
        if (getArguments() != null) {
            String counterObject = getArguments().getString("counterObj");
            Gson gson = new Gson();
            order = gson.fromJson(counterObject, Order.class);
            mIsToday = getArguments().getString("isAgreed");
            mProductIcon = order.getProductIcon();
            isPasswordRequired = getArguments().getBoolean("passwordConfirmation");
        }

        setIndicator();
        tvProductIcon.setText(order.getProductIcon());
        PoemsMobileUtils.setProductIcon(getActivity(), order.getProduct(),
                order.getProductIcon(), tvProductIcon);

        // The presenter builds the menu entries from the arguments and the order, and delivers
        // them back through updateMenuAdapter.
        orderStatusContextMenuModelPresenter.handlebundleData(getArguments(), order.getProductIcon(), order);
        listView.setOnItemClickListener(menuClickListner);
    }

    /**
     * Prefixes the delay indicator when it is non-null and non-empty. For example, indicator "D"
     * and name "XYZ" display as "DXYZ"; a null or "" indicator shows just "XYZ".
     */
    private void setIndicator() {
        if (order.getDelayIndicator() != null && !"".equalsIgnoreCase(order.getDelayIndicator())) {
            tvCounterName.setText(order.getDelayIndicator() + order.getName());
        } else {
            tvCounterName.setText(order.getName());
        }
    }

    @Override
    protected void OnDialogFragmentStart() {

    }

    @Override
    protected void OnDialogFragmentResume() {

    }


    /**
     * Dispatches on the clicked item's text, compared case-insensitively with resource strings.
     * The bundle is filled first with the order's keys, so every branch forwards the same counter
     * data.
     */
    public AdapterView.OnItemClickListener menuClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            Gson gson = new Gson();
            Bundle bundle = new Bundle();
            // Branches that may wait on 2FA hide this dialog instead of dismissing it, so the
            // fragment stays in place to receive onSuccessDialog.
            Dialog dialog = getDialog();
            String counterObject = gson.toJson(order);

            bundle.putString("counterID", order.getCounterID());
            bundle.putString("OrderStatus", order.getOrderNo());

            bundle.putString("counter_name", order.getName());
            bundle.putString("All", order.getProductIcon());
            bundle.putString("counter_type", order.getProduct());

            bundle.putString("counterObj", counterObject);

            bundle.putString("isAgreed", mIsToday);
            bundle.putString("url", order.getOrderDetailsURI());

            String menuName = parent.getAdapter().getItem(position).toString();

            if (mContext.getResources().getString(R.string.ORDER_DETAILS).equalsIgnoreCase(menuName)) {

                // Tablets open the detail screen in the middle pane; phones replace the main
                // content layout.
                if (PoemsMobileUtils.isTablet(getActivity())) {
                    ((CommonActivity) getActivity()).moveToOrderStatusDetailScreen(bundle, com.brivibex.phillip.R.id.content_middle, true, false);
                } else {
                    ((CommonActivity) getActivity()).moveToOrderStatusDetailScreen(bundle, com.brivibex.phillip.R.id.fl_contentLayout, true, false);
                }
                getDialog().dismiss();

            } else if (mContext.getResources().getString(R.string.ORDER_STATUS_POPUP_AMEND).equalsIgnoreCase(menuName)) {

                // Only runs when the order has a non-empty amend URI; otherwise the click does
                // nothing and the menu stays visible.
                if (order.getAmendURI() != null && !order.getAmendURI().equalsIgnoreCase("")) {
                    if (dialog != null) {
                        dialog.hide();
                    }
                    // Set before the 2FA check so that onSuccessDialog knows which action to
                    // resume.
                    isTwoFAForAmend = 1;
                    // When openTwoFaDialog returns true, the handler stops here and the amend
                    // dialog is opened later from onSuccessDialog.
                    if (openTwoFaDialog(bundle)) return;
                    openAmendDialog();
                }

            } else if (mContext.getResources().getString(R.string.ORDER_WITHDRAW).equalsIgnoreCase(menuName)) {
                // The same pattern as amend, gated on a non-empty withdraw URI and recorded as
                // pending action 2.
                if (order.getWithdrawURI() != null && !order.getWithdrawURI().equalsIgnoreCase("")) {
                    if (dialog != null) {
                        dialog.hide();
                    }
                    isTwoFAForAmend = 2;
                    if (openTwoFaDialog(bundle)) return;
                    openWithDrawConfirmDialog();
                }
            } else if (mContext.getResources().getString(R.string.UT_RSP_CTX_MNU_BUY_SELL_SWITCH)
                    .equalsIgnoreCase(menuName) || mContext.getResources().getString(R.string.WAT_LIST_CTX_MNU_TRADE).
                    equalsIgnoreCase(menuName)) {
                if (dialog != null)
                    dialog.hide();
                // Trading has no URI gate; it is recorded as pending action 3 and continues in
                // moveToTradeScreen.
                isTwoFAForAmend = 3;
                if (openTwoFaDialog(bundle)) return;
                if (mOrderStatusListener != null) {
                    String counterObjString = gson.toJson(order);
                    moveToTradeScreen(bundle, counterObjString);
                }
            } else if (mContext.getResources().getString(R.string.WAT_LIST_CTX_MNU_SETALERT)
                    .equalsIgnoreCase(menuName)) {
                // The alert screen takes a CounterList rather than an Order, so the four
                // identifying fields are copied into one and passed as JSON under "WATCHLISTID".
                CounterList counterList = new CounterList();
                counterList.setCounterID(order.getCounterID());
                counterList.setProduct(order.getProduct());
                counterList.setName(order.getName());
                counterList.setProductIcon(order.getProductIcon());
                String counterobj = gson.toJson(counterList);
                bundle.putString("WATCHLISTID", counterobj);
                moveToUpAlertUpdateFragment(bundle);
                getDialog().dismiss();
            } else if (mContext.getResources().getString(R.string.WAT_LIST_CTX_MNU_CHART)
                    .equalsIgnoreCase(menuName)) {
                // The chart request adds the market and delay indicator to the common bundle and
                // routes it under the name "Chart".
                bundle.putString("SG", order.getMarket());
                bundle.putString("*", order.getDelayIndicator());
                mOrderStatusListener.dataPassDataBackToFragment("Chart", bundle);
                getDialog().dismiss();
            } else if (mContext.getResources().getString(com.brivibex.phillip.R.string.CANCEL).equalsIgnoreCase(menuName)) {
                if (dialog != null) {
                    dialog.hide();
                }
                // Cancel is pending action 4 and, after any 2FA, opens the cancel confirmation.
                isTwoFAForAmend = 4;
                if (openTwoFaDialog(bundle)) return;
                if (mOrderStatusListener != null) {
                    String counterObjString = gson.toJson(order);
                    OpenCancelDialog(bundle, counterObjString);
                }
            }
        }
    };

    /**
     * Routes the bundle under the ALERT_EDIT resource string as the target screen name.
     */
    private void moveToUpAlertUpdateFragment(Bundle bundle) {
        mOrderStatusListener.dataPassDataBackToFragment(getActivity().getResources().getString(R.string.ALERT_EDIT), bundle);
    }

    /**
     * Reuses the withdraw layout as a cancel confirmation. The body line describes the order: buy
     * or switched-in orders show the invested amount, other orders show units. For example, action
     * "Buy", amount "1000", currency "SGD", name "Fund A" and symbol "FA" give "Buy 1000 SGD of
     * Fund A (FA)".
     */
    private void OpenCancelDialog(Bundle bundle, String orderJson) {
        final AlertDialog alertDialog = MSFDialog.alertDialogWithView(getActivity(), 0,
                "", "", getActivity().getResources().getString(R.string.ORDERSTATUS_CONFIRM),
                "No", true, com.brivibex.phillip.R.layout.withdraw_dialogfragment, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... values) {

                    }
                });

        String action = "";
        if (mContext.getResources().getString(R.string.TRADE_BUY).equalsIgnoreCase(order.getAction()) ||
                mContext.getResources().getString(R.string.ORDERSTATUS_SWITCHEDIN).equalsIgnoreCase(order.getAction()))
            action = order.getAction() + " " + order.getInvestedAmmount() + " " + order.getPaymentCurrency() + " of "
                    + order.getName() + " (" + order.getSymbol() + ")";
        else
            action = order.getAction() + " " + order.getUnits() + " " + order.getPaymentCurrency() + " of "
                    + order.getName() + " (" + order.getSymbol() + ")";

        // Clearing these window flags lets the EditText inside the AlertDialog take focus and
        // raise the soft keyboard, and the input mode asks for the keyboard to be shown.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final EditText password = alertDialog.findViewById(com.brivibex.phillip.R.id.et_withdraw_confirmPassword);

        TextView confirmMessage = alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_title);
        confirmMessage.setText(getActivity().getResources().getString(R.string.ORDERSTATUS_ORDERCANCELTITLE));

        TextView withdrawMessage = alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_msg);
        withdrawMessage.setText(getActivity().getResources().getString(R.string.ORDERCANCELMSG));

        TextView Order_cancel = alertDialog.findViewById(com.brivibex.phillip.R.id.bt_withdraw_cancel);
        Order_cancel.setText("No");

        TextView actionTxt = alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_content);
        actionTxt.setText(action);


        final Button withDrawButton = alertDialog.findViewById(com.brivibex.phillip.R.id.btn_withdraw_confirm);
        // Disabled and dimmed here; enablePassword decides whether it becomes usable.
        withDrawButton.setEnabled(false);
        withDrawButton.setAlpha(0.25f);

        // Passing null for the title and false for isAmend means the button depends only on the
        // password field, when a password is required.
        enablePassword(password, withDrawButton, null, false, true);

        withDrawButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Sends the raw password text, whereas the withdraw path first passes it through
                // PoemsMobileUtils.getPassword. The dialog closes immediately without waiting for
                // the response.
                orderStatusContextMenuModelPresenter.sendUtCancelOrderRequest(order.getOrderNo(), order.getCounterID(), password.getText().toString());
                alertDialog.dismiss();

            }
        });
        Button cancelButton = alertDialog.findViewById(com.brivibex.phillip.R.id.bt_withdraw_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keyboard is hidden only when the password box is showing, because it is the
                // only input in this dialog.
                if (password.getVisibility() == View.VISIBLE)
                    hideKeyPad(password);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Rewrites the counter keys on the given bundle, so the trade screen gets them even when the
     * bundle comes from the 2FA callback. An order whose product is "UTRSP" is sent with
     * counter_type "UT"; other products keep their own product code.
     */
    private void moveToTradeScreen(Bundle bundle, String counterObjString) {
        bundle.putString("counterID", order.getCounterID());
        bundle.putString("OrderStatus", order.getOrderNo());
        bundle.putString("counter_name", order.getName());
        bundle.putString("All", order.getProductIcon());
        bundle.putString("counter_type", order.getProduct());
        if("UTRSP".equalsIgnoreCase(order.getProduct()))
            bundle.putString("counter_type", "UT");
        bundle.putString("counterObj", counterObjString);
        mOrderStatusListener.dataPassDataBackToFragment(getActivity().getResources().getString(R.string.TRADE), bundle);
    }


    @Override
    public void onFailure(CommonDialogFragment dialogFragment) {

    }

    @Override
    public void updateMenuAdapter(ArrayAdapter<String> menuArrAdapter) {

        // Called by the presenter once it has built the menu entries for this order.
        listView.setAdapter(menuArrAdapter);
    }


    @Override
    public void onSuccessDialog(CommonDialogFragment dialogFragment, Bundle bundle) {
        this.getDialog().dismiss();
        if (isTwoFAForAmend == 1) {
            openAmendDialog();
        } else if (isTwoFAForAmend == 2) {
            openWithDrawConfirmDialog();
        } else if (isTwoFAForAmend == 3) {
            moveToTradeScreen(bundle, new Gson().toJson(order));
        } else if (isTwoFAForAmend == 4) {
            if (mOrderStatusListener != null) {
                OpenCancelDialog(bundle, new Gson().toJson(order));
            }
        }
    }

    /**
     * A one-slot array so the anonymous watchers can write to it. It holds the text of the last
     * edited quantity or limit-price field, and the amend password watcher reads it. It starts
     * from the submitted price when one is prefilled.
     */
    final String[] amendQuantityArray = new String[1];

    /**
     * Builds the amend dialog from the shared withdraw layout, showing only its amend section. The
     * description has two spaces after the action, e.g. "Buy  XYZ (EX:ABC)". The submit button
     * starts disabled, and the text watchers and password watcher turn it on.
     */
    public void openAmendDialog() {
        String action = order.getAction() + "  " + order.getName() + " (" + order.getExchange() + ":" + order.getSymbol() + ")";

        mAmendAlertDialog = MSFDialog.alertDialogWithView(getActivity(), 0,
                "", "", getActivity().getResources().getString(R.string.ORDERSTATUS_CONFIRM),
                getActivity().getResources().getString(R.string.POEMS_BTN_CANCEL), true,
                com.brivibex.phillip.R.layout.withdraw_dialogfragment, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... values) {

                    }
                });
        // Lets the dialog's EditTexts take focus and show the soft keyboard, as in the cancel
        // dialog.
        mAmendAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAmendAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        LinearLayout withdrawCotainer = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.container_withdraw);
        LinearLayout amendContainer = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.container_amend);
        withdrawCotainer.setVisibility(View.GONE);
        amendContainer.setVisibility(View.VISIBLE);

        TextView actionTxt = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.tv_amendSubtitle);
        actionTxt.setText(action);

        final EditText password = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.et_amend_password);
        final EditText amendQuantity = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.et_amend_quantity);
        final Button amendButtton = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.btn_amend_submit);
        final AutoFormatEditText limitprice = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.et_amend_limitPrice);
        final AutoFormatEditText ocoPrice = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.et_amend_price);

        amendButtton.setEnabled(false);
        amendButtton.setAlpha(0.25f);

        // ST orders can only change quantity, so the price field is locked and the quantity gets
        // focus. FX and FXMN orders can only change price; OCO stop types also reveal a second
        // price field. Both price fields get product-based decimal limits.
        if ("ST".equalsIgnoreCase(order.getProduct())) {
            limitprice.setEnabled(false);
            requestFocus(amendQuantity);
        } else if ("FXMN".equalsIgnoreCase(order.getProduct()) || "FX".equalsIgnoreCase(order.getProduct())) {
            if ("OCO Stop on Bid".equalsIgnoreCase(order.getOrderType()) || "OCO Stop on Offer".equalsIgnoreCase(order.getOrderType())) {
                mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.tv_ocoPrice).setVisibility(View.VISIBLE);
                ocoPrice.setVisibility(View.VISIBLE);
                setDecimalFilters(ocoPrice);
            }
            amendQuantity.setEnabled(false);
            limitprice.setEnabled(true);
            setDecimalFilters(limitprice);
        }

        // ST prefills the remaining quantity and other products the submitted quantity, with
        // commas removed; for example "1,000" becomes "1000".
        if ("ST".equalsIgnoreCase(order.getProduct()))
            amendQuantity.setText(order.getRemainingQty().replace(",", ""));
        else amendQuantity.setText(order.getSubmittedQty().replace(",", ""));

        // The limit price and amendQuantityArray are seeded when either the submitted price or the
        // executed quantity is non-null, so typing a password alone can enable the button.
        if (!(order.getSubmittedPrice() == null) || !(order.getExecutedQty() == null)) {
            limitprice.setText(order.getSubmittedPrice());
            amendQuantityArray[0] = order.getSubmittedPrice();
        }
        if (order.getOcoPrice() != null)
            ocoPrice.setText(order.getOcoPrice());

        // isAmend true makes the password watcher also require a non-empty amendQuantityArray
        // before enabling the button.
        enablePassword(password, amendButtton, (TextView) mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.tv_passwordTitle), true, false);

        amendButtton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ST checks run in order: an empty quantity shows the price-validation message,
                // then a quantity equal to the submitted quantity (commas ignored) is rejected as
                // unchanged.
                if ("ST".equalsIgnoreCase(order.getProduct())) {
                    if (amendQuantity != null && amendQuantity.getText().toString().isEmpty()) {
                        MSFToast.showToast(mContext, mContext.getResources().getString(R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                        return;
                    } else if ((amendQuantity != null && amendQuantity.getText().toString().isEmpty()) || order.getSubmittedQty().replace(",", "").equalsIgnoreCase(amendQuantity.getText().toString().replace(",", ""))) {
                        MSFToast.showToast(mContext, mContext.getResources().getString(R.string.ORDERSTATUSAMENT_QTYVALIDATION));
                        return;
                    }
                } else if (("FXMN".equalsIgnoreCase(order.getProduct()) || "FX".equalsIgnoreCase(order.getProduct())) &&
                        order.getOcoPrice() != null) {
                    // For FX with an OCO price, the amend is rejected only when both prices match
                    // the original values. After that, an empty limit price or an empty OCO price
                    // is rejected.
                    if (order.getSubmittedPrice().replace(",", "").equalsIgnoreCase(limitprice.getText().toString().replace(",", "")) &&
                            order.getOcoPrice() != null && order.getOcoPrice().replace(",", "").equalsIgnoreCase(ocoPrice.getText().toString().replace(",", ""))) {
                        MSFToast.showToast(mContext, mContext.getResources().getString(R.string.ORDERSTATUSAMENT_PRICEVALIDATION));
                        return;
                    } else if (limitprice != null && limitprice.getText().toString().isEmpty()) {
                        MSFToast.showToast(getActivity(), getActivity().getResources().getString(R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                        return;
                    } else if (ocoPrice != null && ocoPrice.getText().toString().isEmpty()) {
                        MSFToast.showToast(getActivity(), getActivity().getResources().getString(R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                        return;
                    }

                } else if ("FXMN".equalsIgnoreCase(order.getProduct()) || "FX".equalsIgnoreCase(order.getProduct())) {
                    // For FX without an OCO price, an unchanged price, an empty price or a price
                    // of exactly "0" is rejected.
                    if (order.getSubmittedPrice().replace(",", "").equalsIgnoreCase(limitprice.getText().toString().replace(",", ""))) {
                        MSFToast.showToast(mContext, mContext.getResources().getString(R.string.ORDERSTATUSAMENT_PRICEVALIDATION));
                        return;
                    } else if (limitprice != null && limitprice.getText().toString().isEmpty()) {
                        MSFToast.showToast(mContext, mContext.getResources().getString(R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                        return;
                    } else if (limitprice.getText().toString().equalsIgnoreCase("0")) {
                        MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.phillip.R.string.AMEND_ZEROERROR));
                        return;
                    }
                }

                // Applies to every product: the quantity must be neither empty nor a lone ".".
                if (amendQuantity.getText().toString().isEmpty() || ".".equalsIgnoreCase(amendQuantity.getText().toString())) {
                    MSFToast.showToast(mContext, "Enter valid value");
                    return;
                }
                // The password is enforced only when the fragment was opened with
                // passwordConfirmation set.
                if (isPasswordRequired) {
                    if (password.getText().toString().isEmpty()) {
                        MSFToast.showToast(mContext, mContext.getResources()
                                .getString(R.string.CURRENT_PASSWORD_EMPTY));
                        return;
                    }
                }

                // FX amends send both prices with commas stripped, plus the order type; other
                // products send only the quantity.
                if ("FXMN".equalsIgnoreCase(order.getProduct()) || "FX".equalsIgnoreCase(order.getProduct())) {
                    orderStatusContextMenuModelPresenter.sendAmendRequest(password.getText().toString(), order.getOrderNo(),
                            order.getCounterID(), amendQuantity.getText().toString(), order.getProduct(),
                            limitprice.getText().toString().replace(",", ""), ocoPrice.getText().toString().replace(",", ""),
                            order.getAmendURI(), order.getOrderType());

                } else {
                    orderStatusContextMenuModelPresenter.sendAmendRequest(password.getText().toString(), order.getOrderNo(),
                            order.getCounterID(), amendQuantity.getText().toString(), order.getProduct(), order.getAmendURI());

                }

                // Closes as soon as the request is sent; updateAmendResponse and updateAmendError
                // dismiss the same dialog again when the result arrives.
                mAmendAlertDialog.dismiss();
                hideKeyPad(password);
            }


        });
        Button cancelButton = mAmendAlertDialog.findViewById(com.brivibex.phillip.R.id.bt_amend_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (password.getVisibility() == View.VISIBLE)
                    hideKeyPad(password);
                else
                    hideKeyPad(amendQuantity);
                mAmendAlertDialog.dismiss();
            }
        });

        // Records the quantity text and enables the button when it is non-empty and either no
        // password is required or the password box is non-empty.
        amendQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                amendQuantityArray[0] = editable.toString();
                if ((editable.length() > 0 && isPasswordRequired && !password.getText().toString().isEmpty()) ||
                        (!isPasswordRequired && editable.length() > 0)) {
                    enableAmendButton(amendButtton, mContext);
                } else {
                    amendButtton.setEnabled(false);
                    amendButtton.setAlpha(0.25f);
                }

            }
        });
        // Follows the same rule as the quantity watcher and writes the same slot, so
        // amendQuantityArray holds whichever of the two fields changed last.
        limitprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                amendQuantityArray[0] = editable.toString();
                if ((editable.length() > 0 && isPasswordRequired && password.getText().toString().length() > 0) ||
                        (!isPasswordRequired && editable.length() > 0)) {
                    enableAmendButton(amendButtton, mContext);
                } else {
                    amendButtton.setEnabled(false);
                    amendButtton.setAlpha(0.25f);
                }
            }
        });
    }


    /**
     * Besides enabling the button and restoring full opacity, it switches the text colour to
     * orange, which the disable paths do not reset.
     */
    private void enableAmendButton(Button amendButton, Context mContext) {
        amendButton.setEnabled(true);
        amendButton.setAlpha(1.0f);
        amendButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));

    }

    private void requestFocus(EditText amendQuantity) {
        amendQuantity.requestFocus();
    }


    /**
     * Builds the withdraw confirmation text by product, then opens the shared dialog. UT buy or
     * switch-in orders show the amount and currency, using "" when the currency is null; other UT
     * orders show units. UTRSP shows the amount. ST and CFD show the remaining quantity at the
     * submitted price. FT picks its price by order type. Any other product shows the submitted
     * quantity and price.
     */
    public void openWithDrawConfirmDialog() {


        String action = "";
        if ("UT".equalsIgnoreCase(order.getProduct())) {
            if ("BUY".equalsIgnoreCase(order.getAction()) || "SWITCH IN".equalsIgnoreCase(order.getAction())) {
                String currency = order.getPaymentCurrency() != null ? order.getPaymentCurrency().toString() : "";
                action = order.getAction() + " " + order.getInvestedAmmount() + " " + currency + " of "
                        + order.getName() + " (" + order.getSymbol() + ")";
            } else
                action = order.getAction() + " " + order.getUnits() + "  units of " + order.getName()
                        + " (" + order.getSymbol() + ")";

            String units = order.getUnits();
            String getNav = order.getNav();
        } else if ("UTRSP".equalsIgnoreCase(order.getProduct())) {
            action = order.getAction() + " " + order.getInvestedAmmount() + " " + order.getPaymentCurrency() + " of "
                    + order.getName() + " (" + order.getSymbol() + ")";
        } else if ("ST".equalsIgnoreCase(order.getProduct()) || "CFD".equalsIgnoreCase(order.getProduct())) {
            String qty = order.getRemainingQty();
            String Price = order.getSubmittedPrice();
            action = order.getAction() + " " + qty + " of " + order.getName() + " (" + order.getExchange() + ":" + order.getSymbol() + ")" + " at " + Price;
        } else if ("FT".equals(order.getProduct())) {

            String orderType = order.getOrderType();
            String qty = order.getSubmittedQty();
            String Price = order.getSubmittedPrice();
            // Stop-limit orders show the stop-limit price and stop orders show the stop price;
            // limit and all other types show the submitted price.
            if (PoemsMobileUtils.getString(mContext, R.string.ORDERTYPE_STOPLMT).equalsIgnoreCase(orderType)) {
                Price = order.getStopLimitPrice();
            } else if (PoemsMobileUtils.getString(mContext, R.string.ORDERTYPE_LMT).equalsIgnoreCase(orderType)) {
                Price = order.getSubmittedPrice();
            } else if (PoemsMobileUtils.getString(mContext, R.string.TRADE_STOP_KEY).equalsIgnoreCase(orderType)) {
                Price = order.getStopPrice();
            } else {
                Price = order.getSubmittedPrice();
            }

            action = order.getAction() + " " + qty + " of " + order.getName() + " (" + order.getExchange() + ":" + order.getSymbol() + ")" + " at " + Price;
        } else {
            String qty = order.getSubmittedQty();
            String Price = order.getSubmittedPrice();

            action = order.getAction() + " " + qty + " of " + order.getName() + " (" + order.getExchange() + ":" + order.getSymbol() + ")" + " at " + Price;
        }
        mWithdrawAlertDialog = MSFDialog.alertDialogWithView(getActivity(), 0,
                "", "", getActivity().getResources().getString(R.string.ORDERSTATUS_CONFIRM),
                getResources().getString(R.string.POEMS_BTN_CANCEL), true,
                com.brivibex.phillip.R.layout.withdraw_dialogfragment, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... values) {

                    }
                });
        mWithdrawAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mWithdrawAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText password = mWithdrawAlertDialog.findViewById(com.brivibex.phillip.R.id.et_withdraw_confirmPassword);
        TextView actionTxt = mWithdrawAlertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_content);
        actionTxt.setText(action);
        final Button withDrawButton = mWithdrawAlertDialog.findViewById(com.brivibex.phillip.R.id.btn_withdraw_confirm);
        withDrawButton.setEnabled(false);
        withDrawButton.setAlpha(0.25f);
        // isAmend is false here, so any non-empty password enables the button when a password is
        // required.
        enablePassword(password, withDrawButton, (TextView) mWithdrawAlertDialog.findViewById(com.brivibex.phillip.R.id.tv_passwordTitle), false, false);
        withDrawButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // The trimmed password goes through PoemsMobileUtils.getPassword and is then sent
                // by one of four presenter requests chosen by product. A product matching no
                // branch sends nothing. The dialog stays open until updateWithdrawSuccessResponse
                // or updateWithDrawError dismisses it.
                String inputPassword = PoemsMobileUtils.getPassword(getContext(), password.getText().toString().trim());
                if ("ST".equalsIgnoreCase(order.getProduct())) {
                    orderStatusContextMenuModelPresenter.setWithDrawOrderRequest(order.getOrderNo(), order.getCounterID(), inputPassword, order.getWithdrawURI());
                } else if ("FT".equalsIgnoreCase(order.getProduct()) || "FX".equalsIgnoreCase(order.getProduct()) || "FXMN".equalsIgnoreCase(order.getProduct())) {
                    orderStatusContextMenuModelPresenter.sendFTWithDrawOrderRequest(order.getOrderNo(), mIsToday, inputPassword, mProductIcon, order.getProduct(), order.getWithdrawURI());
                } else if (mProductIcon.equalsIgnoreCase("UT") || "UTRSP".equalsIgnoreCase(order.getProduct())) {
                    orderStatusContextMenuModelPresenter.sendUtWithDrawRequest(order.getOrderNo(), order.getCounterID(), inputPassword);
                } else if ("CFD".equalsIgnoreCase(order.getProduct()) || "CFDDMA".equalsIgnoreCase(order.getProduct())) {
                    // CFD and CFDDMA products are passed in lower case to the CFD request.
                    orderStatusContextMenuModelPresenter.setCFDWithDrawOrderRequest(order.getOrderNo(), order.getCounterID(), inputPassword, order.getProduct().toLowerCase());

                }
            }

        });
        Button cancelButton = mWithdrawAlertDialog.findViewById(com.brivibex.phillip.R.id.bt_withdraw_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (password.getVisibility() == View.VISIBLE)
                    hideKeyPad(password);
                mWithdrawAlertDialog.dismiss();
            }
        });
    }

    /**
     * When a password is required, the box is shown and a watcher controls the button. Otherwise
     * the button is enabled at once and the password box and its optional title are hidden.
     * Exceptions are logged rather than rethrown.
     */
    private void enablePassword(EditText password, Button withDrawButton, TextView textView, boolean isAmend, boolean isCancel) {
        try {
            if (isPasswordRequired)
                checkPasswordIsEnable(password, withDrawButton, null, isAmend, isCancel);
            else {
                withDrawButton.setAlpha(1.0f);
                withDrawButton.setEnabled(true);
                password.setVisibility(View.GONE);
                if (textView != null)
                    textView.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            MSFLog.error(Log.getStackTraceString(exception));
        }

    }

    /**
     * Shows the password box and adds a watcher. For amend, the button turns on only when the
     * password and amendQuantityArray are both non-empty. For withdraw and cancel, a non-empty
     * password is enough. Each call adds a new watcher to the given field.
     */
    private void checkPasswordIsEnable(final EditText password, final Button withDrawButton, TextView passwordTitle, boolean isAmend, boolean isCancel) {
        try {
            password.setVisibility(View.VISIBLE);
            password.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (isAmend) {
                        if (TextUtils.isEmpty(editable.toString()) || amendQuantityArray[0] == null || amendQuantityArray[0].isEmpty()) {
                            withDrawButton.setEnabled(false);
                            withDrawButton.setAlpha(0.25f);
                        } else {
                            withDrawButton.setEnabled(true);
                            withDrawButton.setAlpha(1.0f);
                        }

                    } else {
                        if (!TextUtils.isEmpty(editable.toString())) {
                            withDrawButton.setEnabled(true);
                            withDrawButton.setAlpha(1.0f);
                        } else {
                            withDrawButton.setEnabled(false);
                            withDrawButton.setAlpha(0.25f);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }
            });
        } catch (Exception exception) {
            MSFLog.error(Log.getStackTraceString(exception));
        }
    }

    /**
     * Called by the presenter when a withdraw is attempted with an empty password; the toast is
     * skipped once the context is gone.
     */
    @Override
    public void updateEmptyWithDrwaPassword() {

        if (mContext != null)
            MSFToast.showToast(mContext, mContext.getResources().getString(R.string.TRADE_PWD_EMPTY));
    }

    /**
     * Shows the server message and sends "CONTEXTMENU" with an empty bundle so the listener can
     * react to the finished withdraw. The withdraw dialog is dismissed even when mContext is null.
     */
    @Override
    public void updateWithdrawSuccessResponse(String message) {
        if (mContext != null) {
            MSFToast.showToast(mContext, message);
            Bundle bundle = new Bundle();
            mOrderStatusListener.dataPassDataBackToFragment("CONTEXTMENU", bundle);
        }
        mWithdrawAlertDialog.dismiss();
    }


    /**
     * The amend dialog is dismissed only while mContext is set, unlike the withdraw success path.
     */
    @Override
    public void updateAmendResponse(String message) {
        if (mContext != null) {
            MSFToast.showToast(mContext, message);
            Bundle bundle = new Bundle();
            mOrderStatusListener.dataPassDataBackToFragment("CONTEXTMENU", bundle);
            mAmendAlertDialog.dismiss();
        }
    }

    /**
     * On a failed request the presenter only closes the open confirmation dialog; any message is
     * left to the presenter.
     */
    @Override
    public void updateWithDrawError() {
        mWithdrawAlertDialog.dismiss();
    }

    @Override
    public void updateAmendError() {
        mAmendAlertDialog.dismiss();
    }

    /**
     * Receives a screen name and a bundle. This class sends "Chart", "CONTEXTMENU" and the
     * ALERT_EDIT and TRADE resource strings as names.
     */
    public interface OrderStatusDialogListener {
        void dataPassDataBackToFragment(String passFragmentName, Bundle bundle);
    }

    public OrderStatusDialogListener getmOrderStatusListener() {
        return mOrderStatusListener;
    }

    /**
     * Lets a host supply the listener when this dialog has no parent fragment to cast in
     * initVariables.
     */
    public void setmOrderStatusListener(OrderStatusDialogListener mOrderStatusListener) {
        this.mOrderStatusListener = mOrderStatusListener;
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    private void hideKeyPad(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Sets each field's precision and scale from PoemsUtils.applyFilter for the order's product;
     * every field passed in gets the same values.
     */
    private void setDecimalFilters(AutoFormatEditText... triggerPriceTxt) {
        for (AutoFormatEditText decimal : triggerPriceTxt) {
            PoemsUtils.FilterOption option = PoemsUtils.applyFilter(order.getProduct());
            decimal.precision = option.precision;
            decimal.scale = option.scale;
        }
    }
}
