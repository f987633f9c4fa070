/*
 * Shows a list of key/value pairs in a popup anchored to a view, with a close control at the top.
 * The single static method inflates the tooltip layout and binds each ToolTipInformation to a
 * row's two text views through an MSFCommonAdapter. It then shows an MSFPopupWindow above or below
 * the anchor and only after that wires the close click and the optional dismiss listener.
 */
package common.features.tooltip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;

import java.util.List;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;
import ui.MSFPopupWindow;

public class ToolTipView {

    public static void showToolTipView(List<ToolTipInformation> tooltipList, Context context, View anchorView, PopupWindow.OnDismissListener onDismissListener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the root's own layout parameters are not
        // resolved against a parent, and the popup window decides its size.
        View popUpView = inflater.inflate(R.layout.tooltip, null);
        ListView lvToolTip = (ListView) popUpView.findViewById(R.id.lvForToolTip);
        TextView close;
        close = (TextView) popUpView.findViewById(R.id.close);
        close.setText("]"); // close glyph, rendered by the icon typeface
        ((CommonActivity) context).setTypefaceForIcon(close);
        MSFCommonAdapter adapter = new MSFCommonAdapter<ToolTipInformation>(context, tooltipList);
        // populateFrom below writes the key into views[0] and the value into views[1], so the
        // order of this id array decides which text view shows which field.
        adapter.setLayoutTextViews(R.layout.tool_tip_row_view, new int[]{R.id.tvKey, R.id.tvValue});
        adapter.setPopulationListener(new IMSFPopulationListener<ToolTipInformation>() {
            @Override
            public void populateFrom(View view, int position, ToolTipInformation instance, View[] views) {
                ((TextView) views[0]).setText(instance.getKey());
                ((TextView) views[1]).setText(instance.getValue());
            }

            @Override
            public void onRowCreate(View view, int position, ToolTipInformation instance, View[] views) {

            }
        });
        lvToolTip.setAdapter(adapter);
        final MSFPopupWindow groupDropDownPopUp = new MSFPopupWindow(context, anchorView,
                popUpView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
        groupDropDownPopUp.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is captured as a final local so the click listener can dismiss the
                // same window that was shown.
                groupDropDownPopUp.dismiss();
            }
        });


        // With a null listener the popup still dismisses, just without a callback to the caller.
        if (onDismissListener != null) {
            groupDropDownPopUp.setOnDismissListener(onDismissListener);
        }

    }

}
