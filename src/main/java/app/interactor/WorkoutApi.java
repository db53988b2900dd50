package app.interactor;

import app.dto.geo.LoginResponseDTO;
import app.dto.geo.RegistrationResponseDTO;
import app.model.UserProfile;
import f.c.n;

/**
 * Method parameters are positional, so keep callers in step when the order changes.
 */
public interface WorkoutApi {

    n<UserProfile> searchRuns(int userId, String firstName, String lastName, String login, String phone, int countryId, int regionId, int cityId);

    n<LoginResponseDTO> fetchProfile(String login, String password);

    /**
     * Takes the same location ids as searchRuns, but here login and password come first, then the
     * names and phone.
     */
    n<RegistrationResponseDTO> createProfile(String login, String password, String firstName, String lastName, String phone, int countryId, int regionId, int cityId);

    f.c.b_2 deleteProfile(String login);
}
