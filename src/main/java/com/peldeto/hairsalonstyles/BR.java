/*
 * Integer ids for data-binding variables; DataBinderMapperImpl maps 0, 1 and 2 back to these
 * names.
 */
package com.peldeto.hairsalonstyles;

public class BR {
  public static final int _all = 0;

  public static final int ctl = 1;

  public static final int fragment = 2;
}
