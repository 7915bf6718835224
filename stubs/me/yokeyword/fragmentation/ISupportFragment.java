// Stand-in for Fragmentation's (me.yokeyword) ISupportFragment: the callbacks a stacked fragment offers.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    void onLazyInitView(Bundle savedInstanceState);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator onCreateFragmentAnimator();

    boolean onBackPressedSupport();
}
