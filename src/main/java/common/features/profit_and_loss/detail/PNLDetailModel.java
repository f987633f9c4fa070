/*
 * Turns a JSON record passed in a fragment Bundle into a list of title/value rows, and hands a
 * ready adapter to the PNL detail view. handleArgument must run first. It parses the record into
 * counter, may hide the disclaimer bar and the trade action, builds thirteen rows in a fixed order
 * and calls initAdapter. initAdapter sets how each row is bound: the value is shown, or a dash;
 * realized and unrealized values are coloured through PoemsUtils; tapping a title goes through
 * handleTitleClick to show an explanation at that view. getCounter returns the parsed record.
 */
package common.features.profit_and_loss.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.listpnl.List;

import common.utils.ThemeChanger;

import java.util.ArrayList;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

public class PNLDetailModel implements IPNLDetailModelPresenter {
    Context mContext;
    IPNLDetialViewPresenter mIpnlDetialViewPresenter;
    MSFCommonAdapter mMsfCommonAdapter;
    /**
     * Holds the record parsed from the bundle JSON; it stays null until handleArgument runs, so
     * getCounter returns null before then.
     */
    private List counter;

    public PNLDetailModel(Context context, IPNLDetialViewPresenter ipnlDetialViewPresenter) {
        mContext = context;
        mIpnlDetialViewPresenter = ipnlDetialViewPresenter;
    }

