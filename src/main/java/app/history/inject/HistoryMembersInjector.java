package app.history.inject;

public final class HistoryMembersInjector implements dagger.MembersInjector<CountrySelectDialog> {
  private final javax.inject.Provider<HistoryContract> provider;

  public HistoryMembersInjector(javax.inject.Provider<HistoryContract> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(CountrySelectDialog instance) {
    injectContract(instance, provider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and reachable from this package.
   */
  public static void injectContract(CountrySelectDialog instance, HistoryContract contract) {
    instance.presenter = contract;
  }

}
