/*
 * Starts whatever activity the manifest marks as launcher and lets queued main-thread work run. It
 * then prints the action bar title, the page count, the 1-based current page, that page's loaded
 * URL and each menu title.
 */
package com.yourcompany.magazineapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's launcher activity under Robolectric as a launcher does and prints
 * what its screen then holds. Not a test: run it alone with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // The manifest must declare a launcher activity, or this intent is null.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is looked up by name, so whichever activity the launcher intent names gets
        // built; setup takes it through create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewPager pager = activity.findViewById(R.id.viewpager);
        Menu menu = ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        System.out.println("Pages: " + pager.getAdapter().getCount() + ", on page " + (pager.getCurrentItem() + 1));
        for (int i = 0; i < pager.getChildCount(); i++) {
            String url = shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl();
            // The leading slash keeps page 1 from matching 11.html or 21.html. Only the current
            // page's child is printed, though its neighbours are children too.
            if (url.endsWith("/" + (pager.getCurrentItem() + 1) + ".html")) {
                System.out.println("Current page URL: " + url);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
    }
}
