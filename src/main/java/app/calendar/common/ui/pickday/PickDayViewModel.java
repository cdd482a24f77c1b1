package app.calendar.common.ui.pickday;

import android.app.Application;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.solrotro.calendar.model.Activity;
import com.solrotro.calendar.model.DailyDoDont;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * State of the pick-day screen: the choices, the loaded data and the days that match the choices.
 */
public class PickDayViewModel extends AndroidViewModel {

    /** null every day, true weekend, false weekday. */
    public final MutableLiveData<Boolean> hasWeek = new MutableLiveData<>();
    /** true 宜, false 忌. */
    public final MutableLiveData<Boolean> hasYi = new MutableLiveData<>(true);
    /** First and last day, UTC midnight as the date picker gives them; the next 30 days at first. */
    public final MutableLiveData<Pair<Long, Long>> selectedDateRange = new MutableLiveData<>(new Pair<>(
            MaterialDatePicker.todayInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds() + TimeUnit.DAYS.toMillis(30)));
    /** The filter sheet's choice. */
    public final MutableLiveData<Integer> selectedResultTypePosition = new MutableLiveData<>();
    /** The filter option that the loaded activities were loaded for. */
    public final MutableLiveData<Integer> currentResultTypePosition = new MutableLiveData<>();
    /** The activities that the search offers. */
    public final MutableLiveData<List<Activity>> activities = new MutableLiveData<>();
    /** The almanac rows, keyed by month branch and day stem-branch. */
    public final MutableLiveData<Map<String, DailyDoDont>> allDayCalendar = new MutableLiveData<>();
    /**
     * Always set by search; empty when no activity is chosen.
     */
    public final MutableLiveData<List<Lunar>> dayResults = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasWarning = new MutableLiveData<>(false);
    /**
     * Starts true so the progress shows before the first load posts.
     */
    public final MutableLiveData<Boolean> isWaitingToLoadAllData = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isAllLoaded = new MutableLiveData<>(false);

    /**
     * Set directly by SuggestItemClickListener; while null, search lists no day.
     */
    public Activity selectedActivity;

    public PickDayViewModel(Application application) {
        super(application);
    }

    /**
     * Lists the days of the range whose 宜 (or 忌) names the chosen activity and that pass the
     * weekday choice; warns when an activity is chosen and no day matches.
     */
    public void search() {
        List<Lunar> days = new ArrayList<>();
        if (selectedActivity != null) {
            Pair<Long, Long> range = selectedDateRange.getValue();
            // The range ends are UTC midnights, so reading the fields in UTC gives the picked
            // calendar date in any device zone.
            Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            start.setTimeInMillis(range.first);
            Solar first = Solar.fromYmd(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
            Boolean weekend = hasWeek.getValue();
            // Both ends are included: a range 30 days long gives i from 0 to 30, which is 31 days.
            for (int i = 0; i <= TimeUnit.MILLISECONDS.toDays(range.second - range.first); i++) {
                Lunar lunar = first.next(i).getLunar();
                // The key must match the form PickDayLoadTask stores: month branch, then day
                // stem-branch.
                DailyDoDont row = allDayCalendar.getValue().get(lunar.getMonthZhi() + lunar.getDayInGanZhi());
                // Only the simplified-Chinese lists are searched, against the activity's
                // simplified title.
                String terms = hasYi.getValue() ? row.doZhCn : row.dontZhCn;
                int week = lunar.getWeek();
                // Terms are split on spaces and matched whole, so part of a term does not match;
                // weekend means getWeek 0 or 6.
                if (Arrays.asList(terms.split(" ")).contains(selectedActivity.titleZhCn)
                        && (weekend == null || weekend == (week == 0 || week == 6)))
                    days.add(lunar);
            }
        }
        dayResults.setValue(days);
        hasWarning.setValue(selectedActivity != null && days.isEmpty());
    }
}
