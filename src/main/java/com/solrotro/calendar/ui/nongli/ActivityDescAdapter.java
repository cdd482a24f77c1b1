/*
 * Binds ActivityItem entries to row_activity_desc cards. The caller fills items and tells the
 * adapter of the change, and it sets clickListener to hear of taps with the card's view and
 * position. titleColor is fixed when the adapter is built, so every card of one adapter is
 * coloured alike.
 */
package com.solrotro.calendar.ui.nongli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.calendar.R;
import com.solrotro.calendar.model.ActivityItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the activity sheet: one card per activity, its title in the given colour (or the
 * layout's when none) and its description.
 */
public class ActivityDescAdapter extends RecyclerView.Adapter<ActivityDescAdapter.ViewHolder> {
    public final LayoutInflater inflater;
    public final Integer titleColor;
    /**
     * The list starts empty rather than null, so the count is 0 before any items are set.
     */
    public List<ActivityItem> items = new ArrayList<>();
    public ClickListener clickListener;

    public ActivityDescAdapter(Context context, Integer titleColor) {
        this.inflater = LayoutInflater.from(context);
        this.titleColor = titleColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_activity_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActivityItem item = items.get(position);
        holder.txtTitle.setText(item.title);
        holder.txtDesc.setText(item.desc);
        // A null colour leaves the layout's own title colour. Because titleColor is final, a
        // recycled holder never carries a different colour from another bind.
        if (titleColor != null) {
            holder.txtTitle.setTextColor(titleColor);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told of a tap on a card. */
    public interface ClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * It is an inner class, not a static one, so each holder reaches its adapter's current
     * clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtTitle;
        public final TextView txtDesc;

        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDesc = view.findViewById(R.id.txtDesc);
            // The listener is attached once per holder, not on each bind, and it reads the
            // position at tap time, so it stays correct as rows are recycled. The position is -1
            // (NO_POSITION) while a change is pending.
            view.setOnClickListener(v -> {
                // Taps made before a listener is set are dropped.
                if (clickListener != null) {
                    clickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
