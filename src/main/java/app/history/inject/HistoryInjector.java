package app.history.inject;

/**
 * Component to inject {@link CountrySelectDialog}
 */
public interface HistoryInjector {
  /**
   * Implementations fill the dialog's injected fields, such as contract.
   */
  void inject(CountrySelectDialog fragment);
}
