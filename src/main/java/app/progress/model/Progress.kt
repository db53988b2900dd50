/*
 * Stores one numbered progress entry with optional measurements, photo URLs and a sync flag.
 */
package app.progress.model

data class Progress(
    val id: Int = 0,

    val number: Int,

    var pullUps: Int? = null,

    var pushUps: Int? = null,

    var squats: Int? = null,

    var weight: Float? = null,

    private val urlPhotoFront: String? = null,

    private val urlPhotoBack: String? = null,

    private val urlPhotoSide: String? = null,

    var synced: Boolean = false
) {
    /**
     * True only if all four measurements are non-null and none equals -1. For example, pullUps 5,
     * pushUps 10, squats 20 and weight 70.5f pass, but squats -1 fails.
     */
    fun hasAllValues(): Boolean {
        return (pullUps != null && pullUps != -1
                && pushUps != null && pushUps != -1
                && squats != null && squats != -1
                && weight != null && weight != -1f)
    }
}
