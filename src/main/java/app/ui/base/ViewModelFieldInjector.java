package app.ui.base;

import androidx.lifecycle.v;

/**
 * @see BaseActivity
 */
public final class ViewModelFieldInjector implements e.b_2<BaseActivity> {

    /**
     * Writes the field directly, so it must run before BaseActivity reads viewModelFactory.
     */
    public static void injectViewModelFactory(BaseActivity instance, v.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
