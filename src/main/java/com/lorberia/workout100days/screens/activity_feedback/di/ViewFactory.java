/*
 * Dagger factory that supplies FeedbackView by taking a FeedbackPresenter from its provider and
 * returning it unchanged through FeedbackModule.provideView. FeedbackActivityInjector assigns the
 * result to the activity's presenter field.
 */
package com.lorberia.workout100days.screens.activity_feedback.di;

import com.lorberia.workout100days.screens.activity_feedback.FeedbackPresenter;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<FeedbackView> {
    private final FeedbackModule module;
    private final Provider<FeedbackPresenter> presenterProvider;

    public ViewFactory(FeedbackModule module, Provider<FeedbackPresenter> provider) {
        this.module = module;
        this.presenterProvider = provider;
    }

    @Override
    public FeedbackView get() {
        // Each get asks the provider again; with FeedbackPresenterFactory behind it, that builds a
        // new presenter from newly resolved args, settings and navigator.
        return provideView(this.module, this.presenterProvider.get());
    }

    /**
     * The binding is not nullable, so a null from the module makes checkNotNull throw a
     * NullPointerException.
     */
    public static FeedbackView provideView(FeedbackModule module, FeedbackPresenter presenter) {
        FeedbackView provideView = module.provideView(presenter);
        Preconditions.checkNotNull(provideView, "Cannot return null from a non-@Nullable @Provides method");
        return (FeedbackView) provideView;
    }

    public static ViewFactory create(FeedbackModule module, Provider<FeedbackPresenter> provider) {
        return new ViewFactory(module, provider);
    }

}
