package com.peldeto.phoneshirtlibrary.utility;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Puts a date into a text with one %s: only the time for today, month and day for this year,
 * the full date otherwise.
 */
public class DynamicTimeFormat extends DateFormat {
    private final String format;

    public DynamicTimeFormat(String format) {
        this.format = format;
        calendar = Calendar.getInstance();
        numberFormat = NumberFormat.getInstance();
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern = "yyyy-MM-dd HH:mm";
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) ? "HH:mm" : "MM-dd HH:mm";
        }
        return toAppendTo.append(String.format(format, new SimpleDateFormat(pattern, Locale.getDefault()).format(date)));
    }

    /**
     * Reads back the full date form.
     */
    @Override
    public Date parse(String source, ParsePosition pos) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(source, pos);
    }
}
