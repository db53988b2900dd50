package app.prefs;

import javax.inject.Inject;

/**
 * Real implementation of SettingsStore wrapping AppPreferences.
 */
public final class SettingsStoreImpl implements SettingsStore {

    /**
     * This is the only state. Every method forwards to it without caching, validation or
     * conversion.
     */
    private final AppPreferences preferences;

    /**
     * The AppPreferences instance is held for this object's whole lifetime.
     */
    @Inject
    public SettingsStoreImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setLaunchCount(int count) {
        preferences.setLaunchCount(count);
    }

    @Override
    public void setUserName(String name) {
        preferences.setUserName(name);
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        preferences.setNotificationsEnabled(enabled);
    }

    @Override
    public int getSyncInterval() {
        return preferences.getSyncInterval();
    }

    @Override
    public void setEmail(String email) {
        preferences.setEmail(email);
    }

    @Override
    public void setVibrateEnabled(boolean enabled) {
        preferences.setVibrateEnabled(enabled);
    }

    @Override
    public int getPageSize() {
        return preferences.getPageSize();
    }

    @Override
    public void setServerUrl(String url) {
        // Preference method names differ from this interface (setServerUrlValue,
        // setSoundEnabledValue, isHintsShownFlag, setCompactFlag, isFirstRunFlag). Keep each
        // mapping when renaming either side.
        preferences.setServerUrlValue(url);
    }

    @Override
    public void setAutoSync(boolean enabled) {
        preferences.setAutoSync(enabled);
    }

    @Override
    public void setPageSize(int size) {
        preferences.setPageSize(size);
    }

    @Override
    public int getRetryCount() {
        return preferences.getRetryCount();
    }

    @Override
    public void setBackgroundSync(boolean enabled) {
        preferences.setBackgroundSync(enabled);
    }

    @Override
    public void setRetryCount(int count) {
        preferences.setRetryCount(count);
    }

    @Override
    public String getLanguage() {
        return preferences.getLanguage();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        preferences.setSoundEnabledValue(enabled);
    }

    @Override
    public void setTheme(int theme) {
        preferences.setTheme(theme);
    }

    @Override
    public boolean isLocked() {
        return preferences.isDeviceRegistered();
    }

    @Override
    public void setLocked(boolean locked) {
        preferences.setLocked(locked);
    }

    @Override
    public void setSortOrder(int order) {
        preferences.setSortOrder(order);
    }

    @Override
    public boolean isHintsShown() {
        return preferences.isHintsShownFlag();
    }

    @Override
    public void setHintsShown(boolean shown) {
        preferences.setHintsShownValue(shown);
    }

    @Override
    public boolean isCompact() {
        // Compact layout is read through isCompactLayout but written through setCompactFlag; both
        // must stay paired with isCompact and setCompact.
        return preferences.isCompactLayout();
    }

    @Override
    public void setCompact(boolean compact) {
        preferences.setCompactFlag(compact);
    }

    @Override
    public boolean isFirstRun() {
        return preferences.isFirstRunFlag();
    }

    @Override
    public void setOnboarded(boolean onboarded) {
        preferences.setOnboarded(onboarded);
    }

    @Override
    public boolean isLoggedIn() {
        return preferences.isLoggedIn();
    }
}
