/*
 * Shows a welcome screen with the agreement text and an agree button, and turns the policy phrase
 * in that text into a red link that opens PrivacyAgreementFragment. onCreateView binds the views
 * with ButterKnife, hides them, and animates them in after the first layout. onLazyInitView then
 * builds the linked text, so it needs the views bound by onCreateView. A tap on the button passes
 * this fragment to OnNextCallback. The callback is kept only in a field, not in the arguments
 * Bundle, so a fragment the system recreates starts with it null and the tap then does nothing.
 */
package com.peldeto.hairsalonstyles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.ui.fragment.setting.PrivacyAgreementFragment;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class AppPrivacyPolicyAgreeFragment extends SupportFragment {


    @BindView(R.id.tv_welcome_title)
    TextView tvWelcomeTitle;
    @BindView(R.id.tv_privacy_policy_content)
    TextView tvPrivacyPolicyContent;
    @BindView(R.id.btn_agree_privacy_policy)
    Button btnAgreePrivacyPolicy;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which sets the bound
     * view fields back to null.
     */
    Unbinder unbinder;

    /**
     * Full agreement text, filled in at bind time; onLazyInitView searches it for the policy
     * phrase.
     */
    @BindString(R.string.privacy_policy_user_agreement_content)
    String privacyPolicyUserAgreementContent;

    /**
     * Receives this fragment when the agree button is tapped; if it is null, the tap is ignored.
     */
    OnNextCallback onNextCallback;
    public static AppPrivacyPolicyAgreeFragment newInstance(OnNextCallback onNextCallback) {
        
        // The Bundle stays empty; the callback goes through setOnNextCallback instead.
        Bundle args = new Bundle();
        
        AppPrivacyPolicyAgreeFragment fragment = new AppPrivacyPolicyAgreeFragment();
        fragment.setArguments(args);
        fragment.setOnNextCallback(onNextCallback);
        return fragment;
    }

    public void setOnNextCallback(OnNextCallback onNextCallback) {
        this.onNextCallback = onNextCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.include_privacy_policy, container, false);
        // Must come before the lines below, which all use the bound fields.
        unbinder = ButterKnife.bind(AppPrivacyPolicyAgreeFragment.this, inflate);

        // Without LinkMovementMethod, the Clickable span added in onLazyInitView would not receive
        // taps.
        tvPrivacyPolicyContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Each view starts transparent and 20 px above its place, then animates to +20, a 40 px
        // drop, over 500, 700 and 900 ms, so the title, text and button appear one after another.
        tvWelcomeTitle.setAlpha(0f);
        tvWelcomeTitle.setTranslationY(-20f);

        tvPrivacyPolicyContent.setAlpha(0f);
        tvPrivacyPolicyContent.setTranslationY(-20f);

        btnAgreePrivacyPolicy.setAlpha(0f);
        btnAgreePrivacyPolicy.setTranslationY(-20f);

        // Waiting for the first global layout makes the animations start once the views are
        // measured. The listener removes itself at the end, so later layouts do not restart them.
        inflate.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvWelcomeTitle.animate().alpha(1f)
                                .translationY(20f).setDuration(500).start();
                        tvPrivacyPolicyContent.animate().alpha(1f)
                                .translationY(20f).setDuration(700).start();
                        btnAgreePrivacyPolicy.animate().alpha(1f)
                                .translationY(20f).setDuration(900).start();

                        // The root view is also faded from 0 to 1; the end listener only calls
                        // super.
                        AnimationUtils.fadeAnim(inflate, 0f, 1f, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        });
                        inflate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        return inflate;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The spans are added to a copy of the resource text, and the finished builder replaces
        // the TextView's text at the end.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(privacyPolicyUserAgreementContent);

        String psStr;
        // The phrase must match the resource text exactly: spaces on both sides in the English
        // case, brackets in the other. If it is not found, the text is shown with no link.
        if (InitApp.isShowChinese()) {
            psStr = "《隐私政策》";
        } else {
            psStr = " Privacy Policy ";
        }
        if (privacyPolicyUserAgreementContent.lastIndexOf(psStr) != -1) {

            // The span covers the first occurrence. For example, in "Read the Privacy Policy now",
            // " Privacy Policy " starts at 8 and is 16 characters long, so the span runs from 8 to
            // 24.
            setSpan(spannableString, privacyPolicyUserAgreementContent.indexOf(psStr),
                    privacyPolicyUserAgreementContent.indexOf(psStr) + psStr.length(), Color.RED, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the policy screen on top of this one through the
                            // SupportFragment start call.
                            start(PrivacyAgreementFragment.newInstance());
                        }
                    });
        }

        tvPrivacyPolicyContent.setText(spannableString);
    }



    /**
     * Puts a Clickable with the given color and listener over [start, end). When isBold is true,
     * it also scales that range to 1.1 times the text size; the font weight is not changed.
     * SPAN_INCLUSIVE_EXCLUSIVE means text inserted at start joins the span, but text inserted at
     * end does not.
     */
    public void setSpan(SpannableStringBuilder spannableString, int start, int end, int color, boolean isBold, View.OnClickListener listener) {

        RelativeSizeSpan refSpan = new RelativeSizeSpan(1.1f);

        Clickable clickSpan = new Clickable(color, listener);
        spannableString.setSpan(clickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (isBold) {
            spannableString.setSpan(refSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_agree_privacy_policy)
    public void onViewClicked() {
        if (onNextCallback != null) {
            onNextCallback.onNext(AppPrivacyPolicyAgreeFragment.this);
        }
    }
}
