/*
 * Shows one section of the site in a WebView, choosing the section from a selection code held by
 * the host activity. onCreateView maps that code to a URL, checks connectivity, then either loads
 * the page or shows an offline message inline. A progress overlay follows each page load through
 * the WebViewClient callbacks. Pull-to-refresh reloads the current page, or rebuilds the whole
 * view when the offline message is showing, so the URL choice and connectivity check run again.
 */
package com.travel.world_network._fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.travel.armadha.R;
import com.travel.world_network.DetectConnection;
import com.travel.world_network.MenuNavigation;
import com.travel.world_network._config.setting;

public class WebviewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{


    private WebView webView;
    /**
     * Set in onCreateView from the selection code; no branch assigns it when the code matches none
     * of the listed values.
     */
    private String url_web;
    RelativeLayout progress;

    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        progress = view.findViewById(R.id.rlProgress);
        webView  = view.findViewById(R.id.webView);

        // show the progress overlay while a page is loading
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progress.setVisibility(View.VISIBLE);
            }
        });

        // The host activity must be a MenuNavigation for this cast to succeed; the code is
        // compared as a string, not a number.
        String myData = ((MenuNavigation) getActivity()).getMyData();

        // Example: code "3" gives URL_ROOT followed by VOUCHER_HOTEL; codes "11" and "12" both
        // lead to the contact path.
        if (myData.equals("1"))
            url_web = setting.URL_ROOT + setting.TIKET_PESAWAT;

        else if (myData.equals("2"))
            url_web = setting.URL_ROOT +  setting.TIKET_KERETA;

        else if (myData.equals("3"))
            url_web = setting.URL_ROOT + setting.VOUCHER_HOTEL;

        else if (myData.equals("4"))
            url_web = setting.URL_ROOT + setting.PAKET_TOUR;

        else if (myData.equals("5"))
            url_web = setting.URL_ROOT + setting.RENTAL_CAR;

        else if (myData.equals("6"))
            url_web = setting.URL_ROOT + setting.UMROH;


        else if (myData.equals("7"))
            url_web = setting.URL_ROOT + setting.PPOB;

        else if (myData.equals("8"))
            url_web = setting.URL_ROOT + setting.JUAL_PULSA;

        else if (myData.equals("9"))
            url_web = setting.URL_ROOT + setting.TIKET_BUS;



        else if (myData.equals("10"))
            url_web = setting.URL_ROOT + setting.USAHA;

        else if (myData.equals("11"))
            url_web = setting.URL_ROOT + setting.KONTAK;

        else if (myData.equals("12"))
            url_web = setting.URL_ROOT + setting.KONTAK;

        if (! DetectConnection.checkInternetConnection(getActivity())) {
            // The message is loaded as inline HTML, which gives the WebView a data: URL that
            // onRefresh tests for.
            webView.loadData("Maaf Internet Anda tidak stabil", "text/html", "utf-8");

        } else {

            // Cache and history are cleared before loading so the page is fetched anew and back
            // navigation starts empty.
            webView.clearCache(true);
            webView.clearHistory();

            WebSettings webSetting = webView.getSettings();
            // JavaScript is on for the site's pages; wide viewport with overview mode fits the
            // page to the screen width, and the zoom settings allow pinch zoom.
            webSetting.setJavaScriptEnabled(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setSupportZoom(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);


            webView.loadUrl(url_web);

        }

        // swipe to refresh
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        // The fragment itself receives the pull gesture through onRefresh.
        refreshLayout.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onRefresh() {
        // Same connectivity check as onCreateView, so going offline shows the inline message again
        // instead of a failed reload.
        if (! DetectConnection.checkInternetConnection(getActivity())) {
            webView.loadData("Maaf Internet Anda tidak stabil", "text/html", "utf-8");
        } else if (webView.getUrl() == null || webView.getUrl().startsWith("data:")) {
            // the offline message shows: open the page afresh
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        } else {
            // Reloads whatever page is shown now, which may differ from url_web after links were
            // followed.
            webView.reload();
        }

        // Runs after every branch so the refresh spinner stops; the page loads on its own and the
        // overlay tracks it.
        refreshLayout.setRefreshing(false);
    }
}
