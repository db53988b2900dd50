package app.interactor;

import app.dto.geo.LoginResponseDTO;
import app.dto.geo.RegistrationResponseDTO;
import app.model.UserProfile;
import io.reactivex.Observable;

/**
 * Method parameters are positional, so keep callers in step when the order changes.
 */
public interface WorkoutApi {

    Observable<UserProfile> updateProfile(int userId, String firstName, String lastName, String login, String phone, int countryId, int regionId, int cityId);

    Observable<LoginResponseDTO> login(String login, String password);

    /**
     * Takes the same location ids as updateProfile, but here login and password come first, then the
     * names and phone.
     */
    Observable<RegistrationResponseDTO> register(String login, String password, String firstName, String lastName, String phone, int countryId, int regionId, int cityId);

    io.reactivex.Completable resetPassword(String login);
}
