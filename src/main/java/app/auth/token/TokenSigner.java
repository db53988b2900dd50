/*
 * Declares one operation that turns a login and a password into a String.
 */
package app.auth.token;

public interface TokenSigner {

    String sign(String login, String password);
}
