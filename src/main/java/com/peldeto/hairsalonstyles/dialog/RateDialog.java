/*
 * Dialog asking the user to rate the app. onCreateView inflates the layout, makes the window
 * background transparent and fills the title by formatting dlg_rate_msg with the app name. The
 * later button only dismisses; the rate-now button calls IntentHelper.writeReview and then
 * dismisses.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.other.IntentHelper;

public class RateDialog extends DialogFragment {

    @BindView(R.id.rate_title)
    TextView rateTitle;

    Unbinder unbinder;


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only the animation is set here; the transparent background is set in onCreateView.
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialog_tran;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popupwindow_rate, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Debug mode makes ButterKnife log its binding lookups.
        ButterKnife.setDebug(true);
        unbinder = ButterKnife.bind(this, view);
        String appName = getString(R.string.app_name);
        // The app name fills the first format placeholder in dlg_rate_msg.
        rateTitle.setText(String.format(getString(R.string.dlg_rate_msg), appName));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (manager != null && manager.beginTransaction() != null)
            super.show(manager, tag);
    }


    @OnClick({R.id.rate_later, R.id.rate_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rate_later:
                dismiss();
                break;
            case R.id.rate_now:
                // writeReview gets the Context before dismiss runs.
                IntentHelper.writeReview(getContext());
                dismiss();
                break;
        }
    }
}
