/*
 * Base fragment for screens that show day articles. It loads HTML articles from the app's assets,
 * parses each one's heading into an Article, and offers messages, alert and choice dialogs,
 * analytics events and keyboard helpers. loadArticles builds an Rx stream that reads matching
 * asset files off the main thread through parseArticle, then sorts them and filters them by day. A
 * saved-state flag is written in onSaveInstanceState and read back in onCreate and onViewCreated.
 * Subclasses supply setupViews, which is called at the start of onCreate, and getRootView, which
 * anchors Snackbar messages.
 */
package app.ui.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.AssetManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.data.stats.LocaleManager
import content.model.Article
import com.lorberia.workout100days.R
import com.lorberia.workout100days.app.App
import com.google.android.material.snackbar.Snackbar
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.inject.Inject

abstract class ArticleBaseFragment : com.trello.rxlifecycle3.components.support.RxFragment(), ArticleView {

    /**
     * Marked for injection but not read anywhere in this class.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * True once onSaveInstanceState has run, or when the fragment is recreated from a bundle
     * carrying the flag; false on a fresh start.
     */
    protected var stateSaved: Boolean = false
        private set

    /**
     * Reads the whole asset and takes the text of the first dayname h2, up to the next closing h2.
     * For "<day word> 12. Warm up", the part before the first dot becomes "12" once the day word
     * is removed and it is trimmed, and the rest becomes "Warm up", giving Article(12, "Warm up").
     * Without such a heading the placeholder article with day 0 is returned.
     */
    private fun parseArticle(assets: AssetManager, fileName: String): Article {
        val inputStream = assets.open(fileName)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val emptyArticle = Article(0, "Error while handling an article")

        // use closes the reader, and the asset stream it wraps, on every exit, including the early
        // return.
        reader.use {
            val content = it.readText()
            val startIndex = content.indexOf("<h2 class=\"dayname\">")
            if (startIndex != -1) {
                val start = startIndex + "<h2 class=\"dayname\">".length
                val end = content.indexOf("</h2>", startIndex)
                val text = content.substring(start, end)
                // Heading has the form "<day word> <number>. <title>"
                val dayStr = text.substring(0, text.indexOf('.')).replace(getString(R.string.day), "").trim { it <= ' ' }
                val title = text.substring(text.indexOf('.') + 1).trim { it <= ' ' }
                return Article(dayStr.toInt(), title)
            }
        }

        return emptyArticle
    }

