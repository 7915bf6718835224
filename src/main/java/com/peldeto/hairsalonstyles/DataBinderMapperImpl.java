/*
 * Maps layout resource ids to binding classes for the data-binding runtime. getDataBinder turns a
 * layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and
 * builds the matching binding. Layouts it does not know give null. getLayoutId and
 * convertBrIdToString are reverse lookups, by tag and by BR id. collectDependencies lists three
 * other mappers.
 */
package com.peldeto.hairsalonstyles;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldeto.hairsalonstyles.databinding.FragmentGoogleUpgradeVipBindingImpl;
import com.peldeto.hairsalonstyles.databinding.SubDescriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTGOOGLEUPGRADEVIP = 1;

  private static final int LAYOUT_SUBDESCRIPTION = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_upgrade_vip, LAYOUT_FRAGMENTGOOGLEUPGRADEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_description, LAYOUT_SUBDESCRIPTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for absent keys. That is why the local codes start at 1 and the
    // test is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTGOOGLEUPGRADEVIP) {
        // The tag must be exactly "layout/<name>_0". A null tag throws RuntimeException above; any
        // other tag throws IllegalArgumentException.
        if (!"layout/fragment_google_upgrade_vip_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_google_upgrade_vip is invalid. Received: " + tag);
        }
        return new FragmentGoogleUpgradeVipBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_SUBDESCRIPTION) {
        if (!"layout/sub_description_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for sub_description is invalid. Received: " + tag);
        }
        return new SubDescriptionBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a multi-view binding, so this only checks the tag: it throws when a known
    // layout's first view has no tag, and otherwise returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal != null ? tmpVal.intValue() : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0, 1 and 2 give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ralsato.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/fragment_google_upgrade_vip_0", R.layout.fragment_google_upgrade_vip);
      sKeys.put("layout/sub_description_0", R.layout.sub_description);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ctl");
      sKeys.put(2, "fragment");
    }
  }
}
