/*
 * Creates a new MainPresenterImpl on each get(), fetching its MainView and MainNavigator from the
 * two providers. The view is requested first, matching the constructor's parameter order.
 */
package com.lorberia.workout100days.screens.activity_main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenterImpl> {
    private final Provider<MainView> viewProvider;

    private final Provider<MainNavigator> navigatorProvider;

    public MainPresenterFactory(Provider<MainView> viewProvider, Provider<MainNavigator> navigatorProvider)  {
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
    }
    public static MainPresenterFactory create(Provider<MainView> viewProvider, Provider<MainNavigator> navigatorProvider) {
        return new MainPresenterFactory(viewProvider, navigatorProvider);
    }

    @Override
    public MainPresenterImpl get() {
        return new MainPresenterImpl(viewProvider.get(), navigatorProvider.get());
    }
}
