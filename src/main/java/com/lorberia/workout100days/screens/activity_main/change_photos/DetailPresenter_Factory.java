/*
 * Builds ResumeRefresher objects for Dagger from a DetailView provider and a DetailLifecycle
 * provider. get() defers to provideInstance, which resolves both providers once and constructs a
 * new ResumeRefresher with the view first and the lifecycle second. create only stores the
 * providers.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<ResumeRefresher> {
    private final Provider<DetailView> view;

    private final Provider<DetailLifecycle> lifecycle;

    public DetailPresenter_Factory(Provider<DetailView> view, Provider<DetailLifecycle> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }

    @Override
    public ResumeRefresher get() {
        return provideInstance(view, lifecycle);
    }

    public static ResumeRefresher provideInstance(Provider<DetailView> view, Provider<DetailLifecycle> lifecycle) {
        return new ResumeRefresher(view.get(), lifecycle.get());
    }

    public static com.lorberia.workout100days.screens.activity_main.change_photos.DetailPresenter_Factory create(Provider<DetailView> view, Provider<DetailLifecycle> lifecycle) {
        return new com.lorberia.workout100days.screens.activity_main.change_photos.DetailPresenter_Factory(view, lifecycle);
    }
}
