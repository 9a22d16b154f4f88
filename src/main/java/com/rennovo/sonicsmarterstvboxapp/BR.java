/*
 * Integer ids for the data-bound properties; id 0 stands for all properties at once.
 */
package com.rennovo.sonicsmarterstvboxapp;

public class BR {
  public static final int _all = 0;

  public static final int input = 1;

  public static final int maxSliderValue = 2;

  public static final int title = 3;

  public static final int value = 4;

  public static final int valuePercent = 5;

  public static final int valueString = 6;
}
