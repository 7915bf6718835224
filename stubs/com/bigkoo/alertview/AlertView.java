// Stands in for com.bigkoo.alertview.AlertView (bigkoo AlertView, not served): a centred alert or a
// bottom action sheet laid over the activity's content; a tapped item reaches the listener with its
// position (destructive items, then others, from 0; cancel is -1) and closes the view.
package com.bigkoo.alertview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the whole view tree in the constructor: title and message on a white rounded panel, then
 * the buttons, set side by side only for an Alert with at most two buttons counting cancel, while
 * an ActionSheet puts cancel in its own panel below. show adds a dimmed full-screen layer to the
 * activity's content view, found by unwrapping the context, and dismiss removes it. Unlike the
 * library, nothing animates in or out.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final FrameLayout rootView;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        content.setBackground(bg);
        content.setPadding(0, dp(12), 0, 0);
        if (title != null) {
            TextView tv = text(title, 18, Color.BLACK);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(tv);
        }
        if (msg != null) {
            content.addView(text(msg, 15, Color.DKGRAY));
        }

        int count = 0;
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(style == Style.Alert && (destructive == null ? 0 : destructive.length)
                + (others == null ? 0 : others.length) + (cancel == null ? 0 : 1) <= 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (style == Style.Alert && cancel != null) {
            items.addView(button(cancel, -1, Color.BLUE), weighted());
        }
        if (destructive != null) {
            for (String s : destructive) {
                items.addView(button(s, count++, Color.RED), weighted());
            }
        }
        if (others != null) {
            for (String s : others) {
                items.addView(button(s, count++, Color.BLUE), weighted());
            }
        }
        content.addView(items);

        FrameLayout.LayoutParams lp;
        if (style == Style.ActionSheet) {
            LinearLayout sheet = new LinearLayout(context);
            sheet.setOrientation(LinearLayout.VERTICAL);
            sheet.addView(content);
            if (cancel != null) {
                TextView c = button(cancel, -1, Color.BLUE);
                GradientDrawable cbg = new GradientDrawable();
                cbg.setColor(Color.WHITE);
                cbg.setCornerRadius(dp(8));
                c.setBackground(cbg);
                LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                clp.topMargin = dp(8);
                sheet.addView(c, clp);
            }
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            lp.setMargins(dp(10), 0, dp(10), dp(10));
            rootView.addView(sheet, lp);
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            lp.setMargins(dp(40), 0, dp(40), 0);
            rootView.addView(content, lp);
        }
    }

    private LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(6), dp(12), dp(6));
        return tv;
    }

    private TextView button(String s, final int position, int color) {
        TextView tv = text(s, 17, color);
        tv.setPadding(dp(12), dp(12), dp(12), dp(12));
        tv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(AlertView.this, position);
            }
            dismiss();
        });
        return tv;
    }

    private ViewGroup decorContent() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        decorContent().addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
