/*
 * Supplies the screen's ItemSource by taking a TrainingListBuilder from the provider and passing
 * it through TrainingEditModule.provideContentView. That method returns its argument, so the
 * builder itself is the item source.
 */
package com.lorberia.workout100days.screens.activity_edit_training.editor.module;

import com.lorberia.workout100days.screens.activity_edit_training.factory.ItemSource;

import com.lorberia.workout100days.screens.activity_edit_training.factory.TrainingListBuilder;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainingEditContentViewFactory implements Factory<ItemSource> {
  private final TrainingEditModule module;

  private final Provider<TrainingListBuilder> contentProvider;

  public TrainingEditContentViewFactory(TrainingEditModule module,
                                        Provider<TrainingListBuilder> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  @Override
  public ItemSource get() {
    // The provider is asked again on every get().
    return proxyProvideContentView(module, contentProvider.get());
  }

  public static TrainingEditContentViewFactory create(TrainingEditModule module,
                                                      Provider<TrainingListBuilder> contentProvider) {
    return new TrainingEditContentViewFactory(module, contentProvider);
  }

  public static ItemSource proxyProvideContentView(TrainingEditModule instance,
                                                   TrainingListBuilder content) {
    // The returned value is dropped and the argument is returned instead; both are the same object
    // because provideContentView returns its parameter.
    instance.provideContentView(content);
    // A null builder fails here with this message.
    Preconditions.checkNotNull(content, "Cannot return null from a non-@Nullable @Provides method");
    return content;
  }
}
