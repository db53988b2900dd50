/*
 * Supplies an ExerciseView for dependency injection. It fetches an ExercisePresenter from its
 * provider and passes it through ViewModule.provideView, which returns that same presenter under
 * the view type. Each get() asks the provider again, so whether the view is shared depends on the
 * provider's scope.
 */
package com.lorberia.workout100days.screens.activity_edit_training.set.di;

import com.lorberia.workout100days.screens.activity_edit_training.set.ExercisePresenter;
import com.lorberia.workout100days.screens.activity_edit_training.set.ExerciseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideViewFactory implements Factory<ExerciseView> {
    private final ViewModule module;

    private final Provider<ExercisePresenter> providerExercisePresenter;

    public ViewModule_ProvideViewFactory(
            ViewModule module,
            Provider<ExercisePresenter> providerExercisePresenter) {
        this.module = module;
        this.providerExercisePresenter = providerExercisePresenter;
    }

    @Override
    public ExerciseView get() {
        return provideView(module, providerExercisePresenter.get());
    }

    public static ExerciseView provideView(ViewModule instance, ExercisePresenter presenter) {
        // Throws with this message if the module method returns null, so a missing view fails at
        // injection time instead of reaching the consumer.
        return Preconditions.checkNotNull(instance.provideView(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ViewModule_ProvideViewFactory create(ViewModule instance, Provider<ExercisePresenter> providerExercisePresenter) {
        return new ViewModule_ProvideViewFactory(instance, providerExercisePresenter);
    }
}
