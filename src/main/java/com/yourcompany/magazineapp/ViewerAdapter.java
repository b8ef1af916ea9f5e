package com.yourcompany.magazineapp;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;

/**
 * One WebView a page, loading the page file pages/N.html of the assets for position N - 1.
 */
public class ViewerAdapter extends PagerAdapter {

    private final Context mContext;
    private final int mPageCount;

    public ViewerAdapter(Context context) {
        mContext = context;
        mPageCount = countPages(context);
    }

    /**
     * The number of page files in the assets' pages folder, so the viewer and the page grid agree.
     */
    static int countPages(Context context) {
        try {
            return context.getAssets().list("pages").length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebView webView = new WebView(mContext);
        //Pages are 1-based while positions are 0-based
        webView.loadUrl("file:///android_asset/pages/" + (position + 1) + ".html");
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