    override fun loadArticles(day: Int): Observable<Article> {

        // The work runs on the io scheduler, and subscribers receive articles on the main thread.
        return Observable.create(ObservableOnSubscribe<Article> { emitter ->
            val fileManager = activity?.assets
            val days = "${LocaleManager.getBookPath(context!!)}/days"
            // Asset names are matched by substring, so any name merely containing d<day>.html also
            // passes; the DayPredicate filter below keeps only articles whose parsed heading day
            // equals day.
            val assets = fileManager?.list(days)?.filter {
                it.contains("d$day.html")
            }

            // Null when there is no activity, so the stream ends with an error rather than
            // completing empty.
            if (assets == null) {
                emitter.onError(Throwable("assets are null"))
                return@ObservableOnSubscribe
            }

            assets.forEach {
                val filePath = "$days${File.separator}$it"

                val logMessage = "articlePath: $filePath"

                val article = parseArticle(fileManager!!, filePath)
                emitter.onNext(article)
            }

            // The sorted operator waits for this completion before emitting anything, then emits
            // the articles in Article order.
            emitter.onComplete()

        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .sorted(ArticleComparator)
                .filter(DayPredicate(day))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Delegates to Article's own ordering.
     */
    private object ArticleComparator : Comparator<Article> {
        override fun compare(first: Article, second: Article) = first.compareTo(second)
    }

    private class DayPredicate(val day: Int) : io.reactivex.functions.Predicate<Article> {
        override fun test(article: Article) = article.day == day
    }

    /**
     * Does nothing unless the host activity is a BaseActivity.
     */
    override fun onArticleSelected(day: Int, position: Int, selected: Boolean) {
        (activity as? BaseActivity)?.apply {
            scheduleReminder(day, position, selected)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored here and in onCreate(), so whichever callback runs first sees the saved flag.
        stateSaved = savedInstanceState?.getBoolean("stateSaved") ?: false
    }

    override val rxLifecycle: Observable<FragmentEvent> get() = lifecycle()

    /**
     * setupViews runs before super.onCreate, so subclass implementations run ahead of the base
     * fragment's own creation work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        setupViews()

        super.onCreate(savedInstanceState)

        stateSaved = savedInstanceState?.getBoolean("stateSaved") ?: false
    }

    override val isStateRestored: Boolean get() = stateSaved

    /**
     * The flag is stored in the bundle so that a recreated instance reads it back as true in
     * onCreate and onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("stateSaved", true)
        stateSaved = true
    }

    /**
     * Nothing is shown for a null message or when getRootView returns null.
     */
    override fun showMessage(message: String?) {
        message?.let { getRootView()?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() } }
    }

    /**
     * Sends an analytics event only when the application is App and its tracker is non-null;
     * otherwise the call does nothing.
     */
    open fun trackEvent(category: String, action: String) {
        activity?.let {
            (it.application as? App)
                    ?.let { it.getTracker() }
                    ?.let {
                        val screenViewer = com.google.android.gms.analytics.HitBuilders.EventBuilder()
                        screenViewer.setCategory(category)
                        screenViewer.setAction(action)
                        it.send(screenViewer.build())
                    }
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view nothing
     * happens.
     */
    protected open fun hideKeyboard() {

        fun view(activity: FragmentActivity) = activity.currentFocus?.apply {
            val inputMethodManager = activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
        }

        activity?.apply { view(this) }

    }

    /**
     * Shows the keyboard forcibly if it is hidden and hides it if it is shown, with SHOW_IMPLICIT
     * passed as the hide flag.
     */
    protected fun toggleKeyboard() {
        activity?.let {
            val inputMethodManager =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            inputMethodManager?.apply {
                toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Anchor view for Snackbar messages; returning null suppresses them.
     */
    abstract fun getRootView(): View?

    override fun showAlert(title: String, message: String, neutralText: String) {

        // Shown only while attached to an activity; the neutral button just dismisses the dialog.
        activity?.apply {
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.apply {
                setTitle(title)
                setMessage(message)
                setNeutralButton(neutralText, DismissClickListener)
            }
            val alert = alertBuilder.create()

            // Button colors are set in the show listener, once the dialog's buttons exist.
            alert.setOnShowListener(NeutralButtonColorListener(alert, this))
            alert.show()
        }
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, position: Int) {
            di?.dismiss()
        }
    }

    private class NeutralButtonColorListener(private val dialog: AlertDialog,
                                             private val activity: FragmentActivity)
        : DialogInterface.OnShowListener {
        override fun onShow(p0: DialogInterface?) {
            val new_button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            new_button.setTextColor(ContextCompat.getColor(activity, R.color.trainingCircle))
        }
    }

    override fun showChooserDialog(
            title: String,
            message: String,
            positiveText: String,
            negativeText: String,
            onPositive: () -> Unit,
            onNegative: () -> Unit
    ) {

        activity?.apply {
            val alertBuilder = AlertDialog.Builder(this)

            alertBuilder.apply {
                setTitle(title)
                setMessage(message)
                // Not cancelable, so back presses and outside touches don't close it; only the two
                // buttons do.
                setCancelable(false)
                setPositiveButton(positiveText, PositiveClickListener(onPositive))
                setNegativeButton(negativeText, NegativeClickListener(onNegative))
            }

            val alert = alertBuilder.create()

            alert.setOnShowListener(PositiveButtonColorListener(alert, this))
            alert.show()
        }
    }

    /**
     * Runs the callback first, then dismisses the dialog.
     */
    private class PositiveClickListener(private val onPositive: () -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, position: Int) {
            onPositive()
            p0?.dismiss()
        }
    }

    /**
     * Same order as PositiveClickListener: callback, then dismiss.
     */
    private class NegativeClickListener(private val onNegative: () -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, position: Int) {
            onNegative()
            p0?.dismiss()
        }
    }

    /**
     * Colors both chooser buttons when the dialog appears.
     */
    private class PositiveButtonColorListener(private val dialog: AlertDialog,
                                              private val activity: FragmentActivity)
        : DialogInterface.OnShowListener {
        override fun onShow(p0: DialogInterface?) {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.positiveButtonText))
            negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.negativeButtonText))
        }
    }

    abstract fun setupViews()

    companion object
}
