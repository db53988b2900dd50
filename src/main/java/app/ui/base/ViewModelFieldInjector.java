/*
 * A Dagger members injector that sets the viewModelFactory field of a BaseActivity. injectMembers
 * resolves the provider on each call and passes the result to the static injectViewModelFactory,
 * which can also be used directly.
 */
package app.ui.base;

import androidx.lifecycle.ViewModelProvider;

/**
 * @see BaseActivity
 */
public final class ViewModelFieldInjector implements dagger.MembersInjector<BaseActivity> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ViewModelFieldInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(BaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // This writes the field directly and overwrites any factory already assigned.
        instance.viewModelFactory = viewModelFactory;
    }
}
