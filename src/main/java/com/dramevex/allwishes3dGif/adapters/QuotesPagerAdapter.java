/*
 * Pages a list of quotes, one quotes_row_texteditor per string, with the text in its tv view. Each
 * page is tagged with its position when created and removed from the container when ViewPager
 * discards it, so getPageView finds only attached pages.
 */
package com.dramevex.allwishes3dGif.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramevex.allwishes3dGif.R;

import java.util.ArrayList;

/** One page per quote; each page is tagged with its position for getPageView. */
public class QuotesPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> quotes;

    public QuotesPagerAdapter(Context context, ArrayList<String> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    public View getPageView(ViewPager pager, int position) {
        // findViewWithTag compares with equals, so the int boxes to an Integer that matches the
        // tag; the result is null when that page is not attached.
        return pager.findViewWithTag(position);
    }

    @Override
    public int getCount() {
        return quotes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.quotes_row_texteditor, container, false);
        ((TextView) page.findViewById(R.id.tv)).setText(quotes.get(position));
        page.setTag(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
