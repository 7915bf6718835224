package com.peldeto.hairsalonstyles.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.SaveShareListAdapter;
import com.peldeto.hairsalonstyles.base.BaseDialogFragment;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;
import com.peldeto.hairsalonstyles.utils.share.ShareUtil;

import java.io.File;
import java.util.Arrays;

/**
 * Saves the bitmap into dir as <ms><suffix>; rows after "Save" then share the saved file.
 */
public class SaveShareDialog extends BaseDialogFragment {
    private static final int[] SHARE_TYPES = {0, ShareUtil.ShareType.SHARE_TYPE_EMAIL, ShareUtil.ShareType.SHARE_TYPE_FACEBOOK,
            ShareUtil.ShareType.SHARE_TYPE_INSTAGRAM, ShareUtil.ShareType.SHARE_TYPE_TUMBLR, ShareUtil.ShareType.SHARE_TYPE_TWITTER,
            ShareUtil.ShareType.SHARE_TYPE_WEIBO, ShareUtil.ShareType.SHARE_TYPE_WEIXIN, ShareUtil.ShareType.SHARE_TYPE_OTHER};
    private static final String[] SHARE_PACKAGES = {null, null, ShareUtil.SharePackage.SHARE_FACEBOOK_PACKAGES,
            ShareUtil.SharePackage.SHARE_INSTAGRAM_PACKAGES, ShareUtil.SharePackage.SHARE_TUMBLR_PACKAGES,
            ShareUtil.SharePackage.SHARE_TWITTER_PACKAGES, ShareUtil.SharePackage.SHARE_WEIBO_PACKAGES,
            ShareUtil.SharePackage.SHARE_WEIXIN_PACKAGES, null};

    private String dir;
    private String suffix;
    private Activity activity;
    private boolean lock;
    private Bitmap saveBmp;

    public void setDir(String dir, String suffix) {
        this.dir = dir;
        this.suffix = suffix;
    }

    public void setActicity(Activity activity) {
        this.activity = activity;
    }

    /** A locked dialog keeps the main loading overlay up until the save has finished. */
    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setSaveBmp(Bitmap saveBmp) {
        this.saveBmp = saveBmp;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        SaveShareListAdapter adapter = new SaveShareListAdapter(Arrays.asList(getResources().getStringArray(R.array.save_share_titles)));
        adapter.setOnItemClickListener((a, view, position) -> saveAndShare(position));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private void saveAndShare(final int position) {
        if (lock) EventBusUtils.postMainShowLoad();
        new SaveBmpOrFileAsync(activity)
                .setSendBroadCast(true)
                .setSaveDirCompressFormat(dir, suffix, Bitmap.CompressFormat.JPEG)
                .setCallback(new SaveBmpCallback() {
                    @Override
                    public void onComplete(File file) {
                        if (position > 0 && !ShareUtil.share(activity, SHARE_TYPES[position],
                                ShareUtil.ShareType.SHARE_MSGTYPE_IMG, SHARE_PACKAGES[position], file)) {
                            EventBusUtils.postToast(1030, R.string.label_share_app_not_installed);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .execute(saveBmp);
        dismissAllowingStateLoss();
    }
}
