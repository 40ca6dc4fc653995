/*
 * Holds data-binding property ids; only _all, id 0, is defined.
 */
package com.aldavia.compression;

public class BR {
  public static final int _all = 0;
}
