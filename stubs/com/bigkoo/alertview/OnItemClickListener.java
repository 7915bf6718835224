// Stands in for com.bigkoo.alertview.OnItemClickListener (bigkoo AlertView, not served).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o is the AlertView; position counts destructive then other items from 0, the cancel button is -1. */
    void onItemClick(Object o, int position);
}
