/*
 * Backs an autocomplete field with activities. It keeps the full list in activities and keeps the
 * rows it shows in the adapter's own store; filtering replaces only the store, and setActivities
 * resets both. titleId and descId name the row's two text views. A chosen suggestion puts its
 * title into the field.
 */
package app.calendar.common.ui.pickday;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.solrotro.calendar.model.Activity;
import com.solrotro.calendar.model.ChineseScript;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of the search field: the activities whose title, modern title or description holds
 * the typed text, each shown as its title and description.
 */
public class SearchSuggestAdapter extends ArrayAdapter<Activity> {
    public final int titleId;
    public final int descId;
    public List<Activity> activities;

    public SearchSuggestAdapter(Context context, int resource, int titleId, int descId, List<Activity> activities) {
        // The adapter gets its own copy, so clear() and addAll() during filtering leave activities
        // untouched.
        super(context, resource, titleId, new ArrayList<>(activities));
        this.titleId = titleId;
        this.descId = descId;
        this.activities = activities;
    }

    public void setActivities(List<Activity> activities) {
        // The source and the shown rows are replaced together, so the next filter searches the new
        // activities.
        this.activities = activities;
        clear();
        addAll(activities);
    }

    public static String title(Activity activity) {
        return ChineseScript.pick(activity.titleZhCn, activity.titleZhTw);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates the row and writes the item's toString() into titleId; both
        // texts are then overwritten below.
        View view = super.getView(position, convertView, parent);
        Activity activity = getItem(position);
        ((TextView) view.findViewById(titleId)).setText(title(activity));
        ((TextView) view.findViewById(descId)).setText(ChineseScript.pick(activity.descZhCn, activity.descZhTw));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Activity> found = new ArrayList<>();
                for (Activity activity : activities) {
                    // The title, modern title and description are joined into one string, so typed
                    // text is matched as a substring of their concatenation in the chosen script.
                    String text = title(activity) + ChineseScript.pick(activity.modernTitleZhCn + activity.descZhCn,
                            activity.modernTitleZhTw + activity.descZhTw);
                    // A null constraint keeps every activity.
                    if (constraint == null || text.contains(constraint))
                        found.add(activity);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                addAll((List<Activity>) results.values);
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This gives the text that goes into the field when a suggestion is picked.
                return title((Activity) resultValue);
            }
        };
    }
}
