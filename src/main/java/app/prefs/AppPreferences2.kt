/*
 * Stores app settings and user-profile values in an injected SharedPreferences, with one getter
 * and one setter per key. Getters go through readPreference, which compares a backing field with
 * the getter's default and only then reads the stored value, falling back to that default when the
 * key is absent. Each backing field equals the default its getter passes and is never reassigned
 * in this class, so every getter reads from preferences. Setters go through writePreference, which
 * picks the put method from the value's runtime type and applies one edit per call. clearAll wipes
 * the whole preferences file inside a Completable.
 */
package app.prefs

import android.content.SharedPreferences
import app.ui.base.Size
import app.util.TextUtils.empty
import io.reactivex.Completable
import javax.inject.Inject

class AppPreferences2 @Inject constructor(private val preferences: SharedPreferences) :
    AppPreferences {

    /**
     * The string values, not the constant names, are the keys on disk, so renaming a value leaves
     * earlier saved data unreachable under the new key. A getter and its setter must use the same
     * key and value type, because SharedPreferences typed getters such as getInt throw
     * ClassCastException when the key holds a value of another type.
     */
    companion object {
        private const val KEY_ACTIVE_EXECUTION_TYPE = "activeExecutionType"
        private const val KEY_ACTIVE_TRAINING_CIRCLE = "activeTrainingCircle"
        private const val KEY_ACTIVE_TRAINING_DAY = "activeTrainingDay"
        private const val KEY_BROKEN_SEAL = "brokenSeal"
        private const val KEY_CALENDAR_VIEW = "calendarView"
        private const val KEY_CONFETTI_SHOWN = "confettiWereShown"
        private const val KEY_DATE = "preferencesDateLastDaySetup"
        private const val KEY_DAY = "preferencesTrainingDay"
        private const val KEY_EDITOR_PURCHASED = "editorPurchased"
        private const val KEY_FEEDBACK_SENT = "feedbackSent"
        private const val KEY_FIRST_CIRCLE_INCREASE_NEXT_DAY_WARNING_SHOWN =
            "firstCircleIncreaseNextDayWarning"
        private const val KEY_FIRST_CIRCLE_INCREASE_WARNING_SHOWN =
            "firstCircleIncreaseWarning"
        private const val KEY_FONT_SIZE = "preferencesFontSize"
        private const val KEY_NOTIFICATIONS_FILL_MAXIMUMS = "notificationsFillMax"
        private const val KEY_NOTIFICATIONS_STARTED = "notificationsStarted"
        private const val KEY_NOTIFICATIONS_TRAINING = "notificationsTraining"
        private const val KEY_PREVIOUS_DAY = "previousTrainingDay"
        private const val KEY_REMOTE_START_CHECKED = "remoteStartChecked"
        private const val KEY_REST_SECONDS = "preferencesRestTime"
        private const val KEY_SCREEN_ORIENTATION = "preferencesScreenOrientation"
        private const val KEY_SECOND_CIRCLE_INCREASE_NEXT_DAY_WARNING_SHOWN =
            "secondCircleIncreaseNextDayWarning"
        private const val KEY_SECOND_CIRCLE_INCREASE_WARNING_SHOWN =
            "secondCircleIncreaseWarning"
        private const val KEY_SOUND = "preferencesSound"
        private const val KEY_TRAINING_TIME = "preferencesNotificationsTime"
        private const val KEY_VIBRATE = "preferencesVibrate"
        /**
         * Used both as field initializers and as getter defaults, so getRestSeconds and
         * getTrainingTime return these when nothing was stored.
         */
        private const val REST_SECONDS_DEFAULT = 60
        private const val TRAINING_TIME_DEFAULT = "19:00"
        private const val keyBirthDate = "KEY_BIRTH_DATE"
        private const val keyCityId = "KEY_CITY_ID"
        private const val keyCityName = "KEY_CITY_NAME"
        private const val keyCountryId = "KEY_COUNTRY_ID"
        private const val keyCountryName = "KEY_COUNTRY_NAME"
        private const val keyEmail = "KEY_EMAIL"
        private const val keyFullName = "KEY_FULL_NAME"
        private const val keyGender = "KEY_GENDER"
        private const val keyImageUrl = "KEY_IMAGE_URL"
        private const val keyLogin = "KEY_LOGIN"
        private const val keyUserId = "KEY_USER_ID"
    }

    // region State

    private var brokenSeal = false
    /**
     * These fields feed readPreference. Each one starts equal to the default its getter passes and
     * none is reassigned, so readPreference always takes its reading branch. Starting a field at a
     * different value would make its getter return that value and ignore storage.
     */
    private var confettiShown = false
    private var editorPurchased = false
    private var feedbackSent = false
    private var firstCircleIncreaseNextDayWarning = false
    private var firstCircleIncreaseWarning = false
    private var gender = 0
    private var notificationsStarted = false
    private var secondCircleIncreaseNextDayWarning = false
    private var secondCircleIncreaseWarning = false
    private var userId = 0
    private var imageUrl = String.empty()
    private var login = String.empty()
    private var fullName = String.empty()
    private var email = String.empty()
    private var birthDate = String.empty()
    private var countryId: Int? = 0
    /**
     * Takes countryId's value at construction, 0, so it matches the 0 default that getCityId
     * passes. Later changes to countryId do not carry over.
     */
    private var cityId: Int? = countryId
    private var countryName = String.empty()
    private var cityName = String.empty()
    private var currentDay = 1
    private var previousDay = -1
    private var date = String.empty()
    private var fontSize = Size.MEDIUM.name
    private var screenOrientationState = -1 // SCREEN_ORIENTATION_UNSPECIFIED
    private var calendarView = true
    private var notificationsFillMax = true
    private var notificationsTraining = true
    private var trainingTime = TRAINING_TIME_DEFAULT
    private var restSeconds = REST_SECONDS_DEFAULT
    private var sound = true
    private var vibrate = true
    private var activeTrainingCircle = -1
    private var activeTrainingDay = -1
    private var activeExecutionType = String.empty()

    // endregion State

    // ----------------------------------------------------------------------------------------
    // SharedPreferences extension functions
    // ----------------------------------------------------------------------------------------

    // Reads the stored value only while the field still holds its default; otherwise returns the field.
    private fun <T> SharedPreferences.readPreference(field: T, key: String, default: T): T {
        // Matching uses equals, so equal String content counts as the default. Example:
        // getRestSeconds passes field 60 and default 60, they match, and getInt(KEY_REST_SECONDS,
        // 60) returns the stored value, or 60 if the key is absent.
        return when (field) {
            default -> {
                // The branch follows the runtime type of the default. A default of any type other
                // than Int, Long, Boolean, Float or String is returned as it is, without touching
                // storage.
                when (default) {
                    is Int -> getInt(key, default) as T
                    is Long -> getLong(key, default) as T
                    is Boolean -> getBoolean(key, default) as T
                    is Float -> getFloat(key, default) as T
                    is String -> getString(key, default) as T?
                    else -> default
                } as T
            }
            else -> field
        }
    }

    /**
     * The put method follows the runtime type of the value. A null, which setCountryId and
     * setCityId can pass, matches no branch, so nothing is put and the stored value stays.
     */
    private fun <T> SharedPreferences.writePreference(field: T, key: String) {
        // Each call gets a fresh editor, so each setter is its own commit. Several settings
        // changed together are not written as one unit.
        val editor = edit()
        when (field) {
            is Int -> editor.putInt(key, field)
            is Long -> editor.putLong(key, field)
            is Boolean -> editor.putBoolean(key, field)
            is Float -> editor.putFloat(key, field)
            is String -> editor.putString(key, field)
        }
        // apply updates the in-memory preferences at once, so a getter called next sees the new
        // value. The disk write happens asynchronously and is not reported here.
        editor.apply()
    }

    // ----------------------------------------------------------------------------------------
    // Getters
    // ----------------------------------------------------------------------------------------

    override fun isVibrate(): Boolean =
        preferences.readPreference(vibrate, KEY_VIBRATE, true)

    override fun isFeedbackSent(): Boolean =
        preferences.readPreference(feedbackSent, KEY_FEEDBACK_SENT, false)

    override fun isBrokenSeal(): Boolean =
        preferences.readPreference(brokenSeal, KEY_BROKEN_SEAL, false)

    override fun getGender(): Int =
        preferences.readPreference(gender, keyGender, 0)

    override fun getDate(): String =
        preferences.readPreference(date, KEY_DATE, String.empty())

    /**
     * Falls back to 1 when no day has been saved, whereas getPreviousDay and the active training
     * day and circle getters fall back to -1.
     */
    override fun getCurrentDay(): Int =
        preferences.readPreference(currentDay, KEY_DAY, 1)

    override fun getRestSeconds(): Int =
        preferences.readPreference(restSeconds, KEY_REST_SECONDS, REST_SECONDS_DEFAULT)

    override fun getActiveTrainingDay(): Int =
        preferences.readPreference(activeTrainingDay, KEY_ACTIVE_TRAINING_DAY, -1)

    override fun getActiveTrainingCircle(): Int =
        preferences.readPreference(activeTrainingCircle, KEY_ACTIVE_TRAINING_CIRCLE, -1)

    override fun getTrainingTime(): String =
        preferences.readPreference(trainingTime, KEY_TRAINING_TIME, TRAINING_TIME_DEFAULT)

    override fun getScreenOrientationState(): Int =
        preferences.readPreference(screenOrientationState, KEY_SCREEN_ORIENTATION, -1)

    override fun isNotificationsStarted(): Boolean =
        preferences.readPreference(notificationsStarted, KEY_NOTIFICATIONS_STARTED, false)

    override fun isNotificationsTraining(): Boolean =
        preferences.readPreference(notificationsTraining, KEY_NOTIFICATIONS_TRAINING, true)

    override fun getFullName(): String =
        preferences.readPreference(fullName, keyFullName, String.empty())

    override fun getCityName(): String =
        preferences.readPreference(cityName, keyCityName, String.empty())

    /**
     * Declared nullable, but the 0 default sends readPreference to getInt, so this returns 0
     * rather than null when nothing is stored. getCountryId behaves the same way.
     */
    override fun getCityId(): Int? =
        preferences.readPreference(cityId, keyCityId, 0)

    override fun getLogin(): String =
        preferences.readPreference(login, keyLogin, String.empty())

    override fun getCountryId(): Int? =
        preferences.readPreference(countryId, keyCountryId, 0)

    override fun getUserId(): Int =
        preferences.readPreference(userId, keyUserId, 0)

    override fun getImageUrl(): String =
        preferences.readPreference(imageUrl, keyImageUrl, String.empty())

    /**
     * Returns whatever string setFontSize wrote; only the fallback is the name of Size.MEDIUM.
     * Nothing here checks that a stored string names a Size value.
     */
    override fun getFontSize(): String =
        preferences.readPreference(fontSize, KEY_FONT_SIZE, Size.MEDIUM.name)

    override fun isNotificationsFillMax(): Boolean =
        preferences.readPreference(notificationsFillMax, KEY_NOTIFICATIONS_FILL_MAXIMUMS, true)

    /**
     * The clear runs only when the Completable is subscribed, on the subscribing thread. It
     * removes every key in this SharedPreferences instance, including keys written by any other
     * class that shares it.
     */
    override fun clearAll(): Completable =
        Completable.create {
            try {
                preferences.edit()
                    .clear()
                    .apply()
                // Completion is signalled once the in-memory clear is applied, while the disk
                // write queued by apply may still be pending.
                it.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                // The caught exception is printed and then kept as the cause of the emitted
                // Throwable.
                it.onError(Throwable("Error while executing preferences clear all", e))
            }
        }

    override fun getCountryName(): String =
        preferences.readPreference(countryName, keyCountryName, String.empty())

    override fun getPreviousDay(): Int =
        preferences.readPreference(previousDay, KEY_PREVIOUS_DAY, -1)

    override fun isEditorPurchased(): Boolean =
        preferences.readPreference(editorPurchased, KEY_EDITOR_PURCHASED, false)

    override fun getEmail(): String =
        preferences.readPreference(email, keyEmail, String.empty())

    override fun getBirthDate(): String =
        preferences.readPreference(birthDate, keyBirthDate, String.empty())

    override fun isConfettiShown(): Boolean =
        preferences.readPreference(confettiShown, KEY_CONFETTI_SHOWN, false)

    override fun isCalendarView(): Boolean =
        preferences.readPreference(calendarView, KEY_CALENDAR_VIEW, true)

    override fun isSound(): Boolean =
        preferences.readPreference(sound, KEY_SOUND, true)

    // ----------------------------------------------------------------------------------------
    // Setters
    // ----------------------------------------------------------------------------------------

    override fun setCurrentDay(value: Int) =
        preferences.writePreference(value, KEY_DAY)

    /**
     * A null writes nothing, so getCountryId keeps returning the earlier stored id, or 0 if none
     * was ever stored.
     */
    override fun setCountryId(value: Int?) =
        preferences.writePreference(value, keyCountryId)

    override fun setActiveExecutionType(value: String) =
        preferences.writePreference(value, KEY_ACTIVE_EXECUTION_TYPE)

    override fun setFeedbackSent(value: Boolean) =
        preferences.writePreference(value, KEY_FEEDBACK_SENT)

    /**
     * Until a value is written here, getScreenOrientationState returns -1.
     */
    override fun setScreenOrientationState(value: Int) =
        preferences.writePreference(value, KEY_SCREEN_ORIENTATION)

    /**
     * As with setCountryId, a null leaves the stored city id untouched.
     */
    override fun setCityId(value: Int?) =
        preferences.writePreference(value, keyCityId)

    override fun setDate(value: String) =
        preferences.writePreference(value, KEY_DATE)

    override fun setVibrate(value: Boolean) =
        preferences.writePreference(value, KEY_VIBRATE)

    override fun setActiveTrainingDay(value: Int) =
        preferences.writePreference(value, KEY_ACTIVE_TRAINING_DAY)

    override fun setCityName(value: String) =
        preferences.writePreference(value, keyCityName)

    override fun setEditorPurchased(value: Boolean) =
        preferences.writePreference(value, KEY_EDITOR_PURCHASED)

    override fun setPreviousDay(value: Int) =
        preferences.writePreference(value, KEY_PREVIOUS_DAY)

    override fun setFullName(value: String) =
        preferences.writePreference(value, keyFullName)

    override fun setSecondCircleIncreaseWarningShown(value: Boolean) =
        preferences.writePreference(value, KEY_SECOND_CIRCLE_INCREASE_WARNING_SHOWN)

    override fun setActiveTrainingCircle(value: Int) =
        preferences.writePreference(value, KEY_ACTIVE_TRAINING_CIRCLE)

    override fun setFontSize(value: String) =
        preferences.writePreference(value, KEY_FONT_SIZE)

    override fun setNotificationsFillMax(value: Boolean) =
        preferences.writePreference(value, KEY_NOTIFICATIONS_FILL_MAXIMUMS)

    /**
     * There is no range check, so any Int, including zero or a negative number, is stored and
     * returned unchanged by getRestSeconds.
     */
    override fun setRestSeconds(value: Int) =
        preferences.writePreference(value, KEY_REST_SECONDS)

    /**
     * Any string is stored; nothing here checks that it matches the format of
     * TRAINING_TIME_DEFAULT.
     */
    override fun setTrainingTime(value: String) =
        preferences.writePreference(value, KEY_TRAINING_TIME)

    override fun setNotificationsTraining(value: Boolean) =
        preferences.writePreference(value, KEY_NOTIFICATIONS_TRAINING)

    override fun setUserId(value: Int) =
        preferences.writePreference(value, keyUserId)

    override fun setBirthDate(value: String) =
        preferences.writePreference(value, keyBirthDate)

    override fun setFirstCircleIncreaseNextDayWarningShown(value: Boolean) =
        preferences.writePreference(value, KEY_FIRST_CIRCLE_INCREASE_NEXT_DAY_WARNING_SHOWN)

    override fun setGender(value: Int) =
        preferences.writePreference(value, keyGender)

    override fun setEmail(value: String) =
        preferences.writePreference(value, keyEmail)

    override fun setSecondCircleIncreaseNextDayWarningShown(value: Boolean) =
        preferences.writePreference(value, KEY_SECOND_CIRCLE_INCREASE_NEXT_DAY_WARNING_SHOWN)

    override fun setImageUrl(value: String) =
        preferences.writePreference(value, keyImageUrl)

    override fun setConfettiShown(value: Boolean) =
        preferences.writePreference(value, KEY_CONFETTI_SHOWN)

    override fun setCountryName(value: String) =
        preferences.writePreference(value, keyCountryName)

    override fun setFirstCircleIncreaseWarningShown(value: Boolean) =
        preferences.writePreference(value, KEY_FIRST_CIRCLE_INCREASE_WARNING_SHOWN)

    override fun setLogin(value: String) =
        preferences.writePreference(value, keyLogin)

    override fun setCalendarView(value: Boolean) =
        preferences.writePreference(value, KEY_CALENDAR_VIEW)

    override fun setBrokenSeal(value: Boolean) =
        preferences.writePreference(value, KEY_BROKEN_SEAL)

    override fun setSound(value: Boolean) =
        preferences.writePreference(value, KEY_SOUND)

    /**
     * isNotificationsStarted reads this with default false, so the flag counts as unset until it
     * is written as true.
     */
    override fun setNotificationsStarted(value: Boolean) =
        preferences.writePreference(value, KEY_NOTIFICATIONS_STARTED)
}
