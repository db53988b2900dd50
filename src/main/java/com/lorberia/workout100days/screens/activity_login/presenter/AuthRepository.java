package com.lorberia.workout100days.screens.activity_login.presenter;

import app.model.UserProfile;
import app.data.repository.ActivityRepository;
import app.result.Optional;

/**
 * Extends ActivityRepository, so implementers must also supply all of its members.
 */
public interface AuthRepository extends ActivityRepository {

    f.c.n<UserProfile> loadProfile(int userId);

    f.c.b_2 resetPassword(String email);

    /**
     * The Integer is wrapped in Optional, so callers must handle it being absent.
     */
    f.c.n<Optional<Integer>> login(String email, String password);

    f.c.n<UserProfile> register(UserProfile registrationData);

    void selectTab(int index);
}
