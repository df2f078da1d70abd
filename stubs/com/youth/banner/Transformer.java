// Stand-in for youth Banner (com.youth.banner:banner), which no registry here serves: page
// animations for Banner.setBannerAnimation. Only the one this project uses.
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.StackTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Stack = StackTransformer.class;
}
