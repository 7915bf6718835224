/*
 * Drives the puzzle tool. It loads the source image into a PhoneStraightLayout on editView and
 * offers two lists: one picks a layout or mask shape, the other picks images. showPs keeps the uri
 * placed in each area, by area index, so a new layout can be refilled in the same order. Image
 * loads are asynchronous Glide calls, and callbacks that rebuild areas first check that
 * puzzleLayout is still the layout they began with. init builds the views and adapters that
 * setPuzzleUri and the click handlers use.
 */
package com.peldeto.phoneshirtlibrary.controller.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.adapter.PuzzleAdapter;
import com.peldeto.phoneshirtlibrary.adapter.PuzzleTypeAdapter;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.PhoneModelUtil;
import com.peldeto.phoneshirtlibrary.utility.RecyclerItemClickListener;
import com.peldeto.phoneshirtlibrary.widget.phoneView.PhoneModelView;
import com.peldeto.phoneshirtlibrary.widget.puzzle.PuzzleLayout;
import com.peldeto.phoneshirtlibrary.widget.puzzle.PuzzlePiece;
import com.peldeto.phoneshirtlibrary.widget.puzzle.PuzzleView;
import com.peldeto.phoneshirtlibrary.widget.puzzle.layout.PhoneStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PhonePuzzleCtl extends BaseController {
    PuzzleLayout puzzleLayout;
    RecyclerView puzzleList;
    ImageView toolPuzzle;
    RecyclerView puzzleTypeList;
    PuzzleTypeAdapter typeAdapter;
    PuzzleAdapter puzzleAdapter;
    /**
     * Size of the source image, set when it loads and used to size the placeholder; both start at
     * 0.
     */
    int x, y = 0;
    int layoutIndex;
    /**
     * White placeholder, the size of the source image, added to areas that have no image.
     */
    Bitmap defaultBmp;
    String srcUri;
    /**
     * Uri per area index; null marks an area that setPuzzleLayout fills with the placeholder.
     */
    List<String> showPs;
    /**
     * Position in the type list of the current layout or mask; tapping it again does nothing.
     */
    int selectIndex = 0;
    /**
     * Index of the piece the user selected, or -1 when none is, in which case updatePuzzleView
     * fills an area instead of replacing one.
     */
    int selectView = -1;
    private ImageView toolGallery;


    public PhonePuzzleCtl(Context context, View layout, PhoneModelView editView, int layoutIndex, String srcUri) {
        super(context, layout, editView);
        this.layoutIndex = layoutIndex;
        this.srcUri = srcUri;
    }

    /**
     * Draws a plain white x by y bitmap, so it needs x and y set from the loaded source image
     * first.
     */
    public Bitmap getPuzzleDefault() {
        Bitmap maskBitmap = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.save();
        return maskBitmap;
    }

    /**
     * Adds uri to the image list and places it on the canvas through updatePuzzleView.
     */
    public void setPuzzleUri(String uri) {
        puzzleAdapter.upDateAdd(uri);
        updatePuzzleView(uri);
    }

    @Override
    public void init() {
        // toolPuzzle is only set here, so a non-null value means init already ran and the views
        // and listeners are not added twice.
        if (toolPuzzle == null) {
            toolPuzzle = layout.findViewById(R.id.tool_puzzle);
            toolGallery = layout.findViewById(R.id.tool_gallery);
            puzzleList = layout.findViewById(R.id.puzzleList);
            puzzleTypeList = layout.findViewById(R.id.puzzleTypeList);

            editView.initMask(0);
            showPs = new ArrayList<>();
            // Loads the default phone image for layoutIndex asynchronously as editView's type-0
            // image.
            glideBitmap(PhoneModelUtil.getDefaultPhone(layoutIndex), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    editView.setType(0, resource);
                }
            });

            // Layout 0 goes in before the source image arrives, so the image becomes the piece of
            // its first area.
            puzzleLayout = new PhoneStraightLayout(selectIndex);
            editView.setPuzzleLayout(puzzleLayout);
            editView.setPiecePadding(5.0f);
            editView.setTouchEnable(true);
            editView.setNeedDrawLine(false);
            editView.setNeedDrawOuterLine(false);
            editView.setLineSize(4);
            editView.setPieceRadian(30);
            editView.setLineColor(Color.RED);
            editView.setSelectedLineColor(Color.BLUE);
            editView.setHandleBarColor(Color.YELLOW);
            editView.setAnimateDuration(300);

            editView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
                @Override
                public void onPieceSelected(PuzzlePiece piece, int position) {
                    selectView = position;
                }
            });

            // On load, the source uri becomes showPs entry 0 and its size sets the placeholder's
            // size before the image is added as a piece.
            glideBitmap(srcUri, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    showPs.add(srcUri);
                    x = bitmap.getWidth();
                    y = bitmap.getHeight();
                    defaultBmp = getPuzzleDefault();
                    editView.addPiece(bitmap);
                }
            });

            typeAdapter = new PuzzleTypeAdapter(context);
            puzzleAdapter = new PuzzleAdapter(context, srcUri);
            puzzleList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            puzzleTypeList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            puzzleTypeList.setAdapter(typeAdapter);
            puzzleList.setAdapter(puzzleAdapter);
            // Position 0 posts event 1003 and position 1 posts 1004; the last position deletes
            // from the adapter; any other position places that entry's uri on the canvas.
            puzzleList.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AnimUtils.setClickSmallScaleAnim(view);
                    if (position == 0) {
                        EventBusUtil.postMainEvent(1003);
                    } else if (position == 1) {
                        EventBusUtil.postMainEvent(1004);
                    } else if (position == puzzleAdapter.getItemCount() - 1) {
                        puzzleAdapter.deleteDate();
                    } else {
                        String uri = puzzleAdapter.getUri(position);
                        updatePuzzleView(uri);
                    }
                }
            }));
            puzzleTypeList.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AnimUtils.setClickSmallScaleAnim(view);
                    if (position == selectIndex) {
                        return;
                    }
                    // entries after the straight layouts pick a mask shape with a single piece
                    if (position > 11) {
                        selectView = -1;
                        selectIndex = position;
                        puzzleLayout = new PhoneStraightLayout(0);
                        // Mask positions start at 12, so tapping position 14 sets mask 2 on a
                        // one-area layout filled with the first image.
                        editView.setMask(position - 12);
                        editView.setPuzzleLayout(puzzleLayout);
                        // If the user switches layout before the image loads, puzzleLayout no
                        // longer matches and the stale piece is dropped.
                        final PuzzleLayout maskLayout = puzzleLayout;
                        glideBitmap(showPs.get(0), new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                if (maskLayout != puzzleLayout) {
                                    return;
                                }
                                editView.addPiece(bitmap);
                            }
                        });
                    } else {
                        // Straight layouts use the tapped position as their layout number; the
                        // mask is cleared and every area is refilled from showPs starting at area
                        // 0.
                        selectView = -1;
                        selectIndex = position;
                        editView.setMask(null);
                        puzzleLayout = new PhoneStraightLayout(selectIndex);
                        editView.setPuzzleLayout(puzzleLayout);
                        setPuzzleLayout(0);
                    }
                }
            }));
        }
    }

    @Override
    public void begin() {

    }

    @Override
    public void show() {

    }

    /**
     * Toggles the image list; opening it also closes the layout list so only one panel is up at a
     * time.
     */
    public void galleryBegin() {
        if (toolGallery != null) {
            if (!toolGallery.isSelected()) {
                toolGallery.setSelected(true);
                AnimUtils.setBottomEnter(puzzleList, 200, null);
                puzzleTypeEnd();
            } else {
                AnimUtils.setBottomQuitDefaultListener(puzzleList, 200);
                toolGallery.setSelected(false);
            }
        }
    }

    /**
     * Toggles the layout list and closes the image list when opening, the mirror of galleryBegin.
     */
    public void puzzleTypeBegin() {
        if (toolPuzzle != null) {
            if (!toolPuzzle.isSelected()) {
                toolPuzzle.setSelected(true);
                AnimUtils.setBottomEnter(puzzleTypeList, 200, null);
                galleryEnd();
            } else {
                AnimUtils.setBottomQuitDefaultListener(puzzleTypeList, 200);
                toolPuzzle.setSelected(false);
            }
        }
    }

    @Override
    public void end() {
        // Closes both panels; each call skips its panel if init has not built it.
        galleryEnd();
        puzzleTypeEnd();
    }

    public void galleryEnd() {
        if (puzzleList != null) {
            AnimUtils.setBottomQuitDefaultListener(puzzleList, 200);
            toolGallery.setSelected(false);
        }
    }

    public void puzzleTypeEnd() {
        if (puzzleTypeList != null) {
            AnimUtils.setBottomQuitDefaultListener(puzzleTypeList, 200);
            toolPuzzle.setSelected(false);
        }
    }


    /**
     * Fills areas in order, one per call, and stops when position reaches the area count. An area
     * with no uri gets the placeholder at once; otherwise the next call waits until its image
     * loads, which keeps pieces in area order. Example: with 3 areas and showPs [a, null], area 0
     * gets a after it loads, area 1 gets the placeholder (null), area 2 gets it too (past the
     * list), and position 3 stops.
     */
    public void setPuzzleLayout(final int position) {
        if (position == puzzleLayout.getAreaCount()) {
            return;
        }
        if (position >= showPs.size() || showPs.get(position) == null) {
            editView.addPiece(defaultBmp);
            setPuzzleLayout(position + 1);
        } else {
            // A newer layout replaces puzzleLayout, so an old chain stops here rather than adding
            // pieces to it.
            final PuzzleLayout chainLayout = puzzleLayout;
            glideBitmap(showPs.get(position), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if (chainLayout != puzzleLayout) {
                        return;
                    }
                    editView.addPiece(bitmap);
                    setPuzzleLayout(position + 1);
                }
            });
        }
    }

    @Override
    public boolean isVisition() {
        // Until init runs the lists don't exist, so report hidden.
        if (toolPuzzle == null) {
            return false;
        } else {
            return puzzleList.getVisibility() == View.VISIBLE || puzzleTypeList.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Puts uri on the canvas. With a piece selected, it replaces that piece and records uri at its
     * index, padding the list with null up to that index when it is shorter. With no selection and several
     * areas, it fills the next area, numbered showPs.size(). With a single area, it replaces area
     * 0.
     */
    public void updatePuzzleView(final String uri) {
        // Padding example: with selectView 3 and showPs of size 1, two nulls go in at 1 and 2 and
        // uri lands at index 3, keeping list index equal to area index.
        Glide.with(editView)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (selectView != -1) {
                            editView.replace(bitmap, uri);
                            if (selectView >= showPs.size()) {
                                while (showPs.size() < selectView) {
                                    showPs.add(null);
                                }
                                showPs.add(uri);
                            } else {
                                showPs.set(selectView, uri);
                            }
                        } else if (puzzleLayout.getAreaCount() != 1) {
                            editView.setSelected(showPs.size(), bitmap, uri);
                            showPs.add(uri);
                        } else {
                            // One-area layouts always hold entry 0, which the source image load
                            // has already set, so set() replaces it.
                            editView.setSelected(0, bitmap, uri);
                            showPs.set(0, uri);
                        }
                    }
                });
    }
}
