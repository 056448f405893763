package net.gartezo.shoppingapps;

/**
 * The value is the package name plus ".permission.C2D_MESSAGE". Changing the package id means
 * changing this string too.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission for cloud to device messaging.
     */
    public final static String C2D_MESSAGE = "net.gartezo.shoppingapps.permission.C2D_MESSAGE";
  }
}
