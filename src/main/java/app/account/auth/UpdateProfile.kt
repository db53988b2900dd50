/*
 * Sends a user's edited profile fields to AuthApi.updateUser through the inherited handleRequest
 * and yields a UserDTO; the work is done in the method named fetchWorkout.
 */
package app.account.auth

import app.dto.user.UserDTO
import app.error.ErrorHandler
import app.network.api.AuthApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class UpdateProfile @Inject constructor(
    private val api: AuthApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<UserDTO>(errorHandler), WorkoutFetcher {

    override fun fetchWorkout(
        userId: Int,
        name: String,
        fullName: String,
        email: String,
        birthDate: String,
        countryId: Int,
        cityId: Int,
        gender: Int
    ) =
        handleRequest {
            // Arguments go in declaration order, and no password is sent.
            api.updateUser(userId, name, fullName, email, birthDate, countryId, cityId, gender )
        }

}
