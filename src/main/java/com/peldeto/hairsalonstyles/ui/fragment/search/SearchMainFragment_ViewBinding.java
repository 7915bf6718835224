/*
 * Connects a SearchMainFragment to its inflated view. The constructor looks up both RecyclerViews
 * by id and assigns them to the fragment's fields, failing if either is missing or of the wrong
 * type. unbind clears them.
 */
package com.peldeto.hairsalonstyles.ui.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  public SearchMainFragment_ViewBinding(SearchMainFragment target, View source) {
    this.target = target;

    target.mInformation = Utils.findRequiredViewAsType(source, R.id.mInformation, "field 'mInformation'", RecyclerView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMainFragment target = this.target;
    // Only the first call to unbind works; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformation = null;
    target.mAll = null;
  }
}
