/*
 * Receives a CitySelectFragment through its one method, onAttach.
 */
package app.plan.callbacks;

import app.cityselect.CitySelectFragment;

public interface PlanCallback {

  void onAttach(CitySelectFragment fragment);
}
