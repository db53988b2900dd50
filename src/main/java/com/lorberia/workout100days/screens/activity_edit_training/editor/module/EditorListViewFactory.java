/*
 * Supplies the EditorListView given to TrainingEditModule's constructor; get() goes through
 * proxyProvideListView.
 */
package com.lorberia.workout100days.screens.activity_edit_training.editor.module;

import com.lorberia.workout100days.screens.activity_edit_training.data.EditorListView;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EditorListViewFactory implements Factory<EditorListView> {
  private final TrainingEditModule module;

  public EditorListViewFactory(TrainingEditModule module) {
    this.module = module;
  }

  @Override
  public EditorListView get() {
    return proxyProvideListView(module);
  }

  public static EditorListViewFactory create(TrainingEditModule module) {
    return new EditorListViewFactory(module);
  }

  public static EditorListView proxyProvideListView(TrainingEditModule instance) {
    EditorListView view = instance.provideListView();
    // A module built with a null view fails here with this message at injection time, not later
    // when the view is first used.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
