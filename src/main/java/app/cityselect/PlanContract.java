/*
 * Empty marker type that PlanMembersInjector writes into CitySelectFragment.planPresenter.
 */
package app.cityselect;

public interface PlanContract {
}
