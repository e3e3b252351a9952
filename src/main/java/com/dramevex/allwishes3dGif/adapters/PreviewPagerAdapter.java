/*
 * Creates one legacy_preview_page per URL when ViewPager asks for it, and removes it when
 * ViewPager discards it. The page view itself is the key object, which isViewFromObject matches by
 * identity.
 */
package com.dramevex.allwishes3dGif.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dramevex.allwishes3dGif.R;

import java.util.ArrayList;

/** One page per URL: the GIF/image in the page's gif_ly. */
public class PreviewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> urls;

    public PreviewPagerAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated against the container for its layout params but not attached; the addView below
        // attaches it exactly once.
        View page = LayoutInflater.from(context).inflate(R.layout.legacy_preview_page, container, false);
        // The view with id legacyPageImage is cast to ImageView, and the load is tied to the
        // context passed in.
        Glide.with(context).load(urls.get(position)).into((ImageView) page.findViewById(R.id.legacyPageImage));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
