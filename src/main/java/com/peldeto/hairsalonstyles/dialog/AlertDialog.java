/*
 * Shows a centred alert as a DialogFragment in one of three styles: two buttons, a single cancel
 * button, or a text field with confirm. newInstance stores the style in the arguments, and
 * onCreate reads it back. The chained setters only record text, resource ids and a click listener.
 * Those values are applied once, by init, when onCreateView inflates and binds the layout, so the
 * setters must run before the view is created. onStart sizes the window, clicks go through
 * onViewClicked to the listener, and onDestroyView releases the bindings.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提示框
 */
public class AlertDialog extends DialogFragment {
    /**
     * Arguments key under which newInstance stores the style and onCreate reads it back.
     */
    public static final String DIALOG_STYLE = "DIALOG_STYLE";
    @IntDef({DialogStyle.TYPE_INPUT, DialogStyle.TYPE_SINGLE, DialogStyle.TYPE_TWO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogStyle {
        int TYPE_INPUT = 1001;
        int TYPE_SINGLE = 1002;
        int TYPE_TWO = 1003;
    }

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_msg_hd)
    View dialogMsgHd;
    @BindView(R.id.dialog_message)
    TextView dialogMessage;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    Unbinder unbinder;
    /**
     * Receives both button clicks; while it is null, either button just dismisses the dialog.
     */
    OnAlertClickListener clickListent;
    /**
     * For each text, a non-zero resource id wins over the matching string, and both are only
     * applied inside init.
     */
    int titleRes;
    int messageRes;
    int confirmRes;
    int cancelRes;
    String titleStr;
    String messageStr;
    String confirmStr;
    String cancelStr;
    int inputType;
    int hintRes;
    String hintStr;

    /**
     * Kept when there are no arguments; if arguments exist without the key, onCreate reads 0,
     * which matches no case in init, so no view is hidden.
     */
    @DialogStyle
    int style = DialogStyle.TYPE_TWO;

    public static AlertDialog newInstance(@DialogStyle int style) {
        Bundle args = new Bundle();
        args.putInt(AlertDialog.DIALOG_STYLE, style);
        AlertDialog fragment = new AlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any failure here, such as getActivity returning null for a detached fragment, is only
        // printed so the dialog still shows.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialog_tran;
                // Colour 0 is fully transparent, so only the layout's own background is drawn. The
                // width is 80% of the activity's decor width (a 1080 px decor gives 864 px), and
                // the height wraps the content.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout((int) (getActivity().getWindow().getDecorView().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            style = getArguments().getInt(AlertDialog.DIALOG_STYLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_alert, null);
        //绑定到当前view
        unbinder = ButterKnife.bind(this, rootView);
        // init must come after bind, because every view it touches is a bound field.
        init();
        return rootView;
    }

    /**
     * Picks the text by precedence: a non-zero resource id, else a non-null string. Only when both
     * are missing and hide_when_empty is set does it hide the target, and then dialogMsgHd too,
     * whichever target it is. Otherwise the layout's default text stays.
     */
    public void setText(@StringRes int stringRes, String message, TextView target, boolean hide_when_empty) {
        if (stringRes != 0)
            target.setText(stringRes);
        else if (message != null)
            target.setText(message);
        else if (hide_when_empty) {
            target.setVisibility(View.GONE);
            dialogMsgHd.setVisibility(View.GONE);
        }
    }


    /**
     * Title and cancel text are always applied, and the message hides itself when unset.
     * TYPE_INPUT keeps and configures the field, TYPE_TWO hides the field, and TYPE_SINGLE hides
     * both the field and confirm and restyles cancel.
     */
    public void init() {
        //标题
        setText(titleRes, titleStr, dialogTitle, false);
        //内容
        setText(messageRes, messageStr, dialogMessage, true);
        //取消
        setText(cancelRes, cancelStr, dialogCancel, false);
        switch (style) {
            //输入框
            case DialogStyle.TYPE_INPUT:
                if (inputType != 0)
                    etInput.setInputType(inputType);
                if (hintRes != 0)
                    etInput.setHint(hintRes);
                else if (hintStr != null)
                    etInput.setHint(hintStr);
                //确定
                setText(confirmRes, confirmStr, dialogConfirm, false);
                break;
            //两个按钮 确定和取消
            case DialogStyle.TYPE_TWO:
                //确定
                setText(confirmRes, confirmStr, dialogConfirm, false);
                etInput.setVisibility(View.GONE);
                break;
            //只有取消显示
            case DialogStyle.TYPE_SINGLE:
                etInput.setVisibility(View.GONE);
                dialogConfirm.setVisibility(View.GONE);
                dialogCancel.setBackgroundResource(R.drawable.btn_press_grey_b);
                break;
            default:
                break;
        }
    }

    /**
     * Setters return this so calls chain after newInstance; they only store values that init reads
     * later.
     */
    public AlertDialog setOnClickListener(OnAlertClickListener clickListent) {
        this.clickListent = clickListent;
        return this;
    }

    public AlertDialog setTitleAndMessageRes(@StringRes int titleRes, @StringRes int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        return this;
    }

    public AlertDialog setConfirmAndCancelRes(int confirmRes, int cancelRes) {
        this.confirmRes = confirmRes;
        this.cancelRes = cancelRes;
        return this;
    }

    public AlertDialog setTitleRes(@StringRes int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public AlertDialog setMessageRes(@StringRes int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public AlertDialog setCancelRes(@StringRes int cancelRes) {
        this.cancelRes = cancelRes;
        return this;
    }

    public AlertDialog setConfirm(@StringRes int confirmRes) {
        this.confirmRes = confirmRes;
        return this;
    }

    public AlertDialog setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public AlertDialog setMessageStr(String messageStr) {
        this.messageStr = messageStr;
        return this;
    }

    public AlertDialog setHintStr(String hintStr) {
        this.hintStr = hintStr;
        return this;
    }

    public AlertDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public AlertDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public AlertDialog setEditTextInputType(int type) {
        this.inputType = type;
        return this;
    }

    public AlertDialog setEditTextHint(@StringRes int hintRes) {
        this.hintRes = hintRes;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes their click listeners, so the view fields are null
        // from here on.
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_confirm})
    public void onViewClicked(View view) {
        // With a listener, confirm leaves dismissing to it, since it receives the dialog, while
        // cancel always dismisses after its callback. Without a listener, either button dismisses.
        // State loss is allowed so that a click after the state is saved does not throw.
        switch (view.getId()) {
            case R.id.dialog_cancel:
                if (clickListent != null) {
                    clickListent.onCancelListener(this, style, etInput);
                } else
                    dismissAllowingStateLoss();
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_confirm:
                if (clickListent != null) {
                    clickListent.onConfirmListener(this, style, etInput);
                } else
                    dismissAllowingStateLoss();
                break;
            default:
                break;
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Does nothing when the manager is null instead of failing.
        if (manager != null && manager.beginTransaction() != null)
            super.show(manager, tag);
    }

    /**
     * Both callbacks get the dialog, its style and the input field, so a handler can read the
     * typed text and decide when to dismiss.
     */
    public interface OnAlertClickListener {
        void onConfirmListener(DialogFragment dialog, @DialogStyle int type, EditText et);

        void onCancelListener(DialogFragment dialog, @DialogStyle int type, EditText et);
    }
}
