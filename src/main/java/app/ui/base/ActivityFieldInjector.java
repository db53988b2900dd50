package app.ui.base;

import androidx.lifecycle.v;

/**
 * @see ArticleBaseFragment
 */
public final class ActivityFieldInjector implements e.b_2<ArticleBaseFragment> {

    /**
     * Writes the field directly, so it must run before the fragment reads viewModelFactory.
     */
    public static void injectViewModelFactory(ArticleBaseFragment instance, v.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
