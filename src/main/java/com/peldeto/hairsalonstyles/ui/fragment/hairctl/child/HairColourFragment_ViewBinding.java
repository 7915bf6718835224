/*
 * Binds HairColourFragment's fields and click handlers to the views of its inflated layout, and
 * undoes that in unbind. The constructor is reached through ButterKnife.bind in onCreateView. It
 * looks up each id in source, casts the view to the field's type, and routes clicks through a
 * DebouncingOnClickListener to onBarViewClicked or onHeadViewClicked. Each clickable view is also
 * kept in a private field, because unbind needs it to remove the listener even where the fragment
 * has no field. onDestroyView calls unbind, which must run only once.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;
import com.peldeto.hairsalonstyles.ui.weight.ButtonTextView;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;
import com.xujiaji.happybubble.BubbleLayout;

public class HairColourFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. Null means the bindings are gone.
   */
  private HairColourFragment target;

  private View barPaintView;
  private View barEraserView;
  private View barMoveView;
  private View barAddColorView;
  private View topBarColorView;
  private View topBarFilterView;
  private View backView;
  private View topBarLastView;
  private View topBarDeleteView;
  private View doneView;

  /**
   * findRequiredView and castView throw IllegalStateException, naming the field or method from the
   * description string, when an id is missing or a view has the wrong type. A layout without
   * R.id.bar_eraser therefore fails here rather than later with a null field.
   */
  public HairColourFragment_ViewBinding(final HairColourFragment target, View source) {
    this.target = target;

    View view;
    target.colourView = Utils.findRequiredViewAsType(source, R.id.hairView, "field 'colourView'", HairColourView.class);
    view = Utils.findRequiredView(source, R.id.bar_Move, "field 'barMove' and method 'onBarViewClicked'");
    target.barMove = Utils.castView(view, R.id.bar_Move, "field 'barMove'", ButtonTextView.class);
    barMoveView = view;
    // DebouncingOnClickListener passes one click and ignores further clicks until the main thread
    // re-enables it, so a fast double tap on a bar button reaches onBarViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_paint, "field 'barPaint' and method 'onBarViewClicked'");
    target.barPaint = Utils.castView(view, R.id.bar_paint, "field 'barPaint'", ButtonTextView.class);
    barPaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_eraser, "field 'barEraser' and method 'onBarViewClicked'");
    target.barEraser = Utils.castView(view, R.id.bar_eraser, "field 'barEraser'", ButtonTextView.class);
    barEraserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_add_color, "field 'barAddColor' and method 'onBarViewClicked'");
    target.barAddColor = Utils.castView(view, R.id.bar_add_color, "field 'barAddColor'", ButtonTextView.class);
    barAddColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarViewClicked(p0);
      }
    });
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
    target.nessLayout = Utils.findRequiredViewAsType(source, R.id.nessLayout, "field 'nessLayout'", BubbleLayout.class);
    view = Utils.findRequiredView(source, R.id.top_bar_color, "field 'topBarColor' and method 'onHeadViewClicked'");
    target.topBarColor = Utils.castView(view, R.id.top_bar_color, "field 'topBarColor'", ButtonImageView.class);
    topBarColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_filter, "field 'topBarFilter' and method 'onHeadViewClicked'");
    target.topBarFilter = Utils.castView(view, R.id.top_bar_filter, "field 'topBarFilter'", ButtonImageView.class);
    topBarFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClicked(p0);
      }
    });
    // back, top_bar_last, top_bar_delete and done have no fragment field. They are only wired to
    // onHeadViewClicked and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onHeadViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_last, "method 'onHeadViewClicked'");
    topBarLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_delete, "method 'onHeadViewClicked'");
    topBarDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onHeadViewClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClicked(p0);
      }
    });
    // Looks up the four bar ids again to fill bars in Move, paint, eraser, add-colour order, and
    // the entries are the same view objects as the single fields. The required lookups throw
    // rather than return null, so arrayFilteringNull keeps all four.
    target.bars = Utils.arrayFilteringNull(Utils.<ButtonTextView>findRequiredViewAsType(source, R.id.bar_Move, "field 'bars'", ButtonTextView.class),Utils.<ButtonTextView>findRequiredViewAsType(source, R.id.bar_paint, "field 'bars'", ButtonTextView.class),Utils.<ButtonTextView>findRequiredViewAsType(source, R.id.bar_eraser, "field 'bars'", ButtonTextView.class),Utils.<ButtonTextView>findRequiredViewAsType(source, R.id.bar_add_color, "field 'bars'", ButtonTextView.class));
  }

  @Override
  public void unbind() {
    HairColourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colourView = null;
    target.barMove = null;
    target.barPaint = null;
    target.barEraser = null;
    target.barAddColor = null;
    target.bubbleLayout = null;
    target.nessLayout = null;
    target.topBarColor = null;
    target.topBarFilter = null;
    target.bars = null;

    barMoveView.setOnClickListener(null);
    barMoveView = null;
    barPaintView.setOnClickListener(null);
    barPaintView = null;
    barEraserView.setOnClickListener(null);
    barEraserView = null;
    barAddColorView.setOnClickListener(null);
    barAddColorView = null;
    topBarColorView.setOnClickListener(null);
    topBarColorView = null;
    topBarFilterView.setOnClickListener(null);
    topBarFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
    topBarLastView.setOnClickListener(null);
    topBarLastView = null;
    topBarDeleteView.setOnClickListener(null);
    topBarDeleteView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
