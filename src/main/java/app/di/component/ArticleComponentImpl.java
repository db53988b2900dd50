/*
 * Wires the article screen's objects for one ArticleActivity. The constructor builds a chain of
 * providers from the module and from the parent's app-wide providers, and inject then fills the
 * activity's fields. The navigator and settings feed the presenter, and the presenter feeds the
 * screen view. None of these providers is wrapped in DoubleCheck here.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_article.ArticleActivity;
import com.lorberia.workout100days.screens.activity_article.ArticleActivityInjector;
import com.lorberia.workout100days.screens.activity_article.ArticleNavigator;
import com.lorberia.workout100days.screens.activity_article.ArticlePresenter;
import com.lorberia.workout100days.screens.activity_article.ArticlePresenterFactory;
import com.lorberia.workout100days.screens.activity_article.ArticleScreenView;
import com.lorberia.workout100days.screens.activity_article.ArticleSettings;
import com.lorberia.workout100days.screens.activity_article.ArticleSettingsFactory;
import com.lorberia.workout100days.screens.activity_article.ArticleSettingsImpl;
import com.lorberia.workout100days.screens.activity_article.di.ArticleComponent;
import com.lorberia.workout100days.screens.activity_article.di.ArticleModule;
import com.lorberia.workout100days.screens.activity_article.di.ProvideNavigatorFactory;
import com.lorberia.workout100days.screens.activity_article.di.ProvideScreenViewFactory;
import com.lorberia.workout100days.screens.activity_article.di.ProvideSettingsFactory;

import javax.inject.Provider;

import app.ui.base.ViewModelFieldInjector;

/**
 * The article graph of DaggerAppComponent, built from one ArticleModule.
 */
final class ArticleComponentImpl implements ArticleComponent {
  /**
   * Source of the shared bindings. App preferences, the network checker, the view-model factory
   * and the session updater are read from its package-visible fields.
   */
  private final DaggerAppComponent parent;

  private Provider<ArticleNavigator> articleNavigatorProvider;

  private Provider<ArticleSettingsImpl> articleSettingsImplProvider;

  private Provider<ArticleSettings> articleSettingsProvider;

  private Provider<ArticlePresenter> articlePresenterProvider;

  private Provider<ArticleScreenView> articleScreenViewProvider;

  ArticleComponentImpl(DaggerAppComponent parent, ArticleModule module) {
    this.parent = parent;
    initialize(module);
  }

  private void initialize(ArticleModule module) {
    // Order matters: each factory receives its provider arguments by value, so a provider has to
    // be assigned before the line that passes it on, or the factory would keep null.
    this.articleNavigatorProvider = ProvideNavigatorFactory.create(module);
    // The settings implementation reads the parent's app preferences; the module then exposes it
    // as ArticleSettings.
    this.articleSettingsImplProvider = ArticleSettingsFactory.create(parent.appPreferencesProvider);
    this.articleSettingsProvider = ProvideSettingsFactory.create(module, articleSettingsImplProvider);
    // The presenter takes the navigator, the parent's network checker and the settings bound
    // through the module.
    this.articlePresenterProvider = ArticlePresenterFactory.create(articleNavigatorProvider, parent.networkCheckerProvider, articleSettingsProvider);
    this.articleScreenViewProvider = ProvideScreenViewFactory.create(module, articlePresenterProvider);
  }

  @Override
  public void inject(ArticleActivity activity) {
    injectArticleActivity(activity);
  }

  /**
   * Writes three fields and returns the same activity. The view-model factory and session updater
   * are the parent's app-wide instances, while the screen view is built from this component's
   * chain.
   */
  private ArticleActivity injectArticleActivity(ArticleActivity instance) {
    ViewModelFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    ArticleActivityInjector.injectPresenter(instance, articleScreenViewProvider.get());
    ArticleActivityInjector.injectRouter(instance, parent.sessionUpdaterProvider.get());
    return instance;
  }
}
