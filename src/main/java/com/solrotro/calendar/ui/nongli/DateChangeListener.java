package com.solrotro.calendar.ui.nongli;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Shows the day chosen in the date picker.
 */
public final class DateChangeListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    /**
     * The fragment whose view model receives the chosen day.
     */
    public final NongliFragment fragment;

    public DateChangeListener(NongliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        // The picker gives the chosen day's midnight in UTC.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(selection);
        // The fields are read in UTC so the chosen date stays the same: in a local zone west of
        // UTC, midnight UTC falls on the day before. MONTH counts from zero, hence the +1.
        fragment.viewModel.lunarDate.setValue(Solar.fromYmd(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH) + 1,
                utc.get(Calendar.DAY_OF_MONTH)).getLunar());
    }
}
