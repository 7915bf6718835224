/*
 * Sets up a SmartRefreshLayout header and pages a list into a BaseQuickAdapter on pull-to-refresh
 * and load-more, after a posted delay. The refresh and header methods share a private
 * SharedPreferences file named by TAG: onRefresh stores the refresh time under dataTag, and
 * initClassicsHeader reads it back as the header's last-update time. onRefresh resets the adapter
 * to the first page, and each later onLoadMore call appends the next slice until the whole list is
 * shown.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldeto.phoneshirtlibrary.widget.ClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class PullToRefreshUtil {
    public static final String TAG = "HairStyleSalon";

    public static ClassicsHeader initClassicsHeader(SmartRefreshLayout refreshLayout, String dataTag) {

        final SharedPreferences sharedPreferences = refreshLayout.getContext().getSharedPreferences(TAG, Context.MODE_PRIVATE);

        Random random = new Random();
        // Fallback last-update time: a random moment within the first week after the epoch
        int randomOffset = random.nextInt(1000 * 60 * 60 * 24 * 7);
        // The layout's header must be a ClassicsHeader, or this cast throws ClassCastException.
        ClassicsHeader classicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        classicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
        classicsHeader.setLastUpdateTime(new Date(sharedPreferences.getLong(dataTag, randomOffset)));
        // The time pattern is in Chinese when the default locale's language matches simplified
        // Chinese's, and in English otherwise.
        classicsHeader.setTimeFormat(new DynamicTimeFormat(Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) ? "\u66f4\u65b0\u4e8e %s" : "Last updated %s"));

        return classicsHeader;
    }

    /**
     * Always returns true once the task is posted; the data swap itself happens later, on the
     * layout's thread.
     */
    public static boolean onRefresh(final SmartRefreshLayout smartRefreshLayout, final List paths, final BaseQuickAdapter adapter, final int pageSize, int delayMillis, final String dataTag) {

        final SharedPreferences.Editor editor =
                        smartRefreshLayout.getContext()
                                          .getSharedPreferences(TAG, Context.MODE_PRIVATE)
                                          .edit();

        try {
            smartRefreshLayout.getLayout().postDelayed(new Runnable() {

                @Override
                public void run() {

                    // A list shorter than one page is passed as is; otherwise the first pageSize
                    // items are copied so the adapter doesn't hold a view onto paths.
                    if (paths.size() < pageSize) {
                        adapter.setNewData(paths);
                    } else {
                        adapter.setNewData(new ArrayList(paths.subList(0, pageSize)));
                    }

                    smartRefreshLayout.finishRefresh();
                    // Re-enables load-more, which onLoadMore turns off once every item has been
                    // shown.
                    smartRefreshLayout.setLoadmoreFinished(false);

                    editor.putLong(dataTag, System.currentTimeMillis());
                    editor.commit();

                }

            }, delayMillis);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return true;

    }

    public static void onLoadMore(final SmartRefreshLayout smartRefreshLayout, final List paths, final BaseQuickAdapter adapter, final int pageSize, int delayMillis, String dataTag) {
        try {
            smartRefreshLayout.getLayout().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The next slice starts at the current item count. For example, with pageSize
                    // 10, 25 paths and 20 items shown, page is 2 and 30 exceeds 25, so items 20 to
                    // 24 are added. The count then reaches 25, which turns load-more off.
                    final int page = adapter.getItemCount() / pageSize;
                    final int startIndex = adapter.getItemCount();
                    final int endIndex = (page + 1) * pageSize > paths.size() ? paths.size() : (page + 1) * pageSize;
                    if ((page + 1) * pageSize > paths.size()) {
                        adapter.addData(new ArrayList(paths.subList(startIndex, paths.size())));
                    } else {
                        adapter.addData(new ArrayList(paths.subList(startIndex, endIndex)));
                    }
                    smartRefreshLayout.finishLoadmore();
                    if (adapter.getItemCount() == paths.size()) {
                        smartRefreshLayout.setLoadmoreFinished(true);
                    }
                }

            }, delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
