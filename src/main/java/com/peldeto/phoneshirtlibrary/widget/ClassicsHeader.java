/*
 * Header for SmartRefreshLayout built from two centred TextViews stacked vertically: the upper
 * shows a fixed message for each refresh state, the lower the last update time. The refresh layout
 * calls onStateChanged as the pull goes on. Reaching RefreshFinish stamps the current time through
 * setLastUpdateTime, which formats it with the current timeFormat. setTimeFormat re-renders a time
 * already stored, so the two setters work in either order.
 */
package com.peldeto.phoneshirtlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pull-to-refresh header: a line telling the refresh state and a line with the last update time,
 * which a finished refresh sets to now.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView titleText;
    private final TextView lastUpdateText;
    /**
     * Returned to the refresh layout to tell it how the header moves during a pull; Translate
     * unless changed.
     */
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    /**
     * The quoted words are printed literally, followed by month-day and 24-hour time.
     */
    private DateFormat timeFormat = new SimpleDateFormat("'Last updated' MM-dd HH:mm", Locale.getDefault());
    private Date lastUpdateTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        lastUpdateText = new TextView(context);
        titleText.setText("Pull down to refresh");
        addView(titleText);
        addView(lastUpdateText);
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
        return this;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        lastUpdateTime = time;
        // The time is kept as well as shown, so a later setTimeFormat can redraw it.
        lastUpdateText.setText(timeFormat.format(time));
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        // Before any time is set there is nothing to redraw, and the lower line stays empty.
        if (lastUpdateTime != null) {
            lastUpdateText.setText(timeFormat.format(lastUpdateTime));
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here leave the title unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText("Pull down to refresh");
                break;
            case ReleaseToRefresh:
                titleText.setText("Release to refresh");
                break;
            case Refreshing:
                titleText.setText("Refreshing...");
                break;
            case RefreshFinish:
                titleText.setText("Refresh finished");
                // The update time is the moment the finished state is reported, not when the data
                // arrived.
                setLastUpdateTime(new Date());
                break;
        }
    }
}
