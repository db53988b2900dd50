package app.auth.token

import app.network.ConnectivityState
import app.prefs.TokenStore
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds auth header (`Authorization`) to requests with provided auth token.
 *
 * @param tokenProvider [TokenStore]
 */
class AuthInterceptor @Inject constructor(private val tokenProvider: TokenStore) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // signal that a request is in progress
        ConnectivityState.stateSubject.onNext(true)

        // Replaces any Authorization header already on the request with the stored token.
        val newRequest = chain.request().newBuilder()
                .header("Authorization", tokenProvider.token)
                .build()
        try {
            return chain.proceed(newRequest)
        } finally {
            // Reached whether proceed returns or throws an IOException.
            ConnectivityState.stateSubject.onNext(false)
        }
    }
}
