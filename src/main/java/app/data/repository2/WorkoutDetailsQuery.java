/*
 * Contract that loads a stream of UserProfile values for a user id.
 */
package app.data.repository2;

import io.reactivex.Observable;

import app.model.UserProfile;

public interface WorkoutDetailsQuery {
    Observable<UserProfile> load(int userId);
}
