package app.cityselect;

/**
 * Writes the field directly, so contract must stay non-private and reachable from this package.
 */
public final class PlanMembersInjector implements dagger.MembersInjector<CitySelectFragment> {
  public static void injectContract(CitySelectFragment instance, PlanContract contract) {
    instance.contract = contract;
  }

}
