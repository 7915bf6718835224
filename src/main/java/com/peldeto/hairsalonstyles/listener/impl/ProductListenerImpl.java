/*
 * Handles the save and buy actions of the product library's ProductListener. The index code 1001,
 * 1002 or 1003 picks the phone, t-shirt or cup directory, file suffix and goods class. Saving
 * hands the bitmap to SaveBmpOrFileAsync with a JPEG format. Buying requires a logged-in user and
 * fills a design bean and an ext bean from the template of the chosen class. It then writes the
 * model bitmap as PNG and the product bitmap as JPEG, and passes both paths to toBuy only when
 * both writes succeed.
 */
package com.peldeto.hairsalonstyles.listener.impl;

import android.app.Activity;
import android.graphics.Bitmap;

import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.bean.network.DesignTempletBean;
import com.peldeto.hairsalonstyles.instance.DesignTempletInstance;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;
import com.peldeto.phoneshirtlibrary.listener.ProductListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import me.yokeyword.fragmentation.SupportFragment;

public class ProductListenerImpl implements ProductListener {

    /**
     * Context handed to SaveBmpOrFileAsync and to every FileUtils write below.
     */
    private Activity _mActivity;

    private SupportFragment parentFragment;

    public ProductListenerImpl(Activity _mActivity, SupportFragment parentFragment) {
        this._mActivity = _mActivity;
        this.parentFragment = parentFragment;
    }

    @Override
    public void onSaveListener(final int index, final Bitmap bitmap) {
        // A new saver for each call, so each save keeps its own directory and format settings.
        SaveBmpOrFileAsync saveBmpOrFileSave = new SaveBmpOrFileAsync(_mActivity);
        // An index outside 1001 to 1003 calls no setter, so execute runs with whatever the saver
        // has by default.
        switch (index) {
            // phone
            case 1001:
                saveBmpOrFileSave.setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_PHONE, "_phone.jpg",
                        Bitmap.CompressFormat.JPEG);
                break;
            // t-shirt
            case 1002:
                saveBmpOrFileSave.setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_T_SHIRT, "_t_shirt.jpg",
                        Bitmap.CompressFormat.JPEG);
                break;
            // cup
            case 1003:
                saveBmpOrFileSave.setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_CUP, "_cup.jpg",
                        Bitmap.CompressFormat.JPEG);
                break;
        }

        saveBmpOrFileSave.execute(bitmap);
    }

    @Override
    public void onBuyListener(final int index, final String proName, final Bitmap modelBmp, final Bitmap bitmap) {
        // Only a logged-in user gets the order data built and both images written; otherwise the
        // else branch posts event 1004 instead.
        if (UserInfoInstance.getInstance().isLogin) {
            // Class 20 is used for 1001; 1002 switches it to 24 and 1003 to 15. The chosen value
            // both selects the template and is stored in designBean.
            int gclass = 20;
            DesignTempletBean.TempletBean templetBean = DesignTempletInstance.getInstance().getTempletBean(gclass);
            final CustomDesignBean.DesignBean designBean = new CustomDesignBean.DesignBean();
            final CustomDesignBean.ExtBean extBean = new CustomDesignBean.ExtBean();

            String dir = DirConstants.DIR_SAVE_SHARE_PHONE;
            String modelDir = DirConstants.SAVE_IMG_CACHE;
            String fileName = null;
            String modelFileName = null;
            switch (index) {
                // phone
                case 1001:

                    templetBean = DesignTempletInstance.getInstance().getTempletBean(gclass);
                    // Overwrites price and new price with 68.0 on the bean that getTempletBean
                    // returns, so designBean and extBean below read 68.0 for a phone.
                    templetBean.setPrice(68.0);
                    templetBean.setNewp(68.0);
                    dir = DirConstants.DIR_SAVE_SHARE_PHONE;

                    // Names start with the current millisecond time, e.g. 123_phone_model.png and
                    // 123_phone.jpg, so repeated buys get distinct file names.
                    modelFileName = System.currentTimeMillis() + "_phone_model.png";
                    fileName = System.currentTimeMillis() + "_phone.jpg";
                    break;
                // t-shirt
                case 1002:
                    gclass = 24;
                    templetBean = DesignTempletInstance.getInstance().getTempletBean(gclass);
                    dir = DirConstants.DIR_SAVE_SHARE_T_SHIRT;

                    modelFileName = System.currentTimeMillis() + "_t_shirt_model.png";
                    fileName = System.currentTimeMillis() + "_t_shirt.jpg";
                    break;
                // cup
                case 1003:
                    gclass = 15;
                    templetBean = DesignTempletInstance.getInstance().getTempletBean(gclass);
                    dir = DirConstants.DIR_SAVE_SHARE_CUP;

                    modelFileName = System.currentTimeMillis() + "_cup_model.png";
                    fileName = System.currentTimeMillis() + "_cup.jpg";
                    break;
            }

            // designBean receives the prices as strings, while extBean receives the numeric new
            // price for both its price and pricech fields.
            designBean.setGclass(gclass);
            designBean.setTemplet(templetBean.getTemid());
            designBean.setPrice(String.valueOf(templetBean.getPrice()));
            designBean.setNewp(String.valueOf(templetBean.getNewp()));
            designBean.setName(proName);
            designBean.setIntro(proName);

            extBean.setTypes(proName);
            extBean.setPrice(templetBean.getNewp());
            extBean.setPricech(templetBean.getNewp());

            // These are final copies so the anonymous Rx callbacks can capture them. saveDir and
            // saveFileName name the PNG model image in the image cache; modelPath and modelName
            // name the JPEG product image in the share directory.
            final String saveDir = modelDir;
            final String saveFileName = modelFileName;
            final String modelPath = dir;
            final String modelName = fileName;
            // No scheduler is set, so subscribe runs the emission, both file writes and toBuy on
            // the calling thread before onBuyListener returns.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {

                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    emitter.onNext(modelBmp);
                }
            }).map(new Function<Bitmap, Boolean>() {

                @Override
                public Boolean apply(Bitmap emittedBmp) throws Exception {
                    // Writes modelBmp directly instead of the emitted value; both are the same
                    // bitmap.
                    boolean isSuccess = FileUtils.saveImageToTargetDir(_mActivity, modelBmp, saveDir, saveFileName, false, Bitmap.CompressFormat.PNG);
                    // The &= keeps the result false if either write failed, and the second write
                    // runs even after the first one fails.
                    isSuccess &= FileUtils.saveImageToTargetDir(_mActivity, bitmap, modelPath, modelName, true, Bitmap.CompressFormat.JPEG);
                    return isSuccess;
                }
            }).subscribe(new Consumer<Boolean>() {

                @Override
                public void accept(Boolean isSuccess) throws Exception {
                    // When either write failed the chain ends here without calling toBuy.
                    // Otherwise toBuy gets the product path first, e.g. the cup directory plus
                    // /123_cup.jpg, then the model path.
                    if (isSuccess) {
                        toBuy(designBean, extBean, proName, modelPath + "/" + modelName, saveDir + "/" + saveFileName);
                    }
                }
            });
        } else {
            // not logged in: ask for login
            EventBusUtils.postMain(1004);
        }
    }

    @Override
    public void onShareListener(int index, Bitmap proNameBmp, Bitmap bitmap) {

    }

    public void toBuy(CustomDesignBean.DesignBean designBean, CustomDesignBean.ExtBean extBean, String proName, String proBmpPath, String modelBmpPath) {
    }
}
