// Stand-in for the pickerview library's time picker: keeps the chosen date (the builder's start
// date until setDate) and returnData() reports it, kept inside the range, with the fields that
// setType hides (hour, minute, second) set to zero.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final boolean[] type;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start,
                          Calendar end, boolean[] type, int layoutRes, CustomListener customListener,
                          boolean asDialog, boolean outsideCancelable) {
        super(context, layoutRes, customListener, asDialog, outsideCancelable);
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.type = type;
        setDate(date == null ? Calendar.getInstance() : date);
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    /** Wheel height in rows: there are no wheels here. */
    public void setVisibleItems(int count) {
    }

    public void returnData() {
        Calendar chosen = (Calendar) date.clone();
        if (start != null && chosen.before(start)) {
            chosen = (Calendar) start.clone();
        }
        if (end != null && chosen.after(end)) {
            chosen = (Calendar) end.clone();
        }
        int[] fields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < fields.length; i++) {
            if (type != null && type.length > i + 3 && !type[i + 3]) {
                chosen.set(fields[i], 0);
            }
        }
        chosen.set(Calendar.MILLISECOND, 0);
        listener.onTimeSelect(chosen.getTime(), root);
    }
}
