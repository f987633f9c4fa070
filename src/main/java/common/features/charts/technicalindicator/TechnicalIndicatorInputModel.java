/*
 * Drives the parameter form for one chart technical indicator: it reads an indicator key from a
 * Bundle, sets up to three labels and input fields, fills default numbers, checks typed numbers
 * against per-indicator ranges and hands values to ChartOptionsUtil. Every public method branches
 * on the same stored key. The key is compared, ignoring case, with the header resources for SMA,
 * EMA, BB, RSI, MACD, VSMA, VEMA and IKH, so initTechnicalIndicatorData has to run first. The
 * presenter only receives the toolbar title, and range errors are shown directly through MSFDialog
 * using the held Context. An unmatched key leaves the fields untouched, and every range check
 * returns true once the number parses.
 */
package common.features.charts.technicalindicator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivibex.phillip.R;

import common.features.base.BaseModel;
import common.features.charts.chartsettings.ChartOptionsUtil;
import common.ui.MSFDialog;

/**
 * Implements the model side of the indicator input screen. It keeps no field values itself and
 * reads them from the EditText and TextView objects passed into each call.
 */
public class TechnicalIndicatorInputModel extends BaseModel implements ITechnicalIndicatorInputModelPresenter {
    /**
     * Used for resource lookups, as the owner of the alert dialogs and as the argument to every
     * ChartOptionsUtil call.
     */
    Context mContext;
    /**
     * Indicator key read from the Bundle. It is null until initTechnicalIndicatorData runs, or if
     * the Bundle lacks the entry, and then no equalsIgnoreCase test below matches.
     */
    String defaultValueKey;
    /**
     * Receives only toolbar titles from initializeEditextValuesAndHeaders; no other method here
     * calls it.
     */
    ITechnicalIndicatorInputViewPresenter mPresenter;

