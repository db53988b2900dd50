package com.lorberia.workout100days.screens.activity_rest;

import app.shared.core.ui.base.BaseScreenView;

/**
 * Adds nothing to BaseScreenView. It is the view type RestViewModelFactory passes to
 * RestPresenterImpl.
 */
public interface RestScreen extends BaseScreenView {}
