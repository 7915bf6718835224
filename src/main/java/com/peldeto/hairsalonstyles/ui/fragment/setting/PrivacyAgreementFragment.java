/*
 * Shows the privacy policy text from a string resource under a toolbar in a swipe-back page. Views
 * are bound in onCreateView and released in onDestroyView, and back simply pops the page.
 */
package com.peldeto.hairsalonstyles.ui.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;

public class PrivacyAgreementFragment extends BaseBackFragment {
    private static final String TAG = "PrivacyAgreementFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mText)
    TextView mText;
    Unbinder unbinder;

    public static PrivacyAgreementFragment newInstance() {
        Bundle args = new Bundle();
        PrivacyAgreementFragment fragment = new PrivacyAgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_privacy_agreement_fragment, container, false);
        // Binding must come first, because toolbar and mText stay null until it runs.
        unbinder = ButterKnife.bind(this, view);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(R.string.stringPrivacyAgreement);
        mText.setText(R.string.privacy_policy_content);
        // The value returned by attachToSwipeBack, not the inflated layout itself, becomes this
        // fragment's view.
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so nothing may use toolbar or mText after this.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true tells the caller the back press was handled here.
        pop();
        return true;
    }
}
