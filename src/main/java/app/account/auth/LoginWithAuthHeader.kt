/*
 * Sends a login request through AuthApi with a caller-supplied authorization header, username and
 * password, passing the call to the handleRequest inherited from a NetworkRequestHandler built
 * with the injected ErrorHandler.
 */
package app.account.auth

import app.dto.geo.LoginResponseDTO
import app.error.ErrorHandler
import app.network.api.AuthApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class LoginWithAuthHeader @Inject constructor(
    private val api: AuthApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<LoginResponseDTO>(errorHandler),
    RecordFetcher {

    override fun fetchRecords(
        authorizationHeader: String,
        username: String,
        password: String
    ) =
        handleRequest {
            api.login(authorizationHeader, username, password)
        }

}
