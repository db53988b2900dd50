package app.account.auth;

import f.c.n;

import app.dto.geo.LoginResponseDTO;

public interface NamedRecordFetcher {
    /**
     * Looks up a single login response by name.
     */
    n<LoginResponseDTO> fetchRecord(String name);
}
