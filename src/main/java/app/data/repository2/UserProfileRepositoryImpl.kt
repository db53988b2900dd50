/*
 * Converts each user profile loaded by id into the UserProfile model and exposes it as an
 * Observable.
 */
package app.data.repository2

import app.domain.query.UserProfileQuery
import app.model.UserProfile
import io.reactivex.Observable
import javax.inject.Inject

class UserProfileRepositoryImpl @Inject constructor(
    private val userProfileQuery: UserProfileQuery
) : WorkoutDetailsQuery {

    override fun load(userId: Int): Observable<UserProfile> {
        return userProfileQuery.load(userId).map { UserProfile(it) }.toObservable()
    }
}
