package app.history.inject;

public final class HistoryMembersInjector implements dagger.MembersInjector<CountrySelectDialog> {
  /**
   * Writes the field directly, so contract must stay non-private and reachable from this package.
   */
  public static void injectContract(CountrySelectDialog instance, HistoryContract contract) {
    instance.contract = contract;
  }

}
