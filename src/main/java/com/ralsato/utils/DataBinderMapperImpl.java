/*
 * Maps five layout resources to their binding classes and back. INTERNAL_LAYOUT_ID_LOOKUP turns a
 * resource id into a local constant from 1 to 5. getDataBinder switches on that constant, checks
 * that the root view's tag equals the expected string, and then builds the matching binding.
 * getLayoutId maps a tag back to a resource id, and convertBrIdToString maps variable ids to
 * names. collectDependencies returns two further mappers from other libraries.
 */
package com.ralsato.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsato.utils.databinding.DialogItemBindingImpl;
import com.ralsato.utils.databinding.DialogLoadBindingImpl;
import com.ralsato.utils.databinding.DialogShareOrVipBindingImpl;
import com.ralsato.utils.databinding.DialogSuperBindingImpl;
import com.ralsato.utils.databinding.IncludeBannerVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of these layouts".
   */
  private static final int LAYOUT_DIALOGITEM = 1;

  private static final int LAYOUT_DIALOGLOAD = 2;

  private static final int LAYOUT_DIALOGSHAREORVIP = 3;

  private static final int LAYOUT_DIALOGSUPER = 4;

  private static final int LAYOUT_INCLUDEBANNERVIP = 5;

  /**
   * Sized for the five layouts below. Adding a layout means adding an entry here, a switch case,
   * and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item, LAYOUT_DIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_load, LAYOUT_DIALOGLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_or_vip, LAYOUT_DIALOGSHAREORVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_super, LAYOUT_DIALOGSUPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_banner_vip, LAYOUT_INCLUDEBANNERVIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, so the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGITEM: {
          // The tag must match this exact string. Any other tag throws an IllegalArgumentException
          // naming the layout and the tag received.
          if("layout/dialog_item_0".equals(tag)) {
            return new DialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOAD: {
          if("layout/dialog_load_0".equals(tag)) {
            return new DialogLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_load is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREORVIP: {
          if("layout/dialog_share_or_vip_0".equals(tag)) {
            return new DialogShareOrVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_or_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUPER: {
          if("layout/dialog_super_0".equals(tag)) {
            return new DialogSuperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_super is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBANNERVIP: {
          if("layout/include_banner_vip_0".equals(tag)) {
            return new IncludeBannerVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_banner_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every local id from 1 to 5 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a known layout it only checks the first view's
   * tag, then still returns null, since no case here builds a binding from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised on first access, so its map is built only when a tag
    // lookup happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 return null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the two variable ids known here: 0 maps to "_all" and 1 maps to "ctl".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ctl");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that getDataBinder expects.
   * Both maps must list the same layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_item_0", com.ralsato.utils.R.layout.dialog_item);
      sKeys.put("layout/dialog_load_0", com.ralsato.utils.R.layout.dialog_load);
      sKeys.put("layout/dialog_share_or_vip_0", com.ralsato.utils.R.layout.dialog_share_or_vip);
      sKeys.put("layout/dialog_super_0", com.ralsato.utils.R.layout.dialog_super);
      sKeys.put("layout/include_banner_vip_0", com.ralsato.utils.R.layout.include_banner_vip);
    }
  }
}
