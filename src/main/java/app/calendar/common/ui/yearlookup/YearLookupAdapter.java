package app.calendar.common.ui.yearlookup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.solrotro.calendar.R;
import com.solrotro.calendar.model.ChineseScript;

import java.util.List;

/**
 * Cells of the year table: each year with its 干支, 生肖, 纳音 and the solar date of its lunar new
 * year.
 */
public class YearLookupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of the tapped year. */
    public interface OnYearContentItemClickListener {
        void onYearContentItemClick(Lunar year);
    }

    /** Simplified characters of the 生肖 and 纳音 names, each followed by its traditional form. */
    public static final String TRADITIONAL = "龙龍马馬鸡雞猪豬炉爐剑劍锋鋒头頭涧澗蜡蠟杨楊雳靂长長灯燈驿驛钗釵钏釧";

    public final Context context;
    public OnYearContentItemClickListener onYearContentItemClickListener;
    public List<Lunar> items;

    public YearLookupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.year_lookup_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Lunar lunar = items.get(position);
        String text = context.getString(R.string.year_lookup_cell, lunar.getYear(), lunar.getYearInGanZhi(),
                lunar.getYearShengXiao(), lunar.getYearNaYin(), lunar.getSolar().toYmd());
        ((TextView) holder.itemView).setText(ChineseScript.isTraditional() ? traditional(text) : text);
        if (onYearContentItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onYearContentItemClickListener.onYearContentItemClick(lunar));
        }
    }

    /** The library names 生肖 and 纳音 in simplified characters only. */
    public static String traditional(String text) {
        StringBuilder builder = new StringBuilder(text);
        for (int i = 0; i < builder.length(); i++) {
            int at = TRADITIONAL.indexOf(builder.charAt(i));
            if (at % 2 == 0) {
                builder.setCharAt(i, TRADITIONAL.charAt(at + 1));
            }
        }
        return builder.toString();
    }
}
