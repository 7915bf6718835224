/*
 * Shows a grid of hair styles for a vote post, with a woman/man toggle, a text field and a send
 * button. The adapter reports which hair page the user picks; `onItem` turns that into a
 * `ChoiceEvent` carrying a resource id or a local file path, and `checkHair` and `setHairGeasture`
 * draw the hair over the small face into that page. `smallFaceBmp`, `gesture` and `pageHolder` are
 * shared between these paths. Call `setBitmapAndGesture` before `initShowItemCount`, and call
 * `initShowItemCount` before `save` or `getSaveBmp`. `save` captures the list as an image, writes
 * a JPEG and, when uploading, posts the image with the intro text.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.vote;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.biggerlens.xedittext.XEditText;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.decoration.VoteDecoration;
import com.peldeto.hairsalonstyles.adapter.moretry.HairCtlMoreTryAdapter;
import com.peldeto.hairsalonstyles.adapter.moretry.LoadCtlMoreTryVPAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.share.SaveBigAsyn;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 投票发型墙界面
 */

public class VoteHairWallFragment extends BaseBackFragment implements HairCtlMoreTryAdapter.HairMoreTryCallback {

    @BindView(R.id.mWoman)
    ButtonImageView mWoman;//女
    @BindView(R.id.mMan)
    ButtonImageView mMan;//男
    @BindView(R.id.mRecyclerVote)
    RecyclerView voteListView;
    @BindView(R.id.mEdit)
    XEditText mEdit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    //性别
    private String mCheckedSex = "1";
    /**
     * Null until `initShowItemCount` runs; `save` and `getSaveBmp` dereference it without a check.
     */
    private HairCtlMoreTryAdapter moreTryAdapter;
    Unbinder unbinder;
    /**
     * Replaced by type 1031 events, `setBitmapAndGesture` and `setHairGeasture`; `checkHair` reads
     * its matrix whenever `pageHolder` is set, so it must be non-null by then.
     */
    private Gesture gesture;//头发的手势
    private File savePath;
    /**
     * Holds the selection as a file path, while `currentHairResId` holds it as a resource id; the
     * resource branches clear the path ("" in `onItem`, null in `checkHair`).
     */
    private String currentHairPath;
    private int currentHairResId;
    Bitmap hairBmp;//投票的头发
    private Bitmap smallFaceBmp;//小脸
    private Matrix hairMatrix;//手势
    /**
     * The holder last reported by either adapter callback; `checkHair` and `setHairGeasture`
     * redraw into its `img`.
     */
    public HairCtlMoreTryAdapter.ViewPageHolder pageHolder;//当前item

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.peldeto.hairsalonstyles.R.layout.vote_hair_wall_fragment, null);
        // Keeps the `Unbinder` so `onDestroyView` can null the bound views and listeners again.
        unbinder = ButterKnife.bind(this, view);
        // Registration lets `onChoiceEvent` receive events; it is paired with the unregister in
        // `onDestroyView`.
        EventBusUtils.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Hides any loading indicator that `save` showed, in case the view goes away before the
        // save finishes.
        EventBusUtils.postMainHideLoad();
        EventBusUtils.unregister(this);
        super.onDestroyView();
        // After this, `voteListView` is null, which is why the delayed and failure code in `save`
        // checks it.
        unbinder.unbind();
    }

    @Override
    public void init() {

    }

    //保存头发手势
    @Subscribe
    public void onChoiceEvent(ChoiceEvent event) {
        int type = event.getType();
        // Only type 1031 changes state here; every other event type is ignored.
        if (type == 1031)//头发手势保存
            gesture = event.getGesture();
    }

    @OnClick({R.id.mWoman, R.id.mMan, R.id.send_vote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWoman://女
                // The sex is set before the early return, but tapping an already selected button
                // returns before the 1005 broadcast at the end, so nothing is posted.
                mCheckedSex = "1";
                if (mWoman.isSelected()) return;
                mWoman.setSelected(true);
                mMan.setSelected(false);
                break;
            case R.id.mMan://男
                mCheckedSex = "0";
                if (mMan.isSelected()) return;
                mWoman.setSelected(false);
                mMan.setSelected(true);
                break;
            case R.id.send_vote://发送投票
                // If the user is not logged in, event 1004 is posted instead of saving; both cases
                // still fall through to the 1005 broadcast.
                if (UserInfoInstance.getInstance().isLogin) {
                    save(true);//保存并发布
                } else {
                    EventBusUtils.postMain(1004);
                }
                break;
        }

        //发布转播
        EventBusUtils.post(new ChoiceEvent(1005, mCheckedSex));
    }


    /**
     * 初始化发型墙
     *
     * @param recommendedColumn          推荐发型墙列数
     * @param recommendedStartLong       推荐发型参数
     * @param recommendedLongCountMatrix 推荐发型数据
     */
    public void initShowItemCount(int recommendedColumn, int recommendedStartLong, List<List<JsonBean.HairStyleBean>> recommendedLongCountMatrix) {

        //推荐相关
        moreTryAdapter = new HairCtlMoreTryAdapter(_mActivity, getActivity().getWindowManager().getDefaultDisplay().getWidth(),
                recommendedColumn, recommendedStartLong, recommendedLongCountMatrix, voteListView, false);
        // The adapter receives the current face bitmap and gesture only once, here; later setter
        // calls on this fragment do not pass new values to the adapter.
        moreTryAdapter.setBitmapAndGesture(smallFaceBmp, gesture);//设置小脸
        moreTryAdapter.setCallback(this);// 设置头发选择回调
        moreTryAdapter.setAdapterAnimation(new AlphaInAnimation());
        // Runs the alpha animation on every bind, not only the first time an item appears.
        moreTryAdapter.setAnimationFirstOnly(false);

        //纵向
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), recommendedColumn);
        voteListView.setLayoutManager(gridLayoutManager1);
        voteListView.setAdapter(moreTryAdapter);
        moreTryAdapter.notifyDataSetChanged();
    }


    //viewpager选中时回调- 处理选中头发相关
    @Override
    public void onPageSelected(int curr, int type, JsonBean.HairStyleBean bean, HairCtlMoreTryAdapter.ViewPageHolder holder) {
        this.pageHolder = holder;
        onItem(bean, holder);
    }

    @Override
    public void onItemClick(int position, JsonBean.HairStyleBean bean, Bitmap bmp, HairCtlMoreTryAdapter.ViewPageHolder holder) {
        this.pageHolder = holder;
        onItem(bean, holder);
    }

    //处理选中头发相关
    public void onItem(JsonBean.HairStyleBean bean, HairCtlMoreTryAdapter.ViewPageHolder holder) {
        //res id
        if (bean.isRes()) {
            // For resource beans, `getBig()` holds a decimal resource id; a non-numeric value
            // makes `parseInt` throw `NumberFormatException`.
            currentHairResId = Integer.parseInt(bean.getBig());
            currentHairPath = "";
            EventBusUtils.post(new ChoiceEvent(1006, Integer.valueOf(bean.getBig()), -1));
        } else {
            //大图存储回调
            SaveBigAsyn.SaveBigCallBack callback = new SaveBigAsyn.SaveBigCallBack() {
                @Override
                public void failure(Exception exception) {
                }

                //大图存储位置FILE
                @Override
                public void complete() {
                    // Reads `currentHairPath` when the save finishes, so if another hair was
                    // picked meanwhile, the newer path is posted. On failure nothing is posted and
                    // no hair is shown.
                    EventBusUtils.post(new ChoiceEvent(1007, currentHairPath, -1));
                }
            };
            //展示大图
            File savePath = new File(DirConstants.SAVE_HAIR_BIG_PATH, bean.getBig());
            // The file name is the bean's `getBig()` value under `SAVE_HAIR_BIG_PATH`; for
            // example, `getBig()` "x.png" gives "SAVE_HAIR_BIG_PATH/x.png".
            currentHairPath = savePath.getPath();
            // When the big image is not on disk yet, it is fetched and saved first, and the
            // callback posts it.
            if (savePath.exists()) {//大图存在直接展示
                //展示大图
                EventBusUtils.post(new ChoiceEvent(1007, currentHairPath, -1));
            } else {
                // The download URL is the root URL and `getBig()` joined by plain concatenation,
                // with no separator added.
                ImageUtils.loadBitmap(_mActivity, Uri.parse(HairJsonUtils.newInstance().getRootUrl() + bean.getBig()), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The downloaded bitmap is written to the same directory and file name
                        // checked above, so the next selection of this style finds it on disk.
                        new SaveBigAsyn(DirConstants.SAVE_HAIR_BIG_PATH + "/", bean.getBig(), callback).execute(resource);
                    }
                });
            }
        }
    }

    /**
     * 处理选中头发逻辑
     */
    public void checkHair(ChoiceEvent event) {
        // A draw task is created only when a page holder exists; otherwise the event just updates
        // the current selection fields.
        LoadCtlMoreTryVPAdapter adapter = null;
        if (pageHolder != null)//当前item
            adapter = new LoadCtlMoreTryVPAdapter(pageHolder.img, null, gesture.getmMatrix(), smallFaceBmp);
        // Type 1006 means a resource id; any other type is treated as a file path from
        // `getString()`.
        if (event.getType() == 1006) {
            currentHairResId = event.getInt();
            currentHairPath = null;
            if (adapter != null) {//图片展示
                adapter.execute(BitmapUtils.bitmapByDrawableResId(event.getInt()));
            }
        } else {
            currentHairResId = 0;
            currentHairPath = event.getString();
            if (adapter != null) {
                //展示大图
                adapter.execute(BitmapUtils.bitmapFilePath(event.getString()));
            }
        }
    }

    /**
     * 接收小脸和头发矩阵
     */
    public void setBitmapHairMatrix(Bitmap bitmap, Matrix hairMatrix) {
        // This also replaces `smallFaceBmp`, the same field `setBitmapAndGesture` sets.
        this.smallFaceBmp = bitmap;
        this.hairMatrix = hairMatrix;
    }


    /*
     * 接收小脸和头发手势
     * */
    public void setBitmapAndGesture(Bitmap bitmap, Gesture gesture) {
        this.smallFaceBmp = bitmap;
        this.gesture = gesture;
    }

    /*
     * 接收头发和手势，并刷新当前item
     * */
    public void setHairGeasture(Bitmap bitmap, Gesture gesture) {
        // Stores the hair bitmap and gesture, then redraws the current page right away if one is
        // selected.
        hairBmp = bitmap;
        this.gesture = gesture;
        if (pageHolder != null)
            new LoadCtlMoreTryVPAdapter(pageHolder.img, null, gesture.getmMatrix(), smallFaceBmp).execute(bitmap);
    }


    /*
     * 保存成文件
     * */
    public void save(boolean isUpload) {
        // Scrolls to the top and shows loading before the capture, which happens after the delay
        // below.
        scrollView.setScrollY(0);
        EventBusUtils.postMainShowLoad();
        // Switches the current page to a plain white background so the red selection border is
        // left out of the screenshot.
        moreTryAdapter.getCurrentViewPager().setBackgroundResource(R.drawable.fillet_bg_white);
        //添加底部分割线
        final VoteDecoration voteDecoration = new VoteDecoration(DisplayUtils.dp2px(_mActivity, 1.0F), DisplayUtils.dp2px(_mActivity, 40.0F));
        voteListView.addItemDecoration(voteDecoration);
        // The 1000 ms delay lets the new background and decoration lay out before
        // `shotRecyclerView` captures the list.
        voteListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been destroyed during the delay, and unbinding nulls this
                // field.
                if (voteListView == null) return;
                final Bitmap bitmap = BitmapUtils.shotRecyclerView(voteListView);//获取列表截图
                // Saves the capture as a JPEG in `DIR_SAVE_SHARE_VOTE`, with a name ending in
                // "_vote.jpg".
                new SaveBmpOrFileAsync(_mActivity).setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_VOTE, "_vote.jpg", Bitmap.CompressFormat.JPEG).setCallback(new SaveBmpCallback() {
                    @Override
                    public void onComplete(File file) {

                        // Both the complete and failure paths restore the red border and remove
                        // the decoration.
                        moreTryAdapter.getCurrentViewPager().setBackgroundResource(R.drawable.fillet_bg_white_border_red);//恢复选中边框
                        // With `isUpload` false, the image is only saved and the views restored;
                        // the one shown caller passes true.
                        if (isUpload) {
                            //投票发布 传输图片和文字
                            HashMap<String, Object> map = new HashMap<>();
                            // An empty text field falls back to the default intro string.
                            if (!TextUtils.isEmpty(mEdit.getText()))
                                map.put("intro", mEdit.getText().toString());
                            else
                                map.put("intro", getString(R.string.post_intro_hair_28));
                            // The upload map carries keys "intro", "bmp" and "file", posted as
                            // event 1044.
                            map.put("bmp", bitmap);
                            map.put("file", file);
                            EventBusUtils.post(new ChoiceEvent(1044, map));//发出发布回调 用于用户上传
                        }
                        //移除底部分割线
                        voteListView.removeItemDecoration(voteDecoration);
                        EventBusUtils.postMainHideLoad();

                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // This runs on the save task's thread, whose onPostExecute hides loading;
                        // the views are restored on the main thread.
                        _mActivity.runOnUiThread(() -> {
                            if (voteListView == null) return;
                            moreTryAdapter.getCurrentViewPager().setBackgroundResource(R.drawable.fillet_bg_white_border_red);//恢复选中边框
                            voteListView.removeItemDecoration(voteDecoration);
                        });
                    }
                }).execute(bitmap);
            }
        }, 1000);

    }

    /**
     * 获取存储bmp
     */
    public Bitmap getSaveBmp() {
        // Applies the same white background as `save`, then captures right away, without the
        // decoration, the delay or any border restore.
        moreTryAdapter.getCurrentViewPager().setBackgroundResource(R.drawable.fillet_bg_white);
        return BitmapUtils.shotRecyclerView(voteListView);
    }


}
