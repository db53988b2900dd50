/*
 * Narrow contract exposing only reload, which BasicPresenter fulfils by navigating back.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor;

public interface BasicView {

  void reload();
}
