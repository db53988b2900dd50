/*
 * Declares one lookup, where a name yields an Observable of LoginResponseDTO.
 */
package app.account.auth;

import io.reactivex.Observable;

import app.dto.geo.LoginResponseDTO;

public interface NamedRecordFetcher {
    Observable<LoginResponseDTO> fetchRecord(String name);
}
