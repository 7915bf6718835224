/*
 * Inflates dialog_punch on a transparent window, binds tvDate through ButterKnife and shows the
 * current date in the default locale's date format. The sign-in view is enabled or disabled once,
 * from PrefHelper.isCanSignIn() at creation. Tapping it checks again and records the sign-in only
 * if still allowed, and both views then dismiss the dialog. prefHelper is created in onCreateView,
 * which therefore has to run before any click.
 */
package com.peldeto.hairsalonstyles.dialog;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;

import java.text.DateFormat;
import java.util.Date;

/**
 * Daily sign-in: shows today's date; sign in records today through PrefHelper, once a day.
 */
public class PunchDialog extends DialogFragment {

    @BindView(R.id.tv_date)
    TextView tvDate;

    Unbinder unbinder;
    private PrefHelper prefHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_punch, container);
        // The transparent window background lets only the layout's own drawing show around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        prefHelper = new PrefHelper();
        tvDate.setText(DateFormat.getDateInstance().format(new Date()));
        view.findViewById(R.id.tv_sign_in).setEnabled(prefHelper.isCanSignIn());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound views once the dialog's view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_sign_in, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_in:
                // The second check means that a sign-in allowed when the view was built but no
                // longer allowed is not recorded; the dialog closes either way.
                if (prefHelper.isCanSignIn()) {
                    prefHelper.setNowSignInSuccess().commit();
                }
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
