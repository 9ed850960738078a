// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the members this app uses.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Picks a time between two bounds, one column per shown field: year, month, day, hour, minute, second. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final int[] values = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Calendar chosen;

    /** type says which of the six fields get a column; a null start, end or date takes a default. */
    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end,
                          Calendar date, boolean[] type, int submitColor, int cancelColor, int titleColor) {
        super(context, submitColor, cancelColor, titleColor);
        this.listener = listener;
        this.start = start != null ? start : at(1900, 0, 1, 0, 0, 0);
        this.end = end != null ? end : at(2100, 11, 31, 23, 59, 59);
        Calendar from = date != null ? date : Calendar.getInstance();
        from = from.before(this.start) ? this.start : from.after(this.end) ? this.end : from;
        for (int i = 0; i < 6; i++) {
            values[i] = from.get(FIELDS[i]);
            if (type == null ? i < 3 : i < type.length && type[i]) {
                final int index = i;
                pickers[i] = addColumn();
                pickers[i].setFormatter(v -> (FIELDS[index] == Calendar.MONTH ? v + 1 : v) + UNITS[index]);
                pickers[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                    values[index] = newVal;
                    refresh();
                });
            }
        }
        refresh();
    }

    private static Calendar at(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, mo, d, h, mi, s);
        return c;
    }

    /** Keeps each field inside the bounds that the fields before it allow, and the columns in step. */
    private void refresh() {
        Calendar c = Calendar.getInstance();
        c.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = atStart ? start.get(f) : c.getActualMinimum(f);
            int max = atEnd ? end.get(f) : c.getActualMaximum(f);
            values[i] = Math.max(min, Math.min(max, values[i]));
            c.set(f, values[i]);
            atStart &= values[i] == start.get(f);
            atEnd &= values[i] == end.get(f);
            if (pickers[i] != null) {
                pickers[i].setMinValue(min);
                pickers[i].setMaxValue(max);
                pickers[i].setValue(values[i]);
            }
        }
        chosen = c;
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
