package com.ralsato.utils;

/**
 * Binding variable ids of this module. They must match the names in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int ctl = 1;
}
