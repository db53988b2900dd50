/*
 * Declares settings as int, String and boolean accessors; only page size, retry count, locked,
 * hints shown and compact have both a getter and a setter, and most of the others are write-only.
 */
package app.prefs;

/**
 * App settings store interface — thin layer over AppPreferences.
 */
public interface SettingsStore {

    void setLaunchCount(int i);

    void setUserName(String s);

    void setNotificationsEnabled(boolean b);

    int getSyncInterval();

    void setEmail(String s);

    void setVibrateEnabled(boolean b);

    int getPageSize();

    void setServerUrl(String s);

    void setAutoSync(boolean b);

    void setPageSize(int i);

    int getRetryCount();

    void setBackgroundSync(boolean b);

    void setRetryCount(int i);

    String getLanguage();

    void setSoundEnabled(boolean b);

    void setTheme(int i);

    boolean isLocked();

    void setLocked(boolean b);

    void setSortOrder(int i);

    boolean isHintsShown();

    void setHintsShown(boolean b);

    boolean isCompact();

    void setCompact(boolean b);

    /**
     * isFirstRun has no matching setter, but SettingsStoreImpl backs it and setOnboarded with the
     * same notificationsFillMax accessors.
     */
    boolean isFirstRun();

    void setOnboarded(boolean b);

    boolean isLoggedIn();
}