    /**
     * Stores the two collaborators only; defaultValueKey stays null until
     * initTechnicalIndicatorData is called.
     */
    public TechnicalIndicatorInputModel(Context context, ITechnicalIndicatorInputViewPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    /**
     * Must precede every other method, since all of them branch on the key stored here.
     */
    @Override
    public void initTechnicalIndicatorData(Bundle bundle) {
        // The key is later matched against resource strings ignoring case, so a value that differs
        // from a header resource only in letter case still selects that indicator.
        defaultValueKey = bundle.getString("CHART_CHART_VALUE");
    }


    /**
     * This method initialize edittext field and header on the basis of indicators
     */
    @Override
    public void initializeEditextValuesAndHeaders(TextView tvone, TextView tvTwo, TextView tvThree, EditText
                                                  etOne, EditText etTwo, EditText etThree) {
        // Branches are tried in a fixed order and the first case-insensitive match wins. Each
        // branch leaves visible only the fields that indicator uses and sets the rest to GONE. SMA
        // keeps all three fields, each with its own label.
        if (mContext.getString(R.string.CHART_SMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            ChartOptionsUtil.initializeEditextValuesAndHeadersForSMA(mContext, etOne, etTwo, etThree);
            tvone.setText(mContext.getString(R.string.CHART_SMA_1));
            tvTwo.setText(mContext.getString(R.string.CHART_SMA_2));
            tvThree.setText(mContext.getString(R.string.CHART_SMA_3));
            // The title comes from the core module's resources, while the header used for matching
            // comes from the app's R.
            mPresenter.setToolBarTitle(mContext.getString(com.brivibex.core.R.string.CHART_SMA_HEADER_NAME));
        } else if (mContext.getString(R.string.CHART_EMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // EMA: ChartOptionsUtil receives all three fields, but only the first stays visible,
            // labelled as the period.
            ChartOptionsUtil.initializeEditextValuesAndHeadersForEMA(mContext, etOne, etTwo, etThree);
            etTwo.setVisibility(View.GONE);
            etThree.setVisibility(View.GONE);
            tvone.setText(mContext.getString(com.brivibex.core.R.string.CHART_PERIOD));
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.GONE);
            mPresenter.setToolBarTitle(mContext.getString(com.brivibex.core.R.string.CHART_EMA_HEADER_NAME));
        } else if (mContext.getString(R.string.CHART_BB_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // Bollinger: two visible fields, labelled period and standard deviation; the third
            // field and its label are hidden.
            ChartOptionsUtil.initializeEditextValuesAndHeadersForBB(mContext, etOne, etTwo);
            etThree.setVisibility(View.GONE);
            tvThree.setVisibility(View.GONE);
            tvone.setText(mContext.getString(com.brivibex.core.R.string.CHART_PERIOD));
            tvTwo.setText(mContext.getString(com.brivibex.core.R.string.CHART_BB_STANDARD_DEVIATION));
            mPresenter.setToolBarTitle(mContext.getString(com.brivibex.core.R.string.CHART_BB_HEADER_NAME));
        } else if (mContext.getString(R.string.CHART_RSI_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // RSI passes only etOne to ChartOptionsUtil, shows it with the period label and hides
            // the other two fields and labels.
            ChartOptionsUtil.initializeEditextValuesAndHeadersForRSI(mContext, etOne);
            tvone.setText(mContext.getString(com.brivibex.core.R.string.CHART_PERIOD));
            etThree.setVisibility(View.GONE);
            etTwo.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.GONE);
            mPresenter.setToolBarTitle(mContext.getString(com.brivibex.core.R.string.CHART_RSI_HEADER_NAME));
        } else if (mContext.getString(R.string.CHART_MACD_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // MACD uses all three fields, labelled short, long and signal period; their limits are
            // enforced in the handle*Text methods.
            ChartOptionsUtil.initializeEditextValuesAndHeadersForMACD(mContext, etOne, etTwo, etThree);
            tvone.setText(mContext.getString(com.brivibex.core.R.string.CHART_SHORT_PERIOD));
            tvTwo.setText(mContext.getString(com.brivibex.core.R.string.CHART_LONG_PERIOD));
            tvThree.setText(mContext.getString(com.brivibex.core.R.string.CHART_SIGNAL_PERIOD));
            mPresenter.setToolBarTitle(mContext.getString(com.brivibex.core.R.string.CHART_MACD_HEADER_NAME));
        } else if (mContext.getString(R.string.CHART_VSMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // VSMA follows the RSI pattern: only etOne reaches ChartOptionsUtil and stays visible.
            ChartOptionsUtil.initializeEditextValuesAndHeadersForVSMA(mContext, etOne);
            etTwo.setVisibility(View.GONE);
            etThree.setVisibility(View.GONE);
            tvone.setText(mContext.getString(com.brivibex.core.R.string.CHART_PERIOD));
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.GONE);
            mPresenter.setToolBarTitle(mContext.getString(com.brivibex.core.R.string.CHART_VSMA_HEADER_NAME));
        } else if (mContext.getString(R.string.CHART_VEMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // VEMA mirrors VSMA except for the ChartOptionsUtil routine and the title.
            ChartOptionsUtil.initializeEditextValuesAndHeadersForVEMA(mContext, etOne);
            etTwo.setVisibility(View.GONE);
            etThree.setVisibility(View.GONE);
            tvone.setText(mContext.getString(com.brivibex.core.R.string.CHART_PERIOD));
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.GONE);
            mPresenter.setToolBarTitle(mContext.getString(com.brivibex.core.R.string.CHART_VEMA_HEADER_NAME));
        } else if (mContext.getString(R.string.CHART_IKH_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // IKH sets only the title; labels, fields and visibility keep whatever state they
            // already had.
            mPresenter.setToolBarTitle(mContext.getString(com.brivibex.core.R.string.CHART_IKH_HEADER_NAME));
        } else {
            // Any other key, including null, is passed on as the toolbar title as is.
            mPresenter.setToolBarTitle(defaultValueKey);
        }
    }

    /**
     * This method for setting default values in Edittext
     */
    @Override
    public void setDefaultKeys(EditText etOne, EditText etTwo, EditText etThree) {
        // Hard-coded defaults are written into the fields only, with the same matching and branch
        // order as initializeEditextValuesAndHeaders. Fields that method hides are not written.
        if (mContext.getString(R.string.CHART_SMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            etOne.setText("20");
            etTwo.setText("50");
            etThree.setText("100");
        } else if (mContext.getString(R.string.CHART_EMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // EMA's single period field defaults to 50.
            etOne.setText("50");
        } else if (mContext.getString(R.string.CHART_BB_HEADER).equalsIgnoreCase(defaultValueKey)) {
            etOne.setText("20");
            etTwo.setText("2");
        } else if (mContext.getString(R.string.CHART_RSI_HEADER).equalsIgnoreCase(defaultValueKey)) {
            etOne.setText("14");
            // RSI is the only branch here that also passes its default to ChartOptionsUtil; for
            // every other indicator the default stays in the field until it is saved.
            ChartOptionsUtil.initializeRSIIndicators("14", mContext);
        } else if (mContext.getString(R.string.CHART_MACD_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // The MACD defaults 20, 26 and 9 sit inside the ranges checked later: 20 ≤ 119, 26 is
            // within 2..200 and 9 ≤ 9.
            etOne.setText("20");
            etTwo.setText("26");
            etThree.setText("9");
        } else if (mContext.getString(R.string.CHART_VSMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // VSMA and VEMA both default to 14; the IKH branch writes nothing.
            etOne.setText("14");
        } else if (mContext.getString(R.string.CHART_VEMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            etOne.setText("14");
        } else if (mContext.getString(R.string.CHART_IKH_HEADER).equalsIgnoreCase(defaultValueKey)) {
        }
    }

    /**
     * Stores the entered values for the current indicator when the input changed.
     */
    @Override
    public void saveIndicatorData(boolean checkForDefaultChart, EditText etOne
            , EditText etTwo, EditText etThree) {
        // Nothing is passed on unless the flag is true. Inside this block the flag is therefore
        // always true, and that value goes to both ChartOptionsUtil change setters.
        if (checkForDefaultChart) {
            ChartOptionsUtil.setChartInputChanged(mContext, checkForDefaultChart);
            ChartOptionsUtil.setChartInputValuesChanged(mContext, checkForDefaultChart);
            // Field text is read at call time and forwarded as raw strings. No range check happens
            // here; the handle*Text methods are separate and are not called from this method.
            if (mContext.getString(R.string.CHART_SMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
                ChartOptionsUtil.initializeSMAIndicators(etOne.getText().toString(), etTwo.getText().toString(), etThree.getText().toString(), mContext);
            } else if (mContext.getString(R.string.CHART_EMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
                // EMA forwards all three field texts, including the two fields hidden in the form.
                ChartOptionsUtil.initializeEMAIndicators(etOne.getText().toString(), etTwo.getText().toString(), etThree.getText().toString(), mContext);
            } else if (mContext.getString(R.string.CHART_BB_HEADER).equalsIgnoreCase(defaultValueKey)) {
                // BB forwards only the first two fields; RSI, VSMA and VEMA below forward only the
                // first.
                ChartOptionsUtil.initializeBBIndicators(etOne.getText().toString(), etTwo.getText().toString(), mContext);
            } else if (mContext.getString(R.string.CHART_RSI_HEADER).equalsIgnoreCase(defaultValueKey)) {
                ChartOptionsUtil.initializeRSIIndicators(etOne.getText().toString(), mContext);
            } else if (mContext.getString(R.string.CHART_MACD_HEADER).equalsIgnoreCase(defaultValueKey)) {
                ChartOptionsUtil.initializeMACDIndicators(etOne.getText().toString(), etTwo.getText().toString(), etThree.getText().toString(), mContext);
            } else if (mContext.getString(R.string.CHART_VSMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
                ChartOptionsUtil.initializeVSMAIndicators(etOne.getText().toString(), mContext);
            } else if (mContext.getString(R.string.CHART_VEMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
                ChartOptionsUtil.initializeVEMAIndicators(etOne.getText().toString(), mContext);
            } else if (mContext.getString(R.string.CHART_IKH_HEADER).equalsIgnoreCase(defaultValueKey)) {
            }
        }

    }

    /**
     * Stores the given values for the current indicator.
     */

    @Override
    public void putInPreference(String etOneDefault, String etTwoDefault, String etThreeDefault) {
        // Same dispatch as saveIndicatorData, but with caller-supplied strings and without the
        // flag check or the two change setters.
        if (mContext.getString(R.string.CHART_SMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            ChartOptionsUtil.initializeSMAIndicators(etOneDefault, etTwoDefault, etThreeDefault, mContext);
        } else if (mContext.getString(R.string.CHART_EMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            ChartOptionsUtil.initializeEMAIndicators(etOneDefault, etTwoDefault, etThreeDefault, mContext);
        } else if (mContext.getString(R.string.CHART_BB_HEADER).equalsIgnoreCase(defaultValueKey)) {
            ChartOptionsUtil.initializeBBIndicators(etOneDefault, etTwoDefault, mContext);
        } else if (mContext.getString(R.string.CHART_RSI_HEADER).equalsIgnoreCase(defaultValueKey)) {
            ChartOptionsUtil.initializeRSIIndicators(etOneDefault, mContext);
        } else if (mContext.getString(R.string.CHART_MACD_HEADER).equalsIgnoreCase(defaultValueKey)) {
            ChartOptionsUtil.initializeMACDIndicators(etOneDefault, etTwoDefault, etThreeDefault, mContext);
        } else if (mContext.getString(R.string.CHART_VSMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            ChartOptionsUtil.initializeVSMAIndicators(etOneDefault, mContext);
        } else if (mContext.getString(R.string.CHART_VEMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            ChartOptionsUtil.initializeVEMAIndicators(etOneDefault, mContext);
        } else if (mContext.getString(R.string.CHART_IKH_HEADER).equalsIgnoreCase(defaultValueKey)) {
        }
    }


    /**
     * to check etOne value is in range or not.
     */
    @Override
    public boolean handleFirstText(String etOneVal, TextView tvOne) {
        // The text is parsed before the indicator is checked. Empty or non-numeric text therefore
        // throws NumberFormatException for every key, including IKH and unmatched ones, and a null
        // string throws NullPointerException.
        Double etOneValue = Double.parseDouble(etOneVal);
        // Bounds are inclusive: a value fails only if it is above the maximum or below the
        // minimum. On failure, the alert text is CART_EDIT_VALIDATE_ERROR formatted with the
        // maximum and then the minimum, followed by a space, FOR_VALUES, a space and the label's
        // text, and the method returns false.
        if (mContext.getString(R.string.CHART_SMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etOneValue > 200 || etOneValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvOne.getText().toString(), "Ok");
                // The field text is not changed here; the false result alone tells the caller the
                // value was rejected.
                return false;
            }
        } else if (mContext.getString(R.string.CHART_EMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etOneValue > 200 || etOneValue < 1) {

                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvOne.getText().toString(), "Ok");
                return false;

            }
        } else if (mContext.getString(R.string.CHART_BB_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // BB raises the minimum to 2, so 1 is rejected while 2 and 200 both pass.
            if (etOneValue > 200 || etOneValue < 2) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 2)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvOne.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_RSI_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etOneValue > 200 || etOneValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvOne.getText().toString(), "Ok");
                return false;

            }
        } else if (mContext.getString(R.string.CHART_MACD_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // MACD's first field tops out at 119: 119 passes, while 120 trips the first comparison
            // and the dialog is formatted with 119 and 1.
            if (etOneValue > 119 || etOneValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 119, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvOne.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_VSMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etOneValue > 200 || etOneValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvOne.getText().toString(), "Ok");
                return false;

            }
        } else if (mContext.getString(R.string.CHART_VEMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etOneValue > 200 || etOneValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvOne.getText().toString(), "Ok");
                return false;
            }
        }
        // IKH, unmatched keys and any in-range value reach this point.
        return true;
    }

    /**
     * to check etTwo value is in range or not.
     */
    @Override
    public boolean handleSecondText(String etTwoVal, TextView tvTwo) {
        // Parses first, with the same exception behaviour as handleFirstText.
        Double etTwoValue = Double.parseDouble(etTwoVal);
        // Second-field limits are 1..200, except that BB and MACD require at least 2. The check
        // runs by key alone, so it also applies to indicators whose second field is hidden, such
        // as EMA.
        if (mContext.getString(R.string.CHART_SMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etTwoValue > 200 || etTwoValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvTwo.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_EMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etTwoValue > 200 || etTwoValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvTwo.getText().toString(), "Ok");
                return false;

            }
        } else if (mContext.getString(R.string.CHART_BB_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etTwoValue > 200 || etTwoValue < 2) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 2)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvTwo.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_RSI_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etTwoValue > 200 || etTwoValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvTwo.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_MACD_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // MACD long period: minimum 2, maximum 200, which is wider than the 119 cap on the
            // short period. The two fields are never compared with each other.
            if (etTwoValue > 200 || etTwoValue < 2) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 2)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvTwo.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_VSMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etTwoValue > 200 || etTwoValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvTwo.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_VEMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etTwoValue > 200 || etTwoValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvTwo.getText().toString(), "Ok");
                return false;
            }
        }

        // Reached for IKH, for unmatched keys and for values within range.
        return true;
    }

    /**
     * Checks the third field the same way. Only MACD narrows it, to a signal period of 1..9; BB
     * keeps its minimum of 2 and all others allow 1..200.
     */
    @Override
    public boolean handleThirdText(String etThreeVal, TextView tvThree) {
        // Parses before dispatch, like the other two checks, so bad text throws before any branch
        // is tried.
        Double etThreeValue = Double.parseDouble(etThreeVal);
        if (mContext.getString(R.string.CHART_SMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etThreeValue > 200 || etThreeValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvThree.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_EMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etThreeValue > 200 || etThreeValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvThree.getText().toString(), "Ok");
                return false;

            }
        } else if (mContext.getString(R.string.CHART_BB_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etThreeValue > 200 || etThreeValue < 2) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 2)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvThree.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_RSI_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etThreeValue > 200 || etThreeValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvThree.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_MACD_HEADER).equalsIgnoreCase(defaultValueKey)) {
            // Example: a signal of 9 passes because 9 > 9 is false, while 10 fails and the message
            // is formatted with 9 and 1.
            if (etThreeValue > 9 || etThreeValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 9, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvThree.getText().toString(), "Ok");
                return false;
            }
        } else if (mContext.getString(R.string.CHART_VSMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etThreeValue > 200 || etThreeValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvThree.getText().toString(), "Ok");
                return false;

            }
        } else if (mContext.getString(R.string.CHART_VEMA_HEADER).equalsIgnoreCase(defaultValueKey)) {
            if (etThreeValue > 200 || etThreeValue < 1) {
                MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(R.string.CART_EDIT_VALIDATE_ERROR, 200, 1)
                                + " " + mContext.getString(com.brivibex.core.R.string.FOR_VALUES)
                                + " " + tvThree.getText().toString(), "Ok");
                return false;
            }
        }
        // Reached for IKH, unmatched keys and in-range values, as in the other two checks.
        return true;
    }
}
