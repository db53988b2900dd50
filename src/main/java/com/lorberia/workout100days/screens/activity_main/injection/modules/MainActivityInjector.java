package com.lorberia.workout100days.screens.activity_main.injection.modules;

import com.lorberia.workout100days.screens.activity_main.injection.ArticlesFragment;

/**
 * Injects the dependencies of an {@link ArticlesFragment}.
 */
public interface MainActivityInjector {
    /**
     * Same contract as ActivityInjector: fills the fragment's injected fields.
     */
    void inject(ArticlesFragment target);
}
