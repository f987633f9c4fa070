package ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over fragments added one by one with their tab titles. Pages that leave the pager
 * are removed from the fragment manager, not only detached, so a new adapter on the same manager
 * never picks up an old page. T is the type of the pages.
 */
public class MSFCommonViewPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private final List<T> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    /**
     * The pages the pager currently holds, by position.
     */
    private final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();

    public MSFCommonViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Appends a page. Call notifyDataSetChanged when the pager is already showing.
     */
    public void addFragment(T fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    /**
     * Drops every page. After notifyDataSetChanged the pager removes them.
     */
    public void clearFragment() {
        mFragments.clear();
        mTitles.clear();
    }

    public void setPageTitle(int position, String title) {
        if (position >= 0 && position < mTitles.size()) {
            mTitles.set(position, title);
        }
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Pages still in the list keep their place; pages no longer in it are removed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page the pager holds at this position, or null when it has not been created or was
     * destroyed.
     */
    public Fragment getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }
}
