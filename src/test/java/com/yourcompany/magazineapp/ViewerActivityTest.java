/*
 * Drives the viewer under Robolectric: each test gets a freshly launched ViewerActivity and its
 * pager, and taps action bar items through the toolbar menu. It reads page URLs from the pager's
 * WebView children. Tests that open other screens build them from the recorded intent and hand
 * their results back to the viewer.
 */
package com.yourcompany.magazineapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {

    private ViewerActivity viewer;
    private WebViewPager pager;

    @Before
    public void launch() {
        viewer = Robolectric.buildActivity(ViewerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pager = viewer.findViewById(R.id.viewpager);
    }

    /** Chooses an item of the viewer's action bar menu as a tap on it does. */
    private void choose(int itemId) {
        Toolbar actionBar = viewer.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // Performing the item by id goes through the same menu handling as a tap; false means no
        // item with that id was handled.
        assertTrue(actionBar.getMenu().performIdentifierAction(itemId, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> loadedUrls() {
        List<String> urls = new ArrayList<>();
        // The pager keeps only the current page and its neighbours as children, so only those
        // pages' URLs are listed.
        for (int i = 0; i < pager.getChildCount(); i++) {
            urls.add(shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl());
        }
        return urls;
    }

    @Test
    public void launchShowsPageOneWithTheActionBarAndABanner() {
        assertTrue(viewer.getSupportActionBar().isShowing());
        // 22 is the number of files in the assets' pages folder.
        assertEquals(22, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(loadedUrls().contains("file:///android_asset/pages/1.html"));
        // The stub banner reads Ad only after loadAd, so this shows the banner was loaded.
        assertEquals("Ad", ((TextView) viewer.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void movingThePagerLoadsThatPage() {
        // Position 14 loads 15.html because page files are 1-based.
        pager.setCurrentItem(14);
        assertTrue(loadedUrls().contains("file:///android_asset/pages/15.html"));
    }

    @Test
    public void sessionsDialogListsTheSessionsAndGoesToThePickedOne() {
        choose(R.id.sessions);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(10, dialog.getItems().length);
        assertEquals("Cover", dialog.getItems()[0].toString());
        assertEquals("Litter Box Training", dialog.getItems()[7].toString());
        dialog.clickOnItem(7);
        assertEquals(17, pager.getCurrentItem());
    }

    @Test
    public void homeFinishesTheViewer() {
        assertTrue(shadowOf(viewer).clickMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pageGridPicksAPageAndBackingOutChangesNothing() {
        choose(R.id.page_grid);
        IntentForResult started = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(PagesThumbsActivity.class.getName(), started.intent.getComponent().getClassName());

        Activity grid = Robolectric.buildActivity(PagesThumbsActivity.class, started.intent).setup().get();
        GridView gridView = grid.findViewById(R.id.grid);
        assertEquals(22, gridView.getAdapter().getCount());
        // Tapping cell 14 returns page 15 in the extra, which the viewer must map back to position
        // 14.
        shadowOf(gridView).performItemClick(14);
        assertTrue(grid.isFinishing());
        shadowOf(viewer).receiveResult(started.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertEquals(14, pager.getCurrentItem());

        Activity backedOut = Robolectric.buildActivity(PagesThumbsActivity.class, started.intent).setup().get();
        // Backing out sets no result, so the viewer gets a cancel with no intent and must keep
        // position 14.
        backedOut.onBackPressed();
        shadowOf(viewer).receiveResult(started.intent, shadowOf(backedOut).getResultCode(), shadowOf(backedOut).getResultIntent());
        assertEquals(14, pager.getCurrentItem());
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        choose(R.id.about);
        Intent started = shadowOf(viewer).getNextStartedActivity();
        Activity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        String text = ((TextView) about.findViewById(R.id.about_text)).getText().toString();
        // The about text starts with the app name formatted into it, followed by the about
        // paragraph.
        assertTrue(text.startsWith("Magazine Viewer\n\nA magazine"));
    }

    @Test
    public void interstitialShowsEveryTenthPageWhenLoaded() {
        pager.setCurrentItem(8);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // Position 9 is page 10, the first tenth page; the stub shows its ad as a dialog reading
        // Ad.
        pager.setCurrentItem(9);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad", shadowOf(ad).getMessage().toString());
        // Still open, so nothing is loaded yet: page 20 shows none
        pager.setCurrentItem(19);
        // show() cleared the stub's loaded flag, so the count stays at the single dialog from page
        // 10.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        ad.dismiss();
        // The dismiss listener runs through the main looper, so idling delivers onAdClosed before
        // paging on.
        shadowOf(Looper.getMainLooper()).idle();
        // Stepping to 18 first makes 19 a real page change; setting the current item again would
        // not select a page.
        pager.setCurrentItem(18);
        pager.setCurrentItem(19);
        assertNotSame(ad, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
