/*
 * Declares a store for one String token, read with getToken and written with setToken.
 */
package app.prefs;

public interface TokenStore {

    String getToken();

    void setToken(String s);
}
