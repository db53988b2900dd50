/*
 * Lets a WebView page move its video to fullscreen and back. onShowCustomView swaps nonVideoLayout
 * for the page's view inside videoLayout, and onHideCustomView undoes the swap. The shared state
 * is videoView and videoViewCallback: a non-null videoView means fullscreen is on, and the
 * callback stored with it is called once that view leaves. handleBackPress sends Back through the
 * same hide path.
 */
package com.lorberia.workout100days.ui.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Shows a page's fullscreen video in videoLayout, hiding nonVideoLayout meanwhile, and tells the
 * listener when fullscreen starts and ends.
 */
open class ArticleWebChromeClient(
        private val nonVideoLayout: View,
        private val videoLayout: ViewGroup
) : WebChromeClient() {

    interface FullscreenListener {
        fun onFullscreenChanged(isFullscreen: Boolean)
    }

    /**
     * Optional; with none set, fullscreen changes simply go unreported.
     */
    private var fullscreenListener: FullscreenListener? = null
    private var videoView: View? = null
    private var videoViewCallback: CustomViewCallback? = null

    fun setFullscreenListener(listener: FullscreenListener) {
        fullscreenListener = listener
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // Only one video at a time; a second request is refused at once.
        if (videoView != null) {
            callback.onCustomViewHidden()
            return
        }
        videoView = view
        videoViewCallback = callback
        nonVideoLayout.visibility = View.INVISIBLE
        // MATCH_PARENT in both directions makes the video fill videoLayout.
        videoLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoLayout.visibility = View.VISIBLE
        fullscreenListener?.onFullscreenChanged(true)
    }

    override fun onHideCustomView() {
        // Returns when no video is shown, so repeated hide calls do nothing and the stored
        // callback is told only once.
        val view = videoView ?: return
        videoLayout.removeView(view)
        videoLayout.visibility = View.INVISIBLE
        nonVideoLayout.visibility = View.VISIBLE
        // Cleared before the callback runs, so a show request made from inside that callback is
        // accepted instead of refused.
        videoView = null
        videoViewCallback?.onCustomViewHidden()
        videoViewCallback = null
        fullscreenListener?.onFullscreenChanged(false)
    }

    /**
     * Back leaves a fullscreen video first; returns false when there was none to leave.
     */
    fun handleBackPress(): Boolean {
        if (videoView == null) {
            return false
        }
        onHideCustomView()
        return true
    }
}
