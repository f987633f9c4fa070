/*
 * Builds the adapters for the order status context menu and the grouping spinner, and passes each
 * to the view presenter. mLastSelectdPostion is set through setLastSelectedPosition and read while
 * rows are bound, and it decides which menu row is drawn as selected. It starts at 0, so the first
 * row is highlighted until another position is set.
 */
package common.features.orderstatus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class OrderStatusBaseModel implements IOrderStatusBaseModelPresenter {

    private int mLastSelectdPostion = 0;
    private IOrderStatusBaseViewPresenter mOrderStatusBaseViewPresenter;
    private Context mContext;

    public OrderStatusBaseModel(IOrderStatusBaseViewPresenter orderStatusBaseViewPresenter, Context context) {
        mOrderStatusBaseViewPresenter = orderStatusBaseViewPresenter;
        mContext = context;
    }

    @Override
    public void handleContextMenu() {
        String[] orderDetailsContextMenuStringArray = mContext.getResources().getStringArray(R.array.contextmenu_ORDERSTATUSCONTEXTMENU);
        List<String> orderDetailsContextMenuList = new ArrayList<>(Arrays.asList(orderDetailsContextMenuStringArray));
        MSFCommonAdapter<String> orderDetailsContextMenuAdapter = new MSFCommonAdapter<>(mContext,
                orderDetailsContextMenuList);
        orderDetailsContextMenuAdapter.setLayoutTextViews(R.layout.item_orderdetails_contextmenu,
                new int[]{R.id.tv_menuvalue, R.id.tv_indicater});
        orderDetailsContextMenuAdapter.setPopulationListener(new IMSFPopulationListener<String>() {
            @Override
            public void onRowCreate(View convertView, int position, String data,
                                    View[] views) {

            }

            @Override
            public void populateFrom(View convertView, int position, String data,
                                     View[] views) {

                // The selected row gets orange text and a visible indicator showing "_" in the
                // icon typeface. Every other row gets the theme's primary text color and an
                // INVISIBLE indicator, which, unlike GONE, keeps the indicator's space in the row.
                if (mLastSelectdPostion == position) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext,
                            com.brivibex.core.R.color.colorOrange));
                }
                else {
                    ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext,
                            android.R.attr.textColorPrimary));
                }

                // mContext must be a CommonActivity here, or the cast throws ClassCastException.
                if (mLastSelectdPostion == position) {
                    views[1].setVisibility(View.VISIBLE);
                    ((TextView) views[1]).setText("_");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) views[1]));

                } else {
                    views[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) views[0]).setText(data);

            }

        });
        mOrderStatusBaseViewPresenter.updateContextMenu(orderDetailsContextMenuAdapter);


    }

    /**
     * Takes effect the next time rows are bound; a menu already shown is not refreshed by this
     * call.
     */
    @Override
    public void setLastSelectedPosition(int lastSelectedPosition) {
        mLastSelectdPostion = lastSelectedPosition;
    }

    /**
     * Spinner positions are fixed by the order the labels are added: 0 no grouping, 1 by asset, 2
     * by status.
     */
    @Override
    public void setUpTabGroupSpinnerAdapter() {
        List<String> groupingList = new ArrayList<>();
        groupingList.add(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_GROUPING_NOGROUP));
        groupingList.add(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_GROUPING_ASSET));
        groupingList.add(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_GROUPING_STATUS));
        SpinnerAdapter groupBySpinnerAdapter = new SpinnerAdapter(mContext,groupingList);
        groupBySpinnerAdapter.setPopulationListener(null, null);

        mOrderStatusBaseViewPresenter.setTabGroupingAdapter(groupBySpinnerAdapter);
    }

}
