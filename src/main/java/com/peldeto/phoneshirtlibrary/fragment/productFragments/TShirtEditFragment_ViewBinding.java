/*
 * Looks up each required child of a fragment's root view by id, casts it to the declared widget
 * type and stores it in the fragment's fields. It also attaches debounced click listeners that all
 * forward to one handler, target.onViewClicked(View). The constructor must run once the root view
 * exists, and unbind() is the matching teardown: it empties the same fields and detaches each
 * listener. The binding keeps the target and one untyped View per clickable id, so teardown can
 * reach them without searching the hierarchy again. A missing id or a wrong view type makes the
 * constructor throw, so the layout and the fragment's field types must stay in step.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.widget.TShirtEditView;
import com.makeramen.roundedimageview.RoundedImageView;

public class TShirtEditFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). Once it is null, the binding is spent and a
     * second unbind() throws.
     */
    private TShirtEditFragment target;

    /**
     * One untyped View is kept per clickable id only so unbind() can remove its listener. The
     * fragment's typed field for the same view is cleared separately.
     */
    private View productShowBackView;
    private View payProductView;
    private View btnTextSizeAeeView;
    private View btnTextSizeAddView;
    private View btnTextLeftView;
    private View btnTextCenterView;
    private View btnTextRightView;
    private View addTextView;
    private View textConfirmView;
    private View toolPuzzleView;
    private View toolStickerView;
    private View toolTextView;
    private View toolSaveView;
    private View toolShareView;
    private View editConfirmView;
    private View sizeBackView;
    private View sizeConfirmView;

    /**
     * Each lookup either succeeds or throws IllegalStateException with a message built from its
     * description string. For example, a layout lacking R.id.editView fails on the first lookup
     * with a message naming field 'editView'. The lookups don't depend on each other, but a throw
     * part way through leaves the earlier fields assigned and the earlier listeners attached.
     */
    public TShirtEditFragment_ViewBinding(TShirtEditFragment target, View source) {
        this.target = target;

        target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", TShirtEditView.class);
        target.shirtColorList = Utils.findRequiredViewAsType(source, R.id.shirtColorList, "field 'shirtColorList'", RecyclerView.class);
        // Reused as scratch for every clickable lookup below. Each value is copied into its own
        // View field before the next lookup overwrites it.
        View view;
        // Clickable views take two steps, findRequiredView and then castView. This lets the
        // untyped View be kept for unbind() while the field gets the cast type. The description
        // names both the field and the method, so a failure points at whichever one depends on the
        // id.
        view = Utils.findRequiredView(source, R.id.productShowBack, "field 'productShowBack' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view found under R.id.productShowBack is
        // not an ImageView or one of its subclasses.
        target.productShowBack = Utils.castView(view, R.id.productShowBack, "field 'productShowBack'", ImageView.class);
        productShowBackView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it from a posted task. Two taps that land before that task runs, even on
        // different buttons here, produce only one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's target parameter, not the field, so
                // nulling this.target in unbind() doesn't silence it; only removing the listener
                // does. Every clickable view calls this same method, so the handler has to tell
                // buttons apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_product, "field 'payProduct' and method 'onViewClicked'");
        target.payProduct = Utils.castView(view, R.id.pay_product, "field 'payProduct'", TextView.class);
        payProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // productPrice, like every findRequiredViewAsType result here, is bound without a
        // listener. The fragment can reach it, but clicks on it are not routed anywhere.
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        // The field and id names are used exactly as the layout and the fragment declare them.
        // Renaming either side without the other makes this lookup throw.
        view = Utils.findRequiredView(source, R.id.btn_TextSizeAee, "field 'btnTextSizeAee' and method 'onViewClicked'");
        target.btnTextSizeAee = Utils.castView(view, R.id.btn_TextSizeAee, "field 'btnTextSizeAee'", RoundedImageView.class);
        btnTextSizeAeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_TextSizeAdd, "field 'btnTextSizeAdd' and method 'onViewClicked'");
        target.btnTextSizeAdd = Utils.castView(view, R.id.btn_TextSizeAdd, "field 'btnTextSizeAdd'", RoundedImageView.class);
        btnTextSizeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_TextLeft, "field 'btnTextLeft' and method 'onViewClicked'");
        target.btnTextLeft = Utils.castView(view, R.id.btn_TextLeft, "field 'btnTextLeft'", RoundedImageView.class);
        btnTextLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_TextCenter, "field 'btnTextCenter' and method 'onViewClicked'");
        target.btnTextCenter = Utils.castView(view, R.id.btn_TextCenter, "field 'btnTextCenter'", RoundedImageView.class);
        btnTextCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_TextRight, "field 'btnTextRight' and method 'onViewClicked'");
        target.btnTextRight = Utils.castView(view, R.id.btn_TextRight, "field 'btnTextRight'", RoundedImageView.class);
        btnTextRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addText, "field 'addText' and method 'onViewClicked'");
        target.addText = Utils.castView(view, R.id.addText, "field 'addText'", RoundedImageView.class);
        addTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
        target.textConfirm = Utils.castView(view, R.id.text_confirm, "field 'textConfirm'", RoundedImageView.class);
        textConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These RecyclerViews are only looked up and stored. Nothing in this binding sets their
        // adapters or layout managers.
        target.recyclerColorList = Utils.findRequiredViewAsType(source, R.id.recycler_color_list, "field 'recyclerColorList'", RecyclerView.class);
        target.recyclerTextStyleList = Utils.findRequiredViewAsType(source, R.id.recycler_text_style_list, "field 'recyclerTextStyleList'", RecyclerView.class);
        target.loadTextType = Utils.findRequiredViewAsType(source, R.id.loadTextType, "field 'loadTextType'", TextView.class);
        target.stickerList = Utils.findRequiredViewAsType(source, R.id.stickerList, "field 'stickerList'", RecyclerView.class);
        target.puzzleTypeList = Utils.findRequiredViewAsType(source, R.id.puzzleTypeList, "field 'puzzleTypeList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tool_puzzle, "field 'toolPuzzle' and method 'onViewClicked'");
        target.toolPuzzle = Utils.castView(view, R.id.tool_puzzle, "field 'toolPuzzle'", ImageView.class);
        toolPuzzleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_sticker, "field 'toolSticker' and method 'onViewClicked'");
        target.toolSticker = Utils.castView(view, R.id.tool_sticker, "field 'toolSticker'", ImageView.class);
        toolStickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_text, "field 'toolText' and method 'onViewClicked'");
        target.toolText = Utils.castView(view, R.id.tool_text, "field 'toolText'", ImageView.class);
        toolTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_save, "field 'toolSave' and method 'onViewClicked'");
        target.toolSave = Utils.castView(view, R.id.tool_save, "field 'toolSave'", ImageView.class);
        toolSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_share, "field 'toolShare' and method 'onViewClicked'");
        target.toolShare = Utils.castView(view, R.id.tool_share, "field 'toolShare'", ImageView.class);
        toolShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // edText is bound without a listener, so text entry reaches the fragment only through
        // whatever the fragment reads from this field. The editConfirm button below is the
        // clickable part of the same input.
        target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_confirm, "field 'editConfirm' and method 'onViewClicked'");
        target.editConfirm = Utils.castView(view, R.id.edit_confirm, "field 'editConfirm'", Button.class);
        editConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // textLayout and inputBox use plain findRequiredView with no cast. Any view type in the
        // layout is accepted, and the fields receive it as a View.
        target.textLayout = Utils.findRequiredView(source, R.id.textLayout, "field 'textLayout'");
        target.inputBox = Utils.findRequiredView(source, R.id.layout_input_box, "field 'inputBox'");
        // The element with id toolBar must be a ProgressBar or a subclass of it, otherwise the
        // cast check throws.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ProgressBar.class);
        // backView has the same TShirtEditView type as editView, but it is bound independently
        // from a separate id.
        target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", TShirtEditView.class);
        target.rlCardRoot = Utils.findRequiredViewAsType(source, R.id.rl_card_root, "field 'rlCardRoot'", FrameLayout.class);
        // shirtSizeLayout is stored untyped, like textLayout and inputBox. The sizeBack and
        // sizeConfirm buttons bound next get their own listeners.
        target.shirtSizeLayout = Utils.findRequiredView(source, R.id.layout_shirt_size, "field 'shirtSizeLayout'");
        view = Utils.findRequiredView(source, R.id.size_back, "field 'sizeBack' and method 'onViewClicked'");
        target.sizeBack = Utils.castView(view, R.id.size_back, "field 'sizeBack'", ImageView.class);
        sizeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sizeList = Utils.findRequiredViewAsType(source, R.id.sizeList, "field 'sizeList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sizeConfirm, "field 'sizeConfirm' and method 'onViewClicked'");
        target.sizeConfirm = Utils.castView(view, R.id.sizeConfirm, "field 'sizeConfirm'", Button.class);
        sizeConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last lookup. The constructor returns only after every required view has been found, so a
        // successfully built binding holds all of them.
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the cleanup runs. A second call then
        // finds null and throws, so each binding must be unbound exactly once.
        TShirtEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to a view hierarchy that is being
        // destroyed. After this, any fragment code that touches these fields sees null.
        target.editView = null;
        target.shirtColorList = null;
        target.productShowBack = null;
        target.payProduct = null;
        target.productPrice = null;
        target.btnTextSizeAee = null;
        target.btnTextSizeAdd = null;
        target.btnTextLeft = null;
        target.btnTextCenter = null;
        target.btnTextRight = null;
        target.addText = null;
        target.textConfirm = null;
        target.recyclerColorList = null;
        target.recyclerTextStyleList = null;
        target.loadTextType = null;
        target.stickerList = null;
        target.puzzleTypeList = null;
        target.toolPuzzle = null;
        target.toolSticker = null;
        target.toolText = null;
        target.toolSave = null;
        target.toolShare = null;
        target.edText = null;
        target.editConfirm = null;
        target.textLayout = null;
        target.inputBox = null;
        target.toolBar = null;
        target.backView = null;
        target.rlCardRoot = null;
        target.shirtSizeLayout = null;
        target.sizeBack = null;
        target.sizeList = null;
        target.sizeConfirm = null;
        target.priceLayout = null;

        // Each listener is removed before its stored View is dropped. The listener holds the
        // fragment, so leaving it set would keep the fragment reachable from any view that
        // outlives this binding.
        productShowBackView.setOnClickListener(null);
        productShowBackView = null;
        payProductView.setOnClickListener(null);
        payProductView = null;
        btnTextSizeAeeView.setOnClickListener(null);
        btnTextSizeAeeView = null;
        btnTextSizeAddView.setOnClickListener(null);
        btnTextSizeAddView = null;
        btnTextLeftView.setOnClickListener(null);
        btnTextLeftView = null;
        btnTextCenterView.setOnClickListener(null);
        btnTextCenterView = null;
        btnTextRightView.setOnClickListener(null);
        btnTextRightView = null;
        addTextView.setOnClickListener(null);
        addTextView = null;
        textConfirmView.setOnClickListener(null);
        textConfirmView = null;
        toolPuzzleView.setOnClickListener(null);
        toolPuzzleView = null;
        toolStickerView.setOnClickListener(null);
        toolStickerView = null;
        toolTextView.setOnClickListener(null);
        toolTextView = null;
        toolSaveView.setOnClickListener(null);
        toolSaveView = null;
        toolShareView.setOnClickListener(null);
        toolShareView = null;
        editConfirmView.setOnClickListener(null);
        editConfirmView = null;
        sizeBackView.setOnClickListener(null);
        sizeBackView = null;
        sizeConfirmView.setOnClickListener(null);
        sizeConfirmView = null;
    }
}
