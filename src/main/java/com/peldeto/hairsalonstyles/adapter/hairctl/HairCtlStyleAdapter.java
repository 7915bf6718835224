/*
 * Shows hair styles in a RecyclerView and turns taps into selection events. Each bound row gets a
 * thumbnail from a bundled drawable id, a cached small file or the root URL. Its click action
 * depends on where the big image lives: a drawable, a cached big file, or a download gated by
 * subscription. The adapter-wide mChecked index decides which row is highlighted. Changing it and
 * calling notifyDataSetChanged rebinds the rows, and binding the checked row posts its
 * ChoiceEvent, so both highlight and event follow from that one index.
 */
package com.peldeto.hairsalonstyles.adapter.hairctl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HairCtlStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HairCtlStyleAdapter";
    /**
     * Index of the highlighted row, shared by every holder. Holder clicks rewrite it through
     * updateCheckItemBg. It defaults to 0, so the first row starts selected unless a constructor
     * sets it.
     */
    private int mChecked = 0;

    /**
     * Values written into each remote bean's pay field by showState and read back by its switch;
     * only these two are ever set there.
     */
    private static final int NOT_NEED_TO_BUY = 0;
    private static final int NEED_TO_BUY = 1;

    private List<JsonBean.HairStyleBean> mList;
    private List<JsonBean.HairStyleBean> mRandomList = null;

    /**
     * The list is used as given. Calling size() here means a null list throws at construction.
     */
    public HairCtlStyleAdapter(int mChecked, List<JsonBean.HairStyleBean> mList) {
        this.mList = mList;
        this.mChecked = mChecked;
        Debug.debug(TAG, "list_size:" + mList.size());
        mRandomList = new ArrayList<>();
    }

    /**
     * Leaves mChecked at 0, so the first row is highlighted and its event posted on first bind.
     */
    public HairCtlStyleAdapter(List<JsonBean.HairStyleBean> mList) {
        this.mList = mList;
        Debug.debug(TAG, "list_size:" + mList.size());
        mRandomList = new ArrayList<>();
    }

    /**
     * Same as the first constructor, with the arguments in the other order.
     */
    public HairCtlStyleAdapter(List<JsonBean.HairStyleBean> mList, int mChecked) {
        this.mList = mList;
        Debug.debug(TAG, "list_size:" + mList.size());
        mRandomList = new ArrayList<>();
        this.mChecked = mChecked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hair_ctl_style_adapter, null);
        return new StyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StyleViewHolder) {
            StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
            styleViewHolder.bind(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class StyleViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout mRoot;
        private ImageView mMain;
        private ImageView mState;
        private ProgressBar mProgressBar;

        public StyleViewHolder(View view) {
            super(view);
            mRoot = view.findViewById(R.id.mRoot);
            mMain = view.findViewById(R.id.mMain);
            mState = view.findViewById(R.id.mState);
            mProgressBar = view.findViewById(R.id.mProgressBar);
        }

        private int mBigDrawable = 0;
        private String mBigPath = "";
        private String mStateStr = "0";
        private String mBig = "";
        /**
         * Assigned at the start of bind so mCheckedRoot reads the row being bound, not the row
         * this holder showed before it was recycled.
         */
        private JsonBean.HairStyleBean bean = null;

        void bind(int position, JsonBean.HairStyleBean bean) {
            this.bean = bean;
            Log.e("test_", "  " + position + "   " + (bean == null));
            // notifyDataSetChanged rebinds the rows, so this branch runs again for the checked row
            // on each refresh and re-posts its ChoiceEvent.
            if (mChecked == position) {
                mRoot.setBackgroundResource(R.drawable.hair_ctl_style_adapter_item_checked_bg);
                mCheckedRoot(position);
            } else {
                mRoot.setBackgroundResource(0);
            }

            try {
                // Hidden on every bind so a spinner left by a download on a recycled holder does
                // not carry over to another row.
                mProgressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showMain(bean, position);
            showState(bean, position);
        }

        private void mCheckedRoot(int position) {
            Debug.debug(TAG, position + "   " + bean.getBig());
            // Resource beans store a drawable id as text in getBig, so it is parsed to an Integer.
            // Event 1006 carries that id and 1007 a file path, both with the position added.
            if (bean.isRes()) {
                //是Drawable
                EventBusUtils.post(new ChoiceEvent(1006, Integer.valueOf(bean.getBig()), position));
            } else {
                File file = new File(DirConstants.SAVE_HAIR_BIG_PATH + File.separator + bean.getBig());
                // For file beans nothing is posted while the big image is not cached, so the
                // highlight can move without a ChoiceEvent.
                if (file.exists()) {
                    EventBusUtils.post(new ChoiceEvent(1007, file.getAbsolutePath(), position));
                }
            }
        }

        private void showMain(JsonBean.HairStyleBean bean, int position) {
            mMain.setImageBitmap(null);
            try {
                if (bean.isRes()) {
                    // Thumbnail source order is the drawable id for resource beans, then the
                    // cached small file, then the root URL plus the small name. A non-numeric id
                    // throws NumberFormatException, which the empty catch absorbs, leaving the
                    // image blank.
                    ImageUtils.loadImageShowProgress(Integer.valueOf(bean.getSmall()), mMain, mProgressBar);
                } else {
                    if (FileUtils.exists(DirConstants.SAVE_HAIR_SMALL_PATH + "/" + bean.getSmall())) {
                        ImageUtils.loadImageShowProgress(new File(DirConstants.SAVE_HAIR_SMALL_PATH + "/" + bean.getSmall()), mMain, mProgressBar);
                    } else {
                        String mSmall = HairJsonUtils.newInstance().getRootUrl() + bean.getSmall();
                        Debug.debug(TAG, "mRootUrl:" + HairJsonUtils.newInstance().getRootUrl());
                        Debug.debug(TAG, "mSmall:" + bean.getSmall());
                        ImageUtils.loadImageShowProgress(mSmall, mMain, mProgressBar);
                    }
                }
            } catch (NumberFormatException e) {}
        }

        private void showState(JsonBean.HairStyleBean bean, int position) {
            mState.setImageBitmap(null);
            if (bean.isRes()) {
                Debug.debug(TAG, "加载本地的BIG DRAWABLE");
                // Every branch below installs a new click listener on mRoot, replacing the one
                // from the holder's previous row. Here the big id is parsed without the catch used
                // in showMain.
                onClickBigDrawable(Integer.valueOf(bean.getBig()), position);
            } else {
                if (FileUtils.exists(DirConstants.SAVE_HAIR_BIG_PATH + "/" + bean.getBig())) {
                    Debug.debug(TAG, "加载本地的SD卡");
                    mBigPath = DirConstants.SAVE_HAIR_BIG_PATH + "/" + bean.getBig();
                    onClickBigPath(mBigPath, position);
                } else {
                    //判断是否付费
                    Debug.debug(TAG, "需要下载BIG图片");
                    String mRootUrl = HairJsonUtils.newInstance().getRootUrl();
                    String mBig = bean.getBig();
                    Debug.debug(TAG, "mRootUrl:" + mRootUrl);
                    Debug.debug(TAG, "mBig:" + mBig);

                    // The pay value is overwritten on each bind from the subscription flag, so
                    // whatever the bean held before is ignored; with a subscription every remote
                    // style takes the free case.
                    if (GlobalData.isPurchaceSubscribe()) {
                        bean.setPay(String.valueOf(NOT_NEED_TO_BUY));// set is not have to buy
                    } else {
                        bean.setPay(String.valueOf(NEED_TO_BUY));// set have to buy
                    }

                    // The free badge leads to a direct download on click; the pro badge leads to
                    // the buy flow.
                    switch (Integer.parseInt(bean.getPay())) {
                        case NOT_NEED_TO_BUY:
                            //不需要购买
                            Glide.with(InitApp.AppContext).load(R.drawable.free).into(mState);
                            onClickDownloadHair(bean.getBig(), position);
                            break;
                        case NEED_TO_BUY:
                            //需要购买
                            Glide.with(InitApp.AppContext).load(R.drawable.pro2).into(mState);
                            onClickBuyHair(bean.getBig(), position);
                            break;
                    }
                }
            }
        }

        private void onClickBigDrawable(Integer bigDrawableId, int position) {
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Debug.debug(TAG, "我点击了：DRAWABLE 并且我将发送一个Event -> " + String.valueOf(bigDrawableId));
                    // Unlike mCheckedRoot, this event carries no position. After it, the index
                    // moves, and the rebind of the checked row posts the three-argument event for
                    // the same drawable too.
                    EventBusUtils.post(new ChoiceEvent(1006, bigDrawableId));
                    updateCheckItemBg(position);
                }
            });
        }

        private void onClickBigPath(String bigPath, int position) {
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.post(new ChoiceEvent(1007, bigPath));
                    updateCheckItemBg(position);
                }
            });
        }

        private void onClickDownloadHair(String bigName, int position) {
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadHair(bigName, position);
                }
            });
        }

        private void onClickBuyHair(String bigName, int position) {
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // IS_UNLOCK_HAIR works as a one-shot pass: it is cleared before the download,
                    // so only the first click after it is set skips the subscription prompt.
                    if (Constants.IS_UNLOCK_HAIR) {
                        Constants.IS_UNLOCK_HAIR = false;
                        downloadHair(bigName, position);
                    } else {
                        //弹出订阅页面
                        EventBusUtils.post(new MainEvent(1016,
                                new Integer[]{1002, 1001}));
                        // Passing the current mChecked keeps the highlight where it was while the
                        // prompt is posted; it still hides this row's progress bar and refreshes
                        // the list.
                        updateCheckItemBg(mChecked);
                    }
                }
            });
        }

        private void downloadHair(String bigName, int position) {
            try {
                mProgressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NetWorkUtils.isNetworkConnected(InitApp.AppContext, true);
            Debug.debug(TAG, "downloadHair -> 开始下载--- " + " " + bigName + "   " + position);
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The index moves to this row before the bitmap is saved. The save uses the
                    // big path and bigName, the same name showState checks with FileUtils.exists,
                    // so later binds take the cached-file branch.
                    updateCheckItemBg(position);
                    Debug.debug(TAG, "下载成功， " + FileUtils.saveBig(DirConstants.SAVE_HAIR_BIG_PATH + "/", bigName, resource));
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure the index is given its current value, so the highlight stays on
                    // the previous row and only the progress bar is hidden.
                    updateCheckItemBg(mChecked);
                }
            };
            // The big image URL is the root URL with the big name appended directly, the same
            // pattern the thumbnail uses.
            Uri imgUri = Uri.parse(HairJsonUtils.newInstance().getRootUrl() + bigName);
            ImageUtils.loadBitmap(InitApp.AppContext, imgUri, target);
        }

        private void updateCheckItemBg(int position) {
            // Writes the adapter field, not a holder field. The full refresh clears the old
            // highlight and binds the new row as checked.
            mChecked = position;
            try {
                mProgressBar.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HairCtlStyleAdapter.this.notifyDataSetChanged();
        }
    }

    public void setSelectIndex(int index) {
        mChecked = index;
        notifyDataSetChanged();
    }

    public void random() {
        // Only the index changes; with no notifyDataSetChanged here, the new highlight and its
        // event appear at the next rebind.
        mChecked = randomNum();
    }

    private int randomNum() {
        Random rand = new Random();
        // The range is 0 to 19, capped at the last item, and the result always differs from
        // mChecked when the list has two or more items.
        int size = Math.min(20, mList.size());
        // With zero or one candidate there is nothing to differ from, so 0 is returned; for an
        // empty list that index has no row.
        if (size < 2) {
            return 0;
        }
        // Example: 5 items and mChecked 2 give size 5; a draw of 0, 1, 3 or 4 returns at once, and
        // a 2 recurses. If mChecked is 20 or more, no draw can equal it and the first value is
        // returned.
        int s = rand.nextInt(size);
        // Recursion retries until the value differs. With at least two choices, each draw has a
        // good chance of ending it.
        if (s == mChecked) {
            return randomNum();
        } else {
            return s;
        }
    }

    public void setmList(List<JsonBean.HairStyleBean> mList) {
        // mChecked is kept, so after a shorter list arrives it may point past the end and no row
        // is highlighted.
        this.mList = mList;
        notifyDataSetChanged();
    }
}
