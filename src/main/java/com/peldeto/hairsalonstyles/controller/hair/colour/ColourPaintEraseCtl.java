/*
 * Controls the brush-settings bubble for the paint or erase tool of a HairColourView. It inflates
 * a panel of three seek bars into the given BubbleLayout. Once the toolbar button has been laid
 * out, it points the bubble's arrow at the button's centre. Seek bar changes go straight to the
 * view as stroke width, smoothness (progress divided by 10) and alpha, and the view is told when a
 * drag starts and stops. begin shows the panel and puts the view into this controller's paint or
 * erase mode. end hides only the inner panel, while hide hides the whole bubble.
 */
package com.peldeto.hairsalonstyles.controller.hair.colour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.controller.hair.base.BaseHairCtl;
import com.peldeto.hairsalonstyles.ui.weight.ButtonTextView;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;
import com.xujiaji.happybubble.BubbleLayout;

public class ColourPaintEraseCtl extends BaseHairCtl implements SeekBar.OnSeekBarChangeListener {

    BubbleLayout bubbleLayout;
    ButtonTextView rootBar;
    View bubbleView;
    HairColourView colourView;
    SeekBar sizeSeekBar, smoothnessBar, alphaBar;
    int bubblePosition = 0;
    boolean isErase;
    int off;

    public ColourPaintEraseCtl(Context context, BubbleLayout bubbleLayout, ButtonTextView rootBar, HairColourView colourView, boolean isErase) {
        super(context);
        this.bubbleLayout = bubbleLayout;
        this.isErase = isErase;
        this.rootBar = rootBar;
        this.colourView = colourView;
        // Offset of 16dp, subtracted from the button centre whenever the bubble arrow is
        // positioned.
        off = (int) CanvasUtils.dpToPx(16);
        init();
    }

    @Override
    public void init() {
        // The button's position is not known until layout, so it is read in a global layout
        // listener that removes itself after one call. A button at x=200 with width 100 gives
        // bubblePosition 250, and the arrow goes to 250 minus off. Only the paint controller moves
        // the arrow here.
        rootBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int[] location = new int[2];
                rootBar.getLocationOnScreen(location);
                bubblePosition = location[0] + rootBar.getWidth() / 2;
                if (!isErase) {
                    bubbleLayout.setLookPosition(bubblePosition - off);
                    bubbleLayout.invalidate();
                }
            }
        });

        bubbleView = LayoutInflater.from(context).inflate(R.layout.dialog_colour, null);
        sizeSeekBar = bubbleView.findViewById(R.id.sizeSeekBar);
        smoothnessBar = bubbleView.findViewById(R.id.smoothnessBar);
        alphaBar = bubbleView.findViewById(R.id.alphaSeekBar);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        smoothnessBar.setOnSeekBarChangeListener(this);
        alphaBar.setOnSeekBarChangeListener(this);
        bubbleLayout.addView(bubbleView);
        // The erase controller's panel starts hidden; begin makes it visible.
        if (isErase) {
            bubbleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void begin() {
        bubbleLayout.setVisibility(View.VISIBLE);
        bubbleLayout.setLookPosition(bubblePosition);
        bubbleView.setVisibility(View.VISIBLE);

        bubbleLayout.setLookPosition(bubblePosition - off);
        bubbleLayout.invalidate();
        // Tells the view which tool is active; BaseTouchCtl reads isErase when it commits a
        // stroke.
        colourView.setErase(isErase);
    }

    @Override
    public void toggleView() {
        // A selected button leads to end and an unselected one to begin; this method never changes
        // the selection state itself.
        if (rootBar.isSelected()) {
            end();
        } else {
            begin();
        }
    }

    @Override
    public void end() {
        bubbleView.setVisibility(View.GONE);
    }

    public void hide() {
        bubbleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.sizeSeekBar) {
            colourView.setStroke(progress);
        } else if (seekBar.getId() == R.id.smoothnessBar) {
            // Integer division: progress 57 gives smoothness 5, and any progress below 10 gives 0.
            colourView.setSmoothness(progress / 10);
        } else if (seekBar.getId() == R.id.alphaSeekBar) {
            colourView.setPaintAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Flags the view while a slider is being dragged; onStopTrackingTouch clears the flag.
        colourView.setChangFingerParam(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        colourView.setChangFingerParam(false);
    }

    @Override
    public boolean onBack() {
        // Never consumes the back press.
        return false;
    }
}
