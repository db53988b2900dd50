/*
 * Shows an HTML article bundled in the app's assets inside a WebView. The article is chosen by a
 * day number or a title passed in the launch intent. onCreate reads those extras, builds the
 * WebView and asks the presenter to reload. The presenter then calls back into openArticleById or
 * openArticle, and both go through loadPage and then setSize. The presenter keeps the font size
 * and the locked orientation, and this activity applies them to the WebView and the window.
 * Fullscreen video from the chrome client switches the window to landscape and restores the saved
 * orientation when it ends.
 */
package com.lorberia.workout100days.screens.activity_article

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import app.data.stats.LocaleManager
import app.data.stats.SessionUpdater
import app.ui.base.BaseActivity
import app.ui.base.Size
import app.util.TextUtils.addLinkStyles
import app.util.TextUtils.empty as emptyString
import app.util.MediaUris.openAsset
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_article.di.ArticleComponent
import com.lorberia.workout100days.screens.activity_article.di.ArticleModule
import com.lorberia.workout100days.ui.web.ArticleWebChromeClient
import com.lorberia.workout100days.ui.web.ArticleWebView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import javax.inject.Inject

class ArticleActivity : BaseActivity(), ArticleNavigator {

    companion object {

        /**
         * Builds the extras that onCreate reads, so the keys must match the ones checked there.
         * With the defaults of 0 and an empty title the presenter opens nothing, because it needs
         * an id above 0 or a non-blank title.
         */
        fun buildArgs(
                dayNumber: Int = 0,
                articleTitle: String = String.emptyString()
        ): Bundle {
            return Bundle().apply {
                putInt(
                        "keyDayNumber",
                        dayNumber
                )
                putString(
                        "keyArticleTitle",
                        articleTitle
                )
            }
        }
    }

    /** Presenter for this screen. */
    @Inject lateinit var presenter: ArticleScreenView
    /**
     * Receives one label for each viewed article, paired with the day number, or with 0 when no
     * day was passed.
     */
    @Inject lateinit var eventHelper: SessionUpdater
    /**
     * Stays null unless the intent carried the title key, and is handed to the presenter unchanged
     * by getArticleTitle.
     */
    private var articleTitle: String? = null
    private lateinit var component: ArticleComponent
    /**
     * Last size applied by setSize, kept so onConfigurationChanged can apply the text zoom again
     * after resources are updated; it is null until the first setSize.
     */
    private var fontSize: Size? = null
    /**
     * Null when the intent has no day extra; every reader falls back to 0.
     */
    private var dayNumber: Int? = null
    /**
     * Created in code rather than taken from the layout; loadPage checks isInitialized because
     * onCreate catches any failure in initWebView.
     */
    private lateinit var webView: ArticleWebView
    private lateinit var webChromeClient: ArticleWebChromeClient

