/*
 * Shows the saved colours from ColorDao as a horizontal list and turns taps into event-bus
 * traffic. onCreate makes the DAO, onCreateView binds views and sets the layout manager, and
 * onLazyInitView fills the adapter from queryAll and hides the loading label. A ChoiceEvent of
 * type 1012 re-queries the list. A colour reported through onEventColor opens a delete prompt, and
 * a successful delete also reloads the list.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.hairctl.HairCtlColorAdapter;
import com.peldeto.hairsalonstyles.database.dao.ColorDao;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.listener.OnColorChangeListener;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class HairCtlColorFragment extends SupportFragment implements OnColorChangeListener {
    private static final String TAG = "HairCtlColorFragment";

    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Rebuilt for every delete prompt. onBack asks it whether it took the back press.
     */
    AlertView alertView;

    private ColorDao mColorDao = null;
    private LinearLayoutManager mLayoutManager = null;
    private HairCtlColorAdapter mAdapter = null;

    private AlertDialog.Builder mDeleteColorDialog = null;
    Unbinder unbinder;

    public static HairCtlColorFragment newInstance() {

        Bundle args = new Bundle();

        HairCtlColorFragment fragment = new HairCtlColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Payload of the 1010 event posted when ll_color is tapped.
     */
    private static final String COLOR_SELECT = "color_select";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mColorDao = new ColorDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_ctl_color_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered in onCreateView and unregistered in onDestroyView.
        EventBusUtils.register(this);

        initView(view);
        return view;
    }


    private void initView(View view) {
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecyclerAdapterDate();
    }


    /**
     * Runs from onLazyInitView, which Fragmentation calls on first visibility. The adapter, its
     * listener and the hidden loading label all appear together once the database has been
     * queried.
     */
    private void initRecyclerAdapterDate() {
        mAdapter = new HairCtlColorAdapter(mColorDao.queryAll());
        mAdapter.setmOnColorChangeListener(this);
        mRecycler.setAdapter(mAdapter);
        tvLoad.setVisibility(View.GONE);
    }


    @Subscribe
    public void updateAdapter(ChoiceEvent event) {
        switch (event.getType()) {
            case 1012:
                mAdapter.setmList(mColorDao.queryAll());
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }


    /**
     * Each option only posts an event. Type 1010 carries COLOR_SELECT, while 1037 and 1035 carry
     * no payload.
     */
    @OnClick({R.id.ll_color, R.id.ll_colour, R.id.ll_gradient})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_color:/*用色环*/
                EventBusUtils.post(new ChoiceEvent(1010, COLOR_SELECT));
                break;
            case R.id.ll_colour:
                EventBusUtils.post(new ChoiceEvent(1037));
                break;
            case R.id.ll_gradient:
                EventBusUtils.post(new ChoiceEvent(1035));
                break;
        }
    }

    @Override
    public void onEventActionUpColor(int id) {

    }

    @Override
    public void onEventBarColor(int id) {

    }

    /**
     * Builds a fresh confirm dialog for the tapped colour id. Position 0 is the first entry of the
     * others array, the label_dialog_confirm button, and the stringCancel button does nothing
     * here. A true result from delete posts the success toast under 1030 and reloads the adapter,
     * and false posts the failure toast and keeps the list.
     */
    @Override
    public void onEventColor(final int id) {

        alertView = new AlertView(getString(R.string.stringHint), getString(R.string.stringDeletePromptContent),
                getString(R.string.stringCancel), new String[]{getString(R.string.label_dialog_confirm)},
                null, _mActivity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (mColorDao.delete(id)) {
                        EventBusUtils.postToast(1030, R.string.stringDeleteSuccess);
                        mAdapter.setmList(mColorDao.queryAll());
                    } else {
                        EventBusUtils.postToast(1030, R.string.stringDeleteFailure);
                    }
                }
            }
        });
        AlertViewUtil.show(alertView);
    }

    /**
     * True only when the delete dialog consumed the back press.
     */
    public boolean onBack() {

        if (AlertViewUtil.backListener(alertView)) return true;
        return false;
    }

    /**
     * When findFragment locates a HairCtlTodayFragment, back is consumed and turned into a 1045
     * event. Otherwise the default Fragmentation handling applies.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (findFragment(HairCtlTodayFragment.class) != null) {
            EventBusUtils.post(new ChoiceEvent(1045));
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }
}
