/*
 * Closed set of navigation targets: none, back, or a screen named by tag.
 */
package app.destination

sealed class Destination {
    class Empty: Destination()
    class Back: Destination()
    class Tagged(val tag: String): Destination()
}
