package com.lanvilor.bharat.learning.Utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanvilor.bharat.learning.R;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Lets the user pick a month and a year; OK answers the listener with the month from 1 to 12,
 * the year, and the day it was opened with.
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * How many years back from the current one can be picked.
     */
    private static final int YEARS_BACK = 10;

    private DatePickerDialog.OnDateSetListener listener;

    /**
     * month runs from 1 to 12. The values are kept in the arguments; the listener is not, so a
     * dialog recreated by the system has none.
     */
    public static MonthYearPickerDialog newInstance(int month, int day, int year) {
        return withDate(new MonthYearPickerDialog(), month, day, year);
    }

    /**
     * Generic, so a subclass gets back its own type. The keys "month", "day" and "year" are read
     * back in onCreateDialog.
     */
    static <T extends MonthYearPickerDialog> T withDate(T dialog, int month, int day, int year) {
        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("day", day);
        args.putInt("year", year);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // With no root, AlertDialog supplies the parent when the view is set.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_month_year_picker, null);
        NumberPicker monthPicker = view.findViewById(R.id.picker_month);
        NumberPicker yearPicker = view.findViewById(R.id.picker_year);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // getShortMonths has a 13th, empty entry for lunar calendars.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(args.getInt("month"));

        // The range holds YEARS_BACK earlier years plus the current one, eleven in all.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setMinValue(thisYear - YEARS_BACK);
        yearPicker.setMaxValue(thisYear);
        yearPicker.setValue(args.getInt("year"));

        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (listener != null) {
                        // The month handed over runs from 1 to 12, not DatePickerDialog's 0 to 11.
                        // The view is null because there is no DatePicker, and the day is the
                        // opening one unchanged.
                        listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), args.getInt("day"));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
