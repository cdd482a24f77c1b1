package com.solrotro.calendar.ui.nongli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrotro.calendar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a luck list of the day view: each item is the text of one cell, its lines a name
 * and its luck or direction.
 */
public class LuckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    /**
     * The observers replace this list as a whole and then call notifyDataSetChanged.
     */
    public List<String> items = new ArrayList<>();

    public LuckAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of row_luck is cast to TextView in onBindViewHolder. The empty subclass is
        // needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.row_luck, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
