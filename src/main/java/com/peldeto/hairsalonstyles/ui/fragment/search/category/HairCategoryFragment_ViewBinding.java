/*
 * Connects a HairCategoryFragment to its view. It finds the toolbar, list, empty layout and
 * refresh layout by id, makes taps on the empty layout call onClickEmptyLayout, and loads the hair
 * style title array from resources. unbind clears the view fields and removes the click listener,
 * but leaves titles as it was.
 */
package com.peldeto.hairsalonstyles.ui.fragment.search.category;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HairCategoryFragment_ViewBinding implements Unbinder {
  private HairCategoryFragment target;

  /**
   * Kept in its own field so unbind can still remove the click listener after target has been set
   * to null.
   */
  private View emptyLayoutView;

  public HairCategoryFragment_ViewBinding(final HairCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.hairListView = Utils.findRequiredViewAsType(source, R.id.hairListView, "field 'hairListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout' and method 'onClickEmptyLayout'");
    target.emptyLayout = view;
    emptyLayoutView = view;
    // The debouncing listener drops a tap that follows another one too closely, so a fast double
    // tap triggers autoRefresh only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyLayout();
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles come from the resources of the view's context. They are read once here, and
    // unbind does not clear them.
    target.titles = res.getStringArray(R.array.array_hair_styles);
  }

  @Override
  public void unbind() {
    HairCategoryFragment target = this.target;
    // Only the first call to unbind works; a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.hairListView = null;
    target.emptyLayout = null;
    target.smartRefresh = null;

    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
  }
}
