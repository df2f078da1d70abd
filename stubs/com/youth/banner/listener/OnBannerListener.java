// Stand-in for youth Banner (com.youth.banner:banner), which no registry here serves: told which
// page of a Banner was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the clicked image in the list given to setImages. */
    void OnBannerClick(int position);
}
