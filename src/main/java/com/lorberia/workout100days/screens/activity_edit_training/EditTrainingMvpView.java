package com.lorberia.workout100days.screens.activity_edit_training;

import app.ui.base.ScreenView;

/**
 * View of the training editor, passed to {@link EditTrainingPresenter}
 */
public interface EditTrainingMvpView extends ScreenView {

}
