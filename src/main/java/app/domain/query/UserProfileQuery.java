/*
 * Contract that loads one user's UserDTO by id as a Single.
 */
package app.domain.query;

import app.dto.user.UserDTO;

import io.reactivex.Single;

public interface UserProfileQuery {
    Single<UserDTO> load(int userId);
}
