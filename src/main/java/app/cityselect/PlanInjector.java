package app.cityselect;

/**
 * Component to inject {@link CitySelectFragment}
 */
public interface PlanInjector {
  /**
   * Implementations fill the fragment's injected fields, such as contract.
   */
  void inject(CitySelectFragment fragment);
}
