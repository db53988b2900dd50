/*
 * Declares one lookup from a String workout id to an Observable of String.
 */
package app.training.log;

import io.reactivex.Observable;

public interface ActivityNameFetcher {

    Observable<String> fetchName(String workoutId);
}
