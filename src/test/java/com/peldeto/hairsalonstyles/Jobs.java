package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.media.MediaImages;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.MakeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.ProjectPagerFragment;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import org.json.JSONObject;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the job tests: the app started and agreed, photos in the device's storage, waiting. */
public final class Jobs {
    private Jobs() {
    }

    /** MainActivity from a fresh install, privacy agreed: the tabs on Make. */
    public static MainActivity agreed() {
        Robolectric.setupContentProvider(MediaImages.class, "media");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        tap(activity.findViewById(R.id.btn_agree_privacy_policy));
        idle(2);
        return activity;
    }

    /**
     * A finger's tap on v where it shows on screen: down and up at the centre of its visible part, sent to its window, so
     * whatever lies on top there gets it; a view that is hidden, has no size or lies off screen fails.
     */
    public static void tap(View v) {
        frame(v.getRootView());
        Rect r = new Rect();
        assertTrue("not shown: " + v, v.isShown() && v.getGlobalVisibleRect(r) && !r.isEmpty());
        View root = v.getRootView();
        r.intersect(0, 0, root.getWidth(), root.getHeight());
        assertTrue("off screen: " + v, !r.isEmpty());
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        idle(1);
    }

    /** A finger's drag by (dx, dy) from the centre of v's visible part, sent to its window. */
    public static void drag(View v, float dx, float dy) {
        View root = v.getRootView();
        frame(root);
        Rect r = new Rect();
        assertTrue("not shown: " + v, v.getGlobalVisibleRect(r));
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, r.exactCenterX() + dx * i / 10, r.exactCenterY() + dy * i / 10, 0));
        }
        idle(1);
    }

    /**
     * A frame drawn, as a device draws while anything moves: the host never draws its windows, so a scroll animation (a
     * pager's page change, a tab strip's smooth scroll) would never end, and its container would take a touch as a drag.
     */
    public static void frame(View root) {
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps bottom tab i (0 Shop, 1 Make, 2 Search, 3 User centre). */
    public static void tab(MainActivity activity, int i) {
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        tap(((ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container))
                .getChildAt(i));
        idle(2);
    }

    /** The Make tab's Project page tapped (its top strip's second tab): the project grid. */
    public static RecyclerView projects(MainActivity activity) {
        MakeFragment make = activity.findFragment(MainFragment.class).findChildFragment(MakeFragment.class);
        tap(((ViewGroup) ((ViewGroup) make.getView().findViewById(R.id.moretab_indicator)).getChildAt(0)).getChildAt(1));
        idle(1);
        return make.findChildFragment(ProjectPagerFragment.class).getView().findViewById(R.id.mRecycler);
    }

    /** A w x h JPEG in the shared Pictures folder (where the album stand-in looks): skin-coloured with a dark top. */
    public static File photo(String name, int w, int h) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(224, 172, 140));
        canvas.clipRect(0, 0, w, h / 4);
        canvas.drawColor(Color.rgb(60, 40, 30));
        File file = new File(pictures, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The photo dialog's Album row: the album stand-in picks the newest photo in Pictures. */
    public static void pickPhoto(MainActivity activity) {
        tap(notNull(photoDialog(activity.getSupportFragmentManager())).getDialog().findViewById(R.id.liAlbum));
        idle(1);
    }

    public static CustomDialog photoDialog(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof CustomDialog) return (CustomDialog) f;
            CustomDialog inner = photoDialog(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The asset json/name copied to the app's .json folder (the code's catalogue override), its root URLs at url. */
    public static JSONObject catalogue(String name, String url) throws Exception {
        JSONObject catalogue = new JSONObject(FileUtils.getAssestJsonString("json/" + name));
        for (String key : new String[]{"rooturl", "rooturlEN", "rooturlCH"}) if (catalogue.has(key)) catalogue.put(key, url);
        File copy = new File(DirConstants.LOCAL_JSON_FILE_PATH, name);
        copy.getParentFile().mkdirs();
        Files.write(copy.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
        return catalogue;
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Work off the main thread (Glide, face detection, saves): wait up to 40 s of real time. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    public static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static <T> T notNull(T t) {
        assertNotNull(t);
        return t;
    }
}
