/*
 * Fills the router field of an ExerciseEditorFragment with a BasicView taken from its provider,
 * making one provider call per injected fragment.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor;

public final class BasicMembersInjector implements dagger.MembersInjector<ExerciseEditorFragment> {
  private final javax.inject.Provider<BasicView> routerProvider;

  public BasicMembersInjector(javax.inject.Provider<BasicView> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(ExerciseEditorFragment instance) {
    injectRouter(instance, routerProvider.get());
  }


  /**
   * Writes the field directly, so router must stay non-private and visible within this package.
   */
  public static void injectRouter(ExerciseEditorFragment instance,
      BasicView router) {
    instance.router = router;
  }
}
