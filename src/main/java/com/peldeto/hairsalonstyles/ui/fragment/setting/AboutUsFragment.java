/*
 * Builds the about page. onCreateView binds the views, installs the toolbar and fills the body
 * with three string resources rendered through Html.fromHtml. onLazyInitView later fills in the
 * logo, the version label and the email line, and relies on the views and on emailStr bound
 * earlier. setSpan makes the whole email text one clickable span whose listener opens a mail
 * composer.
 */
package com.peldeto.hairsalonstyles.ui.fragment.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.Clickable;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

public class AboutUsFragment extends BaseBackFragment {

    private static final String TAG = "AboutUsFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mContent)
    TextView mContent;
    @BindView(R.id.mLogo)
    ImageView mLogo;
    @BindView(R.id.string_version)
    TextView stringVersion;
    @BindView(R.id.mEmail)
    TextView mEmail;
    /**
     * Read from resources when the view is bound, so it is usable in onLazyInitView but not before
     * onCreateView.
     */
    @BindString(R.string.label_email_num)
    String emailStr;
    /**
     * Held so onDestroyView can release the bindings; unbinding a second time throws.
     */
    Unbinder unbinder;

    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_adout_us_fragment, container, false);
        // Must come first: toolbar, mContent and the other bound fields are null until this call.
        unbinder = ButterKnife.bind(this, view);
        _mActivity.setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(R.string.stringAboutUs);
        String mTitle1 = getString(R.string.stringAboutUsInfo1);
        String mTitle2 = getString(R.string.stringAboutUsInfo2);
        String mTitle3 = getString(R.string.stringAboutUsInfo3);
        // Each <br/><br/> leaves a blank line, so the three texts show as separate paragraphs, and
        // any markup inside the resources is rendered.
        mContent.setText(Html.fromHtml(mTitle1 + "<br/><br/>" + mTitle2 + "<br/><br/>" + mTitle3 + "<br/><br/>"));
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        ImageUtils.loadRoundImage(getContext(), R.drawable.logo180, mLogo);
        stringVersion.setText(InitApp.getVersionName());
        // With start 0 and end emailStr.length(), the span covers the whole text; for a
        // 20-character string it runs over indexes 0 to 19.
        setSpan(mEmail, emailStr, 0, emailStr.length(), "#00ffbf", false, emailClickListener);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled after the pop.
        pop();
        return true;
    }

    public void setSpan(TextView text, final String allStr, int start, int end, String color, boolean isSetSize, View.OnClickListener listener) {
        SpannableString ss = new SpannableString(allStr);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        // SPAN_INCLUSIVE_EXCLUSIVE puts text inserted at start inside the span and leaves text
        // added at end outside it.
        ss.setSpan(new Clickable(color, listener), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (isSetSize) {
            // The 1.4 times size span is applied only when isSetSize is true; the email line
            // passes false and keeps its normal size.
            ss.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Taps on text reach clickable spans only through a movement method such as
        // LinkMovementMethod.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(ss);
    }

    View.OnClickListener emailClickListener = view -> {
        // ACTION_SENDTO with a mailto URI asks for an app that handles email, addressed to
        // emailStr.
        Uri uri = Uri.parse("mailto:" + emailStr);
        try {
            startActivity(new Intent(Intent.ACTION_SENDTO, uri));
        } catch (ActivityNotFoundException e) {
            // No mail app is installed, so there is nothing to open.
        }
    };
}
