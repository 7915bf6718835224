/*
 * Wires a CommunityAdapter.ViewHolder to its row view. The constructor looks up the required
 * views, stores five of them in the holder's fields, and attaches click listeners to six views
 * that all call the holder's onViewClicked. unbind undoes this: it nulls the holder fields,
 * removes each listener and drops the stored views. It can run only once per binding.
 */
package com.peldeto.hairsalonstyles.adapter.community;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;

public class CommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private CommunityAdapter.ViewHolder target;

  /**
   * Views that received click listeners are kept here so unbind can detach them. Five of them are
   * held nowhere else: the follow button is the only clickable view also stored in the holder.
   */
  private View itemFollowUserView;

  private View itemUserHeadView;

  private View itemReportView;

  private View favoriteLayoutView;

  private View commentLayoutView;

  private View itemShareView;

  public CommunityAdapter$ViewHolder_ViewBinding(CommunityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method if the id is absent or
    // of another type, so the layout must hold all of these ids.
    target.itemFavoriteNum = Utils.findRequiredViewAsType(source, R.id.item_favorite_num, "field 'itemFavoriteNum'", TextView.class);
    // item_follow_user is both a holder field and a click source, so one lookup serves both:
    // castView checks its type, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.item_follow_user, "field 'itemFollowUser' and method 'onViewClicked'");
    target.itemFollowUser = Utils.castView(view, R.id.item_follow_user, "field 'itemFollowUser'", ButtonImageView.class);
    itemFollowUserView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemFavoriteIco = Utils.findRequiredViewAsType(source, R.id.item_favorite_ico, "field 'itemFavoriteIco'", ButtonImageView.class);
    target.followProBar = Utils.findRequiredViewAsType(source, R.id.followProBar, "field 'followProBar'", ProgressBar.class);
    target.collProBar = Utils.findRequiredViewAsType(source, R.id.collProBar, "field 'collProBar'", ProgressBar.class);
    // The head, report, favorite layout, comment layout and share views are bound only for their
    // clicks and are not stored in the holder.
    view = Utils.findRequiredView(source, R.id.item_user_head, "method 'onViewClicked'");
    itemUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_report, "method 'onViewClicked'");
    itemReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_layout, "method 'onViewClicked'");
    favoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'onViewClicked'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share, "method 'onViewClicked'");
    itemShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFavoriteNum = null;
    target.itemFollowUser = null;
    target.itemFavoriteIco = null;
    target.followProBar = null;
    target.collProBar = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the released holder.
    itemFollowUserView.setOnClickListener(null);
    itemFollowUserView = null;
    itemUserHeadView.setOnClickListener(null);
    itemUserHeadView = null;
    itemReportView.setOnClickListener(null);
    itemReportView = null;
    favoriteLayoutView.setOnClickListener(null);
    favoriteLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    itemShareView.setOnClickListener(null);
    itemShareView = null;
  }
}
