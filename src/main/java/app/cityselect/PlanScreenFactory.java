/*
 * Dagger factory that builds a new CitySelectPresenterImpl on each get(), passing one PlanView and
 * one PlanSource in that order. Each is fetched fresh from its provider.
 */
package app.cityselect;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlanScreenFactory implements Factory<CitySelectPresenterImpl> {
  private final Provider<PlanView> viewProvider;
  private final Provider<PlanSource> sourceProvider;

  public PlanScreenFactory(Provider<PlanView> viewProvider, Provider<PlanSource> sourceProvider) {
    this.viewProvider = viewProvider;
    this.sourceProvider = sourceProvider;
  }

  public static PlanScreenFactory create(Provider<PlanView> viewProvider, Provider<PlanSource> sourceProvider) {
    return new PlanScreenFactory(viewProvider, sourceProvider);
  }

  @Override
  public CitySelectPresenterImpl get() {
    // Both providers are queried on every call, and nothing is cached.
    return new CitySelectPresenterImpl(viewProvider.get(), sourceProvider.get());
  }
}
