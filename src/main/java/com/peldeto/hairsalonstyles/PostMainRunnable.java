/*
 * Runnable that posts event code 1014 to the main-thread event bus unless its MainActivity has
 * already been destroyed.
 */
package com.peldeto.hairsalonstyles;

import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

class PostMainRunnable implements Runnable {
  final MainActivity activity;

  PostMainRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Skipping a destroyed activity stops a delayed run from posting for a screen that is gone.
    if (activity.isDestroyed()) {
      return;
    }
    EventBusUtils.postMain(1014);
  }
}
