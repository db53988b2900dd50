/*
 * Implements the account operations of WorkoutApi by passing each call to one injected command and
 * adapting the result. Profile updates are mapped to UserProfile. Login first signs the
 * credentials into a token and stores it, then sends the request. Password reset is reduced to a
 * Completable, and registration is returned unchanged.
 */
package app.interactor

import app.account.auth.NamedRecordFetcher
import app.account.auth.RecordFetcher
import app.account.auth.RemoteService
import app.account.auth.WorkoutFetcher
import app.account.register.SignUpApi
import app.auth.token.TokenSigner
import app.dto.geo.LoginResponseDTO
import app.dto.geo.RegistrationResponseDTO
import app.model.UserProfile
import app.prefs.TokenStore
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
        private val tokenGenerator: TokenSigner,
        private val tokenProvider: TokenStore,
        private val userInfoService: UserInfoService,
        private val loginCommand: RecordFetcher,
        private val registrationCommand: SignUpApi,
        private val updateProfileCommand: WorkoutFetcher,
        private val changePasswordCommand: RemoteService,
        private val resetPasswordCommand: NamedRecordFetcher
) : WorkoutApi {


    override fun  updateProfile( recordId: Int, email: String,  firstName: String,
                             lastName: String,  address: String,
                             postcode: Int, reason: Int,  changeSecurityQuestion: Int): Observable<UserProfile> {

        // Each profile DTO the command emits becomes one UserProfile.
        return updateProfileCommand.fetchWorkout(recordId, email, firstName, lastName, address, postcode, reason, changeSecurityQuestion)
                .map { dto -> UserProfile(dto) }

    }

    override fun login(email: String, password: String): Observable<LoginResponseDTO> {
        // The token is signed and written to tokenProvider as soon as login is called, before
        // anything subscribes. Nothing here clears it, so the token stays stored even if the login
        // request later fails.
        val authToken = tokenGenerator.sign(email, password)
        tokenProvider.token = authToken
        return loginCommand.fetchRecords(authToken, email, password)
    }


    override fun resetPassword(usernameOrEmail: String): Completable {
        // Completable.fromObservable drops every emitted item and passes on only the completion or
        // the error of the reset request.
        return Completable.fromObservable(resetPasswordCommand.fetchRecord(usernameOrEmail))
    }


    override fun register(email: String, firstName: String, lastName: String,
                          password: String, username: String, hasAgreedTerms: Int,
                          isUser: Int, acceptedAssessmentClause: Int): Observable<RegistrationResponseDTO> {


        // Arguments are passed on in the same order, and the Int flags are forwarded as given with
        // no check.
        return registrationCommand.signUp(email, firstName, lastName, password, username, hasAgreedTerms, isUser, acceptedAssessmentClause)

    }


}
