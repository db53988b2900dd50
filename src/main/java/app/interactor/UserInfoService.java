/*
 * Declares session and profile access: login state, user id, login name and image URL getters,
 * logout, region and city getters, and an Observable that saves a UserProfile.
 */
package app.interactor;

import app.model.City;
import app.model.Region;
import app.model.UserProfile;
import io.reactivex.Observable;

public interface UserInfoService {

    boolean isLoggedIn();

    int getUserId();

    String getLogin();

    String getImageUrl();

    Observable<UserProfile> saveRun(UserProfile workout);

    void logout();

    Region getRunStatus();

    City getRunType();
}
