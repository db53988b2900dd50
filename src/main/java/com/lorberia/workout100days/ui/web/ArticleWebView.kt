package com.lorberia.workout100days.ui.web

import android.content.Context
import android.webkit.WebView

/**
 * The WebView the article screen shows its HTML in; ArticleActivity sets it up.
 */
class ArticleWebView(context: Context) : WebView(context)
