/*
 * Checks the string inputs of FX and FT order tickets (quantity, price and trading password)
 * before an order goes on. Each public method returns quietly when the input passes. Otherwise it
 * shows an alert in mContext, sets a code on the one shared ValidationException and throws it: 1
 * for price failures and for a quantity below the minimum, 2 for other quantity failures, and 4
 * for an empty password. Prices must be positive exact multiples of the bid size, and
 * FXValidationPrice then compares the price with the market-depth best buy and sell prices,
 * stopping either with an error alert or with a confirmation dialog whose answer comes back
 * through a callback. The presenter is used only to focus the password field.
 */
package common.features.trade.fx.validation;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.brivibex.phillip.R;

import common.features.trade.fx.ITradeFXViewPresenter;
import common.features.trade.fx.TradeFXModel;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.math.BigDecimal;

import utils.MSFLog;

public class TradeFXFTValidation {

    private Context mContext;
    private ITradeFXViewPresenter mTradeViewFXFTPresenter;

    /**
     * Created once in the constructor and thrown by every failing check; each throw first sets its
     * code, which callers read with getVaidationError.
     */
    private ValidationException exception;

    public TradeFXFTValidation(ITradeFXViewPresenter listener, Context context) {
        this.mTradeViewFXFTPresenter = listener;
        mContext = context;
        exception = new ValidationException();
    }

