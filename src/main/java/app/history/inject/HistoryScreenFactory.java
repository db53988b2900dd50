/*
 * Dagger factory that builds a new CountrySelectPresenterImpl on each get(), passing one
 * HistoryView and one HistorySource in that order. Each is fetched fresh from its provider.
 */
package app.history.inject;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HistoryScreenFactory implements Factory<CountrySelectPresenterImpl> {
  private final Provider<HistoryView> viewProvider;
  private final Provider<HistorySource> sourceProvider;

  public HistoryScreenFactory(Provider<HistoryView> viewProvider, Provider<HistorySource> sourceProvider) {
    this.viewProvider = viewProvider;
    this.sourceProvider = sourceProvider;
  }

  public static HistoryScreenFactory create(Provider<HistoryView> viewProvider, Provider<HistorySource> sourceProvider) {
    return new HistoryScreenFactory(viewProvider, sourceProvider);
  }

  @Override
  public CountrySelectPresenterImpl get() {
    // Both providers are queried on every call, and nothing is cached.
    return new CountrySelectPresenterImpl(viewProvider.get(), sourceProvider.get());
  }
}
