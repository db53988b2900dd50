/*
 * Wraps a synced progress record so that each field is non-null, using 0 for missing numbers and
 * String.emptyString() for missing photo URLs.
 */
package app.activity.model

import app.progress.remote.ProgressSyncDTO
import app.util.TextUtils.empty as emptyString

class NonNullProgress(progress: ProgressSyncDTO) {
    /**
     * A missing day number becomes 0, so it looks the same as a real day 0.
     */
    val dayNumber: Int =
        progress.dayNumber ?: 0

    private val urlPhotoFront: String =
        progress.urlPhotoFront ?: String.emptyString()

    private val urlPhotoBack: String =
        progress.urlPhotoBack ?: String.emptyString()

    private val urlPhotoSide: String =
        progress.urlPhotoSide ?: String.emptyString()

    val pullUps: Int =
        progress.pullUps ?: 0

    val pushUps: Int =
        progress.pushUps ?: 0

    val squats: Int =
        progress.squats ?: 0

    val weight: Int =
        progress.weight ?: 0
}
