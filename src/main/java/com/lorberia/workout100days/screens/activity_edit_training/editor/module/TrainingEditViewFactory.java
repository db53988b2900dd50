/*
 * Supplies the TrainingEditView by taking a DayEditPresenter from the provider and passing it
 * through TrainingEditModule.provideEditView. That method returns its argument, so the presenter
 * itself serves as the edit view.
 */
package com.lorberia.workout100days.screens.activity_edit_training.editor.module;

import com.lorberia.workout100days.screens.activity_edit_training.data.DayEditPresenter;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditView;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainingEditViewFactory implements Factory<TrainingEditView> {
  private final TrainingEditModule module;

  private final Provider<DayEditPresenter> viewProvider;

  public TrainingEditViewFactory(TrainingEditModule module, Provider<DayEditPresenter> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public TrainingEditView get() {
    // The provider is asked again on every get().
    return proxyProvideEditView(module, viewProvider.get());
  }

  public static TrainingEditViewFactory create(TrainingEditModule module,
                                               Provider<DayEditPresenter> viewProvider) {
    return new TrainingEditViewFactory(module, viewProvider);
  }

  public static TrainingEditView proxyProvideEditView(TrainingEditModule instance,
                                                      DayEditPresenter view) {
    // The returned value is dropped and the argument is returned; it is the same object, since
    // provideEditView returns its parameter.
    instance.provideEditView(view);
    // A null presenter fails here with this message.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
