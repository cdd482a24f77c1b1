/*
 * Pairs an F_2 fragment with its tab index; both are fixed when it is built.
 */
package app.almanac;

import androidx.fragment.app.F_2;

public final class FragmentTab {

    public final  int         index;

    public final F_2 fragment;

    public FragmentTab(F_2 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

}
