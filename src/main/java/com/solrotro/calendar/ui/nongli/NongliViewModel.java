package com.solrotro.calendar.ui.nongli;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calendar.data.dao.DiZhiDao;
import com.nlf.calendar.Lunar;
import com.solrotro.calendar.db.AppDatabase;
import com.solrotro.calendar.model.DailyDoDont;
import com.solrotro.calendar.model.DiZhi;
import com.solrotro.calendar.model.Direction;
import com.solrotro.calendar.model.GanZhi;
import com.solrotro.calendar.model.JianChu;
import com.solrotro.calendar.model.NaYin;
import com.solrotro.calendar.model.XingXiu;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The day view's state: the shown day, and its almanac rows, which load() reads from the database
 * off the main thread each time the day changes.
 */
public class NongliViewModel extends AndroidViewModel {
    /**
     * Each new value runs load() through DayInfoObserver. The other LiveData then follow for that
     * day.
     */
    public final MutableLiveData<Lunar> lunarDate = new MutableLiveData<>();
    public final MutableLiveData<DailyDoDont> desc = new MutableLiveData<>();
    /** The direction of each god of JiShenObserver.GODS, null where the data gives none. */
    public final MutableLiveData<Direction[]> jiShen = new MutableLiveData<>();
    /** The twelve two-hour periods, each with whether it is lucky (吉). */
    public final MutableLiveData<Map<DiZhi, Boolean>> timeLuck = new MutableLiveData<>();
    /** The day's stem-branch row, whose pregnant god position is shown. */
    public final MutableLiveData<GanZhi> pregnantGod = new MutableLiveData<>();
    public final MutableLiveData<NaYin> naYin = new MutableLiveData<>();
    public final MutableLiveData<JianChu> jianChu = new MutableLiveData<>();
    public final MutableLiveData<XingXiu> star28 = new MutableLiveData<>();

    public NongliViewModel(Application application) {
        super(application);
    }

    /** Reads the almanac rows of the day and posts them. Runs on a background thread. */
    public void load(Lunar lunar) {
        // Every query runs on the calling thread, so call this only off the main thread. Results
        // go out with postValue.
        AppDatabase db = AppDatabase.getInstance(getApplication());
        DiZhiDao diZhiDao = db.getDiZhiDao();
        // The row of the day's stem-branch. It gives the god directions, the time luck and the
        // pregnant god.
        GanZhi ganZhi = db.getGanZhiDao().getByTitle(lunar.getDayInGanZhi());
        int dayZhiId = diZhiDao.getIdByTitle(lunar.getDayZhi());
        int monthZhiId = diZhiDao.getIdByTitle(lunar.getMonthZhi());

        // The door gods have a summer direction from 夏至 to 冬至 and a winter one otherwise.
        String day = lunar.getSolar().toYmd();
        // The days are compared as toYmd strings. Worked example: the day of 夏至 is summer (>=),
        // and the day of 冬至 is already winter (<). Both terms come from this lunar year's table.
        boolean summer = day.compareTo(lunar.getJieQiTable().get("夏至").toYmd()) >= 0
                && day.compareTo(lunar.getJieQiTable().get("冬至").toYmd()) < 0;
        // The order must match JiShenObserver.GODS. Only the four doors, 吉门, 生门, 开门 and 死门, change
        // with the season.
        Integer[] godDirectionIds = {ganZhi.xiShenDirectionId, ganZhi.guiShenDirectionId, ganZhi.caiShenDirectionId,
                summer ? ganZhi.jiMenSummerDirectionId : ganZhi.jiMenWinterDirectionId,
                summer ? ganZhi.shengMenSummerDirectionId : ganZhi.shengMenWinterDirectionId,
                summer ? ganZhi.kaiMenSummerDirectionId : ganZhi.kaiMenWinterDirectionId,
                ganZhi.eShenDirectionId, ganZhi.wuGuiDirectionId,
                summer ? ganZhi.siMenSummerDirectionId : ganZhi.siMenWinterDirectionId};
        // A slot stays null where its id is null or matches no direction.
        // direction.id.equals(null) is false.
        Direction[] godDirections = new Direction[godDirectionIds.length];
        // One pass over all directions fills every slot. Two gods may share one direction.
        for (Direction direction : db.getDirectionDao().getAll()) {
            for (int i = 0; i < godDirectionIds.length; i++) {
                if (direction.id.equals(godDirectionIds[i])) {
                    godDirections[i] = direction;
                }
            }
        }

        // time_luck_ji lists the branches of the lucky periods.
        Map<DiZhi, Boolean> periods = new LinkedHashMap<>();
        // LinkedHashMap keeps the DAO's row order, and TimeLuckObserver lists the periods in that
        // order.
        for (DiZhi diZhi : diZhiDao.getAll()) {
            // contains is a substring test on the simplified branch name.
            periods.put(diZhi, ganZhi.timeLuckJi.contains(diZhi.titleZhCn));
        }

        jiShen.postValue(godDirections);
        timeLuck.postValue(periods);
        pregnantGod.postValue(ganZhi);
        naYin.postValue(db.getGanZhiDao().getNaYin(ganZhi.id));
        jianChu.postValue(diZhiDao.getJianChu(dayZhiId, monthZhiId));
        // The mansion follows the day branch and the weekday.
        star28.postValue(diZhiDao.getXingXiu(dayZhiId, lunar.getWeek()));
        // This may post null. DescObserver then shows "-".
        desc.postValue(db.getCalendarDao().getDailyDoDont(monthZhiId, ganZhi.id));
    }
}