    @Override
    public void initAdapter(java.util.List<DetailPNL> details) {
        mMsfCommonAdapter = new MSFCommonAdapter<DetailPNL>(mContext, details);

        // The two view ids are passed in this order, so views[0] in the population callback is the
        // value text and views[1] is the title text.
        mMsfCommonAdapter.setLayoutTextViews(R.layout.item_pnl_details, new int[]{R.id.text_detail, R.id.text_title});
        mMsfCommonAdapter.setPopulationListener(new IMSFPopulationListener<DetailPNL>() {
            @Override
            public void populateFrom(final View view, int position, final DetailPNL detail, View[] views) {
                TextView textViewDetails = ((TextView) views[0]);
                // A null or empty value is shown as a dash, so a row never appears with a blank
                // value.
                textViewDetails.setText((detail.getmValue() != null && !detail
                        .getmValue()
                        .isEmpty()) ? detail.mValue : "-");

                TextView textViewTitle = ((TextView) views[1]);
                textViewTitle.setText(detail.mTitle);

                // Only the unrealized and realized PNL rows with a non-null value get change-based
                // colouring. Every other row is explicitly set to the theme's primary text colour,
                // so the colour is assigned on every bind and not only for the coloured rows.
                if ((detail.getmValue() != null && detail.getmTitle()
                        .equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_UNREALIZED))) || (detail.getmValue() != null &&
                        detail.getmTitle()
                                .equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_REALIZED)))) {
                    // If the computed colour equals plain black while the dark theme is active,
                    // white is used instead so the value stays readable; any other colour is
                    // applied as computed.
                    int color = PoemsUtils.updateColorBasedOnChange(mContext, detail.getmValue());

                    ((TextView) views[0]).setTextColor(color == ContextCompat.getColor(mContext, R.color
                            .colorBlack) && (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) ? ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite) : color);
                } else {
                    ((TextView) views[0]).setTextColor(PoemsUtils
                            .getCustomDefinedColor(mContext, android.R.attr
                                    .textColorPrimary));
                }

                // The listener sits on the title view only, not the whole row, and captures this
                // row's detail, so the title passed to handleTitleClick is the tapped row's own.
                views[1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleTitleClick(detail.getmTitle(), v);
                    }
                });
            }

            @Override
            public void onRowCreate(View view, int position, DetailPNL o, View[] views) {
            }
        });

        // The adapter is handed to the view only after its layout and population listener are
        // configured.
        mIpnlDetialViewPresenter.setAdapter(mMsfCommonAdapter);
    }

    /**
     * Compares the tapped title, ignoring case, against localized title strings and shows the
     * matching explanation anchored at the tapped view. Only the first match runs, and titles with
     * no branch, such as stock code or the quantities, show nothing.
     */
    void handleTitleClick(String title, View anchor) {
        if (title.equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_AVG_BUY_PRICE))) {
            mIpnlDetialViewPresenter.showMessageDescription(mContext.getString(com.brivibex.core.R.string
                    .PNL_DIALOG_MSG_AVG_BUY_PRICE), anchor);
        } else if (title.equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_AVG_SELL_PRICE))) {
            mIpnlDetialViewPresenter.showMessageDescription(mContext.getString(com.brivibex.core.R.string
                    .PNL_DIALOG_MSG_AVG_SELL_PRICE), anchor);
        } else if (title.equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_CURRENT_MKT_PRICE))) {
            mIpnlDetialViewPresenter.showMessageDescription(mContext.getString(com.brivibex.core.R.string
                    .PNL_DIALOG_MSG_CURRENT_PRICE), anchor);
        } else if (title.equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_MARKET_VALUE))) {
            mIpnlDetialViewPresenter.showMessageDescription(mContext.getString(com.brivibex.core.R.string
                    .PNL_DIALOG_MSG_MARKET_VALUE), anchor);
        } else if (title.equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_UNREALIZED))) {
            mIpnlDetialViewPresenter.showMessageDescription(mContext.getString(com.brivibex.core.R.string
                    .PNL_DIALOG_MSG_UNREALIZE_PNL), anchor);
        } else if (title.equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_REALIZED))) {
            mIpnlDetialViewPresenter.showMessageDescription(mContext.getString(com.brivibex.core.R.string
                    .PNL_DIALOG_MSG_REALIZE_PNL), anchor);
        } else if (title.equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PNL_HEADER_AVERAGE_PRICE))) {
            mIpnlDetialViewPresenter.showMessageDescription(mContext.getString(com.brivibex.core.R.string
                    .PNL_DIALOG_MSG_AVG_PRICE), anchor);
        }
    }

    @Override
    public void handleArgument(Bundle bundle) {
        // A missing flag reads as false, so the disclaimer bar is hidden unless the caller passes
        // true explicitly.
        if (!bundle.getBoolean("IS_SHOW_DISCLAIMER_BUTTON", false)) {
            mIpnlDetialViewPresenter.hideDisclaimerBar();
        }

        String json = bundle.getString("BUNDLE_FRAGMENT_DETAIL");
        // Gson maps the JSON string onto the record class, and the result is kept in counter for
        // getCounter.
        counter = new Gson().fromJson(json, List.class);

        java.util.List<DetailPNL> detailPNLs = new ArrayList<>();

        // getTradable returns a Boolean: null leaves the trade action visible, and only an
        // explicit false hides it.
        if (counter.getTradable() != null && !counter.getTradable()) {
            mIpnlDetialViewPresenter.hideTrade();
        }
        // Rows appear in the order they are added: unrealized PNL first, realized PNL after closed
        // quantity, market value last.
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_UNREALIZED), counter
                .getUnrealizedPL()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_STOCK_CODE), counter.getFdCode()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TRADE_CURRENCY), counter.getTradedCurr()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_BUY_QTY), counter.getBuyQty()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_AVG_BUY_PRICE), counter
                .getBuyAvePrice()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_SELL_QTY), counter
                .getSellQty()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_AVG_SELL_PRICE), counter
                .getSellAvePrice()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_CLOSE_QTY), counter.getClosedQty()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_REALIZED), counter.getRealizePL()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_OPEN_QTY), counter
                .getOpenQty()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_OPEN_QTY_COST), counter
                .getOpenQtyCost()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_TITLE_CURRENT_MKT_PRICE), counter
                .getCurrPrice()));
        detailPNLs.add(new DetailPNL(mContext.getString(com.brivibex.core.R.string.PNL_DETAIL_MARKET_VALUE), counter
                .getMarketVal()));

        // The adapter is rebuilt from this fresh list each time arguments are handled.
        initAdapter(detailPNLs);
    }

    @Override
    public List getCounter() {
        return counter;
    }

    /**
     * Pairs a display title with its value string. The title is also the key for colouring and
     * click handling, so it must equal the localized strings compared in initAdapter and
     * handleTitleClick.
     */
    static class DetailPNL {
        private String mTitle;
        private String mValue;

        public DetailPNL(String title, String value) {
            mTitle = title;
            mValue = value;
        }

        public String getmTitle() {
            return mTitle;
        }

        public void setmTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getmValue() {
            return mValue;
        }

        public void setmValue(String mValue) {
            this.mValue = mValue;
        }
    }
}
