/*
 * Shows a list of articles read from the locale's book assets, with three fixed articles first and
 * day articles after them, in a RecyclerView with divider rows. The injected presenter supplies
 * the unlocked day count, which each row uses for its colour and clickability, and it receives the
 * taps. showProgress parses each asset off the main thread, sorts the results, maps them through
 * the mapper and swaps the list in one DiffUtil pass. The mapper is set in onCreate, and
 * setupViews must inject the presenter before any row binds or is tapped.
 */
package com.lorberia.workout100days.screens.activity_main.injection

import android.content.res.AssetManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingAdapter
import app.binding.BindingBuilder
import app.binding.StableIdProvider
import app.data.stats.LocaleManager
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import com.lorberia.workout100days.R
import app.ui.binding.ArticleItemBinding
import content.model.Article
import com.lorberia.workout100days.screens.activity_main.article.ArticleItem
import com.lorberia.workout100days.screens.activity_main.injection.mapping.DayItemMapperImpl
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import com.lorberia.workout100days.ui.exerciseicon.ArticleDiffCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.inject.Inject

class ArticlesFragment : ArticleBaseFragment(), MainView {

    @Inject
    lateinit var presenter: MainViewState

    private var adapter: BindingAdapter? = null

    private val articles = mutableListOf<StableIdProvider>()

    private var mapper: DayItemMapperImpl? = null

    companion object {

    }

    /**
     * Highlights only rows that show a day number beyond the presenter's count; with a count of 5,
     * day 6 gets articleToBeReadColor, while day 5 or a null item gets white.
     */
    private fun getArticleColor(article: ArticleItem?): Int {
        return if (article != null && article.dayNumberVisible
            && article.dayNumber > presenter.getPageCount()
        ) {
            R.color.articleToBeReadColor
        } else R.color.white
    }

    /**
     * Reads the whole asset and takes the first dayname h2 header, splitting it at its first dot.
     * The part before the dot, minus the localized day word, becomes the number, so "Day 12.
     * Start" gives Article(12, "Start") when that word is "Day". With no dot the day is 0 and the
     * whole header is the name. A missing prefix returns the error article, which showProgress
     * drops.
     */
    private fun parseArticle(assets: AssetManager, articlePath: String): Article {
        val inputStream = assets.open(articlePath)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val errorArticle = Article(0, "Error while handling an article")
        // Read text from file
        val text = reader.use { it.readText() }
        val prefix = "<h2 class=\"dayname\">"
        val endTag = "</h2>"
        val start = text.indexOf(prefix)
        if (start != -1) {
            val end = text.indexOf(endTag, start)

            val header = text.substring(start + prefix.length, end)
            val dayField = if (header.contains(".")) {
                header.substring(0, header.indexOf(".")).replace(getString(R.string.day), "")
                    .trim { it <= ' ' }

            } else {
                "0"
            }
            val chapterName = header.substring(header.indexOf(".") + 1).trim { it <= ' ' }
            // A day part that isn't numeric throws here, and inside Observable.create RxJava
            // routes that to onError.
            return Article(Integer.valueOf(dayField), chapterName)
        }
        return errorArticle
    }

    override fun getRootView(): View = requireView().findViewById(R.id.snackbarContainer)

    override fun setupViews() {
        (activity as ActivityInjector).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_articles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as? BaseActivity)?.setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.infoposts)
        // The adapter and its backing list outlive the view, so a recreated view only rewires a
        // new RecyclerView to them.
        if (adapter == null) setupAdapter()

        val articlesRecyclerView = view.findViewById<RecyclerView>(R.id.articlesRecyclerView)
        articlesRecyclerView.layoutManager = LinearLayoutManager(activity)
        articlesRecyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        articlesRecyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? com.lorberia.workout100days.screens.activity_main.MainView)?.let {
            // If the activity doesn't implement this MainView, the mapper stays null and
            // showProgress does nothing.
            mapper = DayItemMapperImpl(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupAdapter() {
        // The adapter is backed by the same articles list that showProgress clears and refills.
        adapter = BindingAdapter(articles, 1, true).apply {
            registerItemType(DividerItem::class.java, BindingBuilder<ViewDataBinding>(R.layout.item_divider_thin, null))
            registerItemType(ArticleItem::class.java, BindingBuilder<ArticleItemBinding>(R.layout.item_article, null).apply {
                setOnClick {
                    val diary = it.binding.item

                    // A tap can come before the holder has a position; NO_POSITION is skipped
                    // rather than routed.
                    val position = it.adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClick

                    diary?.let {
                        // The first three positions hold the fixed articles and open by key; later
                        // rows open by day number, which the presenter checks against its count.
                        when (position) {

                            0 -> presenter.setTitle("organiz")
                            1 -> presenter.setTitle("reasons")
                            2 -> presenter.setTitle("aims")
                            else -> presenter.setPageCount(it.dayNumber)
                        }
                    }
                }

                setOnBind {
                    val item = it.binding.articleBackground
                    item.setBackgroundColor(ContextCompat.getColor(item.context, getArticleColor(it.binding.item)))
                    // Rows for days past the count can't be tapped; a null item counts as day 0.
                    it.itemView.isClickable = (it.binding.item?.dayNumber ?: 0) <= presenter.getPageCount()
                }
            })

        }
    }

    override fun showProgress() {
        mapper?.let { mapper ->
            val old = articles.toList()
            val new = mutableListOf<StableIdProvider>()
            val source = Observable.create<Article> { emitter ->
                val assets = activity?.assets
                val daysPath = "${LocaleManager.getBookPath(context!!)}/days"
                val days = assets?.list(daysPath)

                if (days != null) {
                    // Asset names containing "d0" are skipped.
                    val articles = days.filter { !it.contains("d0") }

                    articles.forEach {
                        val articlePath = daysPath + File.separator + it
                        emitter.onNext(parseArticle(assets!!, articlePath))
                    }
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("assets are null"))
                }
            }.run {
                subscribeOn(Schedulers.io())
                    .sorted { article, nextArticle -> article.compareTo(nextArticle) }
                    .observeOn(AndroidSchedulers.mainThread())
            }
            // The three fixed articles have day 0 and are emitted before all sorted day articles.
            val articlesID = Observable.just(Article(0, getString(R.string.article_01_title)),
                Article(0, getString(R.string.article_02_title)),
                Article(0, getString(R.string.article_03_title)))
                .run {
                    subscribeOn(Schedulers.io())
                        .concatWith(source)
                }.map(mapper::map)
                .observeOn(AndroidSchedulers.mainThread())
            articlesID.subscribeBy(
                onError = { t ->
                    Log.e("articlesRx", "error: ${t.message}")
                },
                onComplete = {
                    articles.clear()
                    articles.addAll(new)
                    adapter?.also {
                        DiffUtil.calculateDiff(ArticleDiffCallback(old, articles))
                            .dispatchUpdatesTo(it)
                    }

                },
                onNext = { article ->
                    if (article.title != "Error while handling an article") {
                        // A divider precedes days 1, 8, 15 and so on. For day 8, (8 − 1) % 7 is 0,
                        // while a day-0 article gives −1 and gets no divider from this test.
                        if (articles.size == 3 || (article.dayNumber - 1) % 7 == 0)
                            new.add(DividerItem(article.dayNumber.toString(), true))
                        new.add(article)

                    }
                }
            )
        }
    }
}
