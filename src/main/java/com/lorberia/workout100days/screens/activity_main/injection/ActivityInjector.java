package com.lorberia.workout100days.screens.activity_main.injection;

/**
 * Injects the dependencies of an {@link ArticlesFragment}.
 */
public interface ActivityInjector {
    /**
     * Fills the injected fields of the given fragment instance.
     */
    void inject(ArticlesFragment fragment);
}
