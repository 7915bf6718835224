// Stand-in for Fragmentation's (me.yokeyword) anim.FragmentAnimator: the four anim resources of a fragment transaction.
package me.yokeyword.fragmentation.anim;

/**
 * Unlike the library's, this stub has no setters and isn't Parcelable.
 */
public class FragmentAnimator {
    protected int enter, exit, popEnter, popExit;

    public FragmentAnimator(int enter, int exit) {
        this(enter, exit, 0, 0);
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() { return enter; }

    public int getExit() { return exit; }

    public int getPopEnter() { return popEnter; }

    public int getPopExit() { return popExit; }
}
