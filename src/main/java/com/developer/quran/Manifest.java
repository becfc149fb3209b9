/*
 * Holds the app's custom permission name as a compile-time constant.
 */
package com.developer.quran;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.example.quran.mushafsubjective.permission.C2D_MESSAGE";
  }
}
