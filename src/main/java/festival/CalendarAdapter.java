/*
 * Binds one of two row kinds into a recycler list, chosen once by the constructor's viewType: 0
 * shows festival events, and any other value shows solar years. FragmentDataObserver writes items
 * directly and then posts a deferred action with this adapter, so items can be null until the
 * first delivery. onCreateViewHolder, onBindViewHolder and findCurrentPosition all switch on the
 * same viewType. The holder that is built, the cast made in binding and the element type in the
 * list must therefore agree: DayEvent goes with EventViewHolder, and SolarDate goes with
 * YearViewHolder.
 */
package festival;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.almanac.YearViewHolder;

import com.google.android.gms.internal.measurement.w1_2;
import com.solrotro.base.R;

import lang.LanguageUtils;
import solar.SolarDate;
import solar.SolarMonth;
import solar.SolarYear;
import app.calendar.lunar.LunarDate;
import symbols.HeavenlyStem;
import symbols.ZodiacSign;
import events.DayEvent;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class CalendarAdapter extends ItemAdapter {
    /**
     * The observer replaces this raw list wholesale. Its element type must match viewType, because
     * binding casts each entry without checking it.
     */
    public List items;
    /**
     * Fixed for the adapter's whole life. 0 means event rows, and every other value means year
     * rows.
     */
    public final int viewType;
    public final LayoutInflater inflater;
    public final Context context;

    public CalendarAdapter(Context context, int viewType) {
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Both branches return the same result: the item count, or 0 while items is still null. An
     * adapter created before any data arrives therefore shows an empty list.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                List list = this.items;
                return list == null ? 0 : list.size();
            default:
                List list2 = this.items;
                return list2 == null ? 0 : list2.size();
        }
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        Context context = this.context;
        // Only the year branch uses this value. It stays a single space when ZodiacSign.fromIndex
        // returns null.
        String signText = " ";
        switch (this.viewType) {
            case 0: {
                EventViewHolder eventViewHolder = (EventViewHolder) holder;
                DayEvent dayEvent = (DayEvent) this.items.get(position);
                // The language check decides which of the event's two names is shown.
                String name = LanguageUtils.isChinese() ? dayEvent.chineseName : dayEvent.englishName;
                LunarDate lunarDate = dayEvent.lunarDate;
                String zodiacLabel = context.getString(2131952155);
                String zodiacName = lunarDate.zodiac().name();
                // The lunar line is the date's string form, followed by the resource label and the
                // zodiac name.
                String lunarText = lunarDate + " " + zodiacLabel + zodiacName;
                SolarDate solarDate = dayEvent.solarDate;
                // The detail line joins four parts: the stem label of the year pillar, the w1_2.i
                // combination of the year number text with the YearSui string, the sign name
                // looked up by index, and the solar label.
                String solarText = HeavenlyStem.fromName(solarDate.info.cycle.yearPillar().stem().name()).label
                        + w1_2.i(LanguageUtils.numberText(solarDate.year()), context.getString(R.string.YearSui))
                        + context.getString(ZodiacSign.fromIndex(solarDate.info.signIndex()).nameRes) + solarDate.label();
                int daysAway = dayEvent.daysAway;
                // The sign of daysAway picks the wording. 0 gives today, 5 gives daysLater with 5,
                // and -3 gives daysBefore with 3 after the negation.
                String offsetText = daysAway == 0 ? context.getString(R.string.today)
                        : daysAway > 0 ? context.getString(R.string.daysLater, Integer.valueOf(daysAway))
                        : context.getString(R.string.daysBefore, Integer.valueOf(daysAway * -1));
                // Today and future events share TxtStop1. Only negative offsets get TxtStop2.
                int color = daysAway >= 0 ? context.getResources().getColor(R.color.TxtStop1) : context.getResources().getColor(R.color.TxtStop2);
                eventViewHolder.nameView.setText(name);
                eventViewHolder.detailView.setText(solarText);
                eventViewHolder.dateView.setText(lunarText);
                TextView offsetView = eventViewHolder.offsetView;
                offsetView.setText(offsetText);
                offsetView.setTextColor(color);
                return;
            }
            default: {
                YearViewHolder yearViewHolder = (YearViewHolder) holder;
                SolarDate solarDate = (SolarDate) this.items.get(position);
                String branchName = solarDate.info.cycle.yearPillar().branch().name();
                String stemName = solarDate.info.cycle.yearPillar().stem().name();
                HeavenlyStem heavenlyStem;
                // A null stem name skips the lookup, and the title then has empty text for both
                // stem parts.
                if (stemName != null) {
                    heavenlyStem = HeavenlyStem.fromName(stemName);
                } else {
                    heavenlyStem = null;
                }
                String lunarNewYearText = "";
                String stemLabel = heavenlyStem != null ? heavenlyStem.label : "";
                // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale is.
                Locale locale = Locale.ENGLISH;
                // For year 2024 with stem label L, stem name S and branch B, this yields "2024 L
                // SB".
                String yearText = solarDate.year() + " " + stemLabel + " " + (stemName != null ? stemName : "") + branchName;
                // The sign comes from the solar year's own index, not from the date's info.
                ZodiacSign zodiacSign = ZodiacSign.fromIndex(SolarYear.of(solarDate.year()).signIndex());
                if (zodiacSign != null) {
                    signText = context.getString(zodiacSign.nameRes);
                }
                // Calendar.YEAR is the year, and the formula counts inclusively: the current
                // year itself gives 1. Later years give 0 or less and drop the age line.
                int age = Calendar.getInstance().get(Calendar.YEAR) - solarDate.year() + 1;
                // Lunar date of the first day of the year
                LunarDate lunarNewYear = SolarMonth.of(solarDate.year(), 1).days.first().lunarDate;
                // With no lunar date the lunar text stays empty, so only the age part can show.
                if (lunarNewYear != null) {
                    // The fields are the label, the lunar year, the parent's number and the date's
                    // own number. For example, year 2023, parent 11 and number 20 give "<label>
                    // 2023-11-20".
                    lunarNewYearText = String.format(locale, "%s %04d-%02d-%02d", context.getString(R.string.Txtnl),
                            Integer.valueOf(lunarNewYear.year()), Integer.valueOf(((LunarDate) lunarNewYear.parent).number),
                            Integer.valueOf(lunarNewYear.number));
                }
                // For year 2000 viewed in 2025, age is 26, giving "26" plus Txtsui, a newline and
                // the lunar text. A future year shows only the lunar text.
                String infoText = age > 0 ? age + context.getString(R.string.Txtsui) + "\n" + lunarNewYearText : lunarNewYearText;
                yearViewHolder.titleView.setText(yearText);
                yearViewHolder.signView.setText(signText);
                yearViewHolder.infoView.setText(infoText);
                return;
            }
        }
    }

    /**
     * The holder class returned here must match the cast in onBindViewHolder for the same
     * viewType.
     */
    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                return new EventViewHolder(this, this.inflater.inflate(R.layout.festival_txtitem, parent, false));
            default:
                return new YearViewHolder(this, this.inflater.inflate(R.layout.tyearlookup_txtitem, parent, false));
        }
    }

    /**
     * Gives the row to jump to on first load. FragmentDataObserver reads it right after setting
     * items.
     */
    public final int findCurrentPosition() {
        switch (this.viewType) {
            case 0: {
                List list = this.items;
                // Counts the leading run of past events and stops at the first event whose
                // daysAway is 0 or more. For offsets [-5, -1, 0, 3] it returns 2, and a null list
                // gives 0.
                int count = 0;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext() && ((DayEvent) it.next()).daysAway < 0) {
                        count++;
                    }
                }
                return count;
            }
            default: {
                // Returns the index of the first year equal to the calendar's current year, or 0
                // when no year matches.
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                int found = 0;
                int index = 0;
                for (SolarDate solarDate : (List<SolarDate>) this.items) {
                    if (solarDate.year() == currentYear) {
                        found = index;
                        break;
                    }
                    index++;
                }
                return found;
            }
        }
    }
}
