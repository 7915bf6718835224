/*
 * Robolectric tests of MainActivity's dialogs: the VIP-locked prompt, the limit on saves, the rate
 * dialog, the share sheets, and the photo dialog or bottom sheet that feeds the editors. Helpers
 * open a grid tile with project(), load a photo into the beauty editor with beauty() and opened(),
 * and pick a row of the save-and-share sheet with save(). Dialogs are looked up either as the
 * latest shown Dialog or, for dialog fragments, by searching the fragment tree depth first with
 * find(). Facebook is marked as installed through the shadow package manager only in tests that
 * need a share to reach an Intent.
 */
package com.peldeto.hairsalonstyles;

import static com.peldeto.hairsalonstyles.Jobs.await;
import static com.peldeto.hairsalonstyles.Jobs.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.dialog.BottomChooseFunDialog;
import com.peldeto.hairsalonstyles.dialog.ChooseShareDialog;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.dialog.RateDialog;
import com.peldeto.hairsalonstyles.dialog.SaveShareDialog;
import com.peldeto.hairsalonstyles.ui.fragment.make.beauty.BeautyFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign.CupDesignFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.NewFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.share.LastPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** VIP gates, rate, share and loading, the photo dialogs, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {
    @Test
    public void lockedItemPromptLeadsToShareOrVip() {
        MainActivity activity = Jobs.agreed();
        // The prompt that shows after trying a locked style in the New list.
        Dialog prompt = tryNewStyle(activity);
        assertEquals(activity.getString(R.string.share_vip_locked), text(prompt, R.id.tv_content));
        Jobs.tap(prompt.findViewById(R.id.btn_share));
        idle(1);
        // Share closes the prompt and opens the share sheet in its place.
        assertFalse(prompt.isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ChooseShareDialog && sheet.isShowing());
        sheet.dismiss();
        // A second try reuses the open New list. The VIP button opens the subscription screen.
        Jobs.tap(tryNewStyle(activity).findViewById(R.id.btn_vip));
        idle(2);
        assertNotNull(activity.findFragment(SubscribeFragment.class));
    }

    @Test
    public void saveLimitHoldsAfterShare() throws Exception {
        MainActivity activity = Jobs.agreed();
        // Facebook is installed up front, so the share below can start an activity.
        installFacebook(activity);
        beauty(activity);
        int before = saved();
        // Each of the first five saves writes one file to the makeup folder.
        for (int i = 0; i < 5; i++) save(activity, 0);
        assertEquals(before + 5, saved());
        // The sixth save is blocked, and the limit prompt appears instead.
        save(activity, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.share_vip_save_limit), text(prompt, R.id.tv_content));
        Jobs.tap(prompt.findViewById(R.id.btn_share));
        idle(1);
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_facebook));
        idle(1);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Even after a share, the next save still shows the limit prompt and writes no file.
        save(activity, 0);
        assertEquals(activity.getString(R.string.share_vip_save_limit), text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        assertEquals(before + 5, saved());
    }

    @Test
    public void saveShowsRateLaterDismisses() throws Exception {
        MainActivity activity = Jobs.agreed();
        beauty(activity);
        save(activity, 0);
        assertEquals(activity.getString(R.string.stringSaveDone), ShadowToast.getTextOfLatestToast());
        // The rate dialog is looked up as a fragment after the first save.
        RateDialog rate = find(activity, RateDialog.class);
        assertEquals(activity.getString(R.string.dlg_rate_msg, activity.getString(R.string.app_name)),
                text(rate.getDialog(), R.id.rate_title));
        Jobs.tap(rate.getDialog().findViewById(R.id.rate_later));
        idle(1);
        // Later closes the rate dialog without starting any activity.
        assertNull(find(activity, RateDialog.class));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateNowOpensStoreAndIsNotAskedAgain() throws Exception {
        MainActivity activity = Jobs.agreed();
        beauty(activity);
        save(activity, 0);
        Jobs.tap(find(activity, RateDialog.class).getDialog().findViewById(R.id.rate_now));
        idle(1);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Rate now starts the Play Store market URI for this package.
        assertEquals("market://details?id=com.peldeto.hairsalonstyles", store.getDataString());
        assertNull(find(activity, RateDialog.class));
        // After Rate now, a later save no longer brings up the rate dialog.
        save(activity, 0);
        assertNull(find(activity, RateDialog.class));
    }

    @Test
    public void shareSheetSendsStoreLink() {
        MainActivity activity = Jobs.agreed();
        Jobs.tap(tryNewStyle(activity).findViewById(R.id.btn_share));
        idle(1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Only the Google share layout is shown, and the China layout is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.chinaShareLayout).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.googleShareLayout).getVisibility());
        Jobs.tap(sheet.findViewById(R.id.share_facebook));
        idle(1);
        assertFalse(sheet.isShowing());
        // Without Facebook, the sheet closes, no activity starts, and only the not-installed toast
        // shows.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.label_share_app_not_installed), ShadowToast.getTextOfLatestToast());
        installFacebook(activity);
        Jobs.tap(tryNewStyle(activity).findViewById(R.id.btn_share));
        idle(1);
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_facebook));
        idle(1);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals("text/plain", send.getType());
        // The shared text is a hashtag and the word android, then a tab, then the Play Store link.
        assertEquals("#InstaHairStyleSalon android\thttp://play.google.com/store/apps/details?id=com.peldeto.hairsalonstyles",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveShareSendsImageOrSaysNotInstalled() throws Exception {
        MainActivity activity = Jobs.agreed();
        beauty(activity);
        // Row 2 of the save sheet shares to Facebook. It only shows the not-installed toast until
        // the package is installed.
        save(activity, 2);
        assertEquals(activity.getString(R.string.label_share_app_not_installed), ShadowToast.getTextOfLatestToast());
        installFacebook(activity);
        save(activity, 2);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", send.getType());
        assertEquals("com.facebook.katana", send.getPackage());
        // The image goes out as a content URI, not a file path.
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void photoDialogAlbumOpensBeauty() throws Exception {
        MainActivity activity = Jobs.agreed();
        BeautyFragment beauty = beauty(activity);
        // The editor's path must be the path of face.jpg, the photo that beauty() made.
        assertEquals(Jobs.photo("face.jpg", 480, 640).getPath(), Jobs.field(beauty, "mPath"));
        assertNotNull(picture(beauty));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoDialogRejectsSmallThenLastPhotoAndCamera() throws Exception {
        MainActivity activity = Jobs.agreed();
        // No photo has been made yet, so the Last photo row opens the bundled asset image.
        lastPhoto(activity); // a fresh install's last photo: the bundled model
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("file:///android_asset/wall_model.jpg", Jobs.field(opened(activity), "mPath"));
        assertNotNull(picture(activity.findFragment(BeautyFragment.class)));
        activity.findFragment(BeautyFragment.class).pop();
        idle(2);
        File small = Jobs.photo("small.jpg", 140, 150);
        CustomDialog dialog = photoDialog(activity);
        Jobs.tap(dialog.getView().findViewById(R.id.liAlbum));
        // A 140x150 photo is refused with the size toast. The dialog stays open and the last photo
        // path is not changed.
        await(() -> activity.getString(R.string.label_photo_size_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.label_photo_size_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals("file:///android_asset/wall_model.jpg", LastPhoto.getLastPhotoPath(activity));
        File big = Jobs.photo("big.jpg", 640, 480);
        Jobs.tap(dialog.getView().findViewById(R.id.liCamera)); // the camera permission is asked, and the request dismissed
        // Answers the camera permission request with empty arrays, as if it had been dismissed,
        // and no editor opens.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        idle(2);
        assertNull(activity.findFragment(BeautyFragment.class));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Jobs.tap(dialog.getView().findViewById(R.id.liCamera));
        // With the permission granted, the camera opens big.jpg and stores it as the last photo.
        opened(activity);
        assertEquals(big.getPath(), LastPhoto.getLastPhotoPath(activity));
        activity.findFragment(BeautyFragment.class).pop();
        idle(2);
        lastPhoto(activity);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(big.getPath(), Jobs.field(opened(activity), "mPath"));
        activity.findFragment(BeautyFragment.class).pop();
        idle(2);
        File tall = Jobs.photo("tall.jpg", 1080, 2340); // shown in the preview at 92x200 px
        // Sets the stored last photo to a tall picture, which must open without a size toast.
        LastPhoto.setLastPhotoPath(activity, tall.getPath());
        lastPhoto(activity);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(tall.getPath(), Jobs.field(opened(activity), "mPath"));
        activity.findFragment(BeautyFragment.class).pop();
        idle(2);
        LastPhoto.setLastPhotoPath(activity, small.getPath());
        // A too-small stored last photo is refused the same way, the dialog stays, and no editor
        // opens.
        assertTrue(lastPhoto(activity).isAdded());
        assertEquals(activity.getString(R.string.label_photo_size_error), ShadowToast.getTextOfLatestToast());
        assertNull(activity.findFragment(BeautyFragment.class));
    }

    /** The photo dialog's Last photo row, once its preview has loaded. */
    private static CustomDialog lastPhoto(MainActivity activity) throws Exception {
        // Clears earlier toasts, so both awaits react only to what this attempt produces.
        ShadowToast.reset();
        CustomDialog dialog = photoDialog(activity);
        ImageView preview = dialog.getView().findViewById(R.id.imgMain);
        Drawable.ConstantState placeholder = activity.getDrawable(R.drawable.placeholder).getConstantState();
        // Ready once the preview holds a bitmap that is not the placeholder. The placeholder is
        // recognised by its shared constant state.
        BooleanSupplier shown = () -> preview.getDrawable() instanceof BitmapDrawable && preview.getDrawable().getConstantState() != placeholder;
        await(shown);
        assertTrue(shown.getAsBoolean()); // the last photo (or the bundled model) shows
        Jobs.tap(dialog.getView().findViewById(R.id.liLastPhoto));
        // Ends on either outcome: the editor opens, or a toast refuses the photo.
        await(() -> activity.findFragment(BeautyFragment.class) != null || ShadowToast.getTextOfLatestToast() != null);
        return dialog;
    }

    @Test
    public void bottomSheetCameraOpensCupAlbumSkipsSmallFiles() throws Exception {
        MainActivity activity = Jobs.agreed();
        File photo = Jobs.photo("cup.jpg", 480, 640);
        // Tile 5 with a 480x640 photo. This helper only opens the tile's bottom sheet and taps
        // none of its buttons.
        project(activity, 5);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomChooseFunDialog);
        Jobs.tap(sheet.findViewById(R.id.mAlbum));
        idle(2);
        // The album finds no photo large enough, so the sheet stays open and no cup editor opens.
        assertTrue(sheet.isShowing());
        assertNull(activity.findFragment(CupDesignFragment.class));
        Jobs.tap(sheet.findViewById(R.id.mCamera));
        // The camera opens the cup editor on that same photo and closes the sheet.
        await(() -> activity.findFragment(CupDesignFragment.class) != null);
        assertFalse(sheet.isShowing());
        assertEquals(photo.getPath(), Jobs.field(activity.findFragment(CupDesignFragment.class), "mPath"));
    }

    private static Dialog tryNewStyle(MainActivity activity) {
        // Opens the New list from tab 0 only when it is not already in the fragment tree.
        if (activity.findFragment(NewFragment.class) == null) { // else still open from the last try
            Jobs.tab(activity, 0);
            Jobs.tap(activity.findViewById(R.id.mNew));
            idle(1);
        }
        Jobs.tap(activity.findFragment(NewFragment.class).getView().findViewById(R.id.mTry));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The latest dialog after the try must be the locked prompt, and it must be showing.
        assertTrue(prompt.isShowing());
        return prompt;
    }

    private static void project(MainActivity activity, int item) {
        RecyclerView list = Jobs.projects(activity);
        // Scrolls first, so the view holder at that position has been laid out and can be tapped.
        list.scrollToPosition(item);
        idle(1);
        Jobs.tap(list.findViewHolderForAdapterPosition(item).itemView.findViewById(R.id.mDraweeRoot));
        idle(1);
    }

    private static CustomDialog photoDialog(MainActivity activity) {
        // Tile 0 opens the photo dialog, which is found in the fragment tree as a CustomDialog.
        project(activity, 0);
        CustomDialog dialog = find(activity, CustomDialog.class);
        assertNotNull(dialog);
        return dialog;
    }

    private static BeautyFragment beauty(MainActivity activity) throws Exception {
        // A 480x640 photo, which the album accepts, opened from the photo dialog into the beauty
        // editor.
        Jobs.photo("face.jpg", 480, 640);
        Jobs.tap(photoDialog(activity).getView().findViewById(R.id.liAlbum));
        return opened(activity);
    }

    private static BeautyFragment opened(MainActivity activity) throws Exception {
        await(() -> activity.findFragment(BeautyFragment.class) != null);
        BeautyFragment beauty = activity.findFragment(BeautyFragment.class);
        // Waits until the loading view is gone and the editor holds its source bitmap.
        await(() -> activity.findViewById(R.id.loadView).getVisibility() == View.GONE && picture(beauty) != null);
        idle(1);
        return beauty;
    }

    /** Save-and-share sheet row: 0 save only, 2 Facebook. */
    private static void save(MainActivity activity, int row) throws Exception {
        Jobs.tap(activity.findViewById(R.id.mSaveShare));
        idle(1);
        SaveShareDialog dialog = find(activity, SaveShareDialog.class);
        Jobs.tap(((RecyclerView) dialog.getView()).findViewHolderForAdapterPosition(row).itemView);
        // A save that is not blocked shows the loading view right away. If it is hidden, the limit
        // prompt took over and there is nothing to wait for.
        if (activity.findViewById(R.id.loadView).getVisibility() != View.VISIBLE) return; // blocked by the limit
        await(() -> activity.findViewById(R.id.loadView).getVisibility() == View.GONE);
        idle(1);
    }

    private static int saved() {
        String[] files = new File(DirConstants.DIR_SAVE_SHARE_MAKEUPS).list();
        // list() gives null when the folder is missing, which counts as no saved files.
        return files == null ? 0 : files.length;
    }

    private static Object picture(BeautyFragment beauty) {
        try {
            // Reflection failures become AssertionError, so this can be used inside await lambdas.
            return Jobs.field(beauty, "srcBmp");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void installFacebook(MainActivity activity) {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // A bare PackageInfo with only the package name is enough for the shadow package manager
        // to report Facebook as installed.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
    }

    private static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (T) f;
            // Depth first through child fragments. A fragment with no host is skipped, because
            // getChildFragmentManager throws before it is attached.
            T inner = f.getHost() == null ? null : find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        // Reads the text of one TextView inside the dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
