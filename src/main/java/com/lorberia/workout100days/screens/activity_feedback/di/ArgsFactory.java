/*
 * Dagger factory for FeedbackScreenArgs that returns the args object the FeedbackModule was
 * constructed with.
 */
package com.lorberia.workout100days.screens.activity_feedback.di;

import com.lorberia.workout100days.screens.activity_feedback.FeedbackScreenArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArgsFactory implements Factory<FeedbackScreenArgs> {
    private final FeedbackModule module;

    public ArgsFactory(FeedbackModule module) {
        this.module = module;
    }

    @Override
    public FeedbackScreenArgs get() {
        return provideArgs(this.module);
    }

    /**
     * The binding is not marked nullable, so a module built with null args makes checkNotNull
     * throw a NullPointerException here instead of passing null on.
     */
    public static FeedbackScreenArgs provideArgs(FeedbackModule module) {
        FeedbackScreenArgs provideArgs = module.provideArgs();
        Preconditions.checkNotNull(provideArgs, "Cannot return null from a non-@Nullable @Provides method");
        return (FeedbackScreenArgs) provideArgs;
    }

    public static ArgsFactory create(FeedbackModule module) {
        return new ArgsFactory(module);
    }

}
