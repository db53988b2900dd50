/*
 * An empty marker interface, so implementing it adds no members.
 */
package app.navigation;

public interface ComponentMarker {
}
