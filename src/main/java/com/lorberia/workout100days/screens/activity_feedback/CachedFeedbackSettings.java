/*
 * Implements FeedbackSettings by forwarding its SettingsStore getters and setters to an injected
 * store, except getStatus, which reads the current day from AppPreferences. It keeps no values of
 * its own, so each read goes to the store and each write goes through at once.
 * CachedFeedbackSettingsFactory builds it, and FeedbackModule.provideSettings exposes it as
 * FeedbackSettings.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import app.prefs.AppPreferences;
import app.prefs.SettingsStore;

import javax.inject.Inject;

public final class CachedFeedbackSettings implements FeedbackSettings, SettingsStore {
    /**
     * Used by getStatus alone; no other method in this class reads it.
     */
    private final AppPreferences defaults;
    /**
     * Target of every overridden method except getStatus.
     */
    private final SettingsStore store;

    /**
     * Parameter order is store first, preferences second, and CachedFeedbackSettingsFactory.get
     * passes its providers in that same order.
     */
    @Inject
    public CachedFeedbackSettings(SettingsStore settingsStore, AppPreferences appPreferences) {
        this.store = settingsStore;
        this.defaults = appPreferences;
    }

    @Override
    public int getStatus() {
        // Status is the current day, read from AppPreferences rather than through the wrapped store.
        return this.defaults.getCurrentDay();
    }

    /**
     * Setters hand the value straight to the store; nothing is buffered or checked here.
     */
    @Override
    public void setLaunchCount(int i) {
        this.store.setLaunchCount(i);
    }

    @Override
    public void setUserName(String str) {
        this.store.setUserName(str);
    }

    @Override
    public void setNotificationsEnabled(boolean z){
        this.store.setNotificationsEnabled(z);
    }

    /**
     * Getters carry no fallback or default of their own; they return whatever the store returns.
     */
    @Override
    public int getSyncInterval() {
        return this.store.getSyncInterval();
    }

    @Override
    public void setEmail(String str) {
        this.store.setEmail(str);
    }

    @Override
    public void setVibrateEnabled(boolean z){
        this.store.setVibrateEnabled(z);
    }

    @Override
    public int getPageSize() {
        return this.store.getPageSize();
    }

    @Override
    public void setPageSize(int i) {
        this.store.setPageSize(i);
    }

    @Override
    public void setServerUrl(String str) {
        this.store.setServerUrl(str);
    }

    @Override
    public void setAutoSync(boolean z){
        this.store.setAutoSync(z);
    }

    @Override
    public int getRetryCount() {
        return this.store.getRetryCount();
    }

    @Override
    public void setRetryCount(int i) {
        this.store.setRetryCount(i);
    }

    @Override
    public void setBackgroundSync(boolean z){
        this.store.setBackgroundSync(z);
    }

    @Override
    public String getLanguage() {
        return this.store.getLanguage();
    }

    @Override
    public void setTheme(int i) {
        this.store.setTheme(i);
    }

    @Override
    public void setSoundEnabled(boolean z){
        this.store.setSoundEnabled(z);
    }

    @Override
    public void setSortOrder(int i) {
        this.store.setSortOrder(i);
    }

    @Override
    public void setLocked(boolean z){
        this.store.setLocked(z);
    }

    /**
     * Read from the store on each call, since this class keeps no copy of the flag.
     */
    @Override
    public boolean isLocked() {
        return this.store.isLocked();
    }

    @Override
    public void setHintsShown(boolean z){
        this.store.setHintsShown(z);
    }

    @Override
    public boolean isHintsShown() {
        return this.store.isHintsShown();
    }

    @Override
    public void setCompact(boolean z){
        this.store.setCompact(z);
    }

    @Override
    public boolean isCompact() {
        return this.store.isCompact();
    }

    @Override
    public void setOnboarded(boolean z){
        this.store.setOnboarded(z);
    }

    @Override
    public boolean isFirstRun() {
        return this.store.isFirstRun();
    }

    @Override
    public boolean isLoggedIn() {
        return this.store.isLoggedIn();
    }
}
