/*
 * Loads one user by id from the user API, turning the Single into an Observable for handleRequest
 * and back into a Single for the caller.
 */
package app.domain.query

import app.dto.user.UserDTO
import app.error.ErrorHandler
import app.network.api.UserApi
import app.network.errors.NetworkRequestHandler
import io.reactivex.Single
import javax.inject.Inject

class UserProfileRepository @Inject constructor(private val api: UserApi, errorHandler: ErrorHandler)
    : NetworkRequestHandler<UserDTO>(errorHandler), UserProfileQuery {

    override fun load(userId: Int) = Single.fromObservable(handleRequest { api.getUser(userId).toObservable() })
}
