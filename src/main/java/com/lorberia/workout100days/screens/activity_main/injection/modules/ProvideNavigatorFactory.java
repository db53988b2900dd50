/*
 * Supplies the ArticleNavigator by taking an ActivityRouter from routerProvider and passing it
 * through ActivityModule.provideNavigator, which returns it unchanged as the interface type. On
 * each get() call the router is requested first and the module method runs second. A null from the
 * module is rejected.
 */
package com.lorberia.workout100days.screens.activity_main.injection.modules;

import com.lorberia.workout100days.screens.activity_main.injection.ActivityRouter;
import com.lorberia.workout100days.screens.activity_main.injection.ArticleNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNavigatorFactory implements Factory<ArticleNavigator> {
    private final ActivityModule module;

    private final Provider<ActivityRouter> routerProvider;

    public ProvideNavigatorFactory(ActivityModule module, 
            Provider<ActivityRouter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    @Override
    public ArticleNavigator get() {
        // The provider is called on every get(), so whether the same router comes back each time
        // depends on that provider.
        return provideNavigator(this.module, this.routerProvider.get());
    }

    public static ArticleNavigator provideNavigator(ActivityModule module, ActivityRouter router) {
        // Dagger's checkNotNull throws a NullPointerException with this message rather than
        // returning null.
        return (ArticleNavigator) Preconditions.checkNotNull(module.provideNavigator(router), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideNavigatorFactory create(ActivityModule module,
                                                 Provider<ActivityRouter> routerProvider) {
        return new ProvideNavigatorFactory(module, routerProvider);
    }
}
