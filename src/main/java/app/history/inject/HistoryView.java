/*
 * Extends ProfileSource and receives Region lists to display.
 */
package app.history.inject;

import app.model.Region;
import app.ui.base.profile.ProfileSource;

import java.util.List;

public interface HistoryView extends ProfileSource {
  void showHistory(List<Region> pets);
}
