/*
 * Declares what an article screen provides: a lifecycle event stream, a saved-state flag, article
 * loading per day, selection handling, messages and dialogs.
 */
package app.ui.base

import content.model.Article
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Observable

interface ArticleView {
  
  val rxLifecycle: Observable<FragmentEvent>
  val isStateRestored: Boolean
  
  fun loadArticles(day: Int): Observable<Article>
  
  fun onArticleSelected(day: Int, position: Int, selected: Boolean)
  
  fun showMessage(message: String?)
  
  fun showAlert(title: String, message: String, neutralText: String)
  
  /**
   * onNegative defaults to a no-op, so callers may pass only the positive action.
   */
  fun showChooserDialog(title: String,
               message: String,
               positiveText: String,
               negativeText: String,
               onPositive: () -> Unit,
               onNegative: () -> Unit = {})
}
