package app.prefs;

/**
 * App preferences contract.
 */
public interface AppPreferences {

    boolean isCompactLayout();

    boolean isHintsShownFlag();

    boolean isSyncPaused();

    int getMaxRetries();

    String getDisplayName();

    int getLaunchCount();

    /**
     * Boxed counterpart of setLaunchCount. An Integer parameter can be null, which the int setter
     * can never receive.
     */
    void setLaunchCountObject(Integer Integer);

    void setUserName(String s);

    void setNotificationsEnabled(boolean b);

    void setLaunchCount(int i);

    int getSyncInterval();

    /**
     * The sync interval has the same split into boxed and primitive setters.
     */
    void setSyncIntervalObject(Integer Integer);

    void setEmail(String s);

    void setBackgroundSync(boolean b);

    void setSyncInterval(int i);

    int getPageSize();

    void setAccountId(String s);

    void setLowPowerMode(boolean b);

    void setPageSize(int i);

    int getRetryCount();

    void setApiKey(String s);

    void setAutoSync(boolean b);

    void setRetryCount(int i);

    String getLanguage();

    void setLanguageTag(String s);

    void setOnboarded(boolean b);

    void setTheme(int i);

    int getSortOrder();

    void setServerUrlValue(String s);

    void setLocked(boolean b);

    void setSortOrder(int i);

    void setFontSize(int i);

    void setTimezone(String s);

    void setVibrateEnabled(boolean b);

    boolean isVibrateEnabled();

    boolean isDeviceRegistered();

    void setBadgeCount(int i);

    void setDeviceToken(String s);

    void setCompactFlag(boolean b);

    String getAvatarUrl();

    void setAvatarUrl(String s);

    void setMuted(boolean b);

    String getSessionId();

    void setSessionId(String s);

    void setHintsShownValue(boolean b);

    /**
     * Returns a boxed Integer, as getPinLength also does. Unboxing a null result into an int
     * throws NullPointerException, so check for null first.
     */
    Integer getUnreadCount();

    void setUnreadLabel(String s);

    void setPushEnabled(boolean b);

    String getRegion();

    void setRegionVisible(boolean b);

    Integer getPinLength();

    void setSoundEnabledValue(boolean b);

    int getFailureCount();

    void setSilent(boolean b);

    String getLastError();

    String getLastMessage();

    boolean isFirstRunFlag();

    io.reactivex.Completable getChanges();

    String getAccessKey();

    int getPollInterval();

    boolean isDebugMode();

    String getCountry();

    String getLocale();

    boolean isConnected();

    boolean isUpgraded();

    boolean isLoggedIn();
}
