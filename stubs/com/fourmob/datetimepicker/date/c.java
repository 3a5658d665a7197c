// Thin class for the shrunk-build name of datetimepicker's DatePickerDialog.OnDateSetListener (the
// served library): a(dialog, year, month, day) is onDateSet.
package com.fourmob.datetimepicker.date;

public interface c extends DatePickerDialog.OnDateSetListener {

    void a(DatePickerDialog dialog, int year, int month, int day);

    @Override
    default void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        a(dialog, year, month, day);
    }
}
