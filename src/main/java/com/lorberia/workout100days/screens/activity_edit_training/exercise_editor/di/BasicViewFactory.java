/*
 * Dagger factory for the BasicView binding. get() obtains a BasicPresenter from its provider and
 * routes it through BasicModule.provideBasicView, which returns the presenter as a BasicView. When
 * BasicPresenterFactory is the provider, each call yields a new presenter.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di;

import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasicViewFactory implements Factory<BasicView> {
    private final BasicModule module;

    private final Provider<BasicPresenter> presenterProvider;

    public BasicViewFactory(BasicModule module,
                            Provider<BasicPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public BasicView get() {
        return provideView(module, presenterProvider.get());
    }

    public static BasicViewFactory create(BasicModule module,
                                          Provider<BasicPresenter> presenterProvider) {
        return new BasicViewFactory(module, presenterProvider);
    }

    /**
     * checkNotNull throws a NullPointerException only if the presenter passed in is null, because
     * the module returns it as is.
     */
    public static BasicView provideView(BasicModule module, BasicPresenter presenter) {
        return Preconditions.checkNotNull(module.provideBasicView(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
