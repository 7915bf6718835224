/*
 * Lists the save_share_titles strings in a three-column grid; a tap dismisses the dialog and calls
 * saveAndShare with the row position, which indexes SHARE_TYPES and SHARE_PACKAGES in parallel.
 * setDir, setActicity and setSaveBmp, plus setLock when needed, must be called before a tap, since
 * saveAndShare reads dir, suffix, activity and saveBmp without checks. Saving runs through
 * SaveBmpOrFileAsync, which writes saveBmp as PNG when suffix ends in .png and as JPEG otherwise,
 * then hands the written file to the callback.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.SaveShareListAdapter;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;
import com.peldeto.hairsalonstyles.utils.share.ShareUtil;
import com.peldeto.hairsalonstyles.utils.share.ShareUtil.SharePackage;
import com.peldeto.hairsalonstyles.utils.share.ShareUtil.ShareType;

import java.io.File;
import java.util.Arrays;

/**
 * Save-and-share sheet: row 0 only saves the bitmap into dir; the other rows save it, then share
 * the file to the app of the row. A locked dialog counts saves against the beauty save limit.
 */
public class SaveShareDialog extends DialogFragment {

    /** Share type and package per row of SaveShareListAdapter; row 0 is save only. */
    private static final int[] SHARE_TYPES = {0, ShareType.SHARE_TYPE_EMAIL, ShareType.SHARE_TYPE_FACEBOOK,
            ShareType.SHARE_TYPE_INSTAGRAM, ShareType.SHARE_TYPE_TUMBLR, ShareType.SHARE_TYPE_TWITTER,
            ShareType.SHARE_TYPE_WEIBO, ShareType.SHARE_TYPE_WEIXIN, ShareType.SHARE_TYPE_OTHER};
    /**
     * Both arrays have nine entries and must stay in the order of the title rows; a row past index
     * 8 would throw ArrayIndexOutOfBoundsException. The email row and the last row pass a null
     * package.
     */
    private static final String[] SHARE_PACKAGES = {null, null, SharePackage.SHARE_FACEBOOK_PACKAGES,
            SharePackage.SHARE_INSTAGRAM_PACKAGES, SharePackage.SHARE_TUMBLR_PACKAGES,
            SharePackage.SHARE_TWITTER_PACKAGES, SharePackage.SHARE_WEIBO_PACKAGES,
            SharePackage.SHARE_WEIXIN_PACKAGES, null};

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
        SaveShareListAdapter adapter = new SaveShareListAdapter(
                Arrays.asList(getResources().getStringArray(R.array.save_share_titles)));
        // The dialog is dismissed before saving, so it is gone while the save runs.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            saveAndShare(position);
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private void saveAndShare(int position) {
        // A locked save that isCanSaveBeauty refuses is blocked only when getSaveBeautyNum is
        // exactly 5 and there is no subscription: MainEvent 1016 is posted with 1001 and
        // SAVE_BEAUTY, and nothing is saved. At any other count the save is recorded through
        // setSaveBeautyNum and goes ahead.
        if (lock) {
            PrefHelper prefHelper = new PrefHelper();
            if (!prefHelper.isCanSaveBeauty()) {
                if (prefHelper.getSaveBeautyNum() == 5 && !GlobalData.isPurchaceSubscribe()) {
                    EventBusUtils.post(new MainEvent(1016, new Integer[]{1001, ChooseShareDialog.Type.SAVE_BEAUTY}));
                    return;
                }
                prefHelper.setSaveBeautyNum().commit();
            }
        }
        // The loading event is posted before the save is started.
        EventBusUtils.postMainShowLoad();
        new SaveBmpOrFileAsync(activity).setSendBroadCast(true)
                .setSaveDirCompressFormat(dir, suffix, suffix.endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG)
                .setCallback(new SaveBmpCallback() {
                    @Override
                    public void onComplete(File file) {
                        // Row 0 stops once the file is saved; for the other rows, a false result
                        // from ShareUtil.share posts toast 1031 with the
                        // label_share_app_not_installed message.
                        if (position > 0 && !ShareUtil.share(activity, SHARE_TYPES[position],
                                ShareType.SHARE_MSGTYPE_IMG, SHARE_PACKAGES[position], file)) {
                            EventBusUtils.postToast(1031, R.string.label_share_app_not_installed);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .execute(saveBmp);
    }
}
