/*
 * Wires a PuzzleFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's fields. For eleven clickable views it also installs a listener
 * that forwards the click to a matching no-argument handler on the fragment. Each clickable view
 * is kept in a private field here, so unbind can later detach exactly those listeners. The
 * constructor runs once after inflation and unbind once at teardown; between the two the
 * fragment's view fields are set and the handlers can fire.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.puzzle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.DegreeSeekBar;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class PuzzleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor and cleared by the first unbind, and
   * that null value is how a repeated unbind is detected.
   */
  private PuzzleFragment target;

  /**
   * Each *ClickView field holds the exact view that received a listener, separate from the
   * fragment's field for the same view. This lets unbind still reach the view after the fragment's
   * fields have been nulled.
   */
  private View replaceClickView;

  private View rotateClickView;

  private View flipHorizontalClickView;

  private View flipVerticalClickView;

  private View borderClickView;

  private View cornerClickView;

  private View modelClickView;

  private View albumBorderClickView;

  private View albumBgClickView;

  private View clearBorderClickView;

  private View clearBgClickView;

  /**
   * Each lookup throws if the id is missing from source. The quoted description goes into that
   * exception message, naming the field and, for clickable views, the handler. A layout lacking
   * mReplace therefore fails here at bind time rather than later through a null field.
   */
  public PuzzleFragment_ViewBinding(final PuzzleFragment target, View source) {
    this.target = target;

    // The view local is reused for every clickable lookup. Its value is copied into the matching
    // *ClickView field before the next reassignment.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mToolbarParent = Utils.findRequiredViewAsType(source, R.id.mToolbarParent, "field 'mToolbarParent'", FrameLayout.class);
    target.mSquarePuzzleView = Utils.findRequiredViewAsType(source, R.id.mSquarePuzzleView, "field 'mSquarePuzzleView'", SquarePuzzleView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", FrameLayout.class);
    target.mDegreeSeekBar = Utils.findRequiredViewAsType(source, R.id.mDegreeSeekBar, "field 'mDegreeSeekBar'", DegreeSeekBar.class);
    target.mOptionsParent = Utils.findRequiredViewAsType(source, R.id.mOptionsParent, "field 'mOptionsParent'", FrameLayout.class);
    // Clickable views are first found untyped, so the same instance can receive the listener.
    // castView then checks that it is an ImageView and throws with the description if the layout
    // uses another type.
    view = Utils.findRequiredView(source, R.id.mReplace, "field 'mReplace' and method 'onMReplaceClicked'");
    target.mReplace = Utils.castView(view, R.id.mReplace, "field 'mReplace'", ImageView.class);
    replaceClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has moved on, so a fast double tap calls onMReplaceClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so p0 is ignored here and in every button listener
        // below.
        target.onMReplaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRotate, "field 'mRotate' and method 'onMRotateClicked'");
    target.mRotate = Utils.castView(view, R.id.mRotate, "field 'mRotate'", ImageView.class);
    rotateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRotateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFlipHorizontal, "field 'mFlipHorizontal' and method 'onMFlipHorizontalClicked'");
    target.mFlipHorizontal = Utils.castView(view, R.id.mFlipHorizontal, "field 'mFlipHorizontal'", ImageView.class);
    flipHorizontalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFlipHorizontalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFlipVertical, "field 'mFlipVertical' and method 'onMFlipVerticalClicked'");
    target.mFlipVertical = Utils.castView(view, R.id.mFlipVertical, "field 'mFlipVertical'", ImageView.class);
    flipVerticalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFlipVerticalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBorder, "field 'mBorder' and method 'onMBorderClicked'");
    target.mBorder = Utils.castView(view, R.id.mBorder, "field 'mBorder'", ImageView.class);
    borderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBorderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCorner, "field 'mCorner' and method 'onMCornerClicked'");
    target.mCorner = Utils.castView(view, R.id.mCorner, "field 'mCorner'", ImageView.class);
    cornerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCornerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mModel, "field 'mModel' and method 'onMModelClicked'");
    target.mModel = Utils.castView(view, R.id.mModel, "field 'mModel'", ImageView.class);
    modelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMModelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mAlbumBorder, "field 'mAlbumBorder' and method 'onMAlbumBorderClicked'");
    target.mAlbumBorder = Utils.castView(view, R.id.mAlbumBorder, "field 'mAlbumBorder'", ImageView.class);
    albumBorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAlbumBorderClicked();
      }
    });
    // mBottomParent and mRecyclerPuzzle have no click handler, so they are assigned directly with
    // only a type check.
    target.mBottomParent = Utils.findRequiredViewAsType(source, R.id.mBottomParent, "field 'mBottomParent'", FrameLayout.class);
    target.mRecyclerPuzzle = Utils.findRequiredViewAsType(source, R.id.mRecyclerPuzzle, "field 'mRecyclerPuzzle'", RecyclerView.class);
    // This handler is onMAlbumBg, without the Clicked suffix of the others, and the description
    // names it exactly as it stands.
    view = Utils.findRequiredView(source, R.id.mAlbumBg, "field 'mAlbumBg' and method 'onMAlbumBg'");
    target.mAlbumBg = Utils.castView(view, R.id.mAlbumBg, "field 'mAlbumBg'", ImageView.class);
    albumBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAlbumBg();
      }
    });
    target.mRecyclerAlbumBorder = Utils.findRequiredViewAsType(source, R.id.mRecyclerAlbumBorder, "field 'mRecyclerAlbumBorder'", RecyclerView.class);
    target.mRecyclerBg = Utils.findRequiredViewAsType(source, R.id.mRecyclerBg, "field 'mRecyclerBg'", RecyclerView.class);
    // mClearBorder and mClearBg are cast to TextView, unlike the ImageView buttons. If the layout
    // used a view that is not a TextView for either id, castView would throw.
    view = Utils.findRequiredView(source, R.id.mClearBorder, "field 'mClearBorder' and method 'onMClearBorderClicked'");
    target.mClearBorder = Utils.castView(view, R.id.mClearBorder, "field 'mClearBorder'", TextView.class);
    clearBorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMClearBorderClicked();
      }
    });
    target.mAlbumBorderParent = Utils.findRequiredViewAsType(source, R.id.mAlbumBorderParent, "field 'mAlbumBorderParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mClearBg, "field 'mClearBg' and method 'onMClearBgClicked'");
    target.mClearBg = Utils.castView(view, R.id.mClearBg, "field 'mClearBg'", TextView.class);
    clearBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMClearBgClicked();
      }
    });
    target.mAlbumBgParent = Utils.findRequiredViewAsType(source, R.id.mAlbumBgParent, "field 'mAlbumBgParent'", LinearLayout.class);
  }

  /**
   * Copies target into a local and clears the field before doing anything else. A second call then
   * sees null and throws IllegalStateException instead of touching an already released fragment.
   */
  @Override
  public void unbind() {
    PuzzleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree. Fragment
    // code that reads these fields before a new bind gets null.
    target.toolbar = null;
    target.mToolbarParent = null;
    target.mSquarePuzzleView = null;
    target.mContent = null;
    target.mDegreeSeekBar = null;
    target.mOptionsParent = null;
    target.mReplace = null;
    target.mRotate = null;
    target.mFlipHorizontal = null;
    target.mFlipVertical = null;
    target.mBorder = null;
    target.mCorner = null;
    target.mModel = null;
    target.mAlbumBorder = null;
    target.mBottomParent = null;
    target.mRecyclerPuzzle = null;
    target.mAlbumBg = null;
    target.mRecyclerAlbumBorder = null;
    target.mRecyclerBg = null;
    target.mClearBorder = null;
    target.mAlbumBorderParent = null;
    target.mClearBg = null;
    target.mAlbumBgParent = null;

    // Listeners are removed through the stored click views, because the fragment's fields were
    // nulled above. Each listener captures target, so detaching it stops a late click from calling
    // a handler on the unbound fragment.
    replaceClickView.setOnClickListener(null);
    replaceClickView = null;
    rotateClickView.setOnClickListener(null);
    rotateClickView = null;
    flipHorizontalClickView.setOnClickListener(null);
    flipHorizontalClickView = null;
    flipVerticalClickView.setOnClickListener(null);
    flipVerticalClickView = null;
    borderClickView.setOnClickListener(null);
    borderClickView = null;
    cornerClickView.setOnClickListener(null);
    cornerClickView = null;
    modelClickView.setOnClickListener(null);
    modelClickView = null;
    albumBorderClickView.setOnClickListener(null);
    albumBorderClickView = null;
    albumBgClickView.setOnClickListener(null);
    albumBgClickView = null;
    clearBorderClickView.setOnClickListener(null);
    clearBorderClickView = null;
    clearBgClickView.setOnClickListener(null);
    clearBgClickView = null;
  }
}
