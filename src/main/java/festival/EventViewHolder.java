/*
 * Holds the four text views of one festival_txtitem row. They are looked up once in the
 * constructor, so CalendarAdapter's event binding can set name, detail, date and offset text
 * without searching again. The holder keeps the adapter that created it and registers itself as
 * the row's click listener.
 */
package festival;

import android.view.View;
import android.widget.TextView;

import com.solrotro.base.R;

import recycler.ItemHolder;

public final class EventViewHolder extends ItemHolder implements View.OnClickListener {
    public final CalendarAdapter adapter;

    public final TextView nameView;
    public final TextView detailView;
    public final TextView dateView;
    public final TextView offsetView;

    public EventViewHolder(CalendarAdapter calendarAdapter, View view) {
        super(view);
        this.adapter = calendarAdapter;
        this.nameView = (TextView) view.findViewById(R.id.txtname);
        this.detailView = (TextView) view.findViewById(R.id.txtdetail);
        this.dateView = (TextView) view.findViewById(R.id.txtdate);
        this.offsetView = (TextView) view.findViewById(R.id.txtoffset);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getClass();
    }
}
