/*
 * Extends ProfileSource; it shows City lists and reports the selected position.
 */
package app.cityselect;

import app.model.City;
import app.ui.base.profile.ProfileSource;

import java.util.List;

public interface PlanView extends ProfileSource {
  void showPlans(List<City> pets);

  int getSelectedPosition();
}
