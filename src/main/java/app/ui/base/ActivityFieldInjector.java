/*
 * A Dagger members injector that sets the viewModelFactory field of an ArticleBaseFragment.
 * injectMembers resolves the provider on each call and then hands off to the static
 * injectViewModelFactory, which can also be called directly with a factory that is already built.
 */
package app.ui.base;

import androidx.lifecycle.ViewModelProvider;

/**
 * @see ArticleBaseFragment
 */
public final class ActivityFieldInjector implements dagger.MembersInjector<ArticleBaseFragment> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ActivityFieldInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ArticleBaseFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ArticleBaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // This assigns the field directly, so any factory set earlier is replaced.
        instance.viewModelFactory = viewModelFactory;
    }
}
