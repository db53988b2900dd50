/*
 * Declares a lookup that takes email, password and auth token and emits LoginResponseDTO values.
 */
package app.account.auth;

import io.reactivex.Observable;

import app.dto.geo.LoginResponseDTO;

public interface RecordFetcher {
    Observable<LoginResponseDTO> fetchRecords(String email, String password, String authToken);
}
