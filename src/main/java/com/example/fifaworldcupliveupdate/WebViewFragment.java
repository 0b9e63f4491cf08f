/*
 * Hosts a WebView that loads the address passed to newInstance. The address travels in the
 * fragment's arguments bundle, which the framework restores when it recreates the fragment.
 * onCreateView reads it back, installs a client that shows the progress bar when each load starts
 * and hides it when the load finishes, and only then starts the load.
 */
package com.example.fifaworldcupliveupdate;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * One tab: a WebView on the address it was created with. Links open inside it, and the progress
 * bar shows while a page loads.
 */
public class WebViewFragment extends Fragment {

    /**
     * The same key is used when writing the address in newInstance and when reading it in
     * onCreateView.
     */
    private static final String ARG_URL = "url";

    /**
     * Create tabs with this method rather than the constructor, because requireArguments in
     * onCreateView throws if no arguments bundle was set.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        WebView webView = view.findViewById(R.id.webView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);

        // The page is drawn by script.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps followed links inside this WebView, and both callbacks
        // run for every load, including loads from followed links.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The load is started last so the client is already installed to receive onPageStarted for
        // this first page.
        webView.loadUrl(requireArguments().getString(ARG_URL));

        return view;
    }
}
