/*
 * Supplies the list of Region values through an RxJava Observable, taking no arguments.
 */
package app.history.inject;

import io.reactivex.Observable;

import app.model.Region;

import java.util.List;

public interface HistorySource {
  Observable<List<Region>> getCountries();
}
