/*
 * Builds an HTTP Basic credential with OkHttp's Credentials.basic, stores it as the shared token
 * and returns it.
 */
package app.auth.token

import app.prefs.TokenStore
import javax.inject.Inject
import okhttp3.Credentials

class BasicAuthGenerator @Inject constructor
(private val authTokenProvider: TokenStore) : TokenSigner {

    override fun sign(username: String, password: String): String {
        val token = Credentials.basic(username, password)
        authTokenProvider.token = token
        return token
    }
}
