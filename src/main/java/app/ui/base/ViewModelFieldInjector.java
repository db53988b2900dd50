package app.ui.base;

import androidx.lifecycle.ViewModelProvider;

/**
 * @see BaseActivity
 */
public final class ViewModelFieldInjector implements dagger.MembersInjector<BaseActivity> {

    /**
     * Writes the field directly, so it must run before BaseActivity reads viewModelFactory.
     */
    public static void injectViewModelFactory(BaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
