package app.ui.base

import content.model.Article
import d.l.a.d.b_2
import f.c.n

interface ArticleView {
  
  val lifecycleEvents: n<b_2>
  /**
   * True once state has been saved or restored from a bundle.
   */
  val isStateRestored: Boolean
  
  fun loadArticles(day: Int): n<Article>
  
  fun onArticleSelected(day: Int, position: Int, selected: Boolean)
  
  fun showMessage(message: String?)
  
  fun showAlert(title: String, message: String, neutralText: String)
  
  /**
   * onNegative defaults to a no-op, so callers may handle only the positive choice.
   */
  fun showChooserDialog(title: String,
               message: String,
               positiveText: String,
               negativeText: String,
               onPositive: () -> Unit,
               onNegative: () -> Unit = {})
}
