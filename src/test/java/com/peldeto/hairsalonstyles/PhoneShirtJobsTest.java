/*
 * Robolectric tests that drive the app from MainActivity's Make tab into the phone-case and
 * T-shirt design screens, using real taps and dispatched touch events, then read private view
 * state through Jobs.field and sample the pixels of drawn and saved pictures. Each test begins
 * with open, which stores the activity, taps tile 6 (phone) or 7 (shirt), writes the photos and
 * picks an entry from the dialog. Helpers then find child fragments by class and wait with
 * Jobs.await until asynchronous loading settles. Most await calls are followed by a direct assert
 * so that a failure reports the actual value. After each test, Glide is torn down.
 */
package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import com.peldeto.hairsalonstyles.instance.DesignTempletInstance;
import com.peldeto.hairsalonstyles.ui.fragment.make.puzzle.PuzzleFragment;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.phoneshirtlibrary.adapter.datasource.TransfreBitmapStore;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.ChoosePhoneMaterialFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.ChooseTShirtMaterialFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.EditCreativeHardShellFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.OpenDesignFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.PhoneAdjustmentFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.PhoneCropFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.PhoneFilterFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.PhoneRotateFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.ProductPhoneFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.TShirtEditFragment;
import com.peldeto.phoneshirtlibrary.utility.PhoneModelUtil;
import com.peldeto.phoneshirtlibrary.utility.TShirtUtils;
import com.peldeto.phoneshirtlibrary.widget.TShirtEditView;
import com.peldeto.phoneshirtlibrary.widget.phoneView.EditCreativeHardShellView;
import com.peldeto.phoneshirtlibrary.widget.phoneView.PhoneModelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Phone-case and T-shirt design from the Make tab's project tiles 6 and 7, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneShirtJobsTest {
    @Test
    public void hardShellModelPlacedScaledDragged() throws Exception {
        // Tile 6 with the album and a single photo; every phone test that starts from the album
        // starts here.
        OpenDesignFragment open = open(6, R.id.mAlbum, 1);
        // editor taps the creative-scale material and returns only once the model list has an
        // adapter and the shell holds a photo.
        EditCreativeHardShellFragment edit = editor(open);
        EditCreativeHardShellView shell = edit.getView().findViewById(R.id.editView);
        // Checks that brand row 5's first model reads "16th", then settles on brand 2, model 1,
        // which the product page later names "Huawei mm6".
        tapItem(list(edit, R.id.phoneBrandList), 5);
        assertEquals("16th", ((TextView) list(edit, R.id.phoneTypeList).getChildAt(0).findViewById(R.id.item_type)).getText().toString());
        tapItem(list(edit, R.id.phoneBrandList), 2);
        tapItem(list(edit, R.id.phoneTypeList), 1);
        ((SeekBar) edit.getView().findViewById(R.id.scaleSB)).setProgress(30);
        Object phone = Jobs.field(shell, "phoneObject");
        assertEquals(0.7f, (float) Jobs.field(phone, "modelScale"), 0.001f);
        // centre is read again after the drag, so the test relies on the shell moving this same
        // PointF in place rather than replacing it.
        PointF centre = (PointF) Jobs.field(phone, "modelCp");
        float y = centre.y;
        // A 20 px drag straight down from the model's centre, so only y may change.
        drag(shell, centre.x, centre.y, 0, 20);
        assertEquals(y + 20, centre.y, 0.01f);
        // The outline width is taken before confirming, so the handed-over bitmap can be checked
        // against it: a 500 px outline at scale 0.7 gives 350 px, within 1 px.
        int outlineWidth = ((android.graphics.Point) Jobs.field(phone, "modelWH")).x;
        screen(shell);
        // Confirming moves the open page from the editor to ProductPhoneFragment, which is looked
        // up as a child right after.
        click(edit, R.id.ivEditProductConfirm);
        ProductPhoneFragment product = child(open, ProductPhoneFragment.class);
        assertEquals("Huawei mm6", text(product, R.id.product_name));
        assertEquals(outlineWidth * 0.7f, TransfreBitmapStore.getInstance().getBitmap().getWidth(), 1);
        PhoneModelView view = product.getView().findViewById(R.id.editView);
        click(product, R.id.tool_save);
        // The back rectangle for brand 2, model 1 in view coordinates; the saved picture is
        // sampled in those same coordinates.
        RectF back = PhoneModelUtil.setDestRect(2, 1, view.getViewWH());
        Bitmap saved = assertSaved(DirConstants.DIR_SAVE_SHARE_PHONE, "_phone.jpg");
        // the photo spans the case the code draws the back into, up to its right edge
        assertPhoto(saved, new RectF(back.right - back.width() / 5, back.centerY() - 20, back.right - 3, back.centerY() + 20));
        // Insetting by 40% of the width and 30% of the height on each side leaves the middle fifth
        // by two fifths. For example, a 200 x 400 back shrinks to 40 x 160 around its centre.
        back.inset(back.width() * 0.4f, back.height() * 0.3f);
        assertPhoto(saved, back);
    }

    @Test
    public void hardShellToolsFilterAdjustCropRotate() throws Exception {
        OpenDesignFragment open = open(6, R.id.mAlbum, 1);
        EditCreativeHardShellFragment edit = editor(open);
        EditCreativeHardShellView shell = edit.getView().findViewById(R.id.editView);
        // The original bitmap is kept so the test can tell that the filter swaps it out and that
        // closing restores that very instance.
        Bitmap photo = shell.getBmpSrc();
        click(edit, R.id.tool_Filter);
        tapItem(list(child(edit, PhoneFilterFragment.class), R.id.filterList), 3);
        assertNotSame(photo, shell.getBmpSrc());
        click(edit, R.id.tool_close);
        assertSame(photo, shell.getBmpSrc());

        click(edit, R.id.tool_adjustment);
        PhoneAdjustmentFragment adjust = child(edit, PhoneAdjustmentFragment.class);
        ((SeekBar) adjust.getView().findViewById(R.id.sb)).setProgress(200);
        // The pixel 5 px in from the left and bottom edges; the adjustment shows up
        // asynchronously, so its green value is polled until it rises by more than 50.
        int y = photo.getHeight() - 5, green = Color.green(photo.getPixel(5, y));
        Jobs.await(() -> Color.green(shell.getBmpSrc().getPixel(5, y)) > green + 50);
        assertTrue(Color.green(shell.getBmpSrc().getPixel(5, y)) > green + 50);
        // Confirming keeps the adjusted bitmap instead of falling back to the original.
        click(edit, R.id.tool_confirm);
        assertNotSame(photo, shell.getBmpSrc());

        click(edit, R.id.tool_crop);
        PhoneCropFragment crop = child(edit, PhoneCropFragment.class);
        // The four ratio labels read upright; btn6 flips them, so tv3 then reads 3:2.
        assertEquals("1:1 2:3 3:4 9:16", text(crop, R.id.tv2) + " " + text(crop, R.id.tv3) + " " + text(crop, R.id.tv4) + " " + text(crop, R.id.tv5));
        click(crop, R.id.btn6);
        assertEquals("3:2", text(crop, R.id.tv3));
        // With btn3 (3:2) confirmed, the crop must come out about 1.5 wide per unit of height, for
        // example 300 x 200, within 0.02.
        click(crop, R.id.btn3);
        click(crop, R.id.btn_crop_confirm);
        assertEquals(1.5f, shell.getBmpSrc().getWidth() / (float) shell.getBmpSrc().getHeight(), 0.02f);

        click(edit, R.id.tool_rotate);
        PhoneRotateFragment rotate = child(edit, PhoneRotateFragment.class);
        // A right turn followed by the bar at 55 gives a source angle of 100 degrees.
        click(rotate, R.id.rotate_right);
        ((SeekBar) rotate.getView().findViewById(R.id.rotateSB)).setProgress(55);
        assertEquals(100f, shell.getSrcDegress(), 0.01f);
        Bitmap turned = shell.getBmpSrc();
        click(rotate, R.id.rotate_mirror);
        // Mirroring maps column x to width-1-x, so the pixel at column 2 must reappear at column
        // width-3 on the same row.
        assertEquals(turned.getPixel(2, 2), shell.getBmpSrc().getPixel(turned.getWidth() - 3, 2));
        click(rotate, R.id.rotate_flip);
        // After flip and confirm, the shell is drawn and confirmed; reaching the product page
        // shows that the whole tool chain hands over.
        click(edit, R.id.tool_confirm);
        screen(shell);
        click(edit, R.id.ivEditProductConfirm);
        assertNotNull(child(open, ProductPhoneFragment.class));
    }

    @Test
    public void productColoursLayoutsStickerTextSaveBuy() throws Exception {
        OpenDesignFragment open = open(6, R.id.mAlbum, 1);
        // material waits until the view has exactly one photo piece and a loaded phone image.
        ProductPhoneFragment product = material(open, R.id.btn_rubberSoftShell);
        PhoneModelView view = product.getView().findViewById(R.id.editView);
        click(product, R.id.choose_product_layout);
        tapItem(list(product, R.id.phoneBrandList), 2);
        tapItem(list(product, R.id.phoneTypeList), 1);
        assertEquals("Huawei P20", text(product, R.id.product_name));
        click(product, R.id.btn_Phone_color1);
        // Colour 1 on brand 2, model 1 must load rubberWhitePhones[2][1]: the array is indexed by
        // brand, then model.
        awaitPhone(view, PhoneModelUtil.rubberWhitePhones[2][1]);
        click(product, R.id.tool_puzzle);
        // Puzzle layout 1 splits the case into two pieces.
        tapItem(list(product, R.id.puzzleTypeList), 1);
        Jobs.await(() -> ((List<?>) field(view, "pieces")).size() == 2);
        assertEquals(2, ((List<?>) field(view, "pieces")).size());
        click(product, R.id.tool_sticker);
        tapItem(list(product, R.id.stickerList), 2);
        Jobs.await(() -> ((List<?>) field(view, "blendObjects")).size() == 1);
        assertEquals(1, ((List<?>) field(view, "blendObjects")).size());
        click(product, R.id.tool_text1);
        click(product, R.id.addText);
        // Colour row 5 must map to R.color.text_05 and style row 2 to textStyle 2 on the first
        // text object.
        tapItem(list(product, R.id.recycler_color_list), 5);
        tapItem(list(product, R.id.recycler_text_style_list), 2);
        Object text = ((List<?>) field(view, "textObjects")).get(0);
        assertEquals(product.getResources().getColor(R.color.text_05), (int) field(text, "textColor"));
        assertEquals(2, (int) field(text, "textStyle"));
        // Tapping the text tool a second time closes its panel, so addText is no longer shown.
        click(product, R.id.tool_text1);
        assertFalse(product.getView().findViewById(R.id.addText).isShown());
        screen(view);
        click(product, R.id.tool_save2);
        // Save2 must write a picture whose 100 x 300 centre still shows the photo.
        assertPhoto(assertSaved(DirConstants.DIR_SAVE_SHARE_PHONE, "_phone.jpg"), window(view, 100, 300));
        click(product, R.id.pay_product);
        // Buying needs a login, so only the unavailable toast appears.
        assertEquals(product.getString(R.string.login_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tShirtColourBackStickerTextSaveSize() throws Exception {
        OpenDesignFragment open = open(7, R.id.mAlbum, 1);
        // Page 8 of the man's pager is expected to carry the short black shirt at $15.99, with
        // shortManShirts3 as its items.
        TShirtEditFragment shirt = shirt(open, 8);
        assertEquals("$15.99", text(shirt, R.id.product_price));
        assertEquals(shirt.getString(R.string.label_man_short_black), field(shirt, "proName"));
        assertArrayEquals(TShirtUtils.shortManShirts3, (int[]) field(shirt, "items"));
        TShirtEditView front = shirt.getView().findViewById(R.id.editView);
        TShirtEditView back = shirt.getView().findViewById(R.id.backView);
        // The reference to the first shirt bitmap lets the test detect colour row 1 replacing it.
        Bitmap white = front.shirtBmp;
        tapItem(list(shirt, R.id.shirtColorList), 1);
        Jobs.await(() -> front.shirtBmp != white);
        assertNotSame(white, front.shirtBmp);
        assertNotNull(front.srcBmp);
        click(shirt, R.id.tool_sticker);
        tapItem(list(shirt, R.id.stickerList), 1);
        Jobs.await(() -> ((List<?>) field(front, "blendObjects")).size() == 1);
        click(shirt, R.id.tool_text);
        // Opening the text tool leaves the front with a text size set.
        assertFalse(front.isEmptyTextSize());
        screen(front);
        click(shirt, R.id.tool_save);
        assertSaved(DirConstants.DIR_SAVE_SHARE_T_SHIRT, "_t_shirt.jpg");
        RecyclerView colours = list(shirt, R.id.shirtColorList);
        // On this short shirt the last colour row switches to the back: isBack turns true and the
        // back view gets a bitmap.
        tapItem(colours, colours.getAdapter().getItemCount() - 1);
        Jobs.await(() -> back.shirtBmp != null);
        assertTrue((boolean) field(shirt, "isBack"));
        click(shirt, R.id.pay_product);
        // Size row 2 is confirmed; this still ends at the login toast.
        tapItem(list(shirt, R.id.sizeList), 2);
        click(shirt, R.id.sizeConfirm);
        assertEquals(shirt.getString(R.string.login_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templatesAndPuzzleHandedToPhoneCase() throws Exception {
        // The puzzle choice with two photos; the puzzle screen must load both before Make is used.
        open(6, R.id.mPuzzle, 2);
        PuzzleFragment puzzle = Jobs.notNull(activity.findFragment(PuzzleFragment.class));
        Jobs.await(() -> field(puzzle, "bitmapList") != null && ((List<?>) field(puzzle, "bitmapList")).size() == 2);
        Toolbar bar = puzzle.getView().findViewById(R.id.toolbar);
        // The menu handler is called directly rather than through a tap on the toolbar.
        puzzle.onMenuItemClick(bar.getMenu().findItem(R.id.mMake));
        Jobs.idle(2);
        OpenDesignFragment open = Jobs.notNull(activity.findFragment(OpenDesignFragment.class));
        // The design page lists every template held by the singleton, and template 20 costs 12.99.
        assertEquals(DesignTempletInstance.getInstance().getTempletList().size(), open.templetBeanList.size());
        assertEquals(12.99, open.getTempletBean(20).getNewp(), 0.001);
        ProductPhoneFragment product = material(open, R.id.btn_transparentSoftShell);
        PhoneModelView view = product.getView().findViewById(R.id.editView);
        // The puzzle's output arrives as a single piece, and its 120 x 240 centre must show the
        // photo.
        assertTrue(((List<?>) field(view, "pieces")).size() == 1);
        assertPhoto(screen(view), window(view, 120, 240));
    }

    @Test
    public void frostedColourKeptAcrossModelsAndGreyForEveryBrand() throws Exception {
        ProductPhoneFragment product = material(open(6, R.id.mAlbum, 1), R.id.btn_grindArenaceousMetal);
        PhoneModelView view = product.getView().findViewById(R.id.editView);
        click(product, R.id.btn_Phone_color1);
        // Colour 1 on the default brand 0, model 0 loads grindJinPhones[0][0].
        awaitPhone(view, PhoneModelUtil.grindJinPhones[0][0]);
        click(product, R.id.choose_product_layout);
        tapItem(list(product, R.id.phoneBrandList), 2);
        tapItem(list(product, R.id.phoneTypeList), 1);
        // After switching to brand 2, model 1, the chosen colour is kept: grindJinPhones[2][1].
        awaitPhone(view, PhoneModelUtil.grindJinPhones[2][1]);
        click(product, R.id.btn_Phone_color3);
        // Grey ignores the brand: colour 3 on brand 2 loads grindYinPhones[0][1], whose first
        // index stays 0.
        awaitPhone(view, PhoneModelUtil.grindYinPhones[0][1]);
        click(product, R.id.tool_puzzle);
        tapItem(list(product, R.id.puzzleTypeList), 12 + 7); // mask 7, the smallest window
        Jobs.await(() -> { // the photo's pieces load one by one; Save once the window shows it
            try { assertPhoto(screen(view), window(view, 40, 120)); return true; } catch (AssertionError e) { return false; }
        });
        click(product, R.id.tool_save2);
        // The saved picture must show the photo in the same 40 x 120 window that the screen
        // showed.
        assertPhoto(assertSaved(DirConstants.DIR_SAVE_SHARE_PHONE, "_phone.jpg"), window(view, 40, 120));
    }

    @Test
    public void lastColourFlipsShortShirtsWithBacksOnly() throws Exception {
        OpenDesignFragment open = open(7, R.id.mAlbum, 1);
        // Long shirts are chosen before page 0 is opened.
        click(child(open, ChooseTShirtMaterialFragment.class), R.id.btn_long);
        TShirtEditFragment shirt = shirt(open, 0);
        TShirtEditView front = shirt.getView().findViewById(R.id.editView);
        Bitmap first = front.shirtBmp;
        RecyclerView colours = list(shirt, R.id.shirtColorList);
        // The colour list holds one row per entry of longShirts1Colors.
        assertEquals(TShirtUtils.longShirts1Colors.length, colours.getAdapter().getItemCount());
        tapItem(colours, colours.getAdapter().getItemCount() - 1);
        Jobs.await(() -> front.shirtBmp != first);
        // On a long shirt the last colour only recolours the front: isBack stays false while the
        // front bitmap changes.
        assertFalse((boolean) field(shirt, "isBack"));
        assertNotSame(first, front.shirtBmp);
    }

    @Test
    public void tappedSidePageOpensItAfterTheFirstRound() throws Exception {
        OpenDesignFragment open = open(7, R.id.mAlbum, 1);
        ViewPager man = child(open, ChooseTShirtMaterialFragment.class).getView().findViewById(R.id.vp_Tshirt_man);
        int shirts = TShirtUtils.shortManShirts.length;
        // Item shirts+1 shows shirt 1 in the second round, so the side page tagged 2 sits at item
        // shirts+2, which is the expected result.
        man.setCurrentItem(shirts + 1);
        Jobs.idle(2);
        for (int i = 0; i < man.getChildCount(); i++) {
            View page = man.getChildAt(i);
            if ((int) page.getTag(R.id.shirt_position) != 2) continue;
            int[] at = new int[2];
            page.getLocationOnScreen(at);
            // A zero-length drag at the page's centre, in screen coordinates, acts as a tap sent
            // to the pager.
            drag(man, at[0] + page.getWidth() / 2f, at[1] + page.getHeight() / 2f, 0, 0);
        }
        assertEquals(shirts + 2, man.getCurrentItem());
    }

    /**
     * Set by open; templatesAndPuzzleHandedToPhoneCase reads it to find PuzzleFragment and the
     * design page.
     */
    private MainActivity activity;

    @After
    public void dropImageCache() {
        // Glide outlives a test: its callbacks and memory cache must not reach the next app
        Glide.tearDown();
    }

    /** Tile 6 or 7 on the Make tab's project page, then album, camera or puzzle with that many new photos. */
    private OpenDesignFragment open(int tile, int choice, int photos) throws Exception {
        activity = Jobs.agreed();
        RecyclerView grid = Jobs.projects(activity);
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a row
        // that was never laid out.
        grid.scrollToPosition(tile);
        Jobs.idle(1);
        Jobs.tap(grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.mDraweeRoot));
        Jobs.idle(1);
        // the album hides photos under 100 KiB: these flat JPEGs pass at phone-camera size
        for (int i = 0; i < photos; i++) Jobs.photo("photo" + i + ".jpg", 4000, 5000);
        // choice is the dialog button id (album, camera or puzzle), so the same helper covers
        // every entry path.
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(choice));
        Jobs.idle(2);
        return activity.findFragment(OpenDesignFragment.class);
    }

    private static EditCreativeHardShellFragment editor(OpenDesignFragment open) throws InterruptedException {
        // Picks the creative-scale material, which swaps in the hard-shell editor as a child of
        // the open page.
        click(child(open, ChoosePhoneMaterialFragment.class), R.id.btn_creativeScale);
        EditCreativeHardShellFragment edit = child(open, EditCreativeHardShellFragment.class);
        // Models load asynchronously; tapping a row before the adapter exists would find no view
        // holder.
        Jobs.await(() -> list(edit, R.id.phoneTypeList).getAdapter() != null);
        assertNotNull(((EditCreativeHardShellView) edit.getView().findViewById(R.id.editView)).getBmpSrc());
        return edit;
    }

    private static ProductPhoneFragment material(OpenDesignFragment open, int button) throws InterruptedException {
        click(child(open, ChoosePhoneMaterialFragment.class), button);
        ProductPhoneFragment product = child(open, ProductPhoneFragment.class);
        View view = product.getView().findViewById(R.id.editView);
        // Reflection works on the plain View, so the loaded state is read without casting.
        Jobs.await(() -> ((List<?>) field(view, "pieces")).size() == 1 && field(view, "phoneBmp") != null);
        return product;
    }

    /** The shirt on page index of the man's pager. */
    private static TShirtEditFragment shirt(OpenDesignFragment open, int index) throws InterruptedException {
        ViewPager man = child(open, ChooseTShirtMaterialFragment.class).getView().findViewById(R.id.vp_Tshirt_man);
        // A finger swipes the pager until the shirt lies in its window, then taps it.
        for (View page = null; page == null; ) {
            for (int i = 0; i < man.getChildCount(); i++) {
                View v = man.getChildAt(i);
                // getGlobalVisibleRect is true once any part of the page lies inside the window.
                if ((int) v.getTag(R.id.shirt_position) == index && v.getGlobalVisibleRect(new Rect())) page = v;
            }
            if (page != null) Jobs.tap(page);
            else Jobs.drag(man, -man.getWidth() * 0.6f, 0);
        }
        Jobs.idle(2);
        TShirtEditFragment shirt = child(open, TShirtEditFragment.class);
        TShirtEditView front = shirt.getView().findViewById(R.id.editView);
        // The edit page is ready only when both the shirt image and the photo have loaded.
        Jobs.await(() -> front.shirtBmp != null && front.srcBmp != null);
        return shirt;
    }

    private static void awaitPhone(View view, int drawable) throws InterruptedException {
        // sameAs compares size, config and pixels, so the expected drawable must decode exactly as
        // the view's image did.
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawable);
        Jobs.await(() -> expected.sameAs((Bitmap) field(view, "phoneBmp")));
        assertTrue(expected.sameAs((Bitmap) field(view, "phoneBmp")));
    }

    /** The picture saved in dir. */
    private static Bitmap assertSaved(String dir, String suffix) throws InterruptedException {
        File[] files = new File(dir).listFiles();
        // listFiles returns null while the directory is missing, which counts as zero files.
        long before = files == null ? 0 : files.length;
        Jobs.await(() -> new File(dir).listFiles() != null && new File(dir).listFiles().length > before);
        File[] now = new File(dir).listFiles();
        // named by the time saved; an earlier test's product page, still subscribed, may save here too
        Arrays.sort(now);
        // After sorting, the last name is taken as the newest file; it must carry the suffix and
        // be non-empty.
        assertTrue(now[now.length - 1].getName().endsWith(suffix) && now[now.length - 1].length() > 0);
        return BitmapFactory.decodeFile(now[now.length - 1].getPath());
    }

    /** The w x h middle of the case's window (the phone image's, which the view centres). */
    private static RectF window(View view, float w, float h) {
        // For a 400 x 600 view with w 100 and h 300, this gives (150, 150, 250, 450).
        return new RectF((view.getWidth() - w) / 2, (view.getHeight() - h) / 2, (view.getWidth() + w) / 2, (view.getHeight() + h) / 2);
    }

    /** The photo's own skin colour (Jobs.photo) fills at least a quarter of the area in the picture. */
    private static void assertPhoto(Bitmap picture, RectF area) {
        int skin = 0, all = 0;
        // Every second column and row is sampled; all counts the samples.
        for (int x = (int) area.left; x < area.right; x += 2) {
            for (int y = (int) area.top; y < area.bottom; y += 2, all++) {
                int c = picture.getPixel(x, y);
                // A sample counts as skin when its summed channel distance from (224, 172, 140) is
                // under 40; for example, (230, 170, 135) scores 6+2+5 = 13.
                if (Math.abs(Color.red(c) - 224) + Math.abs(Color.green(c) - 172) + Math.abs(Color.blue(c) - 140) < 40) skin++;
            }
        }
        // skin*4 > all means more than a quarter of the samples matched; the message gives both
        // counts.
        assertTrue(skin + " of " + all, skin * 4 > all);
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Only direct children are searched, and the first fragment of the type wins.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static Object field(Object o, String name) {
        try {
            // Checked reflection exceptions become AssertionError, so the helper works inside
            // Jobs.await lambdas.
            return Jobs.field(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Fragment f, int id) {
        Jobs.tap(f.getView().findViewById(id));
        // Idling afterwards lets the posted fragment changes and loads run before the next lookup.
        Jobs.idle(2);
    }

    /** The view drawn as the screen draws it (Robolectric lays out but does not draw). */
    private static Bitmap screen(View v) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // The down, move and up events share one down time, 20 ms apart.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Jobs.idle(1);
    }

    /** A finger tap on the list row at position. */
    private static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Jobs.idle(1);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The centre is given in the list's own coordinates, since the events are sent to the list
        // rather than to the row.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press, well under the long-press timeout, so the row
        // sees a click.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Jobs.idle(1);
    }
}
