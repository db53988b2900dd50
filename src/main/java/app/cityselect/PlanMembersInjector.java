package app.cityselect;

/**
 * Writes the field directly, so planPresenter must stay non-private and reachable from this package.
 */
public final class PlanMembersInjector implements dagger.MembersInjector<CitySelectFragment> {
  private final javax.inject.Provider<PlanContract> provider;

  public PlanMembersInjector(javax.inject.Provider<PlanContract> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(CitySelectFragment instance) {
    injectContract(instance, provider.get());
  }

  public static void injectContract(CitySelectFragment instance, PlanContract contract) {
    instance.planPresenter = contract;
  }

}
