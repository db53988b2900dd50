/*
 * Keeps one authentication token in SharedPreferences under KEY_AUTH_TOKEN. getToken returns the
 * in-memory field when that is non-blank, and otherwise the stored value.
 */
package app.prefs

import android.content.SharedPreferences
import app.util.TextUtils.empty
import javax.inject.Inject

class AuthTokenStore @Inject constructor(
    private val preferences: SharedPreferences
) : TokenStore {
    companion object {
        private const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
    }
    private var authToken = String.empty()

    override fun getToken(): String {
        return if (authToken.isNotBlank()) {
            authToken
        } else {
            // The elvis operator covers a null from getString, so getToken never returns null.
            preferences.getString(KEY_AUTH_TOKEN, String.empty()) ?: String.empty()
        }
    }

    override fun setToken(value: String) {
        preferences.edit().putString(KEY_AUTH_TOKEN, value).apply()
    }
}
