/*
 * Contract, extending ActivityRepository, for the auth operations as RxJava streams. It loads a
 * profile by user id, resets a password by email, logs in with email and password, and registers a
 * UserProfile, and it adds a plain tab selection call.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

import app.model.UserProfile;
import app.data.repository.ActivityRepository;
import app.result.Optional;

public interface AuthRepository extends ActivityRepository {

    io.reactivex.Observable<UserProfile> loadProfile(int userId);

    io.reactivex.Completable resetPassword(String email);

    io.reactivex.Observable<Optional<Integer>> login(String email, String password);

    io.reactivex.Observable<UserProfile> register(UserProfile registrationData);

    void selectTab(int index);
}
