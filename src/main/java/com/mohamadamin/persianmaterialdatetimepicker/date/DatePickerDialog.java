/*
 * Lets the user pick a Persian-calendar date in a dialog and hands it back through a listener.
 * newInstance stores the listener and the starting year, 0-based month and day in fields, and
 * onCreateDialog builds three NumberPickers from them and lays them side by side. A shared change
 * listener keeps the day picker's upper bound in step with the chosen year and month. Only the OK
 * button calls back; cancel just closes the dialog.
 */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import ir.elteto.ava.persiandate.PersianDate;
import ir.elteto.ava.persiandate.PersianDateFormat;

/**
 * Stand-in for the Jalali date picker library the app was built against. A plain dialog with
 * year, month and day NumberPickers; OK reports the picked date with a 0-based month.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear,
                                               int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker yearPicker = new NumberPicker(requireContext());
        // The year range always spans at least 1300 to 1500 and widens to take in the starting
        // year; for example, year 1299 gives 1299 to 1500.
        yearPicker.setMinValue(Math.min(year, 1300));
        yearPicker.setMaxValue(Math.max(year, 1500));
        yearPicker.setValue(year);

        final NumberPicker monthPicker = new NumberPicker(requireContext());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(PersianDateFormat.MONTH_NAMES);
        // MONTH_NAMES is shown for the values 1 to 12, so it needs at least twelve entries, and
        // the 0-based month is shifted up by one (month 0 shows as value 1).
        monthPicker.setValue(monthOfYear + 1);

        final NumberPicker dayPicker = new NumberPicker(requireContext());
        dayPicker.setMinValue(1);
        // The first day limit comes from the starting year and the 1-based form of the starting
        // month.
        dayPicker.setMaxValue(PersianDate.getMonthLength(year, monthOfYear + 1));
        dayPicker.setValue(dayOfMonth);

        // The day range follows the picked month and year (Esfand has 30 days only in leap years).
        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) ->
                dayPicker.setMaxValue(PersianDate.getMonthLength(yearPicker.getValue(), monthPicker.getValue()));
        // Both pickers share one lambda that reads both current values, so a change to either one
        // recomputes the day limit. The day picker gets no listener because its value does not
        // affect the range.
        yearPicker.setOnValueChangedListener(updateDays);
        monthPicker.setOnValueChangedListener(updateDays);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // A width of 0 with weight 1 gives each of the three pickers an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(yearPicker, params);
        layout.addView(monthPicker, params);
        layout.addView(dayPicker, params);

        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Subtracting one turns the month back to 0-based, the form newInstance takes,
                    // so callers get back the convention they passed in.
                    if (listener != null) {
                        listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue() - 1,
                                dayPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
