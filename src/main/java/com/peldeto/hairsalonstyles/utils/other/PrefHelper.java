/*
 * Persists app state in an MMKV store with ID "app": launch and entry counters, first-run and
 * rating flags, per-sex free hairstyle picks with a timestamp, purchase and VIP flags, login
 * details, daily sign-in, per-feature save counters and unlock flags, and guide display flags. The
 * constructor copies the default SharedPreferences into MMKV once and then empties them. Getters
 * read straight from MMKV. Setters queue writes on one lazily created editor and return this for
 * chaining. Only some of them call commit() themselves, so callers of the rest must end the chain
 * with commit().
 */
package com.peldeto.hairsalonstyles.utils.other;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.utils.text.TextUtils;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PrefHelper {
	private static String PREF_FRIST_APP = "IS_FRIST_APP";
	private static String PREF_RATE_APP = "RATE_APP";
	private static String PREF_PROMOTE_RETRY = "PROMOTE_RETRY";

	private static String PREF_KEY_LAUNCH_COUNT = "LAUNCH_COUNT";
	private static String PRE_TODAY_FREE_MAN_HAIR = "TODAY_FREE_MAN";
	private static String PRE_TODAY_FREE_WOMAN_HAIR = "TODAY_FREE_WOMAN";
	private static String PRE_TODAY_FREE_TIME = "TODAY_FREE_TIME";

	public static final String IS_PAY_VIP = "IS_PAY_VIP";
	public static final String USER_SIGN_IN = "USER_SIGN_IN";

	/**
	 * 记录进入app次数
	 */
	public static String ENTER_APP_NUM = "ENTER_APP_NUM";
	//保存次数记录
	public static String SAVE_HAIR_NUM = "SAVE_HAIR_NUM";
	public static String SAVE_MAGIC_NUM = "SAVE_MAGIC_NUM";
	public static String SAVE_ORNAMENT_NUM = "SAVE_ORNAMENT_NUM";
	public static String SAVE_BEAUTY_NUM = "SAVE_BEAUTY_NUM";
	public static String SAVE_STAR_HAIR_NUM = "SAVE_STAR_HAIR_NUM";
	public static String SAVE_STAR_FACE_NUM = "SAVE_STAR_FACE_NUM";
	/**
	 * 是否可以保存相应类型
	 */
	public static String IS_CAN_SAVE_HAIR = "IS_CAN_SAVE_HAIR";
	public static String IS_CAN_SAVE_MAGIC = "IS_CAN_SAVE_MAGIC";
	public static String IS_CAN_SAVE_ORNAMENT = "IS_CAN_SAVE_ORNAMENT";
	public static String IS_CAN_SAVE_BEAUTY = "IS_CAN_SAVE_BEAUTY";
	public static String IS_CAN_SAVE_STAR_HAIR = "IS_CAN_SAVE_STAR_HAIR";
	public static String IS_CAN_SAVE_STAR_FACE = "IS_CAN_SAVE_STAR_FACE";

	public static String IS_SHOW_RETOUCH = "IS_SHOW_RETOUCH";
	public static String IS_SHOW_KNOCKOUT = "IS_SHOW_KNOCKOUT";

	public static String SHOW_PRIVACY_POLICY_AGREE = "SHOW_PRIVACY_POLICY_AGREE";//是否展示隐私协议页面
	public static String SHOW_FUN_GUIDE = "SHOW_FUN_GUIDE";//是否展示新手引导页面
	public static String SHOW_GUIDE_SUB = "SHOW_GUIDE_SUB";//是否展示消除类新手引导页面

	/**
	 * Marker key in MMKV; once it is true, the constructor skips the migration from the default
	 * SharedPreferences.
	 */
	private static final String IS_TRANSFER_TO_MMKV = "is_transfer_to_mmkv";

	/**
	 * Shared editor that every setter writes through; it stays null until the first write, and
	 * commit() does nothing while it is null.
	 */
	private SharedPreferences.Editor editor;
	private final MMKV preferences;

	private SharedPreferences.Editor getEditor() {
		if (editor == null) {
			editor = preferences.edit();
		}
		return editor;
	}

	public PrefHelper() {
		preferences = MMKV.mmkvWithID("app");
		// The migration runs only while the marker is absent or false. The marker is written
		// before the import, so the copy and the clearing of the default SharedPreferences happen
		// on the first construction only. Every later PrefHelper reads the migrated values from
		// MMKV.
		if (!preferences.decodeBool(IS_TRANSFER_TO_MMKV, false)) {
			preferences.encode(IS_TRANSFER_TO_MMKV, true);
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(InitApp.AppContext);
			preferences.importFromSharedPreferences(sp);
			sp.edit().clear().apply();
		}
	}

	/**
	 * Exposes the underlying store, so callers can read or write keys such as the public constants
	 * directly, bypassing the shared editor.
	 */
	public MMKV getMMKV() {
		return preferences;
	}

	private String getString(String key, String value) {
		return preferences.getString(key, value);
	}

	private long getLong(String key, long value) {
		return preferences.getLong(key, value);
	}

	private int getInt(String key, int value) {
		return preferences.getInt(key, value);
	}

	private boolean getBoolean(String key, boolean value) {
		return preferences.getBoolean(key, value);
	}

	private PrefHelper setString(String key, String value) {
		getEditor().putString(key, value);
		return this;
	}

	private PrefHelper setLong(String key, long value) {
		getEditor().putLong(key, value);
		return this;
	}

	private PrefHelper setInt(String key, int value) {
		getEditor().putInt(key, value);
		return this;
	}

	private PrefHelper setBoolean(String key, boolean value) {
		getEditor().putBoolean(key, value);
		return this;
	}

	private PrefHelper delete(String key) {
		getEditor().remove(key);
		return this;
	}

	/**
	 * Flushes the writes queued by the setters; when no setter has run yet there is no editor, and
	 * the call returns at once.
	 */
	public void commit() {
		if (editor == null) {
			return;
		}
		editor.commit();
	}

	// 启动app次数
	public long getLaunchCount() {
		return getLong(PREF_KEY_LAUNCH_COUNT, 0);
	}

	/**
	 * Queues the count; it is persisted only once commit() runs.
	 */
	public PrefHelper setLaunchCount(long count) {
		return setLong(PREF_KEY_LAUNCH_COUNT, count);
	}

	// 首次启动app
	public boolean getFirstApp() {
		// Defaults to true, so a fresh install counts as a first launch until setFirstApp(false)
		// is committed.
		return getBoolean(PREF_FRIST_APP, true);
	}

	public PrefHelper setFirstApp(boolean isFirst) {
		return setBoolean(PREF_FRIST_APP, isFirst);
	}

	public boolean getRateApp() {
		return getBoolean(PREF_RATE_APP, false);
	}

	public PrefHelper setRateApp(boolean rateApp) {
		return setBoolean(PREF_RATE_APP, rateApp);
	}

	public boolean getPromoteRetry() {
		return getBoolean(PREF_PROMOTE_RETRY, false);
	}

	public PrefHelper setPromoteRetry(boolean Retry) {
		return setBoolean(PREF_PROMOTE_RETRY, Retry);
	}

	/**
	 * When TextUtils.equest matches sex against "0", the man key is read; otherwise the woman key
	 * is read. Returns null when nothing has been stored or when the read throws.
	 */
	public String getLastFreeUriName(String sex) {
		try {
			if (TextUtils.equest(sex, "0"))
				return getString(PRE_TODAY_FREE_MAN_HAIR, null);
			return getString(PRE_TODAY_FREE_WOMAN_HAIR, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Stores the pick under the same sex-key rule as getLastFreeUriName, stamps the current time
	 * through setLastFreeTime, and commits both writes together.
	 */
	public void setTodayFree(String sex, String todayHair) {
		if (TextUtils.equest(sex, "0")) {
			setString(PRE_TODAY_FREE_MAN_HAIR, todayHair);
		} else {
			setString(PRE_TODAY_FREE_WOMAN_HAIR, todayHair);
		}
		setLastFreeTime();
		commit();
	}

	/**
	 * Queues the current epoch milliseconds without committing, so a direct call needs a later
	 * commit().
	 */
	public void setLastFreeTime() {
		setLong(PRE_TODAY_FREE_TIME, System.currentTimeMillis());
	}

	/**
	 * Formats the stored stamp to the minute in the default locale and zone; with no stamp stored
	 * it formats the current time instead.
	 */
	public String getLastFreeTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(new Date(getLong(PRE_TODAY_FREE_TIME, System.currentTimeMillis()))).toString();
	}

	/**
	 * With no stamp stored, the default is now, which falls on today, so this returns false.
	 */
	public boolean isYesterday() {
		long a = getLong(PRE_TODAY_FREE_TIME, System.currentTimeMillis());
		return isYesterday(a);

	}

	/**
	 * Returns true whenever the given millis fall on a different calendar day than now in the
	 * default time zone, whether earlier or later, not only the day before. Both instants are
	 * truncated to midnight and then compared. For example, 23:50 on one day and 00:10 on the next
	 * truncate to different midnights and give true, while 00:10 and 23:50 on the same day give
	 * false.
	 */
	public static boolean isYesterday(long a) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(a);
		clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
				Calendar.SECOND, Calendar.MILLISECOND);
		long timeA = calendar.getTimeInMillis();

		calendar.setTimeInMillis(System.currentTimeMillis());
		clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
				Calendar.SECOND, Calendar.MILLISECOND);
		long timeB = calendar.getTimeInMillis();

		return timeA == timeB ? false : true;
	}

	/**
	 * Sets each listed field to 0. Called with the hour, minute, second and millisecond fields, it
	 * moves the calendar to the start of its day.
	 */
	private static void clearCalendar(Calendar calendar, int... fields) {
		for (int field : fields) {
			calendar.set(field, 0);
		}
	}

	/**
	 * Each purchase method below writes one flag and commits at once, unlike the chained setters.
	 */
	public void payHairStyleSuccess() {
		this.setBoolean(HAIR_PAY, true);
		commit();
	}

	public void payEyeSuccess() {
		this.setBoolean(EYES_PAY, true);
		commit();
	}

	public void payOrnamentSuccess() {
		this.setBoolean(ORNAMENT_PAY, true);
		commit();
	}

	public void payHairStyleFailed() {
		this.setBoolean(HAIR_PAY, false);
		commit();
	}

	public void payEyeFailed() {
		this.setBoolean(EYES_PAY, false);
		commit();
	}

	public void payOrnamentFailed() {
		this.setBoolean(ORNAMENT_PAY, false);
		commit();
	}

	public void payHairStyle(boolean hairPay) {
		this.setBoolean(HAIR_PAY, hairPay);
		commit();
	}

	public void payEye(boolean eyePay) {
		this.setBoolean(EYES_PAY, eyePay);
		commit();
	}

	public void payOrnament(boolean ornament) {
		this.setBoolean(ORNAMENT_PAY, ornament);
		commit();
	}

	/**
	 * Keys for the three purchase flags; each reads false until a payment method sets it.
	 */
	private static final String EYES_PAY = "EYES_PAY";
	private static final String HAIR_PAY = "HAIR_PAY";
	private static final String ORNAMENT_PAY = "ORNAMENT_PAY";

	public boolean isPayHair() {
		return getBoolean(HAIR_PAY, false);
	}

	public boolean isPayEyes() {
		return getBoolean(EYES_PAY, false);
	}

	public boolean isPayOrnament() {
		return getBoolean(ORNAMENT_PAY, false);
	}

	public static final String IS_LOGIN = "IS_LOGIN";
	public static final String USER_ID = "USER_ID";
	public static final String USER_SIG = "USER_SIG";
	public static final String USER_EMAIL = "USER_EMAIL";
	public static final String USER_PWD = "USER_PWD";
	public static final String USER_INFO_JSON = "USER_INFO_JSON";

	/**
	 * The login setters only queue writes, so chain them and finish with commit() to persist.
	 */
	public PrefHelper setLogin(boolean isLogin) {
		return setBoolean(IS_LOGIN, isLogin);
	}

	public PrefHelper setUserId(String userId) {
		return setString(USER_ID, userId);
	}

	public PrefHelper setUserSig(String userSig) {
		return setString(USER_SIG, userSig);
	}

	public PrefHelper setUserEmail(String userEmail) {
		return setString(USER_EMAIL, userEmail);
	}

	public PrefHelper setUserPwd(String userPwd) {
		return setString(USER_PWD, userPwd);
	}

	public boolean isLogin() {
		return getBoolean(IS_LOGIN, false);
	}

	/**
	 * User id, sig and info read as null when absent, while email and password read as an empty
	 * string, so callers must check for the matching empty value.
	 */
	public String getUserId() {
		return getString(USER_ID, null);
	}

	public String getUserSig() {
		return getString(USER_SIG, null);
	}

	public String getUserEmail() {
		return getString(USER_EMAIL, "");
	}

	public String getUserPwd() {
		return getString(USER_PWD, "");
	}

	public PrefHelper setUserInfo(String userInfo) {
		return setString(USER_INFO_JSON, userInfo);
	}

	public String getUserInfo() {
		return getString(USER_INFO_JSON, null);
	}

	@SuppressLint("SimpleDateFormat")
	public PrefHelper setNowSignInSuccess() {
		// Stores today as an eight-digit yyyyMMdd string, which isCanSignIn parses back as a
		// number. The write is only queued, so commit() must follow.
		setString(USER_SIGN_IN, new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
		return this;
	}

	/**
	 * Compares today and the last sign-in as yyyyMMdd numbers, which grow with each calendar day,
	 * so any later day gives a positive difference. With no record, the default "00000000" parses
	 * to 0 and the result is true. On the same day the difference is 0 and the result is false. A
	 * stored value that is not all digits makes Long.parseLong throw.
	 */
	public boolean isCanSignIn() {
		String signTime = getString(USER_SIGN_IN, "00000000");
		long now = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
		long last = Long.parseLong(signTime);
		return now - last > 0;
	}

	/**
	 * Each save-counter setter reads the stored count (0 when absent), writes it plus one, and
	 * does not commit. For example, a counter at 0 becomes 1, but only after commit().
	 */
	public PrefHelper setSaveHairNum() {
		int num = getSaveHairNum();
		setInt(SAVE_HAIR_NUM, ++num);
		return this;
	}

	public PrefHelper setSaveMagicNum() {
		int num = getSaveMagicNum();
		setInt(SAVE_MAGIC_NUM, ++num);
		return this;
	}

	public PrefHelper setSaveOrnamentNum() {
		int num = getSaveOrnamentNum();
		setInt(SAVE_ORNAMENT_NUM, ++num);
		return this;
	}

	public PrefHelper setSaveBeautyNum() {
		int num = getSaveBeautyNum();
		setInt(SAVE_BEAUTY_NUM, ++num);
		return this;
	}

	public PrefHelper setSaveStarHairNum() {
		int num = getSaveStarHairNum();
		setInt(SAVE_STAR_HAIR_NUM, ++num);
		return this;
	}

	public PrefHelper setSaveStarFaceNum() {
		int num = getSaveStarFaceNum();
		setInt(SAVE_STAR_FACE_NUM, ++num);
		return this;
	}

	/**
	 * Each counter reads 0 until its first increment is committed.
	 */
	public int getSaveHairNum() {
		return getInt(SAVE_HAIR_NUM, 0);
	}

	public int getSaveMagicNum() {
		return getInt(SAVE_MAGIC_NUM, 0);
	}

	public int getSaveOrnamentNum() {
		return getInt(SAVE_ORNAMENT_NUM, 0);
	}

	public int getSaveBeautyNum() {
		return getInt(SAVE_BEAUTY_NUM, 0);
	}

	public int getSaveStarHairNum() {
		return getInt(SAVE_STAR_HAIR_NUM, 0);
	}

	public int getSaveStarFaceNum() {
		return getInt(SAVE_STAR_FACE_NUM, 0);
	}

	/**
	 * The can-save setters only ever write true, and no method of this class writes false to these
	 * keys, so each reads false until set and stays true afterwards.
	 */
	public PrefHelper setCanSaveHair() {
		this.setBoolean(IS_CAN_SAVE_HAIR, true);
		return this;
	}

	public PrefHelper setCanSaveMagic() {
		this.setBoolean(IS_CAN_SAVE_MAGIC, true);
		return this;
	}

	public PrefHelper setCanSaveOrnament() {
		this.setBoolean(IS_CAN_SAVE_ORNAMENT, true);
		return this;
	}

	public PrefHelper setCanSaveBeauty() {
		this.setBoolean(IS_CAN_SAVE_BEAUTY, true);
		return this;
	}

	public PrefHelper setCanSaveStarHair() {
		this.setBoolean(IS_CAN_SAVE_STAR_HAIR, true);
		return this;
	}

	public PrefHelper setCanSaveStarFace() {
		this.setBoolean(IS_CAN_SAVE_STAR_FACE, true);
		return this;
	}

	public boolean isCanSaveHair() {
		return getBoolean(IS_CAN_SAVE_HAIR, false);
	}

	public boolean isCanSaveMagic() {
		return getBoolean(IS_CAN_SAVE_MAGIC, false);
	}

	public boolean isCanSaveOrnament() {
		return getBoolean(IS_CAN_SAVE_ORNAMENT, false);
	}

	public boolean isCanSaveBeauty() {
		return getBoolean(IS_CAN_SAVE_BEAUTY, false);
	}

	public boolean isCanSaveStarHair() {
		return getBoolean(IS_CAN_SAVE_STAR_HAIR, false);
	}

	public boolean isCanSaveStarFace() {
		return getBoolean(IS_CAN_SAVE_STAR_FACE, false);
	}

	public PrefHelper setPayVip() {
		return setPayVip(true);
	}

	public PrefHelper setPayVip(boolean isPayVip) {
		setBoolean(IS_PAY_VIP, isPayVip);
		return this;
	}

	public boolean isPayVip() {
		return getBoolean(IS_PAY_VIP, false);
	}

	/**
	 * Increments the entry counter and commits immediately, so it persists without a separate
	 * commit() call; for example, the first call moves the count from 0 to 1.
	 */
	public PrefHelper enterApp() {
		int num = getInt(ENTER_APP_NUM, 0);
		setInt(ENTER_APP_NUM, ++num).commit();
		return this;
	}

	public PrefHelper setShowKnockout() {
		setBoolean(IS_SHOW_KNOCKOUT, true);
		return this;
	}

	public PrefHelper setShowRetouch() {
		setBoolean(IS_SHOW_RETOUCH, true);
		return this;
	}

	public int getEnterAppNum() {
		return getInt(ENTER_APP_NUM, 0);
	}

	public boolean isShowKnockout() {
		return getBoolean(IS_SHOW_KNOCKOUT, false);
	}

	public boolean isShowRetouch() {
		return getBoolean(IS_SHOW_RETOUCH, false);
	}

	/**
	 * Defaults to true, so the privacy page shows until NotShowPrivacyPolicyAgreeFragment is
	 * committed.
	 */
	public boolean isShowPrivacyPolicyAgreeFragment() {
		return getBoolean(SHOW_PRIVACY_POLICY_AGREE, true);
	}
	public PrefHelper NotShowPrivacyPolicyAgreeFragment() {
		return setBoolean(SHOW_PRIVACY_POLICY_AGREE, false);
	}
	public PrefHelper setShowGuideFragment(boolean isShow) {
		return setBoolean(SHOW_FUN_GUIDE, isShow);
	}

	public PrefHelper NotShowFunGuideAgreeFragment() {
		return setBoolean(SHOW_FUN_GUIDE, false);
	}
	public PrefHelper NotShowGuideSubAgreeFragment() {
		return setBoolean(SHOW_GUIDE_SUB, false);
	}

	/**
	 * Unlike the privacy flag, both guide flags default to false. The fun guide shows only after
	 * setShowGuideFragment(true) is committed, and no method here sets the sub-guide flag to true.
	 */
	public boolean isShowFunGuideFragment() {
		return getBoolean(SHOW_FUN_GUIDE, false);
	}

	public boolean isShowGuideSubFragment() {
		return getBoolean(SHOW_GUIDE_SUB, false);
	}

	public void apply() {
	}
}
