/*
 * Binds RowItem lists into item_three_line rows that split the parent's width evenly between the
 * items. The label's visibility, the title and value texts and their colours all come from each
 * RowItem; ResultObserver sets the items and calls the refresh.
 */
package app.almanac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import layout.ItemLayoutParams;
import model.RowItem;
import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class TripleListAdapter extends ItemAdapter {

    public final LayoutInflater inflater;

    public       ArrayList<RowItem> items;

    public TripleListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TripleItemHolder itemHolder = (TripleItemHolder) holder;
        RowItem su = items.get(position);
        // GONE rather than INVISIBLE, so a hidden label takes no room in the row.
        itemHolder.nameView.setVisibility(su.showLabel ? View.VISIBLE : View.GONE);
        itemHolder.nameView.setText(su.label);
        itemHolder.valueView.setText(su.title);
        itemHolder.extraView.setText(su.value);
        itemHolder.valueView.setTextColor(su.titleColor);
        itemHolder.extraView.setTextColor(su.valueColor);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.item_three_line, parent, false);
        // Width is the parent's measured width divided by the item count at creation time, e.g.
        // 1080 px over 12 items gives 90 px each; with no items the whole width is used, and
        // holders made earlier keep their old width when the count changes.
        final ItemLayoutParams layoutParams = new ItemLayoutParams(parent.getMeasuredWidth() / (getItemCount() != 0 ? getItemCount() : 1), -1);
        view.setLayoutParams(layoutParams);
        return new TripleItemHolder(this, view);
    }

}
