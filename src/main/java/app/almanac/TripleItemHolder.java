/*
 * Holds the three TextViews of an item_three_line row for TripleListAdapter, and registers itself
 * as the row's click listener.
 */
package app.almanac;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

public final class TripleItemHolder extends ItemHolder implements View.OnClickListener {

    public final TextView nameView;

    public final TextView valueView;

    public final TextView extraView;

    public final TripleListAdapter adapter;

    public TripleItemHolder(final TripleListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Go by the ids: nameView is triple_label, valueView is triple_title and extraView is
        // triple_value, and the adapter writes label, title and value into them in that order.
        this.nameView = (TextView) view.findViewById(R.id.triple_label);
        this.valueView = (TextView) view.findViewById(R.id.triple_title);
        this.extraView = (TextView) view.findViewById(R.id.triple_value);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        adapter.getClass();
    }

}
