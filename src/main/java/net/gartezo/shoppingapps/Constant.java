/*
 * Holds mutable app-wide static settings; their values reset whenever the process restarts.
 */
package net.gartezo.shoppingapps;

import java.io.Serializable;

public class Constant  implements Serializable {

    public static int nav_clicked = 0;
    public static int theme = R.style.AppTheme;
    public static int color=0xFF4CAF50;
    public static Boolean isNavClicked = false;
    public static Boolean isToggle = true;
}
