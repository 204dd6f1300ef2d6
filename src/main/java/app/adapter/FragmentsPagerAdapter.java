/*
 * Backs a pager with Fragments appended through addFragment; getCount is the list size and getItem
 * returns the fragment at that index, so pages must be added before the pager asks for them.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>(); // 每个Fragment对应一个Page

    public FragmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
