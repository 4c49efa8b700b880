/*
 * Integer ids for bindable variable names, which DataBinderMapperImpl.convertBrIdToString maps
 * back to the same names.
 */
package net.brileria.app.brileria;

public class BR {
  public static final int _all = 0;

  public static final int itemClickListener = 4;

  public static final int listener = 1;

  public static final int viewModel = 2;

  public static final int user = 3;
}
