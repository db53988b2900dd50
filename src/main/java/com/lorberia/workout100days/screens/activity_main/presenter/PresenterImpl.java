/*
 * Implements PresenterView and SettingsStore by pure delegation. Every SettingsStore getter and
 * setter is forwarded to the injected SettingsStore, while the other PresenterView methods read
 * from StatsRepo, UserInfoService, DatabaseHelper or AppPreferences. The class holds no state
 * beyond the five collaborators set once in the constructor, so its behaviour follows that of the
 * delegates. The two Completable methods return the delegates' Completables without subscribing to
 * them, and subscribing is left to the caller.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

import javax.inject.Inject;

import app.interactor.UserInfoService;
import app.prefs.AppPreferences;
import app.prefs.SettingsStore;
import app.db.DatabaseHelper;
import app.data.stats.StatsRepo;

public final class PresenterImpl implements PresenterView, SettingsStore {
  /**
   * Backs getDayIndex through its count and is used nowhere else.
   */
  private final StatsRepo dayRepository;
  /**
   * Used only by observeProgress, which returns this object's clearAll Completable.
   */
  private final AppPreferences workoutStore;
  /**
   * Used only by observeDay, which returns this object's clearDatabase Completable.
   */
  private final DatabaseHelper progressStore;
  /**
   * The UserInfoService behind isCompleted, resetProgress, getImageUrl and getLogin.
   */
  private final UserInfoService counter;
  /**
   * Receives every SettingsStore call below; this class implements that interface only by
   * forwarding to this field.
   */
  private final SettingsStore preferences;
  /**
   * Parameters arrive in the order StatsRepo, AppPreferences, DatabaseHelper, UserInfoService,
   * SettingsStore, which is the order PresenterImplFactory.get supplies them.
   */
  @Inject public PresenterImpl(StatsRepo p1, AppPreferences p2, DatabaseHelper p3, UserInfoService p4, SettingsStore p5) {
    this.preferences = p5;
    this.dayRepository = p1;
    this.workoutStore = p2;
    this.progressStore = p3;
    this.counter = p4;
  }
  
  @Override public void setLaunchCount(int count) {
    preferences.setLaunchCount(count);
  }
  
  @Override public void setUserName(String name) {
    preferences.setUserName(name);
  }
  
  /**
   * Returns the StatsRepo count directly, with no offset or clamping applied.
   */
  @Override public int getDayIndex() {
    return dayRepository.getCount();
  }
  
  @Override public void setNotificationsEnabled(boolean enabled) {
    preferences.setNotificationsEnabled(enabled);
  }
  
  @Override public int getSyncInterval() {
    return preferences.getSyncInterval();
  }
  
  @Override public void setEmail(String url) {
    preferences.setEmail(url);
  }
  
  @Override public void setVibrateEnabled(boolean v) {
    preferences.setVibrateEnabled(v);
  }
  
  @Override public int getPageSize() {
    return preferences.getPageSize();
  }
  
  @Override public void setServerUrl(String interval) {
    preferences.setServerUrl(interval);
  }
  
  @Override public void setAutoSync(boolean limit) {
    preferences.setAutoSync(limit);
  }
  
  @Override public void setPageSize(int count) {
    preferences.setPageSize(count);
  }
  
  @Override public int getRetryCount() {
    return preferences.getRetryCount();
  }
  
  @Override public void setBackgroundSync(boolean note) {
    preferences.setBackgroundSync(note);
  }
  
  @Override public void setRetryCount(int days) {
    preferences.setRetryCount(days);
  }
  
  @Override public String getLanguage() {
    return preferences.getLanguage();
  }
  
  @Override public void setSoundEnabled(boolean note) {
    preferences.setSoundEnabled(note);
  }
  
  @Override public void setTheme(int key) {
    preferences.setTheme(key);
  }
  
  @Override public boolean isLocked() {
    return preferences.isLocked();
  }
  
  @Override public void setLocked(boolean url) {
    preferences.setLocked(url);
  }
  
  @Override public void setSortOrder(int day) {
    preferences.setSortOrder(day);
  }
  
  @Override public boolean isHintsShown() {
    return preferences.isHintsShown();
  }
  
  @Override public void setHintsShown(boolean active) {
    preferences.setHintsShown(active);
  }
  
  @Override public boolean isCompact() {
    return preferences.isCompact();
  }
  
  @Override public void setCompact(boolean completed) {
    preferences.setCompact(completed);
  }
  
  @Override public boolean isFirstRun() {
    return preferences.isFirstRun();
  }
  
  @Override public void setOnboarded(boolean date) {
    preferences.setOnboarded(date);
  }
  
  @Override public boolean isLoggedIn() {
    return preferences.isLoggedIn();
  }
  
  /**
   * Answers from the UserInfoService login state, not from SettingsStore.isLoggedIn above.
   */
  @Override public boolean isCompleted() {
    return counter.isLoggedIn();
  }
  
  /**
   * Returns DatabaseHelper.clearDatabase without subscribing; the caller must subscribe to the
   * returned Completable.
   */
  @Override public io.reactivex.Completable observeDay() {
    return progressStore.clearDatabase();
  }
  
  /**
   * Calls UserInfoService.logout and changes none of this object's fields.
   */
  @Override public void resetProgress() {
    counter.logout();
  }
  
  @Override public String getImageUrl() {
    return counter.getImageUrl();
  }
  
  @Override public String getLogin() {
    return counter.getLogin();
  }
  
  @Override public io.reactivex.Completable observeProgress() {
    return workoutStore.clearAll();
  }
  
  /**
   * Returns a constant string that is not read from any delegate.
   */
  @Override public String getVersionName() {
    return "1.0.44";
  }
}