    /**
     * Every link tap goes to navigateTo, and returning true keeps the article loaded in the WebView.
     */
    private inner class ArticleWebViewClient(): WebViewClient() {
        /**
         * Logs only on API 23 and above, where WebResourceError exposes a description.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val errorDescription = "request: ${request?.url}"
                Log.e("M_ArticleActivity", "error: ${error?.description}")
            }
        }
        /**
         * A null URL is ignored, but the load is still cancelled, because the method returns true
         * for every link.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
            request?.let { navigateTo(it) }
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Built with the application context and added to nonVideoLayout by hand, while
        // videoLayout goes to the chrome client as the place where fullscreen video is shown.
        webView = ArticleWebView(applicationContext)
        val nonVideoLayout = findViewById<ViewGroup>(R.id.nonVideoLayout)
        val videoLayout = findViewById<ViewGroup>(R.id.videoLayout)
        nonVideoLayout.addView(webView)
        webChromeClient = object : ArticleWebChromeClient(
                nonVideoLayout,
                videoLayout) {
            // Supplies a bitmap from resources, so video elements show the app image before
            // playback starts.
            override fun getDefaultVideoPoster(): Bitmap? {
                return BitmapFactory.decodeResource(resources, R.drawable.settings_logo)
            }
        }
        webChromeClient.setFullscreenListener(object : ArticleWebChromeClient.FullscreenListener {
            override fun onFullscreenChanged(isFullscreen: Boolean) {
                // Entering fullscreen forces landscape, hides the status bar, keeps the screen on
                // and dims the system bars; the attributes are assigned back so that the window
                // applies the changed flags.
                if (isFullscreen) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    val attrs = window.attributes
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                    window.attributes = attrs
                } else {
                    // Leaving fullscreen clears both flags with inverted masks and restores the
                    // orientation stored by the presenter, so a lock set through toggleOrientation
                    // survives video playback.
                    val attrs = window.attributes
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    window.attributes = attrs
                    requestedOrientation = presenter.getScroll()
                }
            }
        })
        webView.setWebChromeClient(webChromeClient)
        webView.setWebViewClient(ArticleWebViewClient())
        val webSettings = webView.getSettings()
        // JavaScript and automatic windows are turned on for embedded players, and overview mode
        // with a wide viewport fits the page to the screen width.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setBuiltInZoomControls(false)
        webSettings.setDefaultTextEncodingName("utf-8")
    }

    private fun showFontSizeDialog() {
        // The tapped position indexes Size.values() directly, so the fontSizes array must list its
        // entries in the same order as the Size enum. The item at position 0 is always
        // preselected.
        val items = resources.getStringArray(R.array.fontSizes)
        val arrayAdapter = ArrayAdapter<String>(this, R.layout.selectable_dialog_item, items)
        val verticalAlignment = AlertDialog.Builder(this)
        verticalAlignment.setTitle(R.string.fontSizeTitle)
        verticalAlignment.setCancelable(true)
        verticalAlignment.setSingleChoiceItems(arrayAdapter, 0, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, neededFontSize: Int) {
                presenter.setSize(Size.values()[neededFontSize])
                di.dismiss()
            }
        })
        val ad = verticalAlignment.create()
        ad.show()
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun toggleOrientation(item: MenuItem) {
        // Switches between free rotation and a lock. When a lock is saved, it is cleared to
        // UNSPECIFIED. Otherwise the current orientation is locked, so a device held in landscape
        // saves SCREEN_ORIENTATION_LANDSCAPE. The value is stored before it is applied, so the
        // fullscreen exit and setPortraitOrientation reuse it.
        val newScroll = if (presenter.getScroll() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            item.setIcon(R.drawable.ic_screen_rotation_white_24dp)
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            item.setIcon(R.drawable.ic_screen_lock_rotation_white_24dp)
            if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        presenter.setScroll(newScroll)
        requestedOrientation = newScroll
    }

    private fun loadPage(url: String, baseUrl: String, size: Size, hasInternetConnection: Boolean) {
        // Closes the screen when the WebView could not be built, since nothing would be there to
        // show the page.
        if (!this::webView.isInitialized) {
            finish()
            return
        }
        // Reads the whole asset into one string; reader.use closes the stream even when reading
        // throws.
        val `is` = openAsset(this, url)
        val reader = BufferedReader(InputStreamReader(`is`))
        val source: String = reader.use { it.readText() }
        val html = addLinkStyles(source)
        // Without a connection embedded videos are replaced by an offline notice
        val filtered = if (hasInternetConnection) html else """(<center>)?<iframe.+\n*\s*<\/iframe>(<\/center>)?(<br>)*""".toRegex()
                .replace(html, """<img src="no_internet.png" width="15%" align="left"><i><small>${getString(R.string.articles_connection_error)}</small></i><div style="clear: both"><br></div>""")
        // The relative base URL lets asset paths such as no_internet.png resolve. When offline,
        // the pattern removes each iframe through its closing tag, together with an optional
        // center wrapper and trailing br tags. The zoom is applied only after the data is loaded.
        webView.loadDataWithBaseURL(baseUrl, filtered, "text/html", "utf-8", null)
        setSize(size)
    }

    override fun setPortraitOrientation() {
        // Applies whatever orientation the presenter stored, which can be landscape or UNSPECIFIED
        // as well as portrait.
        requestedOrientation = presenter.getScroll()
    }

    override fun initLayout() {
        // inject fills the @Inject fields presenter and eventHelper, so this must have run before
        // either of them is read.
        component = app.appComponent
                .createArticleComponent(ArticleModule(this))
        component.inject(this)
    }

    override fun openArticleById(articleId: Int, size: Size, hasInternetConnection: Boolean) {
        // Day articles live under the book path in a days folder; for example, id 5 loads
        // days/d5.html with the days folder as its base URL.
        val languageBase = LocaleManager.getBookPath(this)
        val baseUrl = "file:///android_asset/$languageBase/days/"
        loadPage("$languageBase/days/d$articleId.html", baseUrl, size, hasInternetConnection)
    }

    override fun setSize(size: Size) {
        fontSize = size
        // Each Size maps to an integer resource that is used as the WebView text zoom percentage.
        val resId = when (size) {
            Size.SMALL -> R.integer.web_view_text_zoom_small
            Size.MEDIUM -> R.integer.web_view_text_zoom_medium
            Size.BIG -> R.integer.web_view_text_zoom_big
        }

        val webSettings = webView.getSettings()
        webSettings.setTextZoom(resources.getInteger(resId))
    }

    override fun openArticle(title: String, size: Size, hasInternetConnection: Boolean) {
        val languageBase = LocaleManager.getBookPath(this)
        val baseUrl = "file:///android_asset/$languageBase/"
        // The title is used as a file name, so "aims" loads aims.html directly under the book
        // path.
        val articleUrl = String.format(Locale.getDefault(), "$languageBase/%s.html", title)
        loadPage(articleUrl, baseUrl, size, hasInternetConnection)
        val id = dayNumber ?: 0
        // Only these four titles produce a label, and any other title returns here without one,
        // after the page has already loaded.
        val type = when(title) {
            "organiz" -> "Организационные моменты"
            "aims" -> "Основные цели программы"
            "about" -> "Ответы на вопросы"
            "reasons" -> "Пять причин пройти программу"
            else -> return
        }
        eventHelper.setLabel(id, type)
    }

    /**
     * The title comes from the presenter's getString2 stream and is also sent as the label for
     * this day, or for 0.
     */
    override fun showTitle(title: String) {
        this.supportActionBar?.title = title
        val id: Int = dayNumber ?: 0
        eventHelper.setLabel(id, title)
    }

    override fun getArticleId(): Int {
        return dayNumber ?: 0
    }

    override fun getArticleTitle(): String? {
        return articleTitle
    }

    override fun onBackPressed() {
        // The chrome client gets the first chance to handle back, for example to leave fullscreen
        // video; only when it declines does the normal back handling run.
        if (!webChromeClient.handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resources are reset to the configuration from LocaleManager's wrapped context, and then
        // the stored size is applied again.
        val newBase = LocaleManager.wrapContext(this)
        val configuration = newBase.resources.configuration
        resources.updateConfiguration(configuration, resources.displayMetrics)
        this.fontSize?.let {
            setSize(it)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article)
        // Extras are read only when present, so a missing key leaves the field null.
        if (intent.hasExtra("keyDayNumber")) {
            dayNumber = intent.extras?.getInt("keyDayNumber") ?: 0
        }
        if (intent.hasExtra("keyArticleTitle")) {
            articleTitle = intent.extras?.getString("keyArticleTitle") ?: String.emptyString()
        }
        // A failure here is only printed; loadPage later sees the uninitialised WebView and
        // finishes the activity.
        try {
            initWebView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Starts the connection check, whose result makes the presenter open the article.
        presenter.reload()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_article_preview, menu)
        val toggleOrientationItem = menu.getItem(0)
        // The first menu item gets the lock icon when an orientation is stored and the rotation
        // icon when rotation is free, matching what toggleOrientation sets.
        if (presenter.getScroll() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            toggleOrientationItem.setIcon(R.drawable.ic_screen_lock_rotation_white_24dp)
        } else {
            toggleOrientationItem.setIcon(R.drawable.ic_screen_rotation_white_24dp)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow takes the same path as the back button, so fullscreen video is left
            // first.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.articleFontSizeMenuItem -> {
                showFontSizeDialog()
                return true
            }
            R.id.articleOrientationMenuItem -> {
                toggleOrientation(item)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
