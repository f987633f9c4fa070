/*
 * Holds the tablet toolbar's icon, title, button and container views from one root view, bound
 * through ButterKnife when the holder is constructed.
 */
package common.features.profit_and_loss.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;

public class TabletToolBarViewHolder {

    /**
     * This field is package-private, unlike the others, so only code in this package can read it.
     */
    @BindView(R.id.iconTextLeft)
    TextView tabToolBarLeftIcon;
    @BindView(R.id.iconTextRight)
    public TextView tabToolBarRightIcon;
    @BindView(R.id.iconTextTitle)
    public TextView tabToolBarLeftTitleDropDown;
    @BindView(R.id.txt_sortTab)
    public TextView textIconFilter;
    @BindView(R.id.tab_Group_spinner_toolbar_font)
    public TextView tabGroupSpinnerToolbarFont;
    @BindView(R.id.switchToolBarButtons)
    public LinearLayout switchToolBarButtons;
    @BindView(R.id.center_container)
    public FrameLayout center_container;
    @BindView(R.id.header_holder)
    public FrameLayout header_holder;


    public TabletToolBarViewHolder(View itemView) {
        // The Unbinder that bind returns is not kept, so these fields stay set for the whole life
        // of the holder.
        ButterKnife.bind(this, itemView);
    }

}
