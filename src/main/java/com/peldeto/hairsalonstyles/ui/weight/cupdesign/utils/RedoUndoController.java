package com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign.CupDesignFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo and redo of the cup editor's main bitmap. Each committed edit adds a step; the undo and
 * redo buttons in the panel show only when there is a step to go to.
 */
public class RedoUndoController implements View.OnClickListener {
    private final CupDesignFragment mFragment;
    private final View mUndoBtn;
    private final View mRedoBtn;
    /** Every bitmap the editor has had; mCurrent is the one shown. */
    private final List<Bitmap> mHistory = new ArrayList<>();
    private int mCurrent = -1;

    public RedoUndoController(CupDesignFragment fragment, View panel) {
        mFragment = fragment;
        mUndoBtn = panel.findViewById(R.id.mRotateUodo);
        mRedoBtn = panel.findViewById(R.id.mRotateRedo);
        mUndoBtn.setOnClickListener(this);
        mRedoBtn.setOnClickListener(this);
        updateBtns();
    }

    /** Records an edit from mainBit to newBit; steps undone before it are dropped. */
    public void switchMainBit(Bitmap mainBit, Bitmap newBit) {
        if (mHistory.isEmpty()) {
            mHistory.add(mainBit);
            mCurrent = 0;
        }
        while (mHistory.size() > mCurrent + 1) {
            mHistory.remove(mHistory.size() - 1);
        }
        mHistory.add(newBit);
        mCurrent++;
        updateBtns();
    }

    @Override
    public void onClick(View v) {
        if (v == mUndoBtn && mCurrent > 0) {
            mCurrent--;
        } else if (v == mRedoBtn && mCurrent < mHistory.size() - 1) {
            mCurrent++;
        } else {
            return;
        }
        mFragment.mCupDesign.changeMainBitmap(mHistory.get(mCurrent), false);
        updateBtns();
    }

    private void updateBtns() {
        mUndoBtn.setVisibility(mCurrent > 0 ? View.VISIBLE : View.INVISIBLE);
        mRedoBtn.setVisibility(mCurrent < mHistory.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
