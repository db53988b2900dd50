package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor;

public final class BasicMembersInjector implements dagger.MembersInjector<ExerciseEditorFragment> {

  public static void injectRouter(ExerciseEditorFragment instance,
      BasicView router) {
    // This is a direct field write, so ExerciseEditorFragment.router must stay non-private.
    instance.router = router;
  }
}
