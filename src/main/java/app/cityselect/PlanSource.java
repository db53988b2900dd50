/*
 * Emits City lists through an Observable for a given int fields argument.
 */
package app.cityselect;

import io.reactivex.Observable;

import app.model.City;

import java.util.List;

public interface PlanSource {
  Observable<List<City>> getCities(int fields);
}
