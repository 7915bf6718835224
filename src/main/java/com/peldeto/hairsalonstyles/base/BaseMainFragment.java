/*
 * Top-level fragment that needs two back presses within two seconds to close the activity. It also
 * colours a toolbar from settings.
 */
package com.peldeto.hairsalonstyles.base;

import androidx.appcompat.widget.Toolbar;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.SettingUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseMainFragment extends SupportFragment {
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long TOUCH_TIME = 0;

    @Override
    public boolean onBackPressedSupport() {
        // Example: presses at 10000 and 11500 ms are 1500 ms apart, under 2000, so the activity
        // finishes. A press at 12500 after one at 10000 would instead show the toast and restart
        // the window.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            EventBusUtils.postToast(1030, R.string.press_again_exit);
        }
        // Always true, so the press is consumed and default back handling never runs from here.
        return true;
    }

    protected void initToolbar(Toolbar toolbar) {
        toolbar.setBackgroundColor(SettingUtils.getInstance().getColor());
    }

    protected void back() {
        // Goes through the activity's back handling, which can reach onBackPressedSupport and its
        // double-press rule.
        _mActivity.onBackPressed();
    }
}
