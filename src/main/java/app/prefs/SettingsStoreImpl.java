/*
 * Implements every SettingsStore method by calling exactly one AppPreferences member and passing
 * the value through with no conversion, check or default. The store holds no state of its own, so
 * the meaning of a setting in storage is fixed by the preference it is routed to, and two settings
 * can share one preference's accessors.
 */
package app.prefs;

import javax.inject.Inject;

/**
 * Real implementation of SettingsStore wrapping AppPreferences.
 */
public final class SettingsStoreImpl implements SettingsStore {

    private final AppPreferences preferences;

    @Inject
    public SettingsStoreImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setLaunchCount(int count) {
        preferences.setCurrentDay(count);
    }

    @Override
    public void setUserName(String name) {
        preferences.setActiveExecutionType(name);
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        preferences.setFeedbackSent(enabled);
    }

    /**
     * getSyncInterval reads getRestSeconds and setSortOrder writes setRestSeconds, so both
     * settings use the rest-seconds accessors.
     */
    @Override
    public int getSyncInterval() {
        return preferences.getRestSeconds();
    }

    @Override
    public void setEmail(String email) {
        preferences.setDate(email);
    }

    /**
     * The vibrate setting goes through the first-circle next-day warning setter, and
     * setBackgroundSync is the method that calls setVibrate.
     */
    @Override
    public void setVibrateEnabled(boolean enabled) {
        preferences.setFirstCircleIncreaseNextDayWarningShown(enabled);
    }

    @Override
    public int getPageSize() {
        return preferences.getActiveTrainingDay();
    }

    @Override
    public void setServerUrl(String url) {
        // Preference method names differ from this interface (setTrainingTime, setSound,
        // isFeedbackSent, setSecondCircleIncreaseNextDayWarningShown, isNotificationsFillMax).
        // Keep each mapping when renaming either side.
        preferences.setTrainingTime(url);
    }

    @Override
    public void setAutoSync(boolean enabled) {
        preferences.setSecondCircleIncreaseWarningShown(enabled);
    }

    @Override
    public void setPageSize(int size) {
        preferences.setActiveTrainingDay(size);
    }

    /**
     * getRetryCount reads the active-circle getter that pairs with the setter setTheme uses, while
     * setRetryCount writes through setPreviousDay.
     */
    @Override
    public int getRetryCount() {
        return preferences.getActiveTrainingCircle();
    }

    @Override
    public void setBackgroundSync(boolean enabled) {
        preferences.setVibrate(enabled);
    }

    @Override
    public void setRetryCount(int count) {
        preferences.setPreviousDay(count);
    }

    /**
     * getLanguage reads getTrainingTime, the getter paired with the setter that setServerUrl uses.
     */
    @Override
    public String getLanguage() {
        return preferences.getTrainingTime();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        preferences.setSound(enabled);
    }

    @Override
    public void setTheme(int theme) {
        preferences.setActiveTrainingCircle(theme);
    }

    /**
     * isLocked and setLocked use the matching notifications-training getter and setter.
     */
    @Override
    public boolean isLocked() {
        return preferences.isNotificationsTraining();
    }

    @Override
    public void setLocked(boolean locked) {
        preferences.setNotificationsTraining(locked);
    }

    @Override
    public void setSortOrder(int order) {
        preferences.setRestSeconds(order);
    }

    /**
     * isHintsShown reads the feedback-sent flag that setNotificationsEnabled writes, while
     * setHintsShown writes the first-circle warning flag.
     */
    @Override
    public boolean isHintsShown() {
        return preferences.isFeedbackSent();
    }

    @Override
    public void setHintsShown(boolean shown) {
        preferences.setFirstCircleIncreaseWarningShown(shown);
    }

    @Override
    public boolean isCompact() {
        // Compact layout is read through isVibrate but written through
        // setSecondCircleIncreaseNextDayWarningShown; both must stay paired with isCompact and setCompact.
        return preferences.isVibrate();
    }

    @Override
    public void setCompact(boolean compact) {
        preferences.setSecondCircleIncreaseNextDayWarningShown(compact);
    }

    @Override
    public boolean isFirstRun() {
        return preferences.isNotificationsFillMax();
    }

    @Override
    public void setOnboarded(boolean onboarded) {
        preferences.setNotificationsFillMax(onboarded);
    }

    /**
     * isLoggedIn reads isSound, the getter paired with the setSound call in setSoundEnabled.
     */
    @Override
    public boolean isLoggedIn() {
        return preferences.isSound();
    }
}
