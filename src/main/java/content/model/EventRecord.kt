/*
 * Records an event type for a given day; id stays private.
 */
package content.model

data class EventRecord(
        private val id: Int = 0,
        var day: Int,
        var type: String?
)
