/*
 * Shows a web page in a WebView. The URL comes from an intent extra written by createArguments.
 * JavaScript, wide viewport and overview mode are turned on before the page loads.
 */
package com.lorberia.workout100days.screens.activity_url_preview

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import com.lorberia.workout100days.R.id as ViewIds
import app.ui.base.BaseActivity
import com.lorberia.workout100days.R

class UrlPreviewActivity : BaseActivity() {

    companion object {

        private const val keyUrl = "keyUrl"

        /**
         * onCreate reads this key from the intent extras, so the returned bundle has to be
         * attached to the launching intent as its extras.
         */
        fun createArguments(url: String): Bundle {
            val bundle = Bundle()
            bundle.putString(keyUrl, url)
            return bundle
        }
    }

    private val webViewClient = UrlPreviewWebViewClient()

    override fun initLayout() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_preview)
        setHomeUpEnabled(true)

        // The settings are applied before loadUrl below, so the first page already loads with
        // JavaScript and the wide viewport on.
        findViewById<WebView>(ViewIds.urlPreviewWebView).apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.builtInZoomControls = false
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.saveFormData = true
            settings.builtInZoomControls = false
            settings.defaultTextEncodingName = "utf-8"
        }

        findViewById<WebView>(ViewIds.urlPreviewWebView).setWebViewClient(webViewClient)

        // Without the extra nothing is loaded and the WebView stays blank.
        if (intent != null && intent.hasExtra(keyUrl))
            findViewById<WebView>(ViewIds.urlPreviewWebView).loadUrl(intent?.getStringExtra(keyUrl))
    }
    /**
     * The toolbar home arrow behaves like the back button, and the item is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
