package common.features.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.brivibex.poems.preloginannouncement.Announcement;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the pre-login announcements on the login screen, one title per page. Pages are plain
 * TextViews built here; a click on any page goes to the selector, which reads the current page from
 * the pager.
 */
public class AnnouncementViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<Announcement> mAnnouncementList = new ArrayList<>();
    private IOnItemClickSelector mSelector;

    public AnnouncementViewPagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the pages. A null list shows no pages.
     */
    public void setDataAndSelectorListener(List<Announcement> announcementList, IOnItemClickSelector selector) {
        mAnnouncementList = announcementList != null ? announcementList : new ArrayList<Announcement>();
        mSelector = selector;
        notifyDataSetChanged();
    }

    /**
     * The announcements in page order.
     */
    public List<Announcement> getAnnouncementList() {
        return mAnnouncementList;
    }

    @Override
    public int getCount() {
        return mAnnouncementList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(mContext);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        page.setGravity(Gravity.CENTER_VERTICAL);
        page.setMaxLines(2);
        page.setEllipsize(TextUtils.TruncateAt.END);
        page.setText(mAnnouncementList.get(position).getTitle());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelector != null) {
                    mSelector.onItemClickListener(v);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Told when an announcement page is clicked.
     */
    public interface IOnItemClickSelector {
        void onItemClickListener(View view);
    }
}
