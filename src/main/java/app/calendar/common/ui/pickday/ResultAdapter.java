/*
 * Binds each lunar day in items to a cell from cell_pick_day_result. Callers replace items and
 * then notify the adapter; the adapter only reads the list and passes cell taps on to
 * resultClickListener.
 */
package app.calendar.common.ui.pickday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.solrotro.calendar.R;
import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.ui.base.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The result grid: each matching day as its solar date in the day's colour, its weekday and lunar
 * date; a tap hands the day to resultClickListener.
 */
public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ResultClickListener {
        void onResultClick(Lunar day);
    }

    public final Context context;
    public List<Lunar> items = new ArrayList<>();
    public ResultClickListener resultClickListener;

    public ResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Its views
        // are looked up by id at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_pick_day_result, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Lunar day = items.get(position);
        Solar solar = day.getSolar();
        TextView txtSolarDate = holder.itemView.findViewById(R.id.txtSolarDate);
        txtSolarDate.setText(solar.toYmd());
        txtSolarDate.setTextColor(UiUtils.dayColor(context, day));
        // For example, a Wednesday on the fifth day of the first lunar month gives 星期三 正月初五, which
        // then goes through ChineseScript.ofLibrary.
        String text = "星期" + solar.getWeekInChinese() + " " + day.getMonthInChinese() + "月" + day.getDayInChinese();
        ((TextView) holder.itemView.findViewById(R.id.txtLunarDate)).setText(
                ChineseScript.ofLibrary(text));
        // The listener is read when the cell is tapped, so it must be set by then. The day
        // captured is the one bound to this cell.
        holder.itemView.setOnClickListener(v -> resultClickListener.onResultClick(day));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
