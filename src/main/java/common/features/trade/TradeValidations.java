/*
 * Checks the values typed into order screens before an order moves on: prices, quantities, gross
 * values, passwords, trailing steps, limit spreads, contingency fields, unit-trust amounts and
 * units, and FX prices. Each public check parses or tests its input and returns quietly on
 * success. On failure it shows an alert through MSFDialog, sometimes moves focus to the bad field
 * through a presenter, stamps a code on one shared ValidationException and throws it. Which
 * presenter exists depends on the constructor used, and each check calls at most one kind of
 * presenter. Codes: 1 for prices and most other fields, 2 quantity, 3 gross value, 4 password, 5
 * trigger price.
 */
package common.features.trade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brivibex.phillip.R;
import com.brivibex.poems.cfdtradeinfo.LimitSpread;
import com.brivibex.poems.cfdtradeinfo.TrailingStep;
import com.brivibex.poems.stockstradeinfo.BidSize;

import common.features.fxinvest.rates.conversion.IFXInvestConversionViewPresenter;
import common.features.trade.uttrade.IUTTradeViewPresenter;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.Constants;
import utils.MSFLog;

public class TradeValidations {

    /**
     * Set only by the trade-presenter constructor. The limit, stop, trigger, trailing-step,
     * quantity and contingency checks call its focus methods. passwordValidations is the one check
     * that tests it for null first.
     */
    private ITradeViewPresenter mTradeViewPresenter = null;
    /**
     * Set only by the FX-conversion constructor, which leaves both other presenters null.
     */
    private IFXInvestConversionViewPresenter mFxInvestPresenter;
    /**
     * Set only by the unit-trust constructor. The two utInvestmentAmountValidation overloads use
     * it to move focus to the investment field.
     */
    private IUTTradeViewPresenter mUTTradeViewPresenter;
    /**
     * Source of every title and message string, and the context passed to each alert dialog. All
     * three constructors set it.
     */
    private Context mContext;
    /**
     * One instance per validator, created in the constructor and thrown again by every failing
     * check. Each failure overwrites its code, so a caller holding an earlier reference sees the
     * newest code. Its stack trace is captured at construction, so it points at the constructor,
     * not at the check that failed.
     */
    private ValidationException exception;

    /**
     * Builds a validator for the FX-conversion screen. mTradeViewPresenter and
     * mUTTradeViewPresenter stay null, so pair this instance only with checks that call no
     * presenter, or with passwordValidations, which tests for null.
     */
    public TradeValidations(IFXInvestConversionViewPresenter fxInvestPresenter,
            Context context) {
        mFxInvestPresenter = fxInvestPresenter;
        mContext = context;
        // Only the message is set here; the code stays -1 until the first failing check sets it.
        exception = new ValidationException("TRADE EXCEPTION");
    }

    /**
     * Builds a validator for the main trade screen. The unit-trust and FX presenters stay null, so
     * the unit-trust amount checks cannot move focus through this instance.
     */
    public TradeValidations(
            ITradeViewPresenter tradeViewPresenter,
            Context context) {
        mTradeViewPresenter = tradeViewPresenter;
        mContext = context;
        exception = new ValidationException("TRADE EXCEPTION");
    }

    /**
     * Builds a validator for the unit-trust screen. mTradeViewPresenter stays null, so checks that
     * focus trade fields are not for this instance; passwordValidations still works because it
     * tests for null.
     */
    public TradeValidations(
            IUTTradeViewPresenter uttradeViewPresenter,
            Context context) {
        mUTTradeViewPresenter = uttradeViewPresenter;
        mContext = context;
        exception = new ValidationException("TRADE EXCEPTION");
    }