    /**
     * The quantity must parse, lie in (0, 20000] and be a multiple of minFXQuantity, at least one.
     * If either string fails to parse, the catch shows the quantity message with code 2.
     */
    public void quantityValidationFX(String quantity, String minFXQuantity) throws ValidationException {

        try {
            Double qty = Double.parseDouble(quantity);
            Double minFXQtyConverted = Double.parseDouble(minFXQuantity);
            // The range test runs before the minimum rule, so 0 or 20001 fail with code 2 even
            // when the minimum is larger. The ValidationException thrown here is not a
            // NumberFormatException, so the catch below lets it pass through, and the same holds
            // for every check in this class.
            if (qty <= 0 || qty > 20000) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.QUANTITY_ENTERED_MULTIPLIES));
                exception.setVaidationError(2);
                throw exception;
            }
            // Example with min 1000: qty 500 takes the else branch and fails with code 1 and the
            // range-and-multiples message, while qty 1500 goes on to the remainder test.
            if (qty >= minFXQtyConverted) {
                // BigDecimal.valueOf goes through Double.toString, so 0.3 stays exactly 0.3 and
                // 0.9 remainder 0.3 is 0, whereas double % on the same values leaves a nonzero
                // rest.
                BigDecimal quantityValue = BigDecimal.valueOf(qty);
                BigDecimal minFXQty = BigDecimal.valueOf(minFXQtyConverted);
                // Example with min 1000: 1500 leaves 500 and fails, and 3000 leaves 0 and passes.
                BigDecimal remainder = quantityValue.remainder(minFXQty);
                // A quantity that is not an exact multiple of the minimum gets code 2.
                if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.QUANTITY_ENTERED_MULTIPLIES));
                    exception.setVaidationError(2);
                    throw exception;
                }
            } else {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.TRADE_FX_QUANTITY_RANGE_MULTIPLES));
                exception.setVaidationError(1);
                throw exception;
            }
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.QUANTITY_ENTERED_MULTIPLIES));
            exception.setVaidationError(2);
            throw exception;
        }
    }

    /**
     * Only an empty string fails, so whitespace counts as input. On failure the password field
     * gets focus when a presenter was given, and then code 4 is thrown.
     */
    public void passwordValidations(String password) throws ValidationException {
        if (password.isEmpty()) {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.TRADE_PWD_EMPTY));
            exception.setVaidationError(4);
            if (mTradeViewFXFTPresenter != null) {
                mTradeViewFXFTPresenter.focusPwd();
            }
            throw exception;
        }
    }

    /**
     * Applies the same two price rules that open FXValidationPrice, positive and an exact multiple
     * of fx_bid_size, without the market-depth comparisons; both failures give code 1.
     */
    public void FTValidationPrice(String buy_sell_price, Double fx_bid_size) throws ValidationException {
        try {
            Double price = Double.parseDouble(buy_sell_price);
            if (price <= 0) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.INVALID_PRICE_ABOVE_ZERO));
                exception.setVaidationError(1);
                throw exception;
            }
            BigDecimal priceValue = BigDecimal.valueOf(price);
            BigDecimal bidSize = BigDecimal.valueOf(fx_bid_size);
            BigDecimal remainder = priceValue.remainder(bidSize);
            // compareTo is used rather than equals because a zero remainder can carry a scale such
            // as 0.0000, which equals would treat as different from ZERO. Example with bid size
            // 0.0005: price 1.2345 is 2469 steps with remainder 0 and passes, while 1.2346 leaves
            // 0.0001 and fails.
            if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                // The bid size is formatted into the message text so the user sees the required
                // step.
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER, String.valueOf(bidSize)));
                exception.setVaidationError(1);
                throw exception;
            }

        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.INVALID_PRICE_ABOVE_ZERO));
            exception.setVaidationError(1);
            throw exception;
        }
    }

    /**
     * Checks only that the quantity parses and is positive; unlike quantityValidationFX there is
     * no upper limit and no multiple rule.
     */
    public void FTValidationQuantity(String quantityEditText) throws ValidationException {

        try {
            Double qty = Double.parseDouble(quantityEditText);
            if (qty <= 0) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.QUANTITY_ENTERED_MULTIPLIES));
                exception.setVaidationError(2);
                throw exception;
            }

        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.QUANTITY_ENTERED_MULTIPLIES));
            exception.setVaidationError(2);
            throw exception;
        }
    }

    /**
     * If any of the three strings fails to parse, including the two market-depth prices, the catch
     * gives code 1. After the positive and bid-size checks, marketType 1 and every other value
     * take mirrored branches keyed on orderType 2 to 6, and any other orderType passes once those
     * first two checks hold.
     */
    public void FXValidationPrice(String sell_buy_price, boolean isBuy, Double fx_bid_size, int marketType, int orderType,
                                  String marketDepthBestBuyPrice, String marketDepthBestSellPrice, TradeFXModel.ILimitPriceValidationFeedBack priceValidationFeedBack) throws ValidationException {
        try {

            Double price = Double.parseDouble(sell_buy_price);
            Double mbbp = Double.parseDouble(marketDepthBestBuyPrice);
            Double mbsp = Double.parseDouble(marketDepthBestSellPrice);

            if (price <= 0) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.INVALID_PRICE_ABOVE_ZERO));
                exception.setVaidationError(1);
                throw exception;
            }
            // The same exact-multiple rule as FTValidationPrice, using BigDecimal for the same
            // decimal reason.
            BigDecimal priceValue = BigDecimal.valueOf(price);
            BigDecimal bidSize = BigDecimal.valueOf(fx_bid_size);
            BigDecimal remainder = priceValue.remainder(bidSize);
            if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER, String.valueOf(bidSize)));
                exception.setVaidationError(1);
                throw exception;
            }
            // showConfirmationDialog asks the user but still throws code 1, and
            // showPriceErrorDialog only alerts and throws code 1. Example with orderType 3 and
            // mbsp 1.2000: price 1.1995 is at or below it and is refused, while 1.2005 passes.
            if (marketType == 1) {
                if (orderType == 2) {
                    if (price <= 0) {
                        MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.INVALID_PRICE_ABOVE_ZERO));
                        exception.setVaidationError(1);
                        throw exception;
                    } else if (price > mbbp) {
                        showConfirmationDialog(priceValidationFeedBack);
                    }
                } else if (orderType == 3) {
                    if (price <= mbsp) {
                        showPriceErrorDialog();
                    }
                } else if (orderType == 4) {
                    if (price <= mbbp) {
                        showPriceErrorDialog();
                    }
                } else if (orderType == 5) {
                    // For orderType 5 and 6 the buy side can only prompt for confirmation and the
                    // sell side can only be refused. The two types differ in the best price the
                    // sell side is tested against: mbsp for 5 and mbbp for 6.
                    if (isBuy) {
                        if (price > mbbp) {
                            showConfirmationDialog(priceValidationFeedBack);
                        }
                    } else {
                        if (price <= mbsp) {
                            showPriceErrorDialog();
                        }

                    }
                } else if (orderType == 6) {
                    if (isBuy) {
                        if (price > mbbp) {
                            showConfirmationDialog(priceValidationFeedBack);
                        }
                    } else {
                        if (price <= mbbp) {
                            showPriceErrorDialog();
                        }

                    }
                }
            } else {
                if (orderType == 2) {
                    if (price < mbsp) {
                        showConfirmationDialog(priceValidationFeedBack);
                    }
                } else if (orderType == 3) {
                    if (price >= mbsp) {
                        showPriceErrorDialog();
                    }
                } else if (orderType == 4) {
                    if (price >= mbbp) {
                        showPriceErrorDialog();
                    }
                } else if (orderType == 5) {
                    if (isBuy) {
                        if (price < mbsp) {
                            showConfirmationDialog(priceValidationFeedBack);
                        }
                    } else {
                        if (price >= mbsp) {
                            showPriceErrorDialog();
                        }
                    }
                } else if (orderType == 6) {
                    if (isBuy) {
                        if (price < mbsp) {
                            showConfirmationDialog(priceValidationFeedBack);
                        }
                    } else {
                        if (price >= mbbp) {
                            showPriceErrorDialog();
                        }
                    }
                }

            }
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.INVALID_PRICE_ABOVE_ZERO));
            exception.setVaidationError(1);
            throw exception;
        }

    }

    /**
     * Ends validation with the stop message and code 1, and offers the user no way to continue.
     */
    private void showPriceErrorDialog() throws ValidationException {
        MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.TRADE_FT_PRICE_PROCEED_POPUP_STOP));
        exception.setVaidationError(1);
        throw exception;
    }

    /**
     * Shows a submit and cancel dialog and throws code 1 as soon as alertDialog returns, so the
     * caller's flow stops here either way. The user's choice reaches the caller only through
     * feedBack: OK calls onConfirm, and any other action calls onDismiss and dismisses params[1]
     * as the DialogInterface.
     */
    private void showConfirmationDialog(final TradeFXModel.ILimitPriceValidationFeedBack feedBack) throws ValidationException {
        MSFDialog.alertDialog(mContext, 0, PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE), PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.SUBMITTED_PRICE_PROCEED), mContext.getResources().getString(com.brivibex.core.R.string.TRADE_SUBMIT_BTN), mContext.getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, new MSFDialog.DialogListener() {
            @Override
            public void alertDialogAction(MSFDialog.Action action, Object... params) {
                if (action == MSFDialog.Action.OK) {
                    if (feedBack != null)
                        feedBack.onConfirm();
                } else {
                    if (feedBack != null)
                        feedBack.onDismiss();
                    ((DialogInterface) params[1]).dismiss();
                }
            }
        });
        exception.setVaidationError(1);
        throw exception;
    }

    /**
     * An inner non-static class, so an instance needs an enclosing TradeFXFTValidation. The code
     * stays -1 until setVaidationError runs, and only the no-argument constructor is used in this
     * class.
     */
    public class ValidationException extends Exception {

        private int vaidationError = -1;

        public ValidationException() {
            super();
        }

        public ValidationException(String message) {
            super(message);
        }

        public ValidationException(String message, Throwable cause) {
            super(message, cause);
        }

        public ValidationException(Throwable cause) {
            super(cause);
        }

        public int getVaidationError() {
            return vaidationError;
        }

        public void setVaidationError(int vaidationError) {
            this.vaidationError = vaidationError;
        }
    }
}
