/*
 * Asks AuthApi to reset a password and runs the call through the inherited handleRequest.
 */
package app.account.auth

import app.dto.geo.LoginResponseDTO
import app.error.ErrorHandler
import app.network.api.AuthApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class PasswordRecovery @Inject constructor(
    private val api: AuthApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<LoginResponseDTO>(errorHandler), NamedRecordFetcher {

    override fun fetchRecord(usernameOrEmail: String) =
        handleRequest {
            // The one string is passed as given, so it may be a username or an email.
            api.resetPassword(usernameOrEmail)
        }

}
