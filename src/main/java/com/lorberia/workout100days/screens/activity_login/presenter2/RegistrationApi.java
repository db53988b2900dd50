/*
 * Data contract for the profile flow. It has RxJava calls to fetch, update and register a user,
 * plus plain getters for the stored fields. Results are wrapped in app.result.Optional inside each
 * Observable. The birth date is passed as separate year, month and day ints instead of a Date.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import app.dto.geo.RegistrationResponseDTO;
import app.model.City;
import app.model.Region;
import app.model.UserProfile;
import app.result.Optional;

import java.util.Date;

public interface RegistrationApi {

    io.reactivex.Observable<Optional<UserProfile>> getProfile();

    /**
     * Unlike registerUser, this takes gender as a String and emits a RegistrationResponseDTO
     * rather than a UserProfile.
     */
    io.reactivex.Observable<Optional<RegistrationResponseDTO>> updateUser(String name,
                                                        String email,
                                                        String phone,
                                                        String password,
                                                        String gender,
                                                        int year,
                                                        int month,
                                                        int day);

    /**
     * Takes no gender argument. Its arguments are the same as updateUser's except that gender is
     * dropped.
     */
    io.reactivex.Observable<Optional<UserProfile>> registerUser(String name,
                                              String email,
                                              String phone,
                                              String password,
                                              int year,
                                              int month,
                                              int day);

    Region getGoal();

    String getName();

    City getGender();

    Date getBirthDate();

    /**
     * An int alongside getBirthDate. This interface does not show how the two are kept consistent.
     */
    int getAge();

    String getEmail();

    String getPassword();
}
