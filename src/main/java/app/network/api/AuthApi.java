/*
 * Retrofit interface for account operations: login, registration, password reset and profile
 * update. Every method is a form-encoded POST that returns an RxJava Observable, so values travel
 * as form fields, except the path id in updateUser. Login is the only method that also sends a
 * caller-supplied Authorization header next to the username and password fields.
 */
package app.network.api;

import io.reactivex.Observable;

import app.dto.geo.LoginResponseDTO;
import app.dto.geo.RegistrationResponseDTO;
import app.dto.user.UserDTO;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthApi {
    /**
     * Authenticates an existing user
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<LoginResponseDTO> login(@Header("Authorization") String authorization,
                              @Field("username") String username,
                              @Field("password") String password);

    /**
     * Register a new user using a name and mail
     *
     * @param name     Nickname
     * @param fullName full name
     */
    @FormUrlEncoded
    @POST("registration")
    Observable<RegistrationResponseDTO> register(@Field("name") String name, @Field("fullname") String fullName, @Field("email") String email,
                                        @Field("password") String password, @Field("birth_date") String birthday, @Field("country_id") int countryId, @Field("city_id") int cityId, @Field("gender") int gender);

    /**
     * Send a password reset request
     */
    @FormUrlEncoded
    @POST("auth/reset")
    Observable<LoginResponseDTO> resetPassword(@Field("username_or_email") String usernameOrEmail);

    /**
     * Updates a user's profile by posting to users/{id}, with id filling the path segment. The
     * other values go as form fields. country_id, city_id and gender are primitive ints, so they
     * are always present in the body. No password field is sent, and the response is parsed as a
     * UserDTO.
     */
    @FormUrlEncoded
    @POST("users/{id}")
    Observable<UserDTO> updateUser(@Path("id") int id,
                                      @Field("name") String name,
                                      @Field("fullname") String fullName,
                                      @Field("email") String email,
                                      @Field("birth_date") String birthday,
                                      @Field("country_id") int countryId,
                                      @Field("city_id") int cityId,
                                      @Field("gender") int gender);
}
