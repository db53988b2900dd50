/*
 * Builds a ProgressPresenter from five collaborators: the progress view, the items view, the view
 * state, the page-opening view and the main view. Each is held as a provider and resolved only
 * when get runs, so constructing this factory touches none of them. Every get calls each provider
 * once and returns a new presenter.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

import com.lorberia.workout100days.screens.activity_main.MainView;
import com.lorberia.workout100days.screens.activity_main.presentation.items.ItemsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterProviderFactory implements Factory<ProgressPresenter> {
  private final Provider<ProgressView> progressViewProvider;

  private final Provider<ItemsView> itemsViewProvider;

  private final Provider<ActivityMainViewState> activityMainViewStateProvider;

  private final Provider<ActivityMainView> activityMainViewProvider;

  private final Provider<MainView> mainViewProvider;

  public PresenterProviderFactory(
      Provider<ProgressView> progressViewProvider,
      Provider<ItemsView> itemsViewProvider,
      Provider<ActivityMainViewState> activityMainViewStateProvider,
      Provider<ActivityMainView> activityMainViewProvider,
      Provider<MainView> mainViewProvider) {
    this.progressViewProvider = progressViewProvider;
    this.itemsViewProvider = itemsViewProvider;
    this.activityMainViewStateProvider = activityMainViewStateProvider;
    this.activityMainViewProvider = activityMainViewProvider;
    this.mainViewProvider = mainViewProvider;
  }

  public static PresenterProviderFactory create(Provider<ProgressView> progressViewProvider,
      Provider<ItemsView> itemsViewProvider, Provider<ActivityMainViewState> activityMainViewStateProvider,
      Provider<ActivityMainView> activityMainViewProvider,
      Provider<MainView> mainViewProvider) {
    return new PresenterProviderFactory(progressViewProvider, itemsViewProvider, activityMainViewStateProvider, activityMainViewProvider, mainViewProvider);
  }

  @Override
  public ProgressPresenter get() {
    // Values go in the constructor's parameter order; the ActivityMainView slot is one an
    // ActivityMainRouter can fill, since it implements that interface.
    return new ProgressPresenter(progressViewProvider.get(), itemsViewProvider.get(), activityMainViewStateProvider.get(), activityMainViewProvider.get(), mainViewProvider.get());
  }
}
