/*
 * Declares the app's stored settings as typed getters and setters: profile data (name, email,
 * login, birth date, gender, image URL, user, city and country), training state (current, previous
 * and active day, active circle, rest seconds, training time), notification, sound and vibration
 * flags, one-time markers such as warnings, confetti and feedback, and display settings. clearAll
 * is the single member that returns a Completable.
 */
package app.prefs;

/**
 * App preferences contract.
 */
public interface AppPreferences {

    boolean isVibrate();

    boolean isFeedbackSent();

    boolean isBrokenSeal();

    /**
     * Gender is an int code, and the interface names no values for it.
     */
    int getGender();

    String getDate();

    int getCurrentDay();

    /**
     * Boxed setter. An Integer parameter can be null, which an int setter
     * can never receive.
     */
    void setCountryId(Integer Integer);

    /**
     * No getter for the active execution type is declared here, so it is write-only through this
     * interface.
     */
    void setActiveExecutionType(String s);

    void setFeedbackSent(boolean b);

    void setCurrentDay(int i);

    int getRestSeconds();

    /**
     * The city id is boxed the same way.
     */
    void setCityId(Integer Integer);

    void setDate(String s);

    void setVibrate(boolean b);

    void setScreenOrientationState(int i);

    int getActiveTrainingDay();

    void setCityName(String s);

    void setEditorPurchased(boolean b);

    void setActiveTrainingDay(int i);

    int getActiveTrainingCircle();

    void setFullName(String s);

    /**
     * The four circle-increase warning flags likewise have setters but no getters here.
     */
    void setSecondCircleIncreaseWarningShown(boolean b);

    void setPreviousDay(int i);

    String getTrainingTime();

    void setFontSize(String s);

    void setNotificationsFillMax(boolean b);

    void setActiveTrainingCircle(int i);

    int getScreenOrientationState();

    void setTrainingTime(String s);

    void setNotificationsTraining(boolean b);

    void setRestSeconds(int i);

    void setUserId(int i);

    void setBirthDate(String s);

    void setFirstCircleIncreaseNextDayWarningShown(boolean b);

    boolean isNotificationsStarted();

    boolean isNotificationsTraining();

    void setGender(int i);

    void setEmail(String s);

    void setSecondCircleIncreaseNextDayWarningShown(boolean b);

    String getFullName();

    void setImageUrl(String s);

    void setConfettiShown(boolean b);

    String getCityName();

    void setCountryName(String s);

    void setFirstCircleIncreaseWarningShown(boolean b);

    /**
     * Returns a boxed Integer, as getCountryId also does. Unboxing a null result into an int
     * throws NullPointerException, so check for null first.
     */
    Integer getCityId();

    void setLogin(String s);

    void setCalendarView(boolean b);

    String getLogin();

    void setBrokenSeal(boolean b);

    Integer getCountryId();

    void setSound(boolean b);

    int getUserId();

    void setNotificationsStarted(boolean b);

    String getImageUrl();

    String getFontSize();

    boolean isNotificationsFillMax();

    /**
     * Returns a Completable, which lets callers observe the completion or the error of clearAll.
     */
    io.reactivex.Completable clearAll();

    String getCountryName();

    int getPreviousDay();

    boolean isEditorPurchased();

    String getEmail();

    String getBirthDate();

    boolean isConfettiShown();

    boolean isCalendarView();

    boolean isSound();
}
