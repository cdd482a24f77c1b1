package com.solrotro.calendar.model;

/**
 * What one card of the activity sheet shows: an activity's title and description.
 */
public class ActivityItem {
    public final String title;
    public final String desc;

    /**
     * Immutable; ActivityDescAdapter binds title and desc to each card's two texts.
     */
    public ActivityItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
