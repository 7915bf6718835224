/*
 * Sends app events to Firebase Analytics, all as SELECT_CONTENT events. Most messages are prefixed
 * with the calling method's name and line number, read from a stack trace. init must run first: it
 * stores the FirebaseAnalytics instance and sets isInitOk. logResEvent, logInfo, logError and
 * report all return early until init has set isInitOk. LogBuild gathers key/value pairs in a
 * shared builder that an AtomicBoolean guards; commit turns the map into one event and releases
 * the builder for reuse.
 */
package com.peldeto.hairsalonstyles.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AnalyticsHelper {

    private static final boolean isDebug = false;
    /**
     * Set to true only when getInstance and the Crashlytics listener registration finish without
     * throwing; set to false when either throws.
     */
    private static boolean isInitOk;
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * The Crashlytics callbacks only write to the log; their outcome never changes isInitOk.
     */
    public static void init(Context context) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            FirebaseCrashlytics.getInstance().checkForUnsentReports()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                LogUtils.i("onComplete:" + task.getResult());
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    e.printStackTrace();
                    LogUtils.i("onFailure:" + e.getMessage());
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    LogUtils.i("onCanceled");
                }
            });
            // Set as soon as the listeners are attached, before the Crashlytics task has finished.
            isInitOk = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(e);
            isInitOk = false;
        }
    }

    /**
     * Allowed eventId strings; they are kept only in source, so they are checked by lint where the
     * annotation is applied.
     */
    @StringDef({LogEventId.CLICK, LogEventId.INFO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogEventId {
        String CLICK = "click";
        String INFO = "info";
    }

    /**
     * Maps the three strings onto CONTENT_TYPE, ITEM_CATEGORY and ITEM_NAME. No caller tag is
     * added here.
     */
    public static void logResEvent(String resName, String categoryName, String itemName) {
        if (null == firebaseAnalytics) {
            return;
        }
        if (!isInitOk) {
            return;
        }

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, resName);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * ITEM_ID "4" marks info events, and eventId becomes CONTENT_TYPE. format is passed with no
     * arguments, so formatString returns it unchanged and a '%' inside it is not interpreted.
     */
    public static void logInfo(@NonNull String eventId, @NonNull String format) {
        if (!isInitOk) {
            return;
        }
        TagInfo tagInfo = getMethodNames(new Throwable().getStackTrace());
        String info = createLogWithoutFileName(tagInfo, format);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "4");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, info);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, eventId);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Works like logInfo, but uses ITEM_ID "6" and the fixed CONTENT_TYPE "error".
     */
    public static void logError(@NonNull String eventId, @NonNull String format) {
        if (!isInitOk) {
            return;
        }
        TagInfo tagInfo = getMethodNames(new Throwable().getStackTrace());
        String info = createLogWithoutFileName(tagInfo, format);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "6");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, info);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "error");

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Sends the exception message without a caller tag, under the same "6"/"error" pair as
     * logError.
     */
    public static void report(Exception ex) {
        if (!isInitOk) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "6");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, ex.getMessage());
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "error");

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Renders the full stack trace into a string by printing through a PrintWriter that wraps a
     * StringWriter.
     */
    private static String getStackTrace(Exception ex) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        return result.toString();
    }

    /**
     * Pairs consecutive arguments into a key-sorted TreeMap, where a repeated key keeps the later
     * value. A trailing key with no value is dropped, so ("a","1","b") gives {a=1}.
     */
    private static Map<String, String> createMap(String... keyValues) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        int i = 0;
        while (i + 1 < keyValues.length) {
            map.put(keyValues[i], keyValues[i + 1]);
            i = i + 2;
        }
        return map;
    }

    // Create LogBuild class
    public static class LogBuild {
        /**
         * Holds true while one caller owns this builder, from getInstance until commit.
         */
        private final AtomicBoolean lock = new AtomicBoolean();
        /**
         * The shared builder, reused whenever its lock is free.
         */
        private static LogBuild instance;
        /**
         * Log info. Cleared after each commit.
         */
        private HashMap<String, Object> logMap;
        /**
         * Content type of the logged event.
         */
        private String eventID;
        /**
         * Tag info
         */
        private TagInfo tagInfo;

        /**
         * Get the log builder.
         * <p>
         * If ensure between the {@link #getInstance(String, TagInfo) getInstance(....)} method and
         * the {@link #commit() commit()} method has only one thread,
         * the getInstance method and the commit could run without manual unlocking.
         * <p>
         * e.g.<br/>
         * thread 0:<br/>
         * getInstance("info").putLogInfo("","").commit()<br/>
         * thread 1:<br/>
         * getInstance("info").putLogInfo("","").commit()
         * <p>
         * In this case, if the commit method do not unlock, separately new class would to build. <br/>
         * thread 0:<br/>
         * getInstance("info").putLogInfo(*,*).putLogInfo(*,*).commit()
         * <p>
         * If need to ensure use separately new class, the getInstance method
         * should be invoked before the commit method.<br/>
         * e.g.<br/>
         * thread 0:<br/>
         * LogBuild lb = getInstance("info");
         * lb.putLogInfo("","").commit();
         *
         * @param eventID Now, only support by {@link FirebaseAnalytics.Param#CONTENT_TYPE Param.CONTENT_TYPE},
         *                Param.ITEM_ID is {@link FirebaseAnalytics.Param#ITEM_ID "4"}.
         *                Analytics type.
         */
        public static LogBuild getInstance(String eventID, TagInfo tagInfo) {
            // The first caller receives the new shared instance with its lock already taken.
            if (null == instance) {
                synchronized (LogBuild.class) {// Start build LogBuild
                    LogBuild built = new LogBuild(eventID, tagInfo);
                    built.getLock();
                    instance = built;
                    return built;
                }
            } else if (!instance.getLock()) {//Determine has another thread running.
                // If running, to create a separately new obj.
                return new LogBuild(eventID, tagInfo);
            } else {
                // The caller has just won the lock, so it overwrites the event id and tag. The map
                // is already empty because the previous commit cleared it.
                instance.init(eventID, tagInfo);
            }
            return instance;
        }

        /**
         * Every builder starts with its own empty map; builders created while the shared one is
         * busy are never stored.
         */
        private LogBuild(String eventID, TagInfo tagInfo) {
            logMap = new HashMap<>();
            init(eventID, tagInfo);
        }

        private void init(String eventID, TagInfo tagInfo) {
            this.eventID = eventID;
            this.tagInfo = tagInfo;
        }

        /**
         * Atomic test-and-set that returns true only for the caller that moves the lock from false
         * to true. It returns false while the lock is held.
         */
        private boolean getLock() {
            return lock.compareAndSet(false, true);
        }

        /**
         * The map is sent as its HashMap toString, for example {count=3}, so key order is not
         * fixed. ITEM_ID is "4". isInitOk is not checked here; any exception, including one from a
         * null firebaseAnalytics before init, is caught and logged.
         */
        public void commit() {
            try {
                String content = logMap.toString();
                String info = createLogWithoutFileName(tagInfo, content);
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "4");
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, info);
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, eventID);

                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            } catch (Exception e) {
                LogUtils.e(e);
            } finally {
                // This runs even when sending fails. It empties the map and frees the lock so the
                // next getInstance can reuse this builder.
                logMap.clear();
                lock.set(false);
            }
        }

        /**
         * Each overload stores the value under logKey, where a repeated key replaces the earlier
         * value. It returns this so calls can be chained before commit.
         */
        public LogBuild putLogInfo(@NonNull String logKey, @NonNull String logInfo) {
            logMap.put(logKey, logInfo);
            return this;
        }

        public LogBuild putLogInfo(@NonNull String logKey, @NonNull Long logInfo) {
            logMap.put(logKey, logInfo);
            return this;
        }

        public LogBuild putLogInfo(@NonNull String logKey, @NonNull Integer logInfo) {
            logMap.put(logKey, logInfo);
            return this;
        }

        public LogBuild putLogInfo(@NonNull String logKey, @NonNull Float logInfo) {
            logMap.put(logKey, logInfo);
            return this;
        }

        public LogBuild putLogInfo(@NonNull String logKey, @NonNull Double logInfo) {
            logMap.put(logKey, logInfo);
            return this;
        }

        public LogBuild putLogInfo(@NonNull String logKey, @NonNull Short logInfo) {
            logMap.put(logKey, logInfo);
            return this;
        }
    }

    /**
     * Captures the stack here, so the tag names the method that called LogBuild(...), not the
     * place where commit later runs.
     */
    public static LogBuild LogBuild(String eventID) {
        TagInfo tagInfo = getMethodNames(new Throwable().getStackTrace());
        return LogBuild.getInstance(eventID, tagInfo);
    }

    /**
     * Reads element 1 and strips ".java", so "MainActivity.java" becomes "MainActivity". With one
     * or zero elements every field stays null or 0. A null file name throws at endsWith; the catch
     * then sets methodName to "null" and lineNumber to 0.
     */
    private static TagInfo getMethodNames(StackTraceElement[] sElements) {
        TagInfo tag = new TagInfo();
        try {
            if (sElements.length > 1) {
                tag.fileName = sElements[1].getFileName();

                if (tag.fileName.endsWith(".java")) {
                    tag.fileName = tag.fileName.substring(0, tag.fileName.length() - 5);
                }

                tag.methodName = sElements[1].getMethodName();
                tag.lineNumber = sElements[1].getLineNumber();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            tag.methodName = "null";
            tag.lineNumber = 0;
        }
        return tag;
    }

    /**
     * Builds "[method():line]" followed by the message, leaving out fileName. For example,
     * onResume, 88 and "ok" give "[onResume():88]ok".
     */
    private static String createLogWithoutFileName(TagInfo tagInfo, String log, Object... args) {
        return "[" + tagInfo.methodName + "():" + tagInfo.lineNumber + "]" + formatString(log, args);
    }

    /**
     * With no args the text is returned as-is; otherwise it goes through String.format.
     */
    private static String formatString(String format, Object... args) {
        if (args.length == 0) {
            return format;
        }
        return String.format(format, args);
    }

    /**
     * Caller location filled in by getMethodNames.
     */
    static class TagInfo {
        String fileName;
        String methodName;
        int lineNumber;
    }

}
