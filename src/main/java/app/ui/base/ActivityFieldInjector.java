package app.ui.base;

import androidx.lifecycle.ViewModelProvider;

/**
 * @see ArticleBaseFragment
 */
public final class ActivityFieldInjector implements dagger.MembersInjector<ArticleBaseFragment> {

    /**
     * Writes the field directly, so it must run before the fragment reads viewModelFactory.
     */
    public static void injectViewModelFactory(ArticleBaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
