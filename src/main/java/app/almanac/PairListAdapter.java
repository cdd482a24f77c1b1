/*
 * Binds a list of TextPair items into item_two_line rows, showing the primary or secondary name
 * and value as CalendarUtils.usePrimaryText says. The list is public and set from outside; a null
 * list shows no rows.
 */
package app.almanac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import model.TextPair;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import util.CalendarUtils;

public final class PairListAdapter extends ItemAdapter {

    public final LayoutInflater     inflater;

    public final Integer textColor;

    public       List<TextPair> items;

    public PairListAdapter(Context context, Integer textColor) {
        this.inflater = LayoutInflater.from(context);
        this.textColor = textColor;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be attached before any items exist.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        PairItemHolder itemHolder = (PairItemHolder) holder;
        TextPair pair    = this.items.get(position);
        String        name = CalendarUtils.usePrimaryText() ? pair.primaryName : pair.secondaryName;
        String        value = CalendarUtils.usePrimaryText() ? pair.primaryValue : pair.secondaryValue;
        // A null textColor leaves the name colour from the layout; it is fixed for the adapter, so
        // recycled rows never carry a mixed colour.
        if (null != textColor) {
            itemHolder.nameView.setTextColor(textColor);
        }
        itemHolder.nameView.setText(name);
        itemHolder.valueView.setText(value);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.item_two_line, parent, false);
        return new PairItemHolder(this, view);
    }

}
