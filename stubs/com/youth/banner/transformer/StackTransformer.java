// Stand-in for youth Banner (com.youth.banner:banner), which no registry here serves: the page
// animation where the next page slides in over the current one, which stays in place.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class StackTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // The library's StackTransformer does the reverse: it shifts pages at position ≥ 0 by
        // -width × position and leaves the rest in place.
        page.setTranslationX(position < 0 ? -page.getWidth() * position : 0f);
    }
}