    /**
     * Rejects a zero or unparsable limit price. When bid-size ranges are given, it also requires
     * the price to be an exact multiple of the tick of its range and of the largest tick
     * collected. Order types "7" and "3" put the limit-price label in front of the bid-size and
     * labelled invalid-input messages. Whether focus moves is decided by focusLimitPrice, and
     * every failure uses code 1. An empty bidSize list skips all tick checks, so any nonzero
     * parsable price passes.
     */
    public void limitPriceValidations(String limitPrice, List<BidSize> bidSize,
            String productCategory, String orderTypeCode)
            throws ValidationException {

        try {
            // Double.parseDouble accepts surrounding whitespace and forms such as "1e2". Empty
            // text throws NumberFormatException and ends in the catch below.
            Double amount = Double.parseDouble(limitPrice);

            // Compares the unboxed value with zero, so "0", "0.00" and "-0" all count as zero. A
            // negative price is not rejected by this test.
            if (amount == 0) {
                MSFDialog
                        .alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.TRADE_LIMIT_PRICE_VALIDATIONS));
                focusLimitPrice(productCategory, orderTypeCode);
                exception.setValidationError(1);
                throw exception;
            } else {

                if (!bidSize.isEmpty()) {

                    // currentRange outlives the loop. After a break it indexes the matching range;
                    // after a full pass it equals bidSize.size(), which the adjustment below turns
                    // into the last index.
                    int currentRange = 0;
                    // Holds the tick of each range examined up to and including the matching one.
                    // The maximum taken later covers only these ticks.
                    List<Double> bidSizes = new ArrayList<Double>();

                    for (currentRange = 0; currentRange < bidSize.size(); currentRange++) {
                        BidSize bid = bidSize.get(currentRange);
                        bidSizes.add(bidSize.get(currentRange).getBidSize());
                        // Lower bound inclusive, upper exclusive, so a price on a boundary belongs
                        // to the range starting there. Example: with ranges [0,1) and [1,5), price
                        // 1.0 matches the second range. The other price checks use an exclusive
                        // lower bound instead.
                        if (amount >= bid.getStrProceed()
                                && amount < bid.getEndProceed()) {
                            // BigDecimal.valueOf goes through the double's shortest decimal
                            // string, so 2.015 remainder 0.01 comes out exactly as 0.005. A plain
                            // double % on decimal prices can leave a tiny residue and reject a
                            // valid price.
                            BigDecimal currentbid = BigDecimal.valueOf(amount)
                                    .remainder(
                                            BigDecimal.valueOf(bid
                                                    .getBidSize()));

                            // Example: tick 0.01 and price 2.015 leave 0.005, so the alert quotes
                            // 0.01. Price 2.02 leaves 0 and the loop stops at the break.
                            if (currentbid.compareTo(BigDecimal.ZERO) != 0) {

                                // Order types "7" and "3" get the limit-price label and ": "
                                // before the bid-size message; other types show the bare message.
                                if(orderTypeCode.equals("7") || orderTypeCode.equals("3")){
                                MSFDialog.alertDialogOnly(
                                        mContext,
                                        mContext.getResources().getString(
                                                R.string.POEMS_LBL_TITLE),
                                        mContext.getResources().getString(com.brivibex.core.R.string.LIMITPRICE)+": "+
                                                mContext.getResources().getString(
                                                        com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER,
                                                        bidSize.get(currentRange).getBidSize()));}else{
                                    MSFDialog.alertDialogOnly(
                                            mContext,
                                            mContext.getResources().getString(
                                                    R.string.POEMS_LBL_TITLE),
                                            mContext.getResources().getString(
                                                    com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER,
                                                    bidSize.get(currentRange).getBidSize()));
                                }

                                // Focus moves only for the product and order-type pairs that
                                // focusLimitPrice accepts. The exception is thrown either way.
                                focusLimitPrice(productCategory, orderTypeCode);

                                exception.setValidationError(1);
                                throw exception;
                            }
                            // Stops at the first matching range, leaving currentRange on it for
                            // the message below and bidSizes holding that range's tick and the
                            // ticks before it.
                            break;
                        }
                    }

                    // No range matched: report against the last range
                    if (currentRange == bidSize.size()) {
                        // Without this step, bidSize.get(currentRange) below would index one past
                        // the end. It changes only which tick the message quotes, not which ticks
                        // go into the maximum.
                        currentRange = bidSize.size() - 1;
                    }

                    // Second test, against the largest tick collected: after a match, the largest
                    // among the matched and earlier ranges; with no match, the largest of all.
                    // Example: ticks 0.005 and 0.01, price 2.02 in the second range gives max
                    // 0.01, remainder 0, pass. A price that fits its own range's tick can still
                    // fail here if an earlier range has a larger tick. "NaN" or "Infinity" matches
                    // no range, and BigDecimal.valueOf throws NumberFormatException here, handled
                    // by the catch.
                    if (BigDecimal.valueOf(amount)
                            .remainder(BigDecimal.valueOf(Collections.max(bidSizes)))
                            .compareTo(BigDecimal.ZERO) != 0) {
                        // Same label choice as the per-range message. The tick quoted is
                        // currentRange's, which can differ from the maximum tick actually tested.
                        if(orderTypeCode.equals("7") || orderTypeCode.equals("3")){
                        MSFDialog.alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(com.brivibex.core.R.string.LIMITPRICE)+": "+
                                        mContext.getResources().getString(
                                                com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER,
                                                bidSize.get(currentRange).getBidSize()));}else{
                            MSFDialog.alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources().getString(
                                            com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER,
                                            bidSize.get(currentRange).getBidSize()));
                        }
                        focusLimitPrice(productCategory, orderTypeCode);

                        exception.setValidationError(1);
                        throw exception;
                    }

                }

            }
        } catch (NumberFormatException e) {
            // Logs the parse failure before choosing a message. Text equal to Constants.POINTER
            // gets the invalid-input message; any other unparsable text, empty included, gets the
            // general limit-price message.
            MSFLog.error(Log.getStackTraceString(e));

            // equals compares the whole text, so POINTER inside longer text takes the else branch.
            if (limitPrice.equals(Constants.POINTER)) {
                // The POINTER branch moves no focus, unlike the else branch below, which calls
                // focusLimitPrice.
                if(orderTypeCode.equals("7") || orderTypeCode.equals("3")) {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                            .getString(R.string.POEMS_LBL_TITLE), mContext
                            .getResources().getString(
                                    com.brivibex.core.R.string.LIMITPRICE)+": "+mContext.getResources().getString(com.brivibex.core.R.string.INVALID_INPUT));
                }else
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(com.brivibex.core.R.string.INVALID_INPUT));
                exception.setValidationError(1);
                throw exception;
            } else {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_LIMIT_PRICE_VALIDATIONS));

                exception.setValidationError(1);
                focusLimitPrice(productCategory, orderTypeCode);
                throw exception;
            }
        }
    }

    /**
     * The OCO version of the limit price check. It uses the same zero, tick and parse steps as
     * limitPriceValidations, but isStopLimit chooses the messages and no failure moves focus.
     * Every failure uses code 1.
     */
    public void limitPriceValidationsOCO(String limitPrice, List<BidSize> bidSize,
            boolean isStopLimit) throws ValidationException {

        try {
            Double amount = Double.parseDouble(limitPrice);

            // isStopLimit chooses between the stop-limit and OCO-limit empty messages. The catch
            // reuses the same pair for unparsable text other than POINTER.
            if (amount == 0) {
                if(isStopLimit) {
                    MSFDialog
                            .alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources().getString(
                                            com.brivibex.core.R.string.TRADE_STOP_LIMIT_PRICE_VALIDATE_EMPTY));}
                else{
                    MSFDialog
                            .alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources().getString(
                                            com.brivibex.core.R.string.TARDE_OCO_LIMIT_PRICE_VALIDATE_EMPTY));
                }

                exception.setValidationError(1);
                throw exception;
            } else {

                if (!bidSize.isEmpty()) {

                    // The -1 start is overwritten by the loop header before it is ever read.
                    int currentRange = -1;
                    List<Double> bidSizes = new ArrayList<Double>();

                    for (currentRange = 0; currentRange < bidSize.size(); currentRange++) {
                        BidSize bid = bidSize.get(currentRange);
                        bidSizes.add(bidSize.get(currentRange).getBidSize());
                        // Exclusive lower bound. With ranges [0,1) and [1,5), price 1.0 matches
                        // neither, skips the per-range test, and is judged only by the largest
                        // tick of all ranges, with the last range's tick quoted.
                        if (amount > bid.getStrProceed()
                                && amount < bid.getEndProceed()) {
                            BigDecimal currentbid = BigDecimal.valueOf(amount)
                                    .remainder(
                                            BigDecimal.valueOf(bid
                                                    .getBidSize()));

                            // A nonzero remainder against the matched range's tick fails here, and
                            // the message quotes that tick.
                            if (currentbid.compareTo(BigDecimal.ZERO) != 0) {

                                if(isStopLimit) {
                                    MSFDialog
                                            .alertDialogOnly(
                                                    mContext,
                                                    mContext.getResources().getString(
                                                            R.string.POEMS_LBL_TITLE),
                                                    mContext.getResources().getString(
                                                            com.brivibex.core.R.string.TRADE_OCO_BIDSIZE_STOP_LIMIT, bidSize.get(currentRange).getBidSize()));
                                }
                                else{
                                    MSFDialog
                                            .alertDialogOnly(
                                                    mContext,
                                                    mContext.getResources().getString(
                                                            R.string.POEMS_LBL_TITLE),
                                                    mContext.getResources().getString(
                                                    com.brivibex.core.R.string.TRADE_OCO_BIDSIZE_LIMIT, bidSize.get(currentRange).getBidSize()));

                                }

                                exception.setValidationError(1);
                                throw exception;
                            }
                            // Leaves currentRange on the matched range and bidSizes limited to
                            // ticks up to it, as in limitPriceValidations.
                            break;
                        }
                    }

                    // No range matched: report against the last range
                    if (currentRange == bidSize.size()) {
                        currentRange = bidSize.size() - 1;
                    }

                    // Same largest-tick test as in limitPriceValidations. After a match the
                    // maximum covers only the matched range and those before it.
                    if (BigDecimal.valueOf(amount)
                            .remainder(BigDecimal.valueOf(Collections.max(bidSizes)))
                            .compareTo(BigDecimal.ZERO) != 0) {
                        if(isStopLimit) {
                            MSFDialog
                                    .alertDialogOnly(
                                            mContext,
                                            mContext.getResources().getString(
                                                    R.string.POEMS_LBL_TITLE),
                                            mContext.getResources().getString(
                                                    com.brivibex.core.R.string.TRADE_OCO_BIDSIZE_STOP_LIMIT, bidSize.get(currentRange).getBidSize()));
                        }
                        else{
                            MSFDialog
                                    .alertDialogOnly(
                                            mContext,
                                            mContext.getResources().getString(
                                                    R.string.POEMS_LBL_TITLE),
                                            mContext.getResources().getString(
                                                    com.brivibex.core.R.string.TRADE_OCO_BIDSIZE_LIMIT, bidSize.get(currentRange).getBidSize()));

                        }

                        exception.setValidationError(1);
                        throw exception;
                    }

                }

            }
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));

            // POINTER text gets the generic invalid-input message whatever isStopLimit is.
            if (limitPrice.equals(Constants.POINTER)) {

                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(com.brivibex.core.R.string.INVALID_INPUT));
                exception.setValidationError(1);
                throw exception;
            } else {
                // Any other unparsable text, empty included, is reported with the same empty-price
                // messages as a zero price.
                if(isStopLimit) {
                    MSFDialog.alertDialogOnly(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(
                                    com.brivibex.core.R.string.TRADE_STOP_LIMIT_PRICE_VALIDATE_EMPTY));}
                else{
                    MSFDialog
                            .alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources().getString(
                                            com.brivibex.core.R.string.TARDE_OCO_LIMIT_PRICE_VALIDATE_EMPTY));

                }
                exception.setValidationError(1);
                throw exception;
            }
        }
    }

    /**
     * Checks a stop price with the same zero, tick and parse steps as the limit checks, using an
     * exclusive lower bound per range. isStopLimit chooses the OCO stop-limit messages. Only the
     * path without isStopLimit moves focus to the stop-price field through mTradeViewPresenter.
     * Every failure uses code 1.
     */
    public void stopPriceValidations(String stopPrice, List<BidSize> bidSize,
            boolean isStopLimit)
            throws ValidationException {
        try {

            Double amount = Double.parseDouble(stopPrice);

            if (amount == 0) {
                if(isStopLimit){
                    MSFDialog
                            .alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources().getString(
                                            com.brivibex.core.R.string.TARDE_OCO_STOP_LIMIT_STOP_PRICE_VALIDATE_EMPTY));
                }else {
                    MSFDialog.alertDialogOnly(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(
                                    com.brivibex.core.R.string.TRADE_STOP_PRICE_VALIDATIONS));
                    // Focus moves only on the plain stop path; the stop-limit path leaves focus
                    // where it is.
                    mTradeViewPresenter.focusStopPrice();
                }
                exception.setValidationError(1);
                throw exception;
            } else {

                if (!bidSize.isEmpty()) {

                    int currentRange = -1;
                    List<Double> bidSizes = new ArrayList<Double>();

                    for (currentRange = 0; currentRange < bidSize.size(); currentRange++) {
                        BidSize bid = bidSize.get(currentRange);
                        bidSizes.add(bidSize.get(currentRange).getBidSize());
                        // Exclusive lower bound, so a price exactly on a range start falls to the
                        // largest-tick test below.
                        if (amount > bid.getStrProceed()
                                && amount < bid.getEndProceed()) {
                            BigDecimal currentbid = BigDecimal.valueOf(amount)
                                    .remainder(
                                            BigDecimal.valueOf(bid
                                                    .getBidSize()));

                            // Example: tick 0.05 and stop price 3.12 leave 0.02, so the alert
                            // quotes 0.05.
                            if (currentbid.compareTo(BigDecimal.ZERO) != 0) {

                                if(isStopLimit) {
                                    MSFDialog
                                            .alertDialogOnly(
                                                    mContext,
                                                    mContext.getResources().getString(
                                                            R.string.POEMS_LBL_TITLE),
                                                    mContext.getResources().getString(
                                                            com.brivibex.core.R.string.TRADE_OCO_BIDSIZE_STOP_PRICE,bidSize.get(currentRange).getBidSize()));}
                                else{
                                    MSFDialog
                                            .alertDialogOnly(
                                                    mContext,
                                                    mContext.getResources().getString(
                                                            R.string.POEMS_LBL_TITLE),
                                                    mContext.getResources().getString(
                                                            com.brivibex.core.R.string.TRADE_STOP_PRICE_BIDSIZE,bidSize.get(currentRange).getBidSize()));
                                    mTradeViewPresenter.focusStopPrice();
                                }

                                exception.setValidationError(1);
                                throw exception;
                            }
                            break;
                        }
                    }

                    // No range matched: report against the last range
                    if (currentRange == bidSize.size()) {
                        currentRange = bidSize.size() - 1;
                    }

                    // Largest-tick test over the ticks collected, as in the limit checks; the
                    // quoted tick is currentRange's.
                    if (BigDecimal.valueOf(amount)
                            .remainder(BigDecimal.valueOf(Collections.max(bidSizes)))
                            .compareTo(BigDecimal.ZERO) != 0) {
                        if(isStopLimit){
                            MSFDialog.alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources().getString(
                                            com.brivibex.core.R.string.TRADE_OCO_BIDSIZE_STOP_PRICE,bidSize.get(currentRange).getBidSize()));
                        }else {
                            MSFDialog.alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources().getString(
                                            com.brivibex.core.R.string.TRADE_STOP_PRICE_BIDSIZE,bidSize.get(currentRange).getBidSize()));
                            mTradeViewPresenter.focusStopPrice();
                        }

                        exception.setValidationError(1);
                        throw exception;
                    }

                }

            }
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            // POINTER text gets the generic invalid-input message and moves no focus.
            if (stopPrice.equals(Constants.POINTER)) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(com.brivibex.core.R.string.INVALID_INPUT));
                exception.setValidationError(1);
                throw exception;
            } else {
                // Other unparsable text is handled like zero: the same message pair, and focus on
                // the stop field only without isStopLimit.
                if(isStopLimit) {
                    MSFDialog.alertDialogOnly(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.POEMS_LBL_TITLE),
                            mContext.getResources()
                                    .getString(
                                            com.brivibex.core.R.string.TARDE_OCO_STOP_LIMIT_STOP_PRICE_VALIDATE_EMPTY));
                }else {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                            .getString(R.string.POEMS_LBL_TITLE), mContext
                            .getResources().getString(
                                    com.brivibex.core.R.string.TRADE_STOP_PRICE_VALIDATIONS));
                    mTradeViewPresenter.focusStopPrice();
                }
                exception.setValidationError(1);
                throw exception;
            }
        }

    }

    /**
     * Moves focus to the limit-price field only for product category "CFD" or "CFDDMA" with order
     * type "2", "3", "5" or "7". Every other pair, including "ST" and "EQ", does nothing. It calls
     * equals on both arguments, so neither may be null, and when it acts it needs
     * mTradeViewPresenter from the trade constructor.
     */
    private void focusLimitPrice(String productCategory, String orderTypeCode) {
        if (!productCategory.equals("ST") && !productCategory.equals("EQ")) {
            if (productCategory.equals("CFD") || productCategory.equals("CFDDMA")) {
                if (orderTypeCode.equals("2") || orderTypeCode.equals("3") || orderTypeCode.equals("5") || orderTypeCode.equals("7")) {
                    mTradeViewPresenter.focusLimitPrice();
                }
            }
        }
    }

    /**
     * Checks an integer quantity against a lot size: present, parsable as int, at least lotSize,
     * and an exact multiple of it. Failures use code 2. The empty, below-lot and not-a-multiple
     * cases focus the quantity field; an unparsable quantity does not.
     */
    public void quantityValidations(String quantity, Integer lotSize)
            throws ValidationException {
        // Rejects null, empty and exactly "0". "00" or "-5" pass this gate and are judged by the
        // numeric tests below.
        if (quantity != null && quantity.length() != 0
                && !quantity.equals("")
                && !quantity.equals("0")) {
            try {
                // Integer.parseInt rejects decimals, surrounding whitespace and values above
                // 2147483647; each goes to the invalid-quantity message.
                Integer qty = Integer.parseInt(quantity);
                // Example: lotSize 100 and quantity "250" pass this test, then 250 % 100 = 50
                // fails the multiple test. Quantity "50" fails here with the minimum-lot message
                // ending "(100)".
                if (qty >= lotSize) {
                    try {
                        // The empty then-branch means an exact multiple falls through and the
                        // method returns.
                        if (qty % lotSize == 0) {

                        } else {
                            MSFDialog.alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources()
                                            .getString(
                                                    com.brivibex.core.R.string.TRADE_QUANTITY_MULTIPLE_OF_ANDROID,
                                                    String.valueOf(lotSize)));
                            mTradeViewPresenter.focusQuanity();
                            exception
                                    .setValidationError(2);
                            throw exception;
                        }
                    } catch (ArithmeticException e) {
                        // Only qty % 0 throws ArithmeticException here. So a lotSize of 0 with a
                        // non-negative quantity is logged and the quantity passes. A
                        // ValidationException thrown in this block is not caught by this handler.
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                } else {
                    // The minimum-lot message has the lot size appended in parentheses, for
                    // example "(100)".
                    MSFDialog.alertDialogOnly(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(
                                    com.brivibex.core.R.string.TRADE_QUANTITY_MIN_LOT)
                                    + "(" + lotSize + ")");
                    mTradeViewPresenter.focusQuanity();
                    exception
                            .setValidationError(2);
                    throw exception;

                }
            } catch (NumberFormatException e) {
                // Reached for text Integer.parseInt rejects. The invalid-quantity alert shows, but
                // focus does not move.
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.INVALID_QUANTITY_TEXT));
                exception
                        .setValidationError(2);
                throw exception;
            }
        } else {
            // Null, empty or exactly "0" quantity.
            MSFDialog.alertDialogOnly(
                    mContext,
                    mContext.getResources().getString(
                            R.string.POEMS_LBL_TITLE),
                    mContext.getResources().getString(
                            com.brivibex.core.R.string.TRADE_QUANTITY_VALIDATIONS));
            mTradeViewPresenter.focusQuanity();
            exception.setValidationError(2);
            throw exception;
        }
    }

    /**
     * The OCO quantity check. It parses with Long, and isStopLimit chooses between the stop and
     * plain OCO messages. Failures use code 2, and only the below-lot case moves focus to the
     * quantity field.
     */
    public void quantityValidationsOCO(String quantity, Integer lotSize, boolean isStopLimit)
            throws ValidationException {
        if (quantity != null && quantity.length() != 0
                && !quantity.equals("")
                && !quantity.equals("0")) {
            // Long.parseLong sits outside any try. Non-numeric text therefore propagates to the
            // caller as an unchecked NumberFormatException, with no dialog and no
            // ValidationException.
            Long qty = Long.parseLong(quantity);
            // Compares a Long with an Integer numerically after unboxing. Example: "1000000000000"
            // exceeds the int range but parses as a long and passes for lotSize 100.
            if (qty < lotSize) {

                if (isStopLimit) {
                    MSFDialog.alertDialogOnly(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(
                                    com.brivibex.core.R.string.TRADE_QUANTITY_MIN_LOT_OCO_STOP)
                                    + "(" + lotSize + ")");
                } else {
                    MSFDialog.alertDialogOnly(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(
                                    com.brivibex.core.R.string.TRADE_QUANTITY_MIN_LOT_OCO)
                                    + "(" + lotSize + ")");
                }
                mTradeViewPresenter.focusQuanity();
                exception
                        .setValidationError(2);
                throw exception;

            } else {
                // Example: lotSize 100 and quantity 150 leave 50, so this fails. Unlike the
                // below-lot branch, this path does not move focus.
                if (qty % lotSize != 0) {
                    if (isStopLimit) {
                        MSFDialog.alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.TRADE_QUANTITY_MULTIPLE_OF_OCO_STOP)
                                        + " (" + lotSize + ").");
                    } else {
                        MSFDialog.alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.TRADE_QUANTITY_MULTIPLE_OF_OCO)
                                        + " (" + lotSize + ").");
                    }
                    exception
                            .setValidationError(2);
                    throw exception;
                }
            }
        } else {
            // Null, empty or exactly "0" quantity gets the stop-limit or plain OCO empty message,
            // again without focus.
            if (isStopLimit) {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TARDE_OCO_STOP_LIMIT_QUANTITY_VALIDATE_EMPTY));
            } else {

                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TARDE_OCO_LIMIT_QUANTITY_VALIDATE_EMPTY));
            }
            exception
                    .setValidationError(2);
            throw exception;
        }

    }

    /**
     * Compares a gross value with one bound chosen by mode: 1 tests the upper limit, 2 the lower
     * limit, any other mode tests nothing. A value equal to the bound passes. Failure uses code 3.
     * The dialog gets the validation string and the literal "Ok" as its two text arguments, not
     * the title resource the other checks use.
     */
    public void grossValueValidations(Double grossValue, int mode,
            Double grossUpperLimit, Double grossLower_Limit)
            throws ValidationException {

        if (mode == 1) {

            // Example: upper limit 50000 rejects 50000.01 and accepts 50000.
            if (grossValue > grossUpperLimit) {
                MSFDialog
                        .alertDialogOnly(
                                mContext,
                                mContext.getResources()
                                        .getString(
                                                R.string.trade_quantity_less_than_lotSize_validations),
                                "Ok");
                exception
                        .setValidationError(3);
                throw exception;
            }

        } else if (mode == 2) {
            // Strictly below the lower limit fails; equal passes. grossUpperLimit is not consulted
            // in this mode.
            if (grossValue < grossLower_Limit) {
                MSFDialog
                        .alertDialogOnly(
                                mContext,
                                mContext.getResources()
                                        .getString(
                                                R.string.trade_quantity_less_than_lotSize_validations),
                                "Ok");
                exception
                        .setValidationError(3);
                throw exception;
            }

        }

    }

    /**
     * Checks a trigger price with the same zero, tick and parse steps as the limit checks, using
     * exclusive range lower bounds. It shows the plain bid-size message, always moves focus to the
     * trigger field, and uses code 5 on every failure.
     */
    public void triggerPriceValidations(String triggerPrice,
            List<BidSize> bidSize)
            throws ValidationException {

        try {

            Double amount = Double.parseDouble(triggerPrice);

            // Empty text never reaches this test, because parseDouble("") has already thrown. It
            // ends in the catch, which shows the same empty-price message.
            if (triggerPrice.isEmpty() || amount == 0) {

                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_EMPTY));
                mTradeViewPresenter.focusTriggerPrice();
                exception.setValidationError(5);
                throw exception;
            } else {

                if (!bidSize.isEmpty()) {

                    int currentRange = -1;
                    List<Double> bidSizes = new ArrayList<Double>();

                    for (currentRange = 0; currentRange < bidSize.size(); currentRange++) {
                        BidSize bid = bidSize.get(currentRange);
                        bidSizes.add(bidSize.get(currentRange).getBidSize());
                        // Exclusive lower bound, as in the stop and OCO checks.
                        if (amount > bid.getStrProceed()
                                && amount < bid.getEndProceed()) {
                            BigDecimal currentbid = BigDecimal.valueOf(amount)
                                    .remainder(
                                            BigDecimal.valueOf(bid
                                                    .getBidSize()));

                            // Example: tick 0.5 and trigger 10.25 leave 0.25, so the alert quotes
                            // 0.5 and focus moves to the trigger field.
                            if (currentbid.compareTo(BigDecimal.ZERO) != 0) {

                                MSFDialog
                                        .alertDialogOnly(
                                                mContext,
                                                mContext.getResources()
                                                        .getString(
                                                                R.string.POEMS_LBL_TITLE),
                                                mContext.getResources()
                                                        .getString(
                                                                com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER,
                                                                bidSize.get(
                                                                        currentRange)
                                                                        .getBidSize()));

                                mTradeViewPresenter.focusTriggerPrice();
                                exception
                                        .setValidationError(5);
                                throw exception;
                            }
                            break;
                        }
                    }

                    // No range matched: report against the last range
                    if (currentRange == bidSize.size()) {
                        currentRange = bidSize.size() - 1;
                    }

                    // Largest-tick test over the ticks collected; a price matching no range is
                    // tested against the largest tick of all ranges.
                    if (BigDecimal.valueOf(amount)
                            .remainder(BigDecimal.valueOf(Collections.max(bidSizes)))
                            .compareTo(BigDecimal.ZERO) != 0) {
                        MSFDialog.alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER,
                                        bidSize.get(currentRange).getBidSize()));

                        mTradeViewPresenter.focusTriggerPrice();
                        exception
                                .setValidationError(5);
                        throw exception;
                    }

                }

            }
        }

        catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            // POINTER text gets the generic invalid-input message; other unparsable text gets the
            // empty-trigger message. Both move focus and use code 5.
            if (triggerPrice.equals(Constants.POINTER)) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(com.brivibex.core.R.string.INVALID_INPUT));

                mTradeViewPresenter.focusTriggerPrice();
                exception.setValidationError(5);
                throw exception;
            } else {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_EMPTY));
                mTradeViewPresenter.focusTriggerPrice();
                exception.setValidationError(5);
                throw exception;
            }
        }
    }

    /**
     * Rejects an empty password with code 4. It focuses the password field only when a trade
     * presenter exists, so any of the three constructors can use it. isEmpty checks length only,
     * so a whitespace-only password passes.
     */
    public void passwordValidations(String password) throws ValidationException {

        if (password.isEmpty()) {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                    .getString(R.string.POEMS_LBL_TITLE), mContext
                    .getResources().getString(com.brivibex.core.R.string.TRADE_PWD_EMPTY));
            exception
                    .setValidationError(4);
            // This null test is what lets the unit-trust and FX instances call this check without
            // a trade presenter.
            if (mTradeViewPresenter != null)
                mTradeViewPresenter.focusPwd();
            throw exception;
        }

    }

    /**
     * Checks a trailing step value, passed in limitPrice, against the TrailingStep's size, min and
     * max strings, which are parsed on every call. Zero and unparsable input move focus to the
     * stop-price field. A wrong multiple or an out-of-range value moves focus to the limit-price
     * field. Every failure uses code 1.
     */
    public void trailingStopValidation(String limitPrice, TrailingStep trailingStep)
            throws ValidationException {
        try {
            Double amount = Double.parseDouble(limitPrice);

            if (amount == 0) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(
                                com.brivibex.core.R.string.TRADE_TRAILING_STEP_VALIDATIONS));
                mTradeViewPresenter.focusStopPrice();
                exception.setValidationError(1);
                throw exception;
            } else {
                // Example: size "0.5" and input 2.25 leave 0.25, so the message quotes "0.5";
                // input 2.5 leaves 0. If getSize is not numeric, parseDouble throws here and the
                // catch shows a message about the entered value.
                BigDecimal currentbid = BigDecimal.valueOf(amount)
                        .remainder(
                                BigDecimal.valueOf(Double.parseDouble(trailingStep
                                        .getSize())));
                if (currentbid.compareTo(BigDecimal.ZERO) != 0) {
                    MSFDialog
                            .alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources()
                                            .getString(
                                                    com.brivibex.core.R.string.TRADE_TRAILING_STEP_INVALID,
                                                    trailingStep.getSize()));
                    mTradeViewPresenter.focusLimitPrice();
                    exception
                            .setValidationError(1);
                    throw exception;

                }

                // Inclusive at both ends: with min "1" and max "10", 10 passes and 10.5 fails. The
                // empty then-branch lets in-range values fall through.
                if (amount >= Double.parseDouble(trailingStep.getMin())
                        && amount <= Double.parseDouble(trailingStep.getMax())) {

                } else {
                    MSFDialog
                            .alertDialogOnly(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.POEMS_LBL_TITLE),
                                    mContext.getResources()
                                            .getString(
                                                    com.brivibex.core.R.string.TRADE_TRAILING_STEP_RANGE,
                                                    trailingStep.getMin(), trailingStep.getMax()));
                    mTradeViewPresenter.focusLimitPrice();
                    exception
                            .setValidationError(1);
                    throw exception;

                }

            }
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            // POINTER text gets the trailing-step invalid-input message. Other unparsable text,
            // including a bad min, max or size string, gets the same message as zero.
            if (limitPrice.equals(Constants.POINTER)) {
                MSFDialog.alertDialogOnly(mContext,
                        mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(com.brivibex.core.R.string.INVALID_INPUT_TRAILING_STEP));
                mTradeViewPresenter.focusStopPrice();
                exception.setValidationError(1);
                throw exception;
            } else {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(
                                com.brivibex.core.R.string.TRADE_TRAILING_STEP_VALIDATIONS));
                mTradeViewPresenter.focusStopPrice();

                exception.setValidationError(1);
                throw exception;
            }

        }

    }

    /**
     * Checks a limit spread: an exact multiple of the spread size, then inclusive min to max, all
     * parsed from LimitSpread strings on each call. There is no zero test and no focus, and every
     * failure uses code 1. A spread of 0 leaves remainder 0 and so passes only if min is at most
     * 0.
     */
    public void limitSpreadValidation(String limitSpread, LimitSpread spread)
            throws ValidationException {

        try {
            Double amount = Double.parseDouble(limitSpread);
            // Example: size "0.25" and spread 1.1 leave 0.1, so the multiple message quotes
            // "0.25"; spread 1.25 passes on to the range test.
            BigDecimal currentbid = BigDecimal.valueOf(amount)
                    .remainder(
                            BigDecimal.valueOf(Double.parseDouble(spread
                                    .getSize())));
            if (currentbid.compareTo(BigDecimal.ZERO) != 0) {
                MSFDialog
                        .alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.TRADE_LIMIT_SPREAD_MULTIPLE_BID_SIZE,
                                        spread.getSize()));
                exception
                        .setValidationError(1);
                throw exception;

            }

            // Example: min "0.5" and max "5" accept 0.5 and 5 and reject 5.25.
            if (amount >= Double.parseDouble(spread.getMin())
                    && amount <= Double.parseDouble(spread.getMax())) {

            } else {
                MSFDialog
                        .alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.TRADE_LIMIT_SPREAD_RANGE,
                                        spread.getMin(), spread.getMax()));
                exception
                        .setValidationError(1);
                throw exception;

            }

        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            // POINTER text gets the spread-specific invalid-input message; other unparsable text,
            // empty included, gets the empty-spread message.
            if (limitSpread.equals(Constants.POINTER)) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(com.brivibex.core.R.string.INVALID_INPUT_LIMIT_SPREAD));
                exception.setValidationError(1);
                throw exception;
            } else {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(
                                com.brivibex.core.R.string.TRADE_LIMIT_SPREAD_EMPTY));

                exception.setValidationError(1);
                throw exception;
            }

        }

    }

    /**
     * Checks only that the IF-Done limit price is present. Null and zero-length text fail with
     * code 1; " " or "abc" pass, since nothing is parsed here.
     */
    public void limitOrderValidationForIFDone(String limitPrice)
            throws ValidationException {

        if (limitPrice == null || limitPrice.length() == 0) {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                    .getString(R.string.POEMS_LBL_TITLE), mContext
                    .getResources().getString(
                            com.brivibex.core.R.string.TRADE_IFDONE_LIMIT_ORDER_VALIDATION));

            exception.setValidationError(1);
            throw exception;
        }

    }

    /**
     * Null or zero-length contingency name fails with code 1; any other text, whitespace included,
     * passes.
     */
    public void contractValidationName(String contractNameString)
            throws ValidationException {
        if (contractNameString == null || contractNameString.length() == 0) {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                    .getString(R.string.POEMS_LBL_TITLE), mContext
                    .getResources().getString(
                            com.brivibex.core.R.string.TRADE_CONTIGENCY_NAME_VALIDATION));
            exception.setValidationError(1);
            throw exception;
        }

    }

    /**
     * Only exactly 0 is rejected; a negative count passes this test.
     */
    public void contractValidationSymbol(int symbolSize)
            throws ValidationException {
        if (symbolSize == 0) {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                    .getString(R.string.POEMS_LBL_TITLE), mContext
                    .getResources().getString(com.brivibex.core.R.string.TARDE_CONDITION_VALIDATE_EMPTY));
            exception.setValidationError(1);
            throw exception;
        }
    }

    /**
     * Checks the condition price of a contingency order with the same zero, tick and parse steps
     * as the limit checks, using exclusive range lower bounds. Every message starts with the
     * condition-price label and ": ". Only zero and unparsable input move focus to the contingency
     * price field, and every failure uses code 1.
     */
    public void contractValidationPrice(String price, List<BidSize> bidSize)
            throws ValidationException {
        try {
            Double amount = Double.parseDouble(price);

            if (amount == 0) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(com.brivibex.core.R.string.TRADE_PREVIEW_CONDITION_PRICE)+": "+
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                mTradeViewPresenter.focusPriceForContigency();
                exception.setValidationError(1);
                throw exception;
            } else {

                if (!bidSize.isEmpty()) {

                    int currentRange = -1;
                    List<Double> bidSizes = new ArrayList<Double>();

                    for (currentRange = 0; currentRange < bidSize.size(); currentRange++) {
                        BidSize bid = bidSize.get(currentRange);
                        bidSizes.add(bidSize.get(currentRange).getBidSize());
                        // Exclusive lower bound, so a price on a range start goes straight to the
                        // largest-tick test below.
                        if (amount > bid.getStrProceed()
                                && amount < bid.getEndProceed()) {
                            BigDecimal currentbid = BigDecimal.valueOf(amount)
                                    .remainder(
                                            BigDecimal.valueOf(bid
                                                    .getBidSize()));

                            // A tick failure here shows the labelled bid-size message but moves no
                            // focus, unlike the zero and parse cases.
                            if (currentbid.compareTo(BigDecimal.ZERO) != 0) {

                                MSFDialog
                                        .alertDialogOnly(
                                                mContext,
                                                mContext.getResources()
                                                        .getString(
                                                                R.string.POEMS_LBL_TITLE),
                                                mContext.getResources()
                                                        .getString(com.brivibex.core.R.string.TRADE_PREVIEW_CONDITION_PRICE)+": "+
                                                mContext.getResources()
                                                        .getString(
                                                                com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER,
                                                                bidSize.get(
                                                                        currentRange)
                                                                        .getBidSize()));

                                exception
                                        .setValidationError(1);
                                throw exception;
                            }
                            break;
                        }
                    }

                    // No range matched: report against the last range
                    if (currentRange == bidSize.size()) {
                        currentRange = bidSize.size() - 1;
                    }

                    // Largest-tick test over the ticks collected, quoting currentRange's tick.
                    if (BigDecimal.valueOf(amount)
                            .remainder(BigDecimal.valueOf(Collections.max(bidSizes)))
                            .compareTo(BigDecimal.ZERO) != 0) {
                        MSFDialog.alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(com.brivibex.core.R.string.TRADE_PREVIEW_CONDITION_PRICE)+": "+
                                        mContext.getResources().getString(
                                                com.brivibex.core.R.string.TRADE_TRIGGER_PRICE_MULTIPLE_BID_SIZER,
                                                bidSize.get(currentRange).getBidSize()));

                        exception
                                .setValidationError(1);
                        throw exception;
                    }

                }

            }
        } catch (NumberFormatException e) {

            // POINTER text gets the labelled invalid-input message; anything else gets the
            // labelled contingency-price message. Both move focus to the contingency price field.
            if (price.equals(Constants.POINTER)) {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(com.brivibex.core.R.string.TRADE_PREVIEW_CONDITION_PRICE)+": "+
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.INVALID_INPUT));

                mTradeViewPresenter.focusPriceForContigency();
                exception.setValidationError(1);
                throw exception;
            } else {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_PREVIEW_CONDITION_PRICE)+": "+
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                mTradeViewPresenter.focusPriceForContigency();
                exception.setValidationError(1);
                throw exception;
            }

        }

    }

    /**
     * Rejects a zero unit-trust investment amount with code 1 and moves focus to the investment
     * field. That focus needs mUTTradeViewPresenter from the unit-trust constructor.
     */
    public void utInvestmentAmountValidation(String amount)
            throws ValidationException {
        try {
            // Boxes the parsed primitive. Negative amounts are not rejected here, only an exact
            // zero.
            Double enteredAmount = Double.valueOf(Double.parseDouble(amount));

            if (enteredAmount == 0) {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_INVESTMENT_AMOUNT_EMPTY));
                exception
                        .setValidationError(1);
                // The code is set before focus moves; both happen before the throw.
                mUTTradeViewPresenter.focusInvestmentField();
                throw exception;
            }

        } catch (NumberFormatException e) {
            // Only empty text shows a dialog. Other unparsable text still throws with code 1, but
            // with no alert and no focus.
            if (amount.equals("")) {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_INVESTMENT_AMOUNT_EMPTY));
            }
            exception
                    .setValidationError(1);
            throw exception;

        }
    }

    /**
     * A variant for regular investment plans. Null or empty text counts as 0 without parsing, and
     * a zero amount fails only when no regular investment amount is available, with the same
     * result whether or not isRegularAmtEditable is set. Failures use code 1 and move focus to the
     * investment field.
     */
    public void utInvestmentAmountValidation(String amount,
                                             boolean isRegularInvestmentAmountAvailable, boolean isRegularAmtEditable)
            throws ValidationException {
        try {
            Double enteredAmount = 0d;
            // Skipping the parse means null and empty text never reach the catch. Example: "" with
            // isRegularInvestmentAmountAvailable true passes; with it false, it fails with the
            // empty-or-zero message.
            if (amount != null && !amount.isEmpty()){
                enteredAmount = Double.parseDouble(amount);
            }

            // A zero amount is rejected unless a regular investment amount is available.

            if (isRegularAmtEditable && enteredAmount == 0) {
                    // Inside the editable branch, the zero amount fails only when no regular
                    // amount is available; otherwise the method returns.
                    if (!isRegularInvestmentAmountAvailable) {
                        MSFDialog.alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.UT_RSP_INVESTMENT_AMOUNT_EMPTY_OR_ZERO));
                        exception
                                .setValidationError(1);
                        mUTTradeViewPresenter.focusInvestmentField();
                        throw exception;
                    }
                } else if (!isRegularAmtEditable && enteredAmount == 0
                        && !isRegularInvestmentAmountAvailable) {
                        MSFDialog.alertDialogOnly(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.POEMS_LBL_TITLE),
                                mContext.getResources().getString(
                                        com.brivibex.core.R.string.UT_RSP_INVESTMENT_AMOUNT_EMPTY_OR_ZERO));
                        exception
                                .setValidationError(1);
                        mUTTradeViewPresenter.focusInvestmentField();
                        throw exception;
                }
        } catch (NumberFormatException e) {
            // Because null and empty text skip parsing, only non-numeric text reaches this catch.
            // It gets the invalid-input string through the utility getString helper, with no
            // focus.
            if (amount.equals("")) {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(
                                com.brivibex.core.R.string.TRADE_INVESTMENT_AMOUNT_EMPTY));
            } else {
                MSFDialog.alertDialogOnly(
                        mContext,
                        mContext.getResources().getString(
                                R.string.POEMS_LBL_TITLE),
                        PoemsMobileUtils.getString(mContext,
                                com.brivibex.core.R.string.INVALID_INPUT));
            }
            exception.setValidationError(1);
            throw exception;
        }
    }

    /**
     * Rejects zero units with a message chosen by transaction_type: 2 gets the redeem message, any
     * other value the switch message. Failures use code 1 and move no focus.
     */
    public void utRedeemUnitsValidation(String units, int transaction_type) throws ValidationException {
        try {
            // Boxes the parsed primitive; negative units pass, since only exact zero is tested.
            Double enteredUnits = Double.valueOf(Double.parseDouble(units));

            if (enteredUnits == 0) {
                if (transaction_type == 2) {
                    MSFDialog.alertDialogOnly(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(
                                    com.brivibex.core.R.string.TRADE_REDEEM_EMPTY));
                } else {

                    MSFDialog.alertDialogOnly(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(
                                    com.brivibex.core.R.string.TRADE_UNIT_SWITCH_EMPTY));
                }
                exception
                        .setValidationError(1);
                throw exception;
            }
        } catch (NumberFormatException e) {

            MSFLog.error(Log.getStackTraceString(e));
            // Uses contains rather than the equals of the price checks, so any text containing
            // POINTER gets the invalid-input text message.
            if (units.contains(Constants.POINTER)) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(com.brivibex.core.R.string.INVALID_INPUT_TEXT));
                exception.setValidationError(1);
                throw exception;
            } else {
                // Other unparsable text, empty included, is checked again as "0". That parses,
                // takes the zero branch and throws, so it shows the same empty message; the
                // recursion goes only one level deep.
                utRedeemUnitsValidation("0", transaction_type);
            }
        }
    }

    /**
     * Null or zero-length switch-in fund code fails with code 1; whitespace-only codes pass.
     */
    public void UtSwitchInCodeValidation(String switchCode)
            throws ValidationException {
        if (switchCode == null || switchCode.length() == 0
                || switchCode.equals("")) {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                    .getString(R.string.POEMS_LBL_TITLE), mContext
                    .getResources().getString(com.brivibex.core.R.string.TRADE_FUND_SWITCH_EMPTY));

            exception.setValidationError(1);
            throw exception;
        }

    }

    /**
     * TextUtils.isEmpty is true for null and zero-length text, the same rule as
     * UtSwitchInCodeValidation but with the switch-in message.
     */
    public void switchInValidation(String switchCode)
            throws ValidationException {
        if (TextUtils.isEmpty(switchCode)) {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                    .getString(R.string.POEMS_LBL_TITLE), mContext
                    .getResources().getString(com.brivibex.core.R.string.TRADE_FUND_SWITCH_EMPTY_SWITCH_IN));
            exception.setValidationError(1);
            throw exception;
        }

    }

    /**
     * Rejects a zero or unparsable FX price with the contingency-price message and code 1.
     */
    public void NFXPriceValidation(String price) throws ValidationException {
        // Starts at 0, so when parsing fails the catch still sees 0, because the assignment never
        // ran.
        Double amount = 0d;

        try {
            amount = Double.parseDouble(price);
            if (amount == 0) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(
                                com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                exception.setValidationError(1);
                throw exception;
            }
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            // Always true here, since amount is assigned only after a successful parse. Every
            // unparsable price, empty included, is rejected like zero.
            if (amount == 0) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                        .getString(R.string.POEMS_LBL_TITLE), mContext
                        .getResources().getString(
                                com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                exception.setValidationError(1);
                throw exception;
            }
        }

    }

    /**
     * Rejects a zero or unparsable FX from or to price with code 1. checkForFrom chooses between
     * the from and to empty messages.
     */
    public void NFXFromToPriceValidation(String price, boolean checkForFrom) throws ValidationException {
        // Starts at 0, so the catch treats any parse failure as an empty value.
        Double amount = 0d;

        try {
            amount = Double.parseDouble(price);
            if (amount == 0) {
                if (checkForFrom) {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                            .getString(R.string.POEMS_LBL_TITLE), mContext
                            .getResources().getString(
                                    com.brivibex.core.R.string.NFX_FROM_EMPTY));
                } else {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                            .getString(R.string.POEMS_LBL_TITLE), mContext
                            .getResources().getString(
                                    com.brivibex.core.R.string.NFX_TO_EMPTY));
                }

                exception.setValidationError(1);
                throw exception;
            }
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            // Always true in this catch, for the same reason as in NFXPriceValidation, so the from
            // or to message is shown for any unparsable text.
            if (amount == 0) {
                if (checkForFrom) {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                            .getString(R.string.POEMS_LBL_TITLE), mContext
                            .getResources().getString(
                                    com.brivibex.core.R.string.NFX_FROM_EMPTY));
                } else {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources()
                            .getString(R.string.POEMS_LBL_TITLE), mContext
                            .getResources().getString(
                                    com.brivibex.core.R.string.NFX_TO_EMPTY));
                }
                exception.setValidationError(1);
                throw exception;
            }
        }

    }

    /**
     * A non-static inner class, so each instance belongs to a TradeValidations. Every outer
     * constructor creates one and the checks throw that same object again. It carries the numeric
     * code set just before each throw.
     */
    public class ValidationException extends Exception {

        /**
         * -1 until setValidationError is first called; the checks here set 1 to 5 before throwing.
         */
        private int vaidationError = -1;

        /**
         * Leaves the message null and the code at -1.
         */
        public ValidationException() {
        }

        // Constructor that accepts a message
        public ValidationException(String message) {
            super(message);
        }

        public ValidationException(String message, Throwable cause) {
            super(message, cause);
        }

        // Constructor that accepts a cause
        public ValidationException(Throwable cause) {
            super(cause);
        }

        /**
         * Returns the code from the most recent failing check on this instance, or -1 if none has
         * failed.
         */
        public int getValidationError() {
            return this.vaidationError;
        }

        /**
         * Overwrites the previous code; codes do not accumulate across failures.
         */
        public void setValidationError(int validationError) {
            this.vaidationError = validationError;

        }

    }

}
