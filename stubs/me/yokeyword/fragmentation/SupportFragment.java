// Stand-in for Fragmentation's (me.yokeyword) SupportFragment: start/pop/root/tab transactions on the
// androidx FragmentManager, lazy init on first visibility, visibility and back callbacks.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected SupportActivity _mActivity;
    private Bundle savedState;
    private boolean resumedNow, supportVisible, lazyDone, enterAnimating, enterEnded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedNow = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedNow = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        supportVisible = lazyDone = enterAnimating = enterEnded = false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!enter || nextAnim == 0 || enterEnded) return super.onCreateAnimation(transit, enter, nextAnim);
        Animation animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
        enterAnimating = true;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation a) { }
            @Override public void onAnimationRepeat(Animation a) { }
            @Override public void onAnimationEnd(Animation a) {
                enterAnimating = false;
                dispatchEnterEnd();
            }
        });
        return animation;
    }

    /** Visible = resumed, not hidden, user-visible and inside a visible parent. */
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = resumedNow && !isHidden() && getUserVisibleHint() && (parent == null
                || (parent instanceof ISupportFragment ? ((ISupportFragment) parent).isSupportVisible()
                : parent.isResumed() && !parent.isHidden()));
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyDone) {
                lazyDone = true;
                // Posted, as Fragmentation does, so the first visible dispatch comes after the first
                // traversal: layout, then draw.
                new Handler(Looper.getMainLooper()).post(() -> afterLayout(() -> {
                    if (!lazyDone || getView() == null) return;
                    draw(getView());
                    onLazyInitView(savedState);
                    if (supportVisible) onSupportVisible();
                    if (!enterAnimating) dispatchEnterEnd();
                }));
            } else onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (getHost() == null) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) ((SupportFragment) child).updateSupportVisible();
        }
    }

    private void afterLayout(Runnable r) {
        View v = getView();
        if (v == null || !v.isLayoutRequested()) {
            r.run();
            return;
        }
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                r.run();
            }
        });
    }

    /** The host's windows have no surface and never draw, so the page is drawn here as a traversal would. */
    private static void draw(View v) {
        Picture picture = new Picture();
        v.draw(picture.beginRecording(Math.max(1, v.getWidth()), Math.max(1, v.getHeight())));
        picture.endRecording();
    }

    private void dispatchEnterEnd() {
        if (enterEnded) return;
        enterEnded = true;
        onEnterAnimationEnd(savedState);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Null in this stub, so transactions get no custom animations unless a subclass returns an
        // animator; Fragmentation's default is its DefaultVerticalAnimator.
        return null;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Adds toFragment over this one in this fragment's container and hides this one. */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        String name = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        animate(ft, toFragment);
        ft.add(getId(), (Fragment) toFragment, name).hide(this).addToBackStack(name);
        commit(fm, ft);
    }

    /** Like start, but this fragment leaves the stack: back from toFragment returns below it. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        String name = toFragment.getClass().getName();
        Fragment below = below(fm, this);
        int count = fm.getBackStackEntryCount();
        boolean popSelf = count > 0 && getClass().getName().equals(fm.getBackStackEntryAt(count - 1).getName());
        if (popSelf) fm.popBackStack();
        FragmentTransaction ft = fm.beginTransaction();
        animate(ft, toFragment);
        if (!popSelf) ft.remove(this);
        ft.add(getId(), (Fragment) toFragment, name);
        if (below != null) ft.hide(below);
        commit(fm, ft.addToBackStack(name));
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        loadRoot(getChildFragmentManager(), containerId, toFragment, addToBackStack, allowAnim);
    }

    /** Adds all fragments to the container as children; only the one at showPosition stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = (Fragment) toFragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        commit(fm, ft);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) return;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        // A null hideFragment hides nothing in this stub; Fragmentation then hides every other
        // child fragment.
        if (hideFragment != null) ft.hide((Fragment) hideFragment);
        commit(fm, ft);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getParentFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack, boolean allowAnim) {
        String name = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (allowAnim) animate(ft, to);
        ft.add(containerId, (Fragment) to, name);
        if (addToBackStack) ft.addToBackStack(name);
        commit(fm, ft);
    }

    static void animate(FragmentTransaction ft, ISupportFragment to) {
        FragmentAnimator a = to.onCreateFragmentAnimator();
        if (a != null) ft.setCustomAnimations(a.getEnter(), a.getExit(), a.getPopEnter(), a.getPopExit());
    }

    /** Commits even after the state is saved, and reports that case to the installed handler. */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        ExceptionHandler handler = Fragmentation.getDefault().getHandler();
        if (fm.isStateSaved() && handler != null) {
            // Fragmentation reports this case with its own AfterSaveStateTransactionWarning rather
            // than a plain IllegalStateException.
            handler.onException(new IllegalStateException("Can not perform this action after onSaveInstanceState"));
        }
        ft.commitAllowingStateLoss();
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) return fragmentClass.cast(fragments.get(i));
        }
        return null;
    }

    /** The fragment added before this one in the same container, the one a pop shows again. */
    protected static Fragment below(FragmentManager fm, Fragment fragment) {
        Fragment below = null;
        for (Fragment f : fm.getFragments()) {
            if (f == fragment) break;
            if (f.getId() == fragment.getId()) below = f;
        }
        return below;
    }

    /** The top visible fragment of fm, the first to get a back press. */
    static SupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && ((SupportFragment) f).isSupportVisible()) return (SupportFragment) f;
        }
        return null;
    }

    /** Offers a back press to the deepest visible fragment first, then to its parents. */
    static boolean dispatchBack(FragmentManager fm) {
        SupportFragment top = top(fm);
        return top != null && (dispatchBack(top.getChildFragmentManager()) || top.onBackPressedSupport());
    }
}
