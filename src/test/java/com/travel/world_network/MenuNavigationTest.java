/*
 * Robolectric tests that drive MenuNavigation and inspect its WebView through the shadow. Each
 * test launches the activity, then changes connectivity or clicks menu items. It then calls
 * webView() to idle the main looper before reading what the WebView last loaded.
 */
package com.travel.world_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.travel.armadha.R;
import com.travel.world_network._fragment.WebviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MenuNavigationTest {

    private static final String ROOT = "https://www.tour-portal.example/";
    private static final String OFFLINE = "Maaf Internet Anda tidak stabil";
    private MenuNavigation activity;

    private void setConnected(boolean connected) {
        // Flips the connected flag on the existing active NetworkInfo, so it stays non-null while
        // DetectConnection sees it as disconnected.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo()).setConnectionStatus(connected);
    }

    private ShadowWebView launch() {
        activity = Robolectric.buildActivity(MenuNavigation.class).setup().get();
        return webView();
    }

    private ShadowWebView webView() {
        // Runs pending main-looper tasks so the committed fragment transaction and its page load
        // finish before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    private void swipe() {
        ((WebviewFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).onRefresh();
    }

    @Test
    public void menuItemsOpenTheirPages() {
        // At launch the default code is "1", which maps to the tiket-pesawat page.
        assertEquals(ROOT + "tiket-pesawat", launch().getLastLoadedUrl());
        assertEquals("Voucher Hotel", shadowOf(activity).getOptionsMenu().findItem(3).getTitle());
        // The click replaces the fragment, so the new WebView must be looked up again.
        shadowOf(activity).clickMenuItem(3);
        assertEquals(ROOT + "voucher-hotel", webView().getLastLoadedUrl());
        shadowOf(activity).clickMenuItem(12);
        assertEquals(ROOT + "contact-us", webView().getLastLoadedUrl());
    }

    @Test
    public void offlinePageShowsMessageAndRequestsNoUrl() {
        setConnected(false);
        ShadowWebView web = launch();
        // When offline, no URL is requested and the message is loaded as data.
        assertNull(web.getLastLoadedUrl());
        assertEquals(OFFLINE, web.getLastLoadData().data);
        setConnected(true);
        swipe();
        assertEquals(ROOT + "tiket-pesawat", webView().getLastLoadedUrl());
    }

    @Test
    public void swipeReloadsOnlineAndShowsMessageOffline() {
        ShadowWebView web = launch();
        swipe();
        assertEquals(1, web.getReloadInvocations());
        setConnected(false);
        swipe();
        // An offline swipe must not reload, so the count stays at 1.
        assertEquals(1, web.getReloadInvocations());
        assertEquals(OFFLINE, web.getLastLoadData().data);
    }

    @Test
    public void progressShowsWhilePageLoads() {
        ShadowWebView web = launch();
        WebView view = activity.findViewById(R.id.webView);
        View progress = activity.findViewById(R.id.rlProgress);
        // Invokes the client callbacks directly, so the progress overlay is checked without a real
        // load.
        web.getWebViewClient().onPageStarted(view, ROOT, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        web.getWebViewClient().onPageFinished(view, ROOT);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
