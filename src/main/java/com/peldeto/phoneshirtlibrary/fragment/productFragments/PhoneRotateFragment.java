/*
 * Turns the rotate panel's controls into EditPhoneEvents. Slider progress p becomes a fine angle p
 * − 45 (1007). The quarter-turn buttons post −90 or +90 (1008) and recentre the slider without
 * re-posting. Back posts 1006 and pops the panel.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.event.EditPhoneEvent;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 旋转: the slider turns the image up to 45 degrees either way from its last quarter turn (1007),
 * the two buttons turn it a quarter left or right (1008), the others mirror it (1009) or turn it
 * upside down (1010).
 */
public class PhoneRotateFragment extends SupportFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Slider range is 0 to 2 * MAX_ANGLE; its middle is no turn.
     */
    private static final int MAX_ANGLE = 45;
    /**
     * Degrees of one quarter turn sent with 1008.
     */
    private static final int STEP = 90;
    /**
     * Set in onCreateView; onClick recentres it after a quarter turn.
     */
    SeekBar rotateSB;

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.anim_fragmet_in,
                R.anim.anim_fragmet_out,
                R.anim.anim_fragmet_in,
                R.anim.anim_fragmet_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_fragment_edit_phone_rotate, null);
        rotateSB = view.findViewById(R.id.rotateSB);
        rotateSB.setMax(2 * MAX_ANGLE);
        // Starts at the middle, which is 0 degrees; the listener is attached only afterwards, so
        // opening the panel posts no 1007.
        rotateSB.setProgress(MAX_ANGLE);
        rotateSB.setOnSeekBarChangeListener(this);
        view.findViewById(R.id.rotate_left).setOnClickListener(this);
        view.findViewById(R.id.rotate_right).setOnClickListener(this);
        view.findViewById(R.id.rotate_mirror).setOnClickListener(this);
        view.findViewById(R.id.rotate_flip).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        AnimUtils.setClickSmallScaleAnim(view);
        int id = view.getId();
        if (id == R.id.rotate_left || id == R.id.rotate_right) {
            // Left sends −90, right +90.
            EventBusUtil.post(new EditPhoneEvent(1008, id == R.id.rotate_left ? -STEP : STEP));
            // the quarter turn is the new base of the slider
            rotateSB.setOnSeekBarChangeListener(null);
            rotateSB.setProgress(MAX_ANGLE);
            rotateSB.setOnSeekBarChangeListener(this);
        } else if (id == R.id.rotate_mirror) {
            EventBusUtil.post(new EditPhoneEvent(1009));
        } else if (id == R.id.rotate_flip) {
            EventBusUtil.post(new EditPhoneEvent(1010));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes while the listener is attached also
        // post; progress 0..90 maps to −45..45, e.g. 70 gives 25.
        EventBusUtil.post(new EditPhoneEvent(1007, progress - MAX_ANGLE));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Same exit as the filter panel: 1006, then pop, with true marking the back press handled.
        EventBusUtil.post(new EditPhoneEvent(1006));
        pop();
        return true;
    }
}
