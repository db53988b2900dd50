package com.lorberia.workout100days.screens.activity_rest;

import app.ui.base.ScreenView;

/**
 * Adds nothing to ScreenView. It is the view type RestViewModelFactory passes to
 * RestPresenterImpl.
 */
public interface RestScreen extends ScreenView {}
