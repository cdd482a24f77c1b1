package app.calendar.common.ui.yearlookup;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nlf.calendar.Lunar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The years of the year table, 1900 to 2100, each as the first day of its lunar year. Loads run
 * one after another on AsyncTask's serial executor and post the whole list.
 */
public class YearLookupViewModel extends ViewModel {
    public static final int FIRST_YEAR = 1900;
    public static final int LAST_YEAR = 2100;
    /** Years added by one load. */
    public static final int PAGE = 30;

    public final MutableLiveData<List<Lunar>> yearLunarContents = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isHaveAll = new MutableLiveData<>();
    /** The years loaded so far; only the loads touch it. */
    public final ArrayList<Lunar> years = new ArrayList<>();

    /** The first page starts four years before the current one. */
    @SuppressWarnings("deprecation")
    public YearLookupViewModel() {
        int from = Calendar.getInstance().get(Calendar.YEAR) - 4;
        // The first page runs from four years before the current year to 25 years after it, 30
        // years in all.
        AsyncTask.execute(() -> load(from, from + PAGE));
    }

    @SuppressWarnings("deprecation")
    public final void loadNext() {
        AsyncTask.execute(() -> {
            // The last year is read inside the task, after earlier queued loads have added theirs.
            int from = years.get(years.size() - 1).getYear() + 1;
            load(from, from + PAGE);
        });
    }

    @SuppressWarnings("deprecation")
    public final void loadPrevious() {
        AsyncTask.execute(() -> {
            int to = years.get(0).getYear();
            // load clips at FIRST_YEAR, so near 1900 this page may be short or empty.
            load(to - PAGE, to);
        });
    }

    /** Adds the years from..to-1 that lie in the table's range, before or after those loaded. */
    final void load(int from, int to) {
        ArrayList<Lunar> page = new ArrayList<>();
        for (int year = Math.max(from, FIRST_YEAR); year < to && year <= LAST_YEAR; year++) {
            page.add(Lunar.fromYmd(year, 1, 1));
        }
        // A page starting after the first loaded year is appended; otherwise it is prepended.
        years.addAll(years.isEmpty() || from > years.get(0).getYear() ? years.size() : 0, page);
        isHaveAll.postValue(years.get(years.size() - 1).getYear() == LAST_YEAR);
        // A copy is posted so observers never see later loads change the list.
        yearLunarContents.postValue(new ArrayList<>(years));
    }
}
