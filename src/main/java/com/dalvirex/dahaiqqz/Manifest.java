/*
 * Holds the app's custom permission names as string constants inside a nested class.
 */
package com.dalvirex.dahaiqqz;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dalvirex.dahaiqqz.permission.C2D_MESSAGE";

    public static final String dahaiqqz = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.dalvirex.dahaiqqz";
  }
}
