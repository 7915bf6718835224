/*
 * Hosts two child screens, a hair style list and a hair colour picker, in one container and
 * switches between them on event-bus messages. onLazyInitView either creates both children,
 * showing the style list first, or recovers references to the children the system restored into
 * mFragments. ChoiceEvent type 1014 shows the style child and type 1013 the colour child, and a
 * PurchaseEvent of type 4 reloads the style list. The fragment registers on the bus in
 * onCreateView and unregisters in onDestroyView, so it reacts to events only while its view
 * exists.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.event.PurchaseEvent;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 换发的选项（风格、颜色）
 */
public class HairCtlOptionsFragment extends SupportFragment {
    private static final String TAG = "HairCtlOptionsFragment";
    private static final String ARG_NUM = "arg_num";
    private static final String ARG_SEX = "arg_sex";
    private static final String ARG_GCLASS = "arg_gclass";

    /**
     * Indices into mFragments: FIRST always holds the style child and SECOND the colour child,
     * which the cast in onPurchaseEvent relies on.
     */
    private static final int FIRST = 0;
    private static final int SECOND = 1;

    private static final String CHOOSE_POSITION = "CHOOSE_POSITION";
    private static final String IS_LOCATION = "IS_LOCATION";

    private static final String SAVE_STATE = "save_state";
    /**
     * Read from the arguments and written to the saved state, but only logged on restore; it does
     * not choose which child is visible.
     */
    private int mChoice = R.id.mStyle;
    private SupportFragment[] mFragments = new SupportFragment[2];
    private String mCheckedSex = "1", mGclass = "1";


    /**
     * @param choice     哪一个被选中
     */
    public static HairCtlOptionsFragment newInstance(int choice, String checkedSex, String gclass) {
        Bundle args = new Bundle();
        args.putInt(ARG_NUM, choice);
        args.putString(ARG_SEX, checkedSex);
        args.putString(ARG_GCLASS, gclass);

        HairCtlOptionsFragment fragment = new HairCtlOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike the three-argument form, this one also passes a starting position and a location flag
     * to the style child; without them, onLazyInitView uses 0 and false.
     */
    public static HairCtlOptionsFragment newInstance(int choice, int fastPath, String checkedSex,
                                                     String gclass, boolean isLocation) {
        Bundle args = new Bundle();
        args.putInt(ARG_NUM, choice);
        args.putString(ARG_SEX, checkedSex);
        args.putString(ARG_GCLASS, gclass);
        args.putInt(CHOOSE_POSITION, fastPath);
        args.putBoolean(IS_LOCATION, isLocation);
        HairCtlOptionsFragment fragment = new HairCtlOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChoice = bundle.getInt(ARG_NUM);
            mCheckedSex = bundle.getString(ARG_SEX);
            mGclass = bundle.getString(ARG_GCLASS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBusUtils.register(this);
        return inflater.inflate(R.layout.hair_ctl_options_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            Debug.debug(TAG, "choice:" + savedInstanceState.getInt(SAVE_STATE));
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Finding a style child by class means the children came back from saved state, so new
        // ones must not be added on top of them.
        SupportFragment styleFragment = findChildFragment(HairCtlStyleFragment.class);
        if (styleFragment == null) {
            mFragments[FIRST] = HairCtlStyleFragment.newInstance(mCheckedSex,
                    getArguments().getInt(CHOOSE_POSITION, 0), mGclass,
                    getArguments().getBoolean(IS_LOCATION, false));
            mFragments[SECOND] = HairCtlColorFragment.newInstance();

            // Passing FIRST as the index makes the style child visible and the colour child hidden
            // at the start.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFm里拿到
            mFragments[FIRST] = styleFragment;
            mFragments[SECOND] = findChildFragment(HairCtlColorFragment.class);
        }

    }

    @Subscribe
    public void showStyle(ChoiceEvent event) {
        // Each subscriber here receives every ChoiceEvent, so each one checks for its own type and
        // ignores the rest.
        if (event.getType() != 1014) return;
        showHideFragment(mFragments[FIRST], mFragments[SECOND]);
    }

    @Subscribe
    public void showColor(ChoiceEvent event) {
        if (event.getType() != 1013) return;
        showHideFragment(mFragments[SECOND], mFragments[FIRST]);
    }

    @Subscribe
    public void onPurchaseEvent(PurchaseEvent event){
        // Type 4 makes the style child rebuild its list data in place.
        if (event.getType() == 4){
            ((HairCtlStyleFragment)mFragments[FIRST]).initRecyclerData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Debug.debug(TAG, "onSaveInstanceState");
        // Saved only for the restore log in onActivityCreated.
        outState.putInt(SAVE_STATE, mChoice);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView; a view created again registers again, so the
        // calls stay paired.
        EventBusUtils.unregister(this);
    }
}
