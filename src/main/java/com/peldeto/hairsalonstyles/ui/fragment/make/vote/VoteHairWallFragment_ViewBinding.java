/*
 * Connects `VoteHairWallFragment` to its layout. The constructor looks up each view by id, assigns
 * the fragment's fields and attaches debounced click listeners on the woman, man and send views,
 * all forwarding to `onViewClicked`. `unbind` reverses this by clearing the fields and listeners.
 * It runs once after `ButterKnife.bind` in `onCreateView`; `unbind` is called from
 * `onDestroyView`.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.vote;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.biggerlens.xedittext.XEditText;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;

public class VoteHairWallFragment_ViewBinding implements Unbinder {
  private VoteHairWallFragment target;

  /**
   * These views are kept only so `unbind` can detach their click listeners.
   */
  private View mManView;
  private View mWomanView;
  private View sendVoteView;

  public VoteHairWallFragment_ViewBinding(final VoteHairWallFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mWoman, "field 'mWoman' and method 'onViewClicked'");
    target.mWoman = Utils.castView(view, R.id.mWoman, "field 'mWoman'", ButtonImageView.class);
    mWomanView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so `onViewClicked` is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMan, "field 'mMan' and method 'onViewClicked'");
    target.mMan = Utils.castView(view, R.id.mMan, "field 'mMan'", ButtonImageView.class);
    mManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.voteListView = Utils.findRequiredViewAsType(source, R.id.mRecyclerVote, "field 'voteListView'", RecyclerView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.mEdit, "field 'mEdit'", XEditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The send view has no field on the fragment; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.send_vote, "method 'onViewClicked'");
    sendVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VoteHairWallFragment target = this.target;
    // `target` is nulled on the first call, so a second `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWoman = null;
    target.mMan = null;
    target.voteListView = null;
    target.mEdit = null;
    target.scrollView = null;

    // Detaching the listeners lets the views stop referencing the fragment through the forwarding
    // callbacks.
    mWomanView.setOnClickListener(null);
    mWomanView = null;
    mManView.setOnClickListener(null);
    mManView = null;
    sendVoteView.setOnClickListener(null);
    sendVoteView = null;
  }
}
