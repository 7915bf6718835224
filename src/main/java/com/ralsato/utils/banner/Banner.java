/*
 * The fluent setters only record lists, a loader, a style and flags; start() turns them into one
 * prebuilt view and one dot per item, installs an adapter over those views and selects page 0.
 * onPageSelected then fills the title and tag lines and repaints every dot. Autoplay is a single
 * self-reposting task on the main-thread handler. start, startAutoPlay, touch-up and attach post
 * it, while touch-down, detach and start itself remove it first, so at most one tick is pending at
 * a time.
 */
package com.ralsato.utils.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralsato.utils.banner.holder.BannerViewHolder;
import com.ralsato.utils.banner.holder.HolderCreator;
import com.ralsato.utils.banner.listener.OnBannerListener;
import com.ralsato.utils.banner.loader.ConversionLoader;
import com.ralsato.utils.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A ViewPager banner: one page per image (or per data item of setPages), with a dot indicator,
 * an optional title and tag line for the current page, and autoplay. Configure it with the fluent
 * setters, then call start().
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    /**
     * Milliseconds between automatic page turns, and also the wait before the first turn after any
     * (re)start.
     */
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final TextView titleView;
    private final TextView tagView;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Moves one page forward and wraps around. With 3 pages on page 2, next is 0 and the jump back
     * is made without a smooth scroll. The task only reposts while there are at least 2 pages, so
     * with 0 or 1 page the loop ends until startAutoPlay is called again.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    /**
     * Empty defaults let start() and onPageSelected run before any setter. The setters keep the
     * list reference they are given.
     */
    private List<?> images = Collections.emptyList();
    private List<String> titles = Collections.emptyList();
    private List<String> tags = Collections.emptyList();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int style = CIRCLE_INDICATOR;
    private boolean autoPlay = true;
    /**
     * Set by start(); touch-up and attach restart autoplay only once this is true.
     */
    private boolean started;
    /**
     * A value of 0 means no resource, so onPageSelected draws a plain oval instead.
     */
    private int indicatorSelRes;
    private int indicatorUnselRes;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        // The pager is added first, so the bar added afterwards is drawn on top of it.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER_HORIZONTAL);
        bar.setPadding(0, 0, 0, dp(8));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tagView = new TextView(context);
        tagView.setTextColor(Color.WHITE);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        indicator = new LinearLayout(context);
        indicator.setPadding(0, dp(4), 0, 0);
        bar.addView(titleView);
        bar.addView(tagView);
        bar.addView(indicator);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Leaves the current loader in place. start() calls the loader for every item, so one must be
     * set whenever the list is not empty.
     */
    public Banner setImages(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    /**
     * Sets both the items and a loader that builds each page from the creator's holders. A later
     * setImageLoader call replaces that loader.
     */
    public <T> Banner setPages(List<T> datas, HolderCreator<BannerViewHolder<T>> creator) {
        images = datas;
        imageLoader = new ConversionLoader<>(creator);
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setBannerTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer class needs an accessible no-argument constructor; any reflective
            // failure is rethrown as IllegalArgumentException.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** NOT_INDICATOR, CIRCLE_INDICATOR (the default) or CIRCLE_INDICATOR_TITLE. */
    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    /**
     * Only records the flag, which start(), touch handling and attach read later.
     */
    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        return isAutoPlay(autoPlay);
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setIndicatorRes(int selectedRes, int unselectedRes) {
        indicatorSelRes = selectedRes;
        indicatorUnselRes = unselectedRes;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages and the indicator from the current settings, shows page 0 and starts autoplay. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        // Cancels a pending tick so that calling start() again does not leave two loops running.
        stopAutoPlay();
        final List<View> pages = new ArrayList<>();
        // Old dots are removed so the dot count matches the new page list.
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), page);
            // The index is captured per page, and the listener field is read at click time, so a
            // listener set after start() is still used.
            final int position = i;
            page.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            pages.add(page);
            // One 8dp dot with 3dp side margins per page. Its drawable is set in onPageSelected.
            ImageView dot = new ImageView(getContext());
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        // Hands out the prebuilt views. Each view is its own key object, so isViewFromObject only
        // needs an identity check.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The title and tag lines need the title style and a non-empty list. The dots need a style
        // other than NOT_INDICATOR and at least 2 pages, so a single image shows no dots.
        boolean showTitle = style == CIRCLE_INDICATOR_TITLE;
        titleView.setVisibility(showTitle && !titles.isEmpty() ? VISIBLE : GONE);
        tagView.setVisibility(showTitle && !tags.isEmpty() ? VISIBLE : GONE);
        indicator.setVisibility(style != NOT_INDICATOR && pages.size() > 1 ? VISIBLE : GONE);
        viewPager.setCurrentItem(0, false);
        // Called directly so the text and dots show page 0 at once, without relying on the pager's
        // callback.
        onPageSelected(0);
        started = true;
        if (autoPlay) startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Removing before posting keeps repeated calls down to one pending tick.
        handler.removeCallbacks(playTask);
        handler.postDelayed(playTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(playTask);
    }

    @Override
    public void onPageSelected(int position) {
        // A position past the end of a list gives empty text, so title and tag lists may be
        // shorter than the page list.
        titleView.setText(position < titles.size() ? titles.get(position) : "");
        tagView.setText(position < tags.size() ? tags.get(position) : "");
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ImageView dot = (ImageView) indicator.getChildAt(i);
            boolean selected = i == position;
            // The selected dot uses the selected resource. When that resource is 0, it becomes a
            // white oval, and unselected dots with resource 0 become a half-transparent white
            // oval.
            int res = selected ? indicatorSelRes : indicatorUnselRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                GradientDrawable oval = new GradientDrawable();
                oval.setShape(GradientDrawable.OVAL);
                oval.setColor(selected ? Color.WHITE : 0x88FFFFFF);
                dot.setImageDrawable(oval);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked before super, so autoplay pauses while a finger is down even when a page
        // consumes the touch. Release or cancel restarts it with a full delay.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoPlay && started) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && started) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so the handler does not keep paging a view that is no longer
        // shown.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. At density 2.75, 8dp gives 22 + 0.5 and truncates to 22,
        // while 3dp gives 8.25 + 0.5 and truncates to 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
