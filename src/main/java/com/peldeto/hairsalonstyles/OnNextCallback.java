/*
 * Callback that receives a SupportFragment when a step asks to move on.
 */
package com.peldeto.hairsalonstyles;

import me.yokeyword.fragmentation.SupportFragment;

public interface OnNextCallback {
  void onNext(SupportFragment fragment);
}
