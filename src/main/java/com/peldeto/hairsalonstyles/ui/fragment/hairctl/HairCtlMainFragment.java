/*
 * Hosts two child pages, home and try-more, in fl_container, and switches between them when
 * ChoiceEvents arrive over EventBus. Three factories fill the arguments: beauty mode (image path
 * plus face data), category mode, and location mode with a chosen position. onCreate copies the
 * arguments into fields and registers for events, and onLazyInitView builds the two pages or finds
 * them after a restore. Other event types open the subscribe page, or open the mask-colour or
 * hair-colour page in the separate child_fragmemt container.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairColourFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlTryMoreFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.MaskColorFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HairCtlMainFragment extends BaseBackFragment {

    private static final String TAG = "HairCtlMainFragment";

    private static final String PATH = "HairCtlMainFragment_PATH";
    private static final String SEX = "HairCtlMainFragment_SEX";
    private static final String CATEGORY = "HairCtlMainFragment_category";

    private static final String CHOOSE_POSITION = "CHOOSE_POSITION";
    private static final String IS_LOCATION = "IS_LOCATION";


    private static final String IS_BEAUTY = "IS_BEAUTY";//默认是发型

    private static final String FACE_BEAN = "FACE_BEAN";

    private static final int FIRST = 0;
    private static final int SECOND = 1;

    private SupportFragment[] mFragments = new SupportFragment[2];
    /**
     * Holds the CATEGORY argument, not a tab index; beauty mode also sets category "1".
     */
    private String position="1";
    private String path = "";
    private String sex = "1";

    private boolean isBeauty = false;
    private FaceBean faceBean;
    public HairCtlMainFragment() {

    }

    /**
     * 美容模式
     *
     * @param bitmap          图片路径
     * @param currentFaceBean 人脸信息
     * @return fragment
     */
    public static HairCtlMainFragment newInstance(String bitmap, FaceBean currentFaceBean) {

        // Beauty mode fixes sex and category to "1" and carries the face data as a Parcelable.
        Bundle args = new Bundle();
        args.putString(SEX, "1");
        args.putString(PATH, bitmap);
        args.putBoolean(IS_BEAUTY, true);
        args.putString(CATEGORY, "1");
        args.putParcelable(FACE_BEAN, currentFaceBean);
        HairCtlMainFragment fragment = new HairCtlMainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @param sexFrom  sex
     * @param category 分类
     * @param bitmap   图片路径
     * @return fragment
     */
    public static HairCtlMainFragment newInstance(String sexFrom, String category, String bitmap) {
        Bundle args = new Bundle();
        args.putString(SEX, sexFrom);
        args.putString(PATH, bitmap);
        args.putBoolean(IS_BEAUTY, false);
        LogUtils.e("test_", category);
        args.putString(CATEGORY, category);
        HairCtlMainFragment fragment = new HairCtlMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HairCtlMainFragment newInstance(String sexFrom, String category, int choose,
                                                  String bitmap, boolean isLocation) {
        Bundle args = new Bundle();
        args.putString(SEX, sexFrom);
        args.putString(CATEGORY, category);
        // Only this factory sets CHOOSE_POSITION and IS_LOCATION; in the others IS_LOCATION is
        // absent, which reads as false.
        args.putInt(CHOOSE_POSITION, choose);
        args.putBoolean(IS_LOCATION, isLocation);
        args.putString(PATH, bitmap);
        args.putBoolean(IS_BEAUTY, false);
        HairCtlMainFragment fragment = new HairCtlMainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here until onDestroyView unregisters, onChoiceEvent receives posted ChoiceEvents.
        EventBusUtils.register(this);
        Bundle args = getArguments();
        if (args != null) {
            path = args.getString(PATH);
            position= args.getString(CATEGORY);
            LogUtils.e("test_",position);
            sex = args.getString(SEX);
            isBeauty = args.getBoolean(IS_BEAUTY);
            if (isBeauty) {
                // The face data is read only in beauty mode, because that is the one factory that
                // stores it.
                faceBean = (FaceBean) args.get(FACE_BEAN);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hair_ctl_main_fragment, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // If a HairCtlHomeFragment already exists, the children were restored, so they are only
        // looked up.
        SupportFragment homeFragment = findChildFragment(HairCtlHomeFragment.class);
        if (homeFragment == null) {
            if (isBeauty) {
                mFragments[FIRST] = HairCtlHomeFragment.newInstance(path, faceBean);
            } else {
                // getArguments() is non-null here because every factory sets a Bundle. The
                // location branch passes the raw arguments on, CHOOSE_POSITION included.
                if (getArguments().getBoolean(IS_LOCATION)) {
                    Bundle args = getArguments();
                    mFragments[FIRST] = HairCtlHomeFragment.newInstance(
                            args.getString(SEX),
                            args.getString(CATEGORY),
                            args.getInt(CHOOSE_POSITION),
                            args.getString(PATH),
                            args.getBoolean(IS_LOCATION));
                } else {
                    mFragments[FIRST] = HairCtlHomeFragment.newInstance(sex,position, path);
                }
            }
            // The try-more page is built from sex, category and path in every mode; in beauty mode
            // these are "1", "1" and the image path.
            mFragments[SECOND] = HairCtlTryMoreFragment.newInstance(sex,position,path);
            // Index FIRST makes the home page the one shown, and the try-more page is loaded
            // hidden.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND]);
        } else {
            mFragments[FIRST] = homeFragment;
            mFragments[SECOND] = findChildFragment(HairCtlTryMoreFragment.class);
        }

    }


    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }

    /**
     * Priority 100 runs this before lower-priority ChoiceEvent subscribers. POSTING runs it on the
     * posting thread, which event cancellation requires.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void onChoiceEvent(ChoiceEvent event) {
        switch (event.getType()) {
            // 显示首页
            case 1019:

                Debug.debug(TAG, "onEventShowHome");
                // Type 1019 shows home and hides try-more, and 1020 does the reverse; types not
                // listed are ignored.
                showHideFragment(mFragments[FIRST], mFragments[SECOND]);

                break;

            // 显示更多试戴
            case 1020:

                Debug.debug(TAG, "onEventShowTryMore");
                showHideFragment(mFragments[SECOND], mFragments[FIRST]);

                break;
            // 订阅页面
            case 1032:
                start(SubscribeFragment.newInstance());
                break;
            // 遮罩颜色页面
            case 137:

                // The two true flags add the page to the back stack and allow its animation. It
                // goes into child_fragmemt, not fl_container, so the home and try-more pages stay
                // in place.
                loadRootFragment(R.id.child_fragmemt,
                        MaskColorFragment.newInstance(path, event.getObject(),
                                event.getFaceBean()), true, true);
                // Cancelling keeps lower-priority subscribers from also receiving this event.
                EventBusUtils.cancelEventDelivery(event);
                break;
            // 发色页面
            case 140:
                loadRootFragment(R.id.child_fragmemt, HairColourFragment.newInstance(event.getObject()), true, true);
                EventBusUtils.cancelEventDelivery(event);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus subscription made in onCreate.
        EventBusUtils.unregister(this);
    }
}
