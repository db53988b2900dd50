/*
 * Builds a DayEditPresenter from five providers. Each get() takes a value from every provider and
 * passes them positionally to a new presenter. The factory holds no presenter, so each call can
 * yield a separate one.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView;

import com.lorberia.workout100days.screens.activity_edit_training.factory.ItemSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingEditPresenterFactory implements Factory<DayEditPresenter> {
  private final Provider<EditorListView> viewProvider;
  private final Provider<ItemSource> contentProvider;
  /**
   * Through TrainingEditBasePresenterFactory this data source can be a TrainingDaysRepository,
   * because the module binds the repository to this type.
   */
  private final Provider<TrainingsPreviewDataSource> basePresenterProvider;
  private final Provider<TrainingEditRouter> routerProvider;
  private final Provider<EditTrainingMvpView> editorProvider;

  /**
   * Only stores the providers; none is queried before get().
   */
  public TrainingEditPresenterFactory(Provider<EditorListView> viewProvider,
                                      Provider<ItemSource> contentProvider, Provider<TrainingsPreviewDataSource> basePresenterProvider, Provider<TrainingEditRouter> routerProvider, Provider<EditTrainingMvpView> editorProvider) {
    this.viewProvider = viewProvider;
    this.contentProvider = contentProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.routerProvider = routerProvider;
    this.editorProvider = editorProvider;
  }

  public static TrainingEditPresenterFactory create(Provider<EditorListView> viewProvider,
                                                    Provider<ItemSource> contentProvider, Provider<TrainingsPreviewDataSource> basePresenterProvider, Provider<TrainingEditRouter> routerProvider, Provider<EditTrainingMvpView> editorProvider) {
    return new TrainingEditPresenterFactory(viewProvider, contentProvider, basePresenterProvider, routerProvider, editorProvider);
  }

  @Override
  public DayEditPresenter get() {
    // Order is list view, item source, data source, router, then the EditTrainingMvpView, matching
    // the DayEditPresenter constructor.
    return new DayEditPresenter(viewProvider.get(), contentProvider.get(), basePresenterProvider.get(), routerProvider.get(), editorProvider.get());
  }
}
