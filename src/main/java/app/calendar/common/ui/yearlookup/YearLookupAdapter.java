/*
 * Shows each lunar year in items as one text cell formatted with the year_lookup_cell string. A
 * tapped year is passed to the click listener when one is set. items stays null until the first
 * list arrives and counts as empty until then.
 */
package app.calendar.common.ui.yearlookup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.solrotro.calendar.R;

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
        // RecyclerView.ViewHolder is abstract, hence the empty subclass. The inflated root itself
        // is used as the cell's TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.year_lookup_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Lunar lunar = items.get(position);
        // The format arguments, in order, are the year number, 干支, 生肖, 纳音 and the solar date of
        // the lunar year's first day.
        String text = context.getString(R.string.year_lookup_cell, lunar.getYear(), lunar.getYearInGanZhi(),
                lunar.getYearShengXiao(), lunar.getYearNaYin(), lunar.getSolar().toYmd());
        ((TextView) holder.itemView).setText(text);
        // The null check lets the table show before any listener is set.
        if (onYearContentItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onYearContentItemClickListener.onYearContentItemClick(lunar));
        }
    }
}
