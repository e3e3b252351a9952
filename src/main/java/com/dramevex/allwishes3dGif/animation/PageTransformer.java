/*
 * Scales and fades each page by its distance from the centre.
 */
package com.dramevex.allwishes3dGif.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Fades and shrinks the pages beside the current one. */
public class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // At position 0.5 the scale is 0.925 and alpha 0.75; at 1 the scale reaches its 0.85
        // floor, and alpha reaches 0 at 2.
        float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.max(0f, 1 - Math.abs(position) * 0.5f));
    }
}
