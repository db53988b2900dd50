/*
 * Marker interface with no methods, which RawResponseRepository implements.
 */
package app.account.auth;

public interface RemoteService {
}
