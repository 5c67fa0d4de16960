/*
 * Full-screen WebView page whose content is chosen by the "isURL" extra: "no" loads the bundled
 * index.html and "yes" loads a remote page. onCreate reads the extra and binds the views before
 * loadContent sets up JavaScript, zoom controls, a client and back-key handling. The client shows
 * the progress bar from each page start until that page finishes, and it keeps every followed link
 * inside the WebView.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class DetailActivityXApp extends android.support.v7.app.c {
    
    WebView webView;
    Context context;
    String urlMode="";
    private ProgressBar progressBar;
    @Override
    public boolean g() {
        finish();
        return super.g();
    }
    
    public void loadContent(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing it to another app.
                webView.loadUrl(url);
                return true;
            }
        });
        
        // The mode is compared ignoring case; a value other than "yes" or "no" leaves the WebView
        // without a page.
        if(urlMode.equalsIgnoreCase("no"))
            webView.loadUrl("file:///android_asset/index.html");
        else if(urlMode.equalsIgnoreCase("yes"))
            webView.loadUrl("https://shortlink.example/apply");

        // Back walks the WebView history first, one page on each key down. With no history the key
        // is not consumed and falls through.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which runs later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        f().a(true);
        setContentView(R.layout.activity_detail);
        context = this;
        
        AdManager.loadInterstitialAd(getApplicationContext());
        if(getIntent()!=null)
            urlMode = getIntent().getStringExtra("isURL");
        
        AdUtils.showBannerAd(2, (LinearLayout) findViewById(R.id.llAdView), context);
        
        webView = (WebView)findViewById(R.id.webview);
        progressBar = (ProgressBar)findViewById(R.id.prg_load);
        
        loadContent();
        
    }
    /**
     * Activity-level back handling. When the WebView's key listener declines because there is no
     * history, the key reaches here and finishes the activity. Example: after following one link,
     * the first back press returns to the start page and the second closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()){
                        webView.goBack();
                    }
                    else{
                        finish();
                    }
                    // Back key-down events are always consumed here, so super never sees them.
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
    
    
    
}
