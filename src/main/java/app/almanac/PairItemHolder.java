/*
 * Holds the name and value TextViews of an item_two_line row for PairListAdapter, and registers
 * itself as the row's click listener.
 */
package app.almanac;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

public final class PairItemHolder extends ItemHolder implements View.OnClickListener {

    public final TextView nameView;

    public final TextView       valueView;

    public final PairListAdapter adapter;

    public PairItemHolder(final PairListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Views are found once per holder, so binding later only sets their text and colour.
        this.nameView = (TextView) view.findViewById(R.id.pair_name);
        TextView rowView = (TextView) view.findViewById(R.id.pair_row);
        this.valueView = (TextView) view.findViewById(R.id.pair_value);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        adapter.getClass();

    }

}
