/*
 * Retrofit interface that fetches one user by id as a Single.
 */
package app.network.api;

import io.reactivex.Single;

import app.dto.user.UserDTO;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserApi {
    @GET("users/{userId}")
    Single<UserDTO> getUser(@Path("userId") int userId);
}
