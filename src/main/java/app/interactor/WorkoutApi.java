package app.interactor;

import app.dto.geo.LoginResponseDTO;
import app.dto.geo.RegistrationResponseDTO;
import app.model.UserProfile;
import io.reactivex.Observable;

/**
 * Method parameters are positional, so keep callers in step when the order changes.
 */
public interface WorkoutApi {

    Observable<UserProfile> searchRuns(int userId, String firstName, String lastName, String login, String phone, int countryId, int regionId, int cityId);

    Observable<LoginResponseDTO> fetchProfile(String login, String password);

    /**
     * Takes the same location ids as searchRuns, but here login and password come first, then the
     * names and phone.
     */
    Observable<RegistrationResponseDTO> createProfile(String login, String password, String firstName, String lastName, String phone, int countryId, int regionId, int cityId);

    io.reactivex.Completable deleteProfile(String login);
}
