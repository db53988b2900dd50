/*
 * Supplies Context by fetching the Application from its provider and passing it to
 * AppModule.provideContext. Nothing is cached, so each get() calls both again. The static
 * provideContext can be used directly when an Application is already at hand.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static Context provideContext(AppModule module, Application app) {
    // A null Context throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }
}
