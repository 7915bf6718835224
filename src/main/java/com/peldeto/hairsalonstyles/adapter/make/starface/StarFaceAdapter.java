/*
 * Shows a list of square cells, each holding a rounded image and a title. One cell is marked as
 * selected with a red frame, and a control bar on it is toggled by picking that cell again.
 * Selection state lives in currentPosition, lastPosition and mControl. update and
 * setCurrentPosition change that state and ask for rebinds. The bind of the selected cell then
 * reads the isSelectChanged and isChangeList flags to decide whether to call
 * OnStartProcessingListener or to flip the bar and report it through OnControlListener. setmList
 * switches between two lists and keeps each list's selection in a Bean, so switching back restores
 * it.
 */
package com.peldeto.hairsalonstyles.adapter.make.starface;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.face.StarFaceBean;
import com.peldeto.hairsalonstyles.listener.StarFaceListener;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class StarFaceAdapter extends RecyclerView.Adapter<StarFaceAdapter.StarFaceViewHolder> {

    private static final String TAG = "StarFaceAdapter";

    private List<StarFaceBean> mList = null;
    /**
     * Side length of each square cell; bind applies it to both width and height.
     */
    private int mLength = 0;
    /**
     * -1 means no cell is selected, so no bind takes the selected branch.
     */
    private int currentPosition = -1;
    /**
     * Previous selection; bind compares it with currentPosition to tell a repeat pick of the same
     * cell from a new one.
     */
    private int lastPosition = -1;
    /**
     * Whether the control bar is shown on the selected cell; while true, update refuses to move
     * the selection.
     */
    private boolean mControl = false;
    private StarFaceListener mListener = null;
    /**
     * Set by setmList and cleared only by a bind of the selected cell, so the restored selection
     * is reported once after a list switch.
     */
    private boolean isChangeList;
    /**
     * Set by update and setCurrentPosition and cleared by the bind of the selected cell; while
     * false, that bind is a plain redraw that only mirrors mControl.
     */
    private boolean isSelectChanged;

    /**
     * Starts false and flips on every setmList call, so each call treats the new list as the other
     * one of the pair.
     */
    private boolean isMan;

    private Bean womanLastBean;
    private Bean manLastBean;

    public StarFaceAdapter(List<StarFaceBean> mList, int mLength, StarFaceListener listener) {
        this.mList = mList;
        this.mLength = mLength;
        this.mListener = listener;
        womanLastBean = new Bean();
        manLastBean = new Bean();
    }

    @Override
    public StarFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_star_face_adapter, parent, false);
        return new StarFaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StarFaceViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // Saves the selection state of the current list and restores the one of the other list
    public void setmList(List<StarFaceBean> mList) {
        if (isMan) {
            manLastBean.setBean(currentPosition, lastPosition, mControl);

            currentPosition = womanLastBean.getCurrentPosition();
            lastPosition = womanLastBean.getLastPosition();
            if (mControl != womanLastBean.isControl()) {
                mListener.OnControlListener(womanLastBean.isControl());
            }
            mControl = womanLastBean.isControl();
        } else {
            womanLastBean.setBean(currentPosition, lastPosition, mControl);

            currentPosition = manLastBean.getCurrentPosition();
            lastPosition = manLastBean.getLastPosition();
            if (mControl != manLastBean.isControl()) {
                mListener.OnControlListener(manLastBean.isControl());
            }
            mControl = manLastBean.isControl();
        }
        // Flipped after restoring, so the next call saves into the bean that was just read.
        isMan = !isMan;

        this.mList = mList;
        // If the restored currentPosition is -1 no cell matches it, and the flag stays set until a
        // later selection is bound.
        isChangeList = true;
        notifyDataSetChanged();
    }

    public boolean ismControl() {
        return mControl;
    }

    public void setmControl(boolean mControl) {
        this.mControl = mControl;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Moves the selection from outside without the mControl check that update makes. Passing the
     * already selected position makes the following bind toggle the bar.
     */
    public void setCurrentPosition(int currentPosition) {
        isSelectChanged = true;
        int lastPosition = this.currentPosition;
        this.lastPosition = lastPosition;
        this.currentPosition = currentPosition;
        // The old cell is redrawn only when it differs, so its frame and bar get cleared.
        if (lastPosition != currentPosition) {
            notifyItemChanged(lastPosition);
        }
        notifyItemChanged(currentPosition);
    }

    class StarFaceViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRoot = null;
        private RelativeLayout mParent = null;
        private ImageView mFace = null;
        private ImageView mBar = null;
        private TextView mTitle = null;

        public StarFaceViewHolder(View view) {
            super(view);
            mRoot = view.findViewById(R.id.mRoot);
            mParent = view.findViewById(R.id.mParent);
            mFace = view.findViewById(R.id.mFace);
            mBar = view.findViewById(R.id.mBar);
            mTitle = view.findViewById(R.id.mTitle);
        }

        void bind(final int position) {
            final StarFaceBean starFaceBean = mList.get(position);
            ViewGroup.LayoutParams lp = mRoot.getLayoutParams();
            lp.width = mLength;
            lp.height = mLength;
            mRoot.setLayoutParams(lp);
            ImageUtils.loadRoundImage(InitApp.AppContext, starFaceBean.getmDrawable(), mFace);
            mTitle.setText(starFaceBean.getmTitle());
            // These branches run on the bind of the selected item that follows a selection call, so
            // calls that rebind it also fire the listener or toggle the bar.
            if (currentPosition == position) {
                mParent.setBackgroundResource(R.drawable.fillet_2dp_red_4);
                // Right after a list switch: report the restored selection and set the bar to the
                // restored mControl without toggling it.
                if (isChangeList) {
                    mListener.OnStartProcessingListener(currentPosition, starFaceBean);
                    if (ismControl() && mBar.getVisibility() == View.INVISIBLE) {
                        mBar.setVisibility(View.VISIBLE);
                    } else if (!ismControl() && mBar.getVisibility() == View.VISIBLE) {
                        mBar.setVisibility(View.INVISIBLE);
                    }
                    isChangeList = false;
                } else if (!isSelectChanged) {
                    mBar.setVisibility(ismControl() ? View.VISIBLE : View.INVISIBLE);
                } else if (currentPosition != lastPosition && !ismControl()) {
                    mListener.OnStartProcessingListener(currentPosition, starFaceBean);
                } else if (!ismControl()) {
                    // Selecting the same item again toggles the control bar
                    setmControl(true);
                    mBar.setVisibility(View.VISIBLE);
                    mListener.OnControlListener(ismControl());
                } else {
                    setmControl(false);
                    mBar.setVisibility(View.INVISIBLE);
                    mListener.OnControlListener(ismControl());
                }
                // Cleared so later redraws of this cell do not fire the listener or flip the bar
                // again.
                isSelectChanged = false;
            } else {
                // Unselected cells never show the frame or the bar.
                mParent.setBackgroundResource(0);
                mBar.setVisibility(View.INVISIBLE);
            }
            mFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reported for every tap, before update runs, including taps on the selected
                    // cell and taps that update refuses.
                    mListener.OnMClickListener(position, starFaceBean);
                    update(position);
                }
            });
        }

        public void update(final int position) {
            isSelectChanged = true;
            // Records the previous selection for the comparison that bind makes.
            lastPosition = currentPosition;
            currentPosition = position;
            if (lastPosition != currentPosition) {
                // While the control bar is shown the selection stays on the current item
                if (ismControl()) {
                    currentPosition = lastPosition;
                    notifyItemChanged(lastPosition);
                    return;
                } else {
                    notifyItemChanged(lastPosition);
                }
            }
            // Rebinding the selected cell is what fires OnStartProcessingListener or toggles the
            // bar.
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * Saved selection of one list; its defaults mean nothing selected and bar hidden.
     */
    class Bean {

        int currentPosition = -1;
        int lastPosition = -1;
        boolean control = false;

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public int getLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(int lastPosition) {
            this.lastPosition = lastPosition;
        }

        public boolean isControl() {
            return control;
        }

        public void setControl(boolean control) {
            this.control = control;
        }

        public void setBean(int currentPosition, int lastPosition, boolean control) {
            this.currentPosition = currentPosition;
            this.lastPosition = lastPosition;
            this.control = control;
        }
    }

}
