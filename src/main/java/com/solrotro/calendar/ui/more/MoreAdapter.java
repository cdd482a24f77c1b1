/*
 * Binds each pair of the item list to a row. The first value is the string resource id shown as
 * the text, and the second is the destination id passed to clickListener on a tap.
 * MoreItemObserver replaces the list and refreshes every row.
 */
package com.solrotro.calendar.ui.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.calendar.R;

import java.util.List;

/**
 * Rows of the More tab: each shows its item's title and hands a tap on to clickListener.
 */
public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of the destination of the tapped item. */
    public interface OnItemClickListener {
        void onItemClick(int destinationId);
    }

    public final LayoutInflater inflater;
    public OnItemClickListener clickListener;
    public List<Pair<Integer, Integer>> items;

    public MoreAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Until a list is set, items is null and no rows are shown.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must itself be a TextView, because binding casts itemView. The
        // anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.more_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pair<Integer, Integer> item = items.get(position);
        ((TextView) holder.itemView).setText(item.first);
        // clickListener is read when the row is tapped, not when it is bound, so it must be set
        // before the first tap.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(item.second));
    }
}
