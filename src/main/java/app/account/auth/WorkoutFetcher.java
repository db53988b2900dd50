/*
 * Declares one call that sends user id, profile fields, credentials, body sizes and level, and
 * emits UserDTO values.
 */
package app.account.auth;

import io.reactivex.Observable;

import app.dto.user.UserDTO;

public interface WorkoutFetcher {
    Observable<UserDTO> fetchWorkout(
        int userId,
        String name,
        String email,
        String password,
        String gender,
        int weightKg,
        int heightCm,
        int level
    );
}
