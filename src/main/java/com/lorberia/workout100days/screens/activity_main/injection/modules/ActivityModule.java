/*
 * Holds the MainView passed in at construction. It presents concrete classes as the interfaces the
 * main screen asks for: SettingsRepository as SettingsReader, ArticlesPresenterImpl as
 * MainViewState and ActivityRouter as ArticleNavigator. Each Provide*Factory calls one of these
 * methods and rejects a null result.
 */
package com.lorberia.workout100days.screens.activity_main.injection.modules;

import com.lorberia.workout100days.screens.activity_main.injection.ActivityRouter;
import com.lorberia.workout100days.screens.activity_main.injection.ArticleNavigator;
import com.lorberia.workout100days.screens.activity_main.injection.ArticlesPresenterImpl;
import com.lorberia.workout100days.screens.activity_main.injection.MainView;
import com.lorberia.workout100days.screens.activity_main.injection.MainViewState;
import com.lorberia.workout100days.screens.activity_main.injection.SettingsReader;
import com.lorberia.workout100days.screens.activity_main.injection.SettingsRepository;

/**
 * Provides the dependencies of the main screen.
 */
public final class ActivityModule {

    /**
     * This is the module's only state, and provideView returns this same instance on every call. A
     * null view makes ProvideMainViewFactory throw.
     */
    private final MainView view;

    public ActivityModule(MainView view) {
        this.view = view;
    }

    public final MainView provideView() { return view; }
    public final SettingsReader provideSettingsReader(SettingsRepository repository) { return repository; }
    public final MainViewState provideViewState(ArticlesPresenterImpl viewState) { return viewState; }
    public final ArticleNavigator provideNavigator(ActivityRouter router) { return router; }

}
