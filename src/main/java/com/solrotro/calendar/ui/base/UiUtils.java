package com.solrotro.calendar.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.nlf.calendar.Lunar;
import com.solrotro.calendar.R;

/**
 * Small helpers shared by the activity and the day view.
 */
public final class UiUtils {

    /**
     * Returns the NavHostFragment kept under the tag, or adds one for the graph to the container
     * under that tag.
     */
    public static NavHostFragment obtainNavHostFragment(FragmentManager fragmentManager, String fragmentTag,
            int navGraphId, int containerId) {
        NavHostFragment existingFragment = (NavHostFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (existingFragment != null) {
            return existingFragment;
        }
        NavHostFragment navHostFragment = NavHostFragment.create(navGraphId);
        // commitNow adds the host at once, so a lookup by the same tag right after finds it. It
        // must not run inside another transaction.
        fragmentManager.beginTransaction().add(containerId, navHostFragment, fragmentTag).commitNow();
        return navHostFragment;
    }

    /** Tints the drawable with the colour that the theme attribute resolves to. */
    public static void tintWithThemeColor(Context context, Drawable drawable, int attr) {
        if (drawable == null) {
            return;
        }
        TypedValue typedValue = new TypedValue();
        // An attribute the theme does not resolve leaves the drawable as it was.
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return;
        }
        // A reference resolves to a resource id to load. A literal colour comes back in data, with
        // resourceId 0.
        int color = typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
        // mutate keeps the tint off other drawables that share the same constant state.
        drawable.mutate().setTint(color);
    }

    /** The colour of a day: the colour of the five-phase element of the day's stem. */
    public static int dayColor(Context context, Lunar lunar) {
        int colorId;
        // Stems go in pairs, each pair to one element colour. Any other stem, including an
        // unexpected string, falls to water.
        switch (lunar.getDayGan()) {
            case "甲":
            case "乙":
                colorId = R.color.wu_xing_wood;
                break;
            case "丙":
            case "丁":
                colorId = R.color.wu_xing_fire;
                break;
            case "戊":
            case "己":
                colorId = R.color.wu_xing_earth;
                break;
            case "庚":
            case "辛":
                colorId = R.color.wu_xing_metal;
                break;
            default:
                colorId = R.color.wu_xing_water;
                break;
        }
        return ContextCompat.getColor(context, colorId);
    }
}
