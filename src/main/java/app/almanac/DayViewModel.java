/*
 * Holds a shared database handle and a set of A_2 holders for one day's almanac data, plus a
 * static lookup from a DirectionGod to a Direction. LoadDayTask fills the holders: it reads date
 * through d(), queries database, and passes each result to a holder through g(). findMatchingItem
 * uses no instance state. It compares one id from a GanZhi row against a list of Direction objects
 * the caller supplies, and some gods carry separate summer and winter ids.
 */
package app.almanac;

import android.app.Application;

import androidx.lifecycle.A_2;
import androidx.lifecycle.AndroidViewModel;

import com.solrotro.base.db.AppDatabase;

import entity.Direction;
import entity.GanZhi;
import model.DirectionGod;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

public class DayViewModel extends AndroidViewModel {
    /**
     * Set once in the constructor. Every DAO that LoadDayTask queries comes from this instance.
     */
    public final AppDatabase database;
    /**
     * Holds the selected day as a DayItem. LoadDayTask's loading branch returns without touching
     * any other holder while this one holds null.
     */
    public final A_2 date = new A_2();
    /**
     * Receives the JianChu row found by the day and month branch ids, or null when no pair
     * matches.
     */
    public final A_2 jianChuData = new A_2();
    /**
     * Receives the XingXiu row for the day branch and weekday, or null when none matches.
     */
    public final A_2 xingXiuData = new A_2();
    /**
     * Receives the GanZhi row whose simplified title equals the day pillar's title. The other
     * lookups key on its id.
     */
    public final A_2 ganZhiData = new A_2();
    public final A_2 naYinData = new A_2();
    public final A_2 dayInfo = new A_2();
    /**
     * Receives every DiZhi row, ordered by id.
     */
    public final A_2 diZhiList = new A_2();
    public final A_2 dailyDoDontData = new A_2();
    /**
     * Receives position text from the simplified or traditional column, chosen by
     * CalendarUtils.isSimplifiedChinese.
     */
    public final A_2 pregnantGodPosition = new A_2();
    public final A_2 pregnantGodDesc = new A_2();

    /**
     * The same Application passed to AndroidViewModel is handed to AppDatabase.getInstance.
     */
    public DayViewModel(Application application) throws NoSuchMethodException, InvocationTargetException {
        super(application);
        this.database = AppDatabase.getInstance(application);
    }

    // The door gods use separate summer and winter directions.
    public static Direction findMatchingItem(DirectionGod god, ArrayList directions, GanZhi ganZhi, boolean summer) {
        // The god is chosen by its ordinal, so reordering the DirectionGod constants changes which
        // GanZhi id each god compares. Each case scans the directions in list order and returns
        // the first one whose id equals the chosen id, or null. A null id in ganZhi never matches,
        // because equals(null) is false.
        int ordinal = god.ordinal();
        switch (ordinal) {
            // Ordinals 0 to 2 compare the xiShen, guiShen and caiShen ids, which have no seasonal
            // variant.
            case 0:
                Iterator xiShenIterator = directions.iterator();
                while (xiShenIterator.hasNext()) {
                    Direction direction = (Direction) xiShenIterator.next();
                    if (direction.id.equals(ganZhi.xiShenDirectionId)) {
                        return direction;
                    }
                }
                return null;
            case 1:
                Iterator guiShenIterator = directions.iterator();
                while (guiShenIterator.hasNext()) {
                    Direction direction = (Direction) guiShenIterator.next();
                    if (direction.id.equals(ganZhi.guiShenDirectionId)) {
                        return direction;
                    }
                }
                return null;
            case 2:
                Iterator caiShenIterator = directions.iterator();
                while (caiShenIterator.hasNext()) {
                    Direction direction = (Direction) caiShenIterator.next();
                    if (direction.id.equals(ganZhi.caiShenDirectionId)) {
                        return direction;
                    }
                }
                return null;
            // Ordinals 3, 4, 5 and 8 test summer for each element. For example, ordinal 3 with
            // summer false returns the first direction whose id equals jiMenWinterDirectionId.
            case 3:
                Iterator jiMenIterator = directions.iterator();
                while (jiMenIterator.hasNext()) {
                    Direction direction = (Direction) jiMenIterator.next();
                    if (summer) {
                        if (direction.id.equals(ganZhi.jiMenSummerDirectionId)) {
                            return direction;
                        }
                    } else if (direction.id.equals(ganZhi.jiMenWinterDirectionId)) {
                        return direction;
                    }
                }
                return null;
            case 4:
                Iterator shengMenIterator = directions.iterator();
                while (shengMenIterator.hasNext()) {
                    Direction direction = (Direction) shengMenIterator.next();
                    if (summer) {
                        if (direction.id.equals(ganZhi.shengMenSummerDirectionId)) {
                            return direction;
                        }
                    } else if (direction.id.equals(ganZhi.shengMenWinterDirectionId)) {
                        return direction;
                    }
                }
                return null;
            case 5:
                Iterator kaiMenIterator = directions.iterator();
                while (kaiMenIterator.hasNext()) {
                    Direction direction = (Direction) kaiMenIterator.next();
                    if (summer) {
                        if (direction.id.equals(ganZhi.kaiMenSummerDirectionId)) {
                            return direction;
                        }
                    } else if (direction.id.equals(ganZhi.kaiMenWinterDirectionId)) {
                        return direction;
                    }
                }
                return null;
            // Ordinals 6 and 7 loop with while(true) but give the same result as the plain loops:
            // the match, or null once the iterator is exhausted.
            case 6:
                Iterator eShenIterator = directions.iterator();
                while (true) {
                    if (eShenIterator.hasNext()) {
                        Direction direction = (Direction) eShenIterator.next();
                        if (direction.id.equals(ganZhi.eShenDirectionId)) {
                            return direction;
                        }
                    } else {
                        return null;
                    }
                }
            case 7:
                Iterator wuGuiIterator = directions.iterator();
                while (true) {
                    if (wuGuiIterator.hasNext()) {
                        Direction direction = (Direction) wuGuiIterator.next();
                        if (direction.id.equals(ganZhi.wuGuiDirectionId)) {
                            return direction;
                        }
                    } else {
                        return null;
                    }
                }
            case 8:
                Iterator siMenIterator = directions.iterator();
                while (siMenIterator.hasNext()) {
                    Direction direction = (Direction) siMenIterator.next();
                    if (summer) {
                        if (direction.id.equals(ganZhi.siMenSummerDirectionId)) {
                            return direction;
                        }
                    } else if (direction.id.equals(ganZhi.siMenWinterDirectionId)) {
                        return direction;
                    }
                }
                return null;
            // Any ordinal above 8 returns null without reading directions.
            default:
                return null;
        }
    }
}
