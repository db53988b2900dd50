/*
 * Creates DetailLifecycleImpl instances for Dagger. Each get() resolves the ForwardingNavigator
 * provider once and wraps the result in a new DetailLifecycleImpl. create only stores the
 * provider, so nothing is resolved before the first get().
 */
package com.lorberia.workout100days.screens.activity_main.change_photos;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;

public final class DetailLifecycleImpl_Factory implements Factory<DetailLifecycleImpl> {
    private final Provider<ForwardingNavigator> delegate;

    public DetailLifecycleImpl_Factory(Provider<ForwardingNavigator> delegate) {
        this.delegate = delegate;
    }

    @Override
    public DetailLifecycleImpl get() {
        return provideInstance(delegate);
    }

    public static DetailLifecycleImpl provideInstance(Provider<ForwardingNavigator> delegate) {
        return new DetailLifecycleImpl(delegate.get());
    }

    public static com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycleImpl_Factory create(Provider<ForwardingNavigator> delegate) {
        return new com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycleImpl_Factory(delegate);
    }
}
