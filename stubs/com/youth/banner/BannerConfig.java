// Stand-in for youth Banner (com.youth.banner:banner), which no registry here serves: the values
// taken by Banner.setBannerStyle and Banner.setIndicatorGravity, and Banner's defaults.
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: no indicator, a row of dots, or "current/total". */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * The library also defines title styles 3 to 5, which are absent here.
     */
    public static final int NUM_INDICATOR = 2;

    /** setIndicatorGravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
