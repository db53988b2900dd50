/*
 * Base activity that applies the saved locale to each screen, locks portrait orientation, sends
 * analytics screen views and events, and remembers whether state was saved. It also offers
 * navigation helpers for the store, URLs, email and other activities. It loads a day's article
 * titles from locale-specific assets and schedules one daily reminder alarm. attachBaseContext
 * wraps the context before onCreate runs, and onCreate must set the tracker before onResume uses
 * it.
 */
package app.ui.base

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import content.model.Article
import app.data.stats.LocaleManager
import app.resources2.ResourceStringResolver
import app.resources2.StringResolver
import com.lorberia.workout100days.R
import com.lorberia.workout100days.app.App
import com.lorberia.workout100days.notification.NotificationPublisher
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Comparator
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class BaseActivity : com.trello.rxlifecycle3.components.support.RxAppCompatActivity(), ScreenView {
    // tracker
    lateinit var tracker: com.google.android.gms.analytics.Tracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Restored from the bundle key written in onSaveInstanceState, so it is true only for an
     * instance recreated from saved state.
     */
    private var stateSaved: Boolean = false

    open val isStateSaved: Boolean
        get() = stateSaved

    protected val app: App
        get() = application as App

    private var contextHolder: StringResolver? = null
    private var displayHomeAsUp: Boolean = false
    private var toolbarTitle: String? = null


    /**
     * initLayout and setPortraitOrientation run before super.onCreate, so subclass initLayout code
     * runs before the superclass setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initLayout()
        setPortraitOrientation()
        super.onCreate(savedInstanceState)

        LocaleManager.getSavedLocale(this)

        stateSaved = savedInstanceState?.getBoolean("stateSaved") ?: false

        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Must run before onResume, where the lateinit tracker would otherwise throw.
        initTracker(app)
    }

    private fun initTracker(app: App) {
        tracker = app.getTracker()
    }

    override fun onResume() {
        super.onResume()
        tracker.setScreenName(this.javaClass.simpleName)
        tracker.send(com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build())
        // On every resume, copies the configuration of the locale-wrapped application context onto
        // this activity's resources, keeping the current display metrics.
        val context = LocaleManager.wrapContext(applicationContext);
        resources.updateConfiguration(
            context.getResources().getConfiguration(),
            getResources().getDisplayMetrics()
        );
    }

    protected open fun setPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("stateSaved", true)
    }

    /**
     * attachBaseContext normally fills this with a resolver for the locale-wrapped context. The
     * lazy creation here covers a null holder.
     */
    override fun getStringResolver(): StringResolver
        {
            if (contextHolder == null) {
                contextHolder = ResourceStringResolver(this)
            }
            return contextHolder!!
        }

    /**
     * Lists the files under "<book path>/days" and keeps names containing "d<day>.html". Each file
     * is parsed into an Article on the io scheduler, and the titles are delivered on the main
     * thread. sorted buffers every item until onComplete. Because the name test is a substring
     * match, the later day filter is what limits output to that day. Missing assets end in
     * onError, and an empty match just completes.
     */
    override fun getString2(day: Int): Observable<String> {
        return Observable.create(ObservableOnSubscribe<Article> { emitter ->
            val bkPath = LocaleManager.getBookPath(this@BaseActivity) + "/days"
            val fileList = assets?.list(bkPath)?.asList()?.filter { it.contains("d" + day.toString() + ".html") }
            fileList?.let { files ->
                files.forEach { filename ->
                    emitter.onNext(parseArticle(assets, bkPath + File.separator + filename))
                }
                emitter.onComplete()
            } ?: emitter.onError(Throwable("assets are null"))

        })


            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .sorted(Comparator<Article> { o1, o2 -> o1.compareTo(o2) })
            .filter(Predicate<Article> { it.day == day })
            .map(Function<Article, String> { it.title })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    }

    /**
     * Calls the superclass back handling directly, so onBackPressed overrides in subclasses are
     * skipped.
     */
    override fun refresh() {
        super.onBackPressed()
    }

    override fun close() {
        finish()
    }

    /**
     * Only hides the soft keyboard of the focused view, and does nothing when no view has focus.
     */
    override fun showProgress() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    abstract fun initLayout()

    /**
     * Opens the store page through the market scheme. If no app handles it, it falls back to the
     * web page through navigateTo.
     */
    override fun navigateBack() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            navigateTo("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /**
     * The home-as-up flag takes effect only here, so setHomeUpEnabled must be called before
     * setSupportActionBar.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUp)
        toolbarTitle?.let { supportActionBar?.setTitle(it) }
    }

    open fun setHomeUpEnabled(enabled: Boolean) {
        this.displayHomeAsUp = enabled
    }



    /**
     * Any failure to start the activity is printed and swallowed.
     */
    override fun navigateTo(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * Only ActivityNotFoundException, for example when the package is missing, falls back to
     * opening the URL without a package.
     */
    override fun navigateToWithArg(pkg: String, url: String) {

        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage(pkg)
                data = Uri.parse(url)
                startActivity(this)
            }

        } catch (e: ActivityNotFoundException) {

            navigateTo(url)

        }
    }

    override fun navigateToWithArgs(
        mail: String,
        subject: String,
        body: String
    ) {

        // A blank address returns from the whole method, so no intent is sent. Subject and body
        // are URI-encoded, and the body gets two trailing newlines first.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            if (mail.isNotBlank()) {
                data = Uri.parse("mailto:$mail?subject=${Uri.encode(subject)}&body=${Uri.encode("$body\n\n")}")
            } else {
                return
            }
        }
        try {
            startActivity(intent)

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    /**
     * Given flags replace the intent's flags rather than adding to them. Failures are printed and
     * swallowed.
     */
    override fun <V : ScreenView> navigateTo(nextActivity: KClass<V>, flags: Int?, args: Bundle?) {
        try {
            val intent = Intent(this, nextActivity.java)
            flags?.let { intent.flags = it }
            args?.let { intent.putExtras(it) }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every context this activity uses is locale-wrapped from the start, and the string resolver
     * is bound to that wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        val newContext = LocaleManager.wrapContext(newBase)
        super.attachBaseContext(newContext)

        contextHolder = ResourceStringResolver(newContext)
        getResources().updateConfiguration(
            newContext.getResources().getConfiguration(),
            this@BaseActivity.getResources().getDisplayMetrics()
        )
    }

    override fun getRxLifecycle(): Observable<com.trello.rxlifecycle3.android.ActivityEvent>
        = lifecycle()

    open fun sendTrackerEvent(category: String, event: String) {
        // Fetched afresh rather than from the tracker field, and skipped when the application is
        // not an App.
        val tracker: com.google.android.gms.analytics.Tracker? = (getApplication() as? App)?.getTracker()
        if (tracker != null) {
            val eventBuilder = com.google.android.gms.analytics.HitBuilders.EventBuilder()
            eventBuilder.setCategory(category)
            eventBuilder.setAction(event)
            tracker.send(eventBuilder.build())
        }
    }

    // Reads the day number and the title from the "dayname" heading of an article file
    private fun parseArticle(assets: AssetManager, filePath: String): Article {
        // The title is the text after the 20-character dayname opening tag up to the next closing
        // h2. It is split at its first dot: the part before it, minus the localized day word,
        // becomes the number. For example, with a day word "Day", "Day 12. Squats" gives 12 and
        // "Squats". A heading without a dot or with a non-numeric day throws, and inside
        // getString2 that errors the stream.
        val inputAsString = BufferedReader(InputStreamReader(assets.open(filePath))).use { it.readText() }
        val title: String = if (inputAsString.indexOf("<h2 class=\"dayname\">") != -1) {
            inputAsString.substring(
                inputAsString.indexOf("<h2 class=\"dayname\">") + 20, inputAsString.indexOf(
                    "</h2>",
                    inputAsString.indexOf("<h2 class=\"dayname\">")
                )
            )
        } else {
            // Day 0 is dropped by getString2's day filter for any positive day.
            return Article(0, "Error while handling an article")
        }
        val dayField = title.substring(0, title.indexOf(".")).replace(getString(R.string.day), "").trim { it <= ' ' }
        val titleField = title.substring(title.indexOf(".") + 1).trim { it <= ' ' }
        return Article(Integer.valueOf(dayField), titleField)
    }

    open fun scheduleReminder(
        hours: Int,
        minutes: Int,
        isEnabled: Boolean
    ) {
        applyReminderAlarm(hours, minutes, isEnabled)
    }




    private fun applyReminderAlarm(
        hours: Int,
        minutes: Int,
        isEnabled: Boolean
    ) {
        // The fixed id and request code 0 with FLAG_UPDATE_CURRENT make every call resolve to the
        // same PendingIntent. A new schedule therefore replaces the old one, and cancel removes
        // it.
        val notificationId = 1
        val alarmIntent = Intent(this, NotificationPublisher::class.java).apply {
            putExtra("workout100days_notification_id", notificationId)
        }

        val repeatingIntent = PendingIntent.getBroadcast(
            this, 0, alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Seconds are zeroed, but milliseconds keep the current value.
        val calendarTillAlarm = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
        }

        // The start time is never before now. At 08:00 a 20:00 reminder starts today at 20:00,
        // and at 21:00 it starts tomorrow at 20:00.
        if (calendarTillAlarm.before(Calendar.getInstance())) {
            calendarTillAlarm.add(Calendar.DATE, 1)
        }

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        // The existing alarm is cancelled first, so a call with isEnabled false leaves no
        // reminder.
        alarmManager?.cancel(repeatingIntent)

        val cancelMessage = "cancel notification ${alarmIntent.toUri(Intent.URI_INTENT_SCHEME)}"

        alarmManager?.cancel(repeatingIntent)

        if (isEnabled) {
            val scheduleMessage = "schedule notification ${alarmIntent.toUri(Intent.URI_INTENT_SCHEME)}"

            // Repeats once a day from the computed start, waking the device. Nothing is scheduled
            // if the alarm service is unavailable.
            alarmManager?.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendarTillAlarm.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                repeatingIntent
            )
        }

    }

    companion object
}
