package app.account.auth;

import f.c.n;

import app.dto.geo.LoginResponseDTO;

public interface RecordFetcher {
    /**
     * Takes email, password and an auth token together in one call.
     */
    n<LoginResponseDTO> fetchRecords(String email, String password, String authToken);
}
