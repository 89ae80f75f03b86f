/*
 * Pager adapter serving intro fragments, one per IntroPage in list order.
 */
package app.ui.intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class IntroPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<IntroPage> fragments;

    public IntroPagerAdapter(FragmentManager fm, ArrayList<IntroPage> fragments) {
        super(fm);
        // The list is kept by reference; after changing it, notifyDataSetChanged must be called
        // for the pager to see the new count.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
