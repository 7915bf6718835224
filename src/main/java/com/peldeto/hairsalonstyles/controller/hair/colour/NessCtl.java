/*
 * Shows a speech-bubble popup with brightness and depth sliders next to a toolbar button, and
 * passes the slider values to HairColourView. The constructor works out a 10 dp arrow offset and
 * then calls init(). init() inflates the slider layout into the bubble and waits for the first
 * layout pass to point the bubble arrow at the centre of rootBar. begin() toggles the bubble,
 * while end() and hide() close it.
 */
package com.peldeto.hairsalonstyles.controller.hair.colour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.controller.hair.base.BaseHairCtl;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;
import com.xujiaji.happybubble.BubbleLayout;

public class NessCtl extends BaseHairCtl implements SeekBar.OnSeekBarChangeListener{
    BubbleLayout bubbleLayout;
    View bubbleView;
    /**
     * Screen x of rootBar's centre, filled in after the first layout; it stays 0 until then.
     */
    int bubblePosition=0;
    View rootBar;
    SeekBar brightnessSeekBar;
    SeekBar depthSeekBar;
    HairColourView colourView;
    int off;
    public NessCtl(Context context, BubbleLayout bubbleLayout, View rootBar, HairColourView colourView) {
        super(context);
        this.bubbleLayout=bubbleLayout;
        this.rootBar=rootBar;
        this.colourView=colourView;
        off= (int) CanvasUtils.dpToPx(10);
        init();
    }

    @Override
    public void init() {

        rootBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once so the position is measured only on the first
                // layout pass.
                rootBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int location[]=new int[2];
                rootBar.getLocationOnScreen(location);
                // For example, a bar at screen x 200 that is 80 px wide gives 240.
                bubblePosition = location[0]+ rootBar.getWidth()/2;
                bubbleLayout.setLookPosition(bubblePosition-off);
                bubbleLayout.invalidate();
            }
        });
        bubbleView= LayoutInflater.from(context).inflate(R.layout.dialog_colour_ness,null);
        brightnessSeekBar=bubbleView.findViewById(R.id.brightnessSeekBar);
        depthSeekBar=bubbleView.findViewById(R.id.depthSeekBar);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        depthSeekBar.setOnSeekBarChangeListener(this);
        bubbleLayout.addView(bubbleView);
    }

    @Override
    public void begin() {
        // A second call while the bubble is showing closes it, so the same button both opens and
        // closes it.
        if(bubbleLayout.getVisibility()==View.VISIBLE){
            hide();
        }else {
            bubbleLayout.setVisibility(View.VISIBLE);
            bubbleLayout.setLookPosition(bubblePosition);
            bubbleView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void end() {
        bubbleLayout.setVisibility(View.GONE);
    }
    public void hide(){
        bubbleLayout.setVisibility(View.GONE);
    }
    @Override
    public void toggleView() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Values are sent only when the finger lifts, and a progress of 50 gives 0.5f. Any bar
        // other than the brightness one is treated as depth.
        if(seekBar.getId()==R.id.brightnessSeekBar){
            colourView.setBrightnessNum(seekBar.getProgress()*1.0f/100);
        }else {
            colourView.setDepthNum(seekBar.getProgress()*1.0f/100);
        }
    }

    @Override
    public boolean onBack() {
        return false;
    }
}
