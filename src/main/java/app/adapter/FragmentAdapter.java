/*
 * Feeds a ViewPager from a fragment list that the adapter owns. The constructor and
 * updateFragments copy the caller's list into it, and getCount and getItem read it by position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList();
    public FragmentManager fragmentManager;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    /**
     * Replaces the whole page list and then notifies the pager. An empty list leaves zero pages.
     */
    public void updateFragments(List<Fragment> dataSource) {
        this.fragments.clear();
        this.fragments.addAll(dataSource);
        notifyDataSetChanged();
    }

    /**
     * Returning POSITION_NONE for every object makes the pager treat all current pages as removed
     * on notifyDataSetChanged, so updateFragments rebuilds them rather than reusing stale
     * fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
