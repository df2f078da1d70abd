// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry here
// serves: told by a header when its closing animation has ended.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
