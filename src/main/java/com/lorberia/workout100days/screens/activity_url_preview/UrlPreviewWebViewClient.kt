package com.lorberia.workout100days.screens.activity_url_preview

import android.webkit.WebViewClient

/**
 * Keeps the pages that the preview opens inside its own WebView.
 */
class UrlPreviewWebViewClient : WebViewClient()
