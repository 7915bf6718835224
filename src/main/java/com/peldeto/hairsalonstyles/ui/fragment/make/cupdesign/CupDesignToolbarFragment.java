/*
 * Shows the cup design toolbar row, whose title follows the option chosen through EventBus, and
 * forwards its buttons to the parent CupDesignFragment. The fragment registers on EventBus in
 * onCreate and unregisters in onDestroyView. Only events of type 1028 are handled: they slide both
 * bars and pick a title by index. The cancel and done buttons slide the bars back, post a type
 * 1027 event, then call a method on the parent's mCupDesign.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.SettingUtils;

import org.greenrobot.eventbus.Subscribe;

public class CupDesignToolbarFragment extends BaseBackFragment {
    private static final String TAG = "CupDesignToolbarFragment";

    /**
     * The arguments Bundle is empty; this factory passes nothing to the fragment.
     */
    public static CupDesignToolbarFragment newInstance() {

        Bundle args = new Bundle();
        CupDesignToolbarFragment fragment = new CupDesignToolbarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mDone)
    ImageView mDone;

    @BindView(R.id.mBottomToolBarParent)
    FrameLayout mBottomToolBarParent;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mMakeDone)
    ImageView mMakeDone;
    @BindView(R.id.mOptionsToolBarParent)
    FrameLayout mOptionsToolBarParent;

    Unbinder unbinder;

    /**
     * Filled from a string array in initView; null until onCreateView runs.
     */
    private String[] mTitles = null;
    /**
     * The index taken from the last handled event, used to pick the title.
     */
    private int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.make_cup_design_toolbar_fragment, container, false);
        // ButterKnife.bind must come before initView and the color calls, because the @BindView
        // fields are null until it runs.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Both bars take the single color returned by SettingUtils when the view is created.
        mBottomToolBarParent.setBackgroundColor(SettingUtils.getInstance().getColor());
        mOptionsToolBarParent.setBackgroundColor(SettingUtils.getInstance().getColor());
        return view;
    }

    private void initView(View view) {
        mTitles = getResources().getStringArray(R.array.arrayCupDesignTitle);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Posted before super.onDestroyView and unbind.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        // After unbind the bound fields are null, which the delayed runnable in onEventToolBar
        // checks for.
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEventToolBar(ChoiceEvent choiceEvent){
        // Any event type other than 1028 is ignored.
        if(choiceEvent.getType() != 1028){
            return;
        }
        AnimationUtils.toggleViewTop(mBottomToolBarParent);
        AnimationUtils.toggleViewTop(mOptionsToolBarParent);
        // The event's int indexes mTitles directly. An index outside the array throws
        // ArrayIndexOutOfBoundsException, and an event arriving before onCreateView finds mTitles
        // and mTitle still null.
        currentPosition = choiceEvent.getInt();
        mTitle.setText(mTitles[currentPosition]);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable fires 200 ms later and may run after unbind has nulled these
                // fields, so it returns early in that case.
                if (mBottomToolBarParent == null || mOptionsToolBarParent == null) {
                    return;
                }
                mBottomToolBarParent.getVisibility();
                mOptionsToolBarParent.getVisibility();
            }
        },200);
    }

    @OnClick(R.id.mBack)
    public void onMBackClicked() {
        // Goes back from this fragment, then calls back on the parent as well, but only when the
        // parent is a CupDesignFragment.
        back();
        if(getParentFragment() != null){
            if(getParentFragment() instanceof CupDesignFragment){
                ((CupDesignFragment) getParentFragment()).back();
            }
        }
    }

    /**
     * Casts the parent without an instanceof check, so it requires a CupDesignFragment parent.
     */
    @OnClick(R.id.mDone)
    public void onMDoneClicked() {
        if(getParentFragment() != null){
            ((CupDesignFragment) getParentFragment()).mCupDesign.save();
        }
    }

    /**
     * Toggles both bars back and posts 1027 before handing off to backToMain. Like done, it casts
     * the parent to CupDesignFragment.
     */
    @OnClick({R.id.mCancel})
    public void onMCancelClicked() {
        AnimationUtils.toggleViewTop(mBottomToolBarParent);
        AnimationUtils.toggleViewTop(mOptionsToolBarParent);
        EventBusUtils.post(new ChoiceEvent(1027,""));
        ((CupDesignFragment)getParentFragment()).mCupDesign.backToMain();
    }
    /**
     * Same sequence as cancel, except it finishes with apple instead of backToMain.
     */
    @OnClick({R.id.mMakeDone})
    public void onMMakeDoneClicked() {
        AnimationUtils.toggleViewTop(mBottomToolBarParent);
        AnimationUtils.toggleViewTop(mOptionsToolBarParent);
        EventBusUtils.post(new ChoiceEvent(1027,""));
        ((CupDesignFragment)getParentFragment()).mCupDesign.apple();
    }
}
