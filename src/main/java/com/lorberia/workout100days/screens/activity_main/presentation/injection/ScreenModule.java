/*
 * Module for the progress screen that binds concrete classes to the interfaces the screen depends
 * on. Each provide method returns its argument unchanged, so the same object is seen under the
 * interface type. The module also carries the ProgressView host given at construction, which
 * ProvideHostFactory exposes. A module therefore has to be built for a host before any of the
 * factories that take it are created.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.injection;

import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainRouter;
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainState;
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainView;
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainViewState;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressInteractorImpl;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressPresenter;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressView;
import com.lorberia.workout100days.screens.activity_main.presentation.items.ItemsView;
import com.lorberia.workout100days.screens.activity_main.presentation.items.ProgressItemsMapperImpl;

public final class ScreenModule {
  private final ProgressView host ;

  public ScreenModule(ProgressView h) {
    this.host = h;
  }
  
  /**
   * Performs no conversion; the interactor is returned as is, and only its static type changes to
   * ActivityMainViewState.
   */
  public final ActivityMainViewState provideFirst(ProgressInteractorImpl obj) { return obj; }

  public final ActivityMainState provideSecond(ProgressPresenter obj) { return obj; }

  public final ActivityMainView provideThird(ActivityMainRouter obj) { return obj; }

  /**
   * Returns the host fixed in the constructor; this module never replaces it.
   */
  public final ProgressView getHost() { return host; }

  public final ItemsView provideItems(ProgressItemsMapperImpl obj) { return obj; }
}
