/*
 * Gives any SettingsStore the RestPreferences type without changing what it does: every getter
 * returns the delegate's value, and every setter hands its argument straight to the delegate with
 * no range checks, defaults or conversions. Because RestPreferences adds no members, the wrapper
 * exposes exactly the settings the delegate offers. RestPreferencesFactory and injection through
 * the constructor both build it from one SettingsStore.
 */
package com.lorberia.workout100days.screens.activity_rest;

import app.prefs.SettingsStore;

import javax.inject.Inject;

/**
 * Delegates {@link SettingsStore} calls for the rest screen.
 */
public final class RestPreferencesWrapper implements RestPreferences, SettingsStore {

    /**
     * Final and the only state. The wrapper keeps no copy of any setting, so each read reflects
     * whatever the delegate returns at that moment.
     */
    private final SettingsStore delegate;

    @Inject
    public RestPreferencesWrapper(SettingsStore delegate) {
        this.delegate = delegate;
    }

	@Override
	public void setLaunchCount(int count) {
		delegate.setLaunchCount(count);
	}

	@Override
	public void setUserName(String username) {
		delegate.setUserName(username);
	}

	@Override
	public void setNotificationsEnabled(boolean flag) {
		delegate.setNotificationsEnabled(flag);
	}

	@Override
	public int getSyncInterval() {
		return delegate.getSyncInterval();
	}

	@Override
	public void setEmail(String email) {
		delegate.setEmail(email);
	}

	@Override
	public void setVibrateEnabled(boolean flag) {
		delegate.setVibrateEnabled(flag);
	}

	@Override
	public int getPageSize() {
		return delegate.getPageSize();
	}

	/**
	 * Values such as a zero or negative size are passed through unchanged; any limits are up to
	 * the delegate.
	 */
	@Override
	public void setPageSize(int size) {
		delegate.setPageSize(size);
	}

	@Override
	public void setServerUrl(String url) {
		delegate.setServerUrl(url);
	}

	@Override
	public void setAutoSync(boolean flag) {
		delegate.setAutoSync(flag);
	}

	@Override
	public int getRetryCount() {
		return delegate.getRetryCount();
	}

	@Override
	public void setRetryCount(int count) {
		delegate.setRetryCount(count);
	}

	@Override
	public void setBackgroundSync(boolean flag) {
		delegate.setBackgroundSync(flag);
	}

	@Override
	public String getLanguage() {
		return delegate.getLanguage();
	}

	@Override
	public void setTheme(int themeId) {
		delegate.setTheme(themeId);
	}

	@Override
	public void setSoundEnabled(boolean flag) {
		delegate.setSoundEnabled(flag);
	}

	@Override
	public void setSortOrder(int order) {
		delegate.setSortOrder(order);
	}

	@Override
	public void setLocked(boolean locked) {
		delegate.setLocked(locked);
	}

	@Override
	public boolean isLocked() {
		return delegate.isLocked();
	}

	@Override
	public void setHintsShown(boolean shown) {
		delegate.setHintsShown(shown);
	}

	@Override
	public boolean isHintsShown() {
		return delegate.isHintsShown();
	}

	@Override
	public void setCompact(boolean compact) {
		delegate.setCompact(compact);
	}

	@Override
	public boolean isCompact() {
		return delegate.isCompact();
	}

	@Override
	public void setOnboarded(boolean onboarded) {
		delegate.setOnboarded(onboarded);
	}

	@Override
	public boolean isFirstRun() {
		return delegate.isFirstRun();
	}

	@Override
	public boolean isLoggedIn() {
		return delegate.isLoggedIn();
	}
}
