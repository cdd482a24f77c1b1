/*
 * Builds a single-choice list of the filter titles inside a bottom sheet and records the row that
 * is tapped. The caller must set filterOption and filterDismissListener before the sheet is shown.
 * When the sheet closes, the listener reads selectedPosition back from this sheet.
 */
package app.calendar.common.ui.pickday;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet listing the filter options with the one at "selectedPosition" checked; tapping an
 * option chooses it and closes the sheet.
 */
public class FilterBottomSheet extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {
    public FilterOption filterOption;
    public FilterDismissListener filterDismissListener;
    public int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on every view creation, so a recreated view starts again from the argument and
        // not from an earlier tap.
        selectedPosition = requireArguments().getInt("selectedPosition");
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice,
                filterOption.titles()));
        list.setItemChecked(selectedPosition, true);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored before dismiss() so that the dismiss listener sees the new
        // choice.
        selectedPosition = position;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs after the dialog's own dismissal, for a tap and for any other close alike.
        filterDismissListener.onDismiss(dialog);
    }
}
