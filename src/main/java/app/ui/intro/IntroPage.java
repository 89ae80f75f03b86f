/*
 * Holds one Fragment for the intro pager to display as a page.
 */
package app.ui.intro;

import androidx.fragment.app.Fragment;

public class IntroPage {
    public Fragment fragment;

    public IntroPage(Fragment fragment) {
        this.fragment = fragment;
    }
}
