/*
 * Combines two sources behind SettingsReader, and ActivityModule exposes it in that role for
 * MainPresenterFactory. The class caches nothing: each getter and setter calls a source at the
 * moment it is invoked, so a change in either source shows up on the next read. Only getPageCount
 * uses the StatsRepo; all remaining members pass their arguments and results through unchanged.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

import app.prefs.SettingsStore;
import app.data.stats.StatsRepo;

import javax.inject.Inject;

/**
 * Reads the page count from the {@link StatsRepo} and forwards every other
 * setting to the wrapped {@link SettingsStore}.
 */
public final class SettingsRepository implements SettingsReader, SettingsStore {

    /**
     * Target of every call except getPageCount.
     */
    private final SettingsStore settings;
    /**
     * Consulted only by getPageCount.
     */
    private final StatsRepo config;

    /**
     * The constructor takes the stats repository first and the settings store second, and
     * SettingsRepositoryFactory passes them in that order.
     */
    @Inject
    public SettingsRepository(StatsRepo configDataSource, SettingsStore store) {
        this.settings = store;
        this.config = configDataSource;
    }

    @Override
    public int getPageCount() {
        // The page count is the StatsRepo's getCount, not a stored setting. getPageSize below is a
        // separate value read from the settings store, so the two must not be confused.
        return config.getCount();
    }

    @Override
    public void setLaunchCount(int count) { settings.setLaunchCount(count); }

    @Override
    public void setUserName(String userName) { settings.setUserName(userName); }

    @Override
    public void setNotificationsEnabled(boolean enabled) { settings.setNotificationsEnabled(enabled); }

    @Override
    public int getSyncInterval() {
        return settings.getSyncInterval();
    }

    @Override
    public void setEmail(String email) { settings.setEmail(email); }

    @Override
    public void setVibrateEnabled(boolean enabled) { settings.setVibrateEnabled(enabled); }

    /**
     * Returns the stored page size, which is distinct from getPageCount.
     */
    @Override
    public int getPageSize() { return settings.getPageSize(); }

    @Override
    public void setPageSize(int pageSize) { settings.setPageSize(pageSize); }

    @Override
    public void setServerUrl(String url) { settings.setServerUrl(url); }

    @Override
    public void setAutoSync(boolean enabled) { settings.setAutoSync(enabled); }

    @Override
    public int getRetryCount() { return settings.getRetryCount(); }

    @Override
    public void setRetryCount(int count) { settings.setRetryCount(count); }

    @Override
    public void setBackgroundSync(boolean enabled) { settings.setBackgroundSync(enabled); }

    @Override
    public String getLanguage() {
        return settings.getLanguage();
    }

    @Override
    public void setTheme(int theme) { settings.setTheme(theme); }

    @Override
    public void setSoundEnabled(boolean enabled) { settings.setSoundEnabled(enabled); }

    @Override
    public void setSortOrder(int order) { settings.setSortOrder(order); }

    @Override
    public void setLocked(boolean locked) { settings.setLocked(locked); }

    @Override
    public boolean isLocked() {
        return settings.isLocked();
    }

    @Override
    public void setHintsShown(boolean shown) { settings.setHintsShown(shown); }

    @Override
    public boolean isHintsShown() {
        return settings.isHintsShown();
    }

    @Override
    public void setCompact(boolean compact) { settings.setCompact(compact); }

    @Override
    public boolean isCompact() {
        return settings.isCompact();
    }

    @Override
    public void setOnboarded(boolean onboarded) { settings.setOnboarded(onboarded); }

    /**
     * Reads the store directly. Nothing in this class links it to setOnboarded, so any link
     * between the two is up to the store.
     */
    @Override
    public boolean isFirstRun() {
        return settings.isFirstRun();
    }

    @Override
    public boolean isLoggedIn() {
        return settings.isLoggedIn();
    }

}
