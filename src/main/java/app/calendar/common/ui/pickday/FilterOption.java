package app.calendar.common.ui.pickday;

import com.solrotro.calendar.model.ActivityCategory;
import com.solrotro.calendar.model.ChineseScript;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter sheet's options: every activity at position 0, then one per activity category.
 */
public final class FilterOption {
    /**
     * One shared instance: PickDayLoadTask writes categories off the main thread and the sheet
     * reads them.
     */
    public static final FilterOption INSTANCE = new FilterOption();

    /** Filled by PickDayLoadTask. */
    public List<ActivityCategory> categories = new ArrayList<>();

    public List<String> titles() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        for (ActivityCategory category : categories)
            titles.add(ChineseScript.pick(category.titleZhCn, category.titleZhTw));
        return titles;
    }

    /** The category of the option at the position; null for every activity. */
    public Integer categoryId(int position) {
        // Position n maps to category index n-1, so position 2 is the second category; position 0
        // or below gives null.
        return position > 0 ? categories.get(position - 1).id : null;
    }
}
