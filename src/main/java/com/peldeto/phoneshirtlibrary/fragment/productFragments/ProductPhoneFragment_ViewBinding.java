/*
 * Looks up each view the phone product screen needs inside a root view, stores it in a field of
 * the fragment, and attaches debounced click listeners that forward to one of four fragment
 * handlers: onViewClicked, onTextViewClicked, onPuzzleViewClicked or onColorClicked. The
 * constructor does all the binding in a single pass and also loads the phone type string array
 * from resources. unbind reverses the work: it nulls the fragment's view fields and detaches every
 * listener installed here, and it may run only once per binding. The binding must be built after
 * the layout exists, because a missing or mistyped view aborts it with an exception.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.widget.phoneView.PhoneModelView;

/**
 * Implements Unbinder so whoever holds this object can later release the fragment's views and
 * listeners through the single unbind call.
 */
public class ProductPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and set to null by unbind, which uses that
   * null to detect a second call.
   */
  private ProductPhoneFragment target;

  /**
   * Each of these View fields keeps a clickable view whose listener this binding installed, so
   * unbind can detach it later. The fragment's own fields are cleared separately, and the
   * choose-product layout is reachable only through its field here.
   */
  private View productShowBackView;

  private View shareView;

  private View payProductView;

  private View toolBackHomeView;

  private View toolEditView;

  private View toolAddStickerView;

  private View toolTextView;

  private View toolSaveView;

  private View editConfirmView;

  private View toolGalleryView;

  private View toolPuzzleView;

  private View toolStickerView;

  private View toolText1View;

  private View toolSave2View;

  private View btnPhoneColor1View;

  private View btnPhoneColor2View;

  private View btnPhoneColor3View;

  private View chooseProductLayoutView;

  /**
   * source must be the root of the inflated layout. Every lookup is required: Utils throws an
   * exception naming the quoted field or method if an id is absent, and the cast helpers throw if
   * a view is not the expected class. If that happens partway through, the fragment fields
   * assigned before the failure stay set.
   */
  public ProductPhoneFragment_ViewBinding(final ProductPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Clickable fields follow a fixed pattern that repeats below: find the view once as a plain
    // View, cast it for the fragment's field, keep the uncast reference in this class, then attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.productShowBack, "field 'productShowBack' and method 'onViewClicked'");
    target.productShowBack = Utils.castView(view, R.id.productShowBack, "field 'productShowBack'", ImageView.class);
    productShowBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. The
    // clicked view is passed on, so the shared handler receives the control that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views use findRequiredViewAsType, which combines the lookup and the cast and
    // attaches no listener, so no reference is kept here for unbind.
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_product, "field 'payProduct' and method 'onViewClicked'");
    target.payProduct = Utils.castView(view, R.id.pay_product, "field 'payProduct'", TextView.class);
    payProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", PhoneModelView.class);
    // bottomHR is stored as a plain View, so no cast happens and any view type with this id is
    // accepted.
    target.bottomHR = Utils.findRequiredView(source, R.id.bottomHR, "field 'bottomHR'");
    view = Utils.findRequiredView(source, R.id.tool_backHome, "field 'toolBackHome' and method 'onViewClicked'");
    target.toolBackHome = Utils.castView(view, R.id.tool_backHome, "field 'toolBackHome'", ImageView.class);
    toolBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_edit, "field 'toolEdit' and method 'onViewClicked'");
    target.toolEdit = Utils.castView(view, R.id.tool_edit, "field 'toolEdit'", ImageView.class);
    toolEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_addSticker, "field 'toolAddSticker' and method 'onViewClicked'");
    target.toolAddSticker = Utils.castView(view, R.id.tool_addSticker, "field 'toolAddSticker'", ImageView.class);
    toolAddStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_text, "field 'toolText' and method 'onViewClicked'");
    target.toolText = Utils.castView(view, R.id.tool_text, "field 'toolText'", ImageView.class);
    toolTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_save, "field 'toolSave' and method 'onViewClicked'");
    target.toolSave = Utils.castView(view, R.id.tool_save, "field 'toolSave'", ImageView.class);
    toolSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // inputBox is also kept as a plain View, while edText beside it must be an EditText or binding
    // fails.
    target.inputBox = Utils.findRequiredView(source, R.id.layout_input_box, "field 'inputBox'");
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    // editConfirm forwards to onTextViewClicked with no argument, unlike the other handlers, which
    // receive the clicked view.
    view = Utils.findRequiredView(source, R.id.edit_confirm, "field 'editConfirm' and method 'onTextViewClicked'");
    target.editConfirm = Utils.castView(view, R.id.edit_confirm, "field 'editConfirm'", Button.class);
    editConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTextViewClicked();
      }
    });
    // toolBar is bound as a ProgressBar, so the layout element with this id must be one, whatever
    // the name suggests.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ProgressBar.class);
    target.toolLayout1 = Utils.findRequiredViewAsType(source, R.id.toolLayout1, "field 'toolLayout1'", LinearLayout.class);
    // The five controls from gallery through save2 all share onPuzzleViewClicked, a handler
    // separate from onViewClicked, even though save2 and text1 resemble the earlier save and text
    // tools.
    view = Utils.findRequiredView(source, R.id.tool_gallery, "field 'toolGallery' and method 'onPuzzleViewClicked'");
    target.toolGallery = Utils.castView(view, R.id.tool_gallery, "field 'toolGallery'", ImageView.class);
    toolGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPuzzleViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_puzzle, "field 'toolPuzzle' and method 'onPuzzleViewClicked'");
    target.toolPuzzle = Utils.castView(view, R.id.tool_puzzle, "field 'toolPuzzle'", ImageView.class);
    toolPuzzleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPuzzleViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_sticker, "field 'toolSticker' and method 'onPuzzleViewClicked'");
    target.toolSticker = Utils.castView(view, R.id.tool_sticker, "field 'toolSticker'", ImageView.class);
    toolStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPuzzleViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_text1, "field 'toolText1' and method 'onPuzzleViewClicked'");
    target.toolText1 = Utils.castView(view, R.id.tool_text1, "field 'toolText1'", ImageView.class);
    toolText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPuzzleViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_save2, "field 'toolSave2' and method 'onPuzzleViewClicked'");
    target.toolSave2 = Utils.castView(view, R.id.tool_save2, "field 'toolSave2'", ImageView.class);
    toolSave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPuzzleViewClicked(clicked);
      }
    });
    target.toolLayout2 = Utils.findRequiredViewAsType(source, R.id.toolLayout2, "field 'toolLayout2'", LinearLayout.class);
    // The three phone color buttons share onColorClicked and are cast to ImageButton rather than
    // ImageView. A layout using a plain ImageView for them would fail the cast.
    view = Utils.findRequiredView(source, R.id.btn_Phone_color1, "field 'btnPhoneColor1' and method 'onColorClicked'");
    target.btnPhoneColor1 = Utils.castView(view, R.id.btn_Phone_color1, "field 'btnPhoneColor1'", ImageButton.class);
    btnPhoneColor1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onColorClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Phone_color2, "field 'btnPhoneColor2' and method 'onColorClicked'");
    target.btnPhoneColor2 = Utils.castView(view, R.id.btn_Phone_color2, "field 'btnPhoneColor2'", ImageButton.class);
    btnPhoneColor2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onColorClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Phone_color3, "field 'btnPhoneColor3' and method 'onColorClicked'");
    target.btnPhoneColor3 = Utils.castView(view, R.id.btn_Phone_color3, "field 'btnPhoneColor3'", ImageButton.class);
    btnPhoneColor3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onColorClicked(clicked);
      }
    });
    target.bottomPhone = Utils.findRequiredViewAsType(source, R.id.bottomPhone, "field 'bottomPhone'", RelativeLayout.class);
    target.phoneColorLayout = Utils.findRequiredViewAsType(source, R.id.phoneColorLayout, "field 'phoneColorLayout'", LinearLayout.class);
    target.priceLayout = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
    // choose_product_layout has no fragment field, only a listener. The reference kept here is the
    // only way unbind can reach it to remove that listener.
    view = Utils.findRequiredView(source, R.id.choose_product_layout, "method 'onViewClicked'");
    chooseProductLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Reads the string array through the source view's context each time a binding is built. It is
    // a resource value rather than a view, and unbind leaves it on the fragment.
    target.phoneTypeArrays = source.getContext().getResources().getStringArray(R.array.array_phone_type);
  }

  /**
   * The target is copied into a local, checked, and this.target set to null before any other work.
   * As a result, a second call throws IllegalStateException instead of touching fields that were
   * already cleared.
   */
  @Override
  public void unbind() {
    ProductPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view hierarchy. Fragment code
    // that reads them after unbind will see null and must not assume they are still bound.
    target.productShowBack = null;
    target.share = null;
    target.productPrice = null;
    target.payProduct = null;
    target.header = null;
    target.editView = null;
    target.bottomHR = null;
    target.toolBackHome = null;
    target.toolEdit = null;
    target.toolAddSticker = null;
    target.toolText = null;
    target.toolSave = null;
    target.inputBox = null;
    target.edText = null;
    target.editConfirm = null;
    target.toolBar = null;
    target.toolLayout1 = null;
    target.toolGallery = null;
    target.toolPuzzle = null;
    target.toolSticker = null;
    target.toolText1 = null;
    target.toolSave2 = null;
    target.toolLayout2 = null;
    target.btnPhoneColor1 = null;
    target.btnPhoneColor2 = null;
    target.btnPhoneColor3 = null;
    target.bottomPhone = null;
    target.phoneColorLayout = null;
    target.priceLayout = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture the fragment. These fields are non-null here because the constructor
    // assigns every one of them or throws, and a failed constructor leaves no binding to unbind.
    productShowBackView.setOnClickListener(null);
    productShowBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    payProductView.setOnClickListener(null);
    payProductView = null;
    toolBackHomeView.setOnClickListener(null);
    toolBackHomeView = null;
    toolEditView.setOnClickListener(null);
    toolEditView = null;
    toolAddStickerView.setOnClickListener(null);
    toolAddStickerView = null;
    toolTextView.setOnClickListener(null);
    toolTextView = null;
    toolSaveView.setOnClickListener(null);
    toolSaveView = null;
    editConfirmView.setOnClickListener(null);
    editConfirmView = null;
    toolGalleryView.setOnClickListener(null);
    toolGalleryView = null;
    toolPuzzleView.setOnClickListener(null);
    toolPuzzleView = null;
    toolStickerView.setOnClickListener(null);
    toolStickerView = null;
    toolText1View.setOnClickListener(null);
    toolText1View = null;
    toolSave2View.setOnClickListener(null);
    toolSave2View = null;
    btnPhoneColor1View.setOnClickListener(null);
    btnPhoneColor1View = null;
    btnPhoneColor2View.setOnClickListener(null);
    btnPhoneColor2View = null;
    btnPhoneColor3View.setOnClickListener(null);
    btnPhoneColor3View = null;
    // The choose-product listener is cleared last. Because the fragment has no field for this
    // view, this line is its only cleanup.
    chooseProductLayoutView.setOnClickListener(null);
    chooseProductLayoutView = null;
  }
}
