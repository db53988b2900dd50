/*
 * Posts a reminder notification for the current day's article when its broadcast arrives.
 * onReceive reads the day count from the default preferences and, on API 26 and up, makes sure the
 * channel exists. On an IO thread it reads the bundled day articles whose file name matches that
 * count, then sorts them and keeps only those whose parsed day equals it. Each article that
 * reaches the main thread becomes a notification that opens ArticleActivity over MainActivity, and
 * an error posts a stub-titled one instead. goAsync keeps the broadcast open until the stream
 * completes or fails.
 */
package com.lorberia.workout100days.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_article.ArticleActivity
import com.lorberia.workout100days.screens.activity_main.MainActivity
import app.data.stats.DayCounter
import app.data.stats.LocaleManager
import app.prefs.AppPreferences2
import content.model.Article
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStreamReader

class NotificationPublisher : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    val defaultPreferences =
      PreferenceManager.getDefaultSharedPreferences(context)
    val counter = DayCounter(AppPreferences2(defaultPreferences))
    val nextDay = counter.getCount()

    val notificationManager = context?.getSystemService(
      Context.NOTIFICATION_SERVICE
    ) as? NotificationManager

    // A missing extra or a null intent falls back to id 0. All notifications from one broadcast
    // share this id, so a later one replaces an earlier one.
    val notificationId = intent?.getIntExtra(NOTIFICATION_ID, 0) ?: 0

    // With a null context nothing is posted and goAsync is never called.
    if (context != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        createChannel(notificationManager)
      }

      val rx = getArticleTitleAndImage2(context, nextDay)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

      // The broadcast stays open until the stream ends, so the process is kept until then.
      val pendingResult = goAsync()
      rx.subscribeBy(
        onError = {
          it.printStackTrace()
          val title = context.getString(R.string.notification_stub)
          buildNotification(
            context,
            title,
            0
          ).also {
            notificationManager?.notify(notificationId, it)
          }
          pendingResult.finish()
        },
        onComplete = { pendingResult.finish() },
        onNext = {
          val title = "${context.getString(R.string.notification_title_day)} $nextDay. ${it.title}"
          buildNotification(context, title, it.day).also {
            notificationManager?.notify(notificationId, it)
          }
        }
      )

    }
  }


  private fun getArticleTitleAndImage2(context: Context, nextDay: Int): Observable<Article> {

    val rx = Observable.create<Article> {
      val assets = context.assets
      val bookName = LocaleManager.getBookPath(context)
      // A null assets or a null listing leaves items null. For example, nextDay 5 keeps only names
      // containing "d5.html".
      val items = assets?.list(bookName + "/days")?.filter {
        it.contains("d" + nextDay + ".html")
      }

      // An empty list is not an error: the stream completes with no notification posted.
      if (items == null) {
        it.onError(Throwable("assets are null"))
        return@create
      }

      for (item in items) {
        it.onNext(readArticle(assets, bookName + "/days" + File.separator + item, context))
      }
      it.onComplete()

    }
      .subscribeOn(Schedulers.io())
      .sorted(ArticleComparator).filter(DayFilter(nextDay))
      .observeOn(AndroidSchedulers.mainThread())

    return rx
  }

  // Parses the day number and the title from the article's "dayname" heading
  private fun readArticle(
    assets: AssetManager,
    it: String,
    context: Context
  ): Article {
    val inputStream = assets.open(it)
    val reader = InputStreamReader(inputStream).buffered()
    // This placeholder is returned when the heading is absent. Its day 0 is removed by DayFilter
    // unless nextDay is 0.
    var article = Article(0, "Error while handling an article")
    reader.use {
      val html = reader.readText()
      val nameStart = html.indexOf("<h2 class=\"dayname\">")
      if (nameStart != -1) {
        val nameEnd = html.indexOf("</h2>", nameStart)
        // Skips the 20-character opening tag, so the title is the heading's inner text.
        val title = html.substring(nameStart + 20, nameEnd)

        // Everything before the first dot, minus the R.string.day text, must be an integer. For
        // example, "<day text> 5. Squats" gives day 5 and title "Squats".
        val d = title.substring(0, title.indexOf(".")).replace(
          context.resources.getString(R.string.day),
          ""
        ).trim().toInt()

        val t = title.substring(title.indexOf(".") + 1).trim()
        article = Article(
          d,
          t
        )
      }
    }
    return article
  }

  private fun buildNotification(
    context: Context,
    title: String,
    day: Int
  ): Notification {
    // The back stack puts MainActivity under ArticleActivity, so Back from the article returns to
    // the main screen.
    val stackBuilder = TaskStackBuilder.create(context)
    val mainActivityIntent = Intent(context, MainActivity::class.java)
    val articleIntent = Intent(context, ArticleActivity::class.java)
    stackBuilder.addNextIntent(mainActivityIntent)
    stackBuilder.addNextIntent(articleIntent)

    // The flags on the root intent clear any existing task before the stack starts.
    val mainIntent: Intent = stackBuilder.editIntentAt(0)
    mainIntent.let {
      it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    val arIntent = stackBuilder.editIntentAt(1)
    arIntent.let {
      it.putExtras(ArticleActivity.buildArgs(day))
    }

    val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_TRAILS).apply {
      setContentTitle(context.getString(R.string.app_name))
      setContentText(title)
      setSubText("День $day")
      setAutoCancel(true)
      setSmallIcon(R.mipmap.ic_workout_notification)
      setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.workout_launcher))
      // The request code comes from the current time truncated to Int, so successive notifications
      // get distinct PendingIntents with their own day extras.
      setContentIntent(
        stackBuilder.getPendingIntent(
          System.currentTimeMillis().toInt(),
          0
        )
      )

      if (day > 0) {
        setStyle(NotificationCompat.BigPictureStyle().bigPicture(loadArticleImage(context, day)))
      }
    }

    return builder.build()
  }

  private fun loadArticleImage(
    context: Context?,
    day: Int
  ): Bitmap? {
    // For example, day 5 opens "book/img/5-1.jpg". The return inside use leaves this method and
    // still closes the stream.
    return context
      ?.assets
      ?.open("book/img/$day-1.jpg")
      ?.use {
        // The crop removes 10 px from the left and right and 35 px from the top and bottom. A
        // 600x400 image becomes 580x330, starting at (10, 35).
        val bitmap = BitmapFactory.decodeStream(it)
        // Cut the border off the article image
        val trim = Bitmap.createBitmap(bitmap, 10, 35, bitmap.width - 20, bitmap.height - 70)
        bitmap.recycle()
        return trim
      }
  }

  /**
   * Runs on every broadcast. Registering an existing channel id again does not create a second
   * channel.
   */
  @TargetApi(26)
  private fun createChannel(notificationManager: NotificationManager?) {
    val name = "General"
    val description = "General notification settings"
    val importance = NotificationManager.IMPORTANCE_HIGH

    val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_TRAILS, name, importance)
    mChannel.description = description

    notificationManager?.createNotificationChannel(mChannel)
  }

  /**
   * Keeps only articles whose parsed heading day matches the requested day, so a matching file
   * name alone is not enough.
   */
  private class DayFilter(private val dayToDo: Int) : Predicate<Article> {
    override fun test(article: Article): Boolean = article.day == dayToDo
  }

  /**
   * The order comes from Article.compareTo. sorted emits only after the source completes.
   */
  private object ArticleComparator : Comparator<Article> {
    override fun compare(article: Article, nextArticle: Article): Int = article.compareTo(nextArticle)
  }

  companion object {
    const val NOTIFICATION_CHANNEL_TRAILS = "100"
    /**
     * The intent extra key that onReceive reads the notification id from.
     */
    const val NOTIFICATION_ID = "workout100days_notification_id"
  }

}
