/*
 * Creates an account by sending the sign-up fields to AuthApi.register through the inherited
 * handleRequest, yielding a RegistrationResponseDTO.
 */
package app.account.register

import app.dto.geo.RegistrationResponseDTO
import app.error.ErrorHandler
import app.network.api.AuthApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class RegisterUser @Inject constructor(
    private val api: AuthApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<RegistrationResponseDTO>(errorHandler), SignUpApi {

    override fun signUp(
        name: String,
        fullName: String,
        email: String,
        password: String,
        birthDate: String,
        countryId: Int,
        cityId: Int,
        gender: Int
    ) =
        handleRequest {
            // Unlike UpdateProfile, this sends a password and no user id; country, city and gender
            // go as plain ints with no checks here.
            api.register(name, fullName, email, password, birthDate, countryId, cityId, gender )
        }

}
