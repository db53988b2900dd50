/*
 * Supplies the MainViewState by passing whatever ArticlesPresenterImpl viewStateProvider returns
 * through ActivityModule.provideViewState, which returns it unchanged as the interface.
 * ActivityMembersInjector.injectViewState then places such a MainViewState into the fragment's
 * presenter field. A null from the module is rejected.
 */
package com.lorberia.workout100days.screens.activity_main.injection.modules;

import com.lorberia.workout100days.screens.activity_main.injection.ArticlesPresenterImpl;
import com.lorberia.workout100days.screens.activity_main.injection.MainViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewStateFactory implements Factory<MainViewState> {
    private final ActivityModule module;

    private final Provider<ArticlesPresenterImpl> viewStateProvider;

    public ProvideViewStateFactory(ActivityModule module, 
            Provider<ArticlesPresenterImpl> viewStateProvider) {
        this.module = module;
        this.viewStateProvider = viewStateProvider;
    }

    @Override
    public MainViewState get() {
        // Calls viewStateProvider once per get(). Whether the result is a fresh presenter or a
        // shared one depends on that provider.
        return provideViewState(this.module, this.viewStateProvider.get());
    }

    public static MainViewState provideViewState(ActivityModule module, 
            ArticlesPresenterImpl viewState) {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null.
        return (MainViewState) Preconditions.checkNotNull(module.provideViewState(viewState), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideViewStateFactory create(ActivityModule module, 
            Provider<ArticlesPresenterImpl> viewStateProvider) {
        return new ProvideViewStateFactory(module, viewStateProvider);
    }
}
