package com.solrotro.calendar.ui.more;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrotro.calendar.R;

import java.util.Arrays;
import java.util.List;

/**
 * The items of the More tab, each its title's string resource and the destination it opens.
 */
public class MoreViewModel extends ViewModel {
    /**
     * Fixed at construction, in row order. Each pair is a title string, then a destination id.
     */
    public final MutableLiveData<List<Pair<Integer, Integer>>> mItems = new MutableLiveData<>(Arrays.asList(
            new Pair<>(R.string.title_year_lookup, R.id.nav_frag_year_lookup),
            new Pair<>(R.string.title_about, R.id.nav_frag_about)));
}
