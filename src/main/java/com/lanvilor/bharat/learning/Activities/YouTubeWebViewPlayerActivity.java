/*
 * Loads either a full video address or a watch page built from an id into a WebView with
 * JavaScript turned on. The progress bar is shown between each page's start callback and its
 * finish callback. The client is set before the load call, so the first page's callbacks already
 * reach it.
 */
package com.lanvilor.bharat.learning.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.R;

/**
 * Plays a YouTube video by loading its page in a WebView; the progress bar shows until the page
 * has loaded.
 */
public class YouTubeWebViewPlayerActivity extends AppCompatActivity {
    @BindView(R.id.web_view)
    WebView webview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Both fields stay null when the extras are absent.
     */
    private String videoid;
    private String videourl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_web_view_player);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // videoid is the YouTube id; videourl, when given, is the video's full page address.
            videoid = getIntent().getStringExtra("videoid");
            videourl = getIntent().getStringExtra("videourl");
        }

        webview.setWebViewClient(new MyWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        if (videourl != null && !videourl.isEmpty()) {
            webview.loadUrl(videourl);
        } else {
            webview.loadUrl("https://www.youtube.com/watch?v=" + videoid);
        }
    }

    /**
     * Because a client is set, links open inside this WebView, and every new page shows the bar
     * again until it finishes. The class is an inner class so it can reach progressBar.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }
}
