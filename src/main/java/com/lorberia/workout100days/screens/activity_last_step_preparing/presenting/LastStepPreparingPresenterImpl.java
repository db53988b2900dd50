/*
 * Presenter for the last-step preparing screen that turns screen actions into navigation requests.
 * It implements ForwardingNavigator by passing each navigator call unchanged to the injected
 * instance. Its own actions are built on those same forwarding methods: open an article, open the
 * parameters or photos step, or continue to MainActivity. As a result, every navigation request
 * reaches the one navigator.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

import android.content.Intent;
import android.os.Bundle;

import com.lorberia.workout100days.screens.activity_article.ArticleActivity;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment;
import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment;
import com.lorberia.workout100days.screens.activity_last_step_preparing.StepType;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LastStepPreparingPresenterImpl implements LastStepPreparingPresenter, ForwardingNavigator {

  /**
   * Receives every navigation call; the presenter keeps no other state.
   */
  private final ForwardingNavigator navigator;

  @Inject
  public LastStepPreparingPresenterImpl(ForwardingNavigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void navigateBack() {
    navigator.navigateBack();
  }

  @Override
  public void selectTab(int menuItemId) {
    navigator.selectTab(menuItemId);
  }

  @Override
  public void openScreen(String tag) {
    navigator.openScreen(tag);
  }

  @Override
  public void openScreenWithParent(String tag, String arg) {
    navigator.openScreenWithParent(tag, arg);
  }

  @Override
  public void openScreenWithParentAndTag(String tag, String arg, String args) {
    navigator.openScreenWithParentAndTag(tag, arg, args);
  }

  @Override
  public void forward(String tag, Bundle arg) {
    navigator.forward(tag, arg);
  }

  @Override
  public <V extends ScreenView> void startView(KClass<V> screenClass, Integer flags, Bundle args) {
    navigator.startView(screenClass, flags, args);
  }

  @Override
  public void finish() {
    navigator.finish();
  }

  @Override
  public void openArticle(String tag) {

    // The day number is left at its default 0, so the article is opened by the tag alone.
    KClass<ArticleActivity> cls = Reflection.getOrCreateKotlinClass(ArticleActivity.class);
    Bundle bundle = ArticleActivity.Companion.buildArgs(0, tag);

    // Flags are passed as null, and the tag reaches ArticleActivity only inside the bundle.
    startView(cls, null, bundle);
  }

  @Override
  public void clearHistory() {
    navigator.clearHistory();
  }

  @Override
  public void openChangeParameters() {
    // The tag is the StepType constant name, the form StepScreenFactory.createScreen parses with
    // valueOf.
    forward(StepType.CHANGE_PARAMETERS.name(), ChangeParametersFragment.Companion.createArguments(1));
  }

  @Override
  public void openChangePhotos() {
    // Uses the same tag scheme as openChangeParameters; the CHANGE_PHOTOS name matches the
    // StepScreenFactory case that builds ChangePhotosFragment.
    forward(StepType.CHANGE_PHOTOS.name(), ChangePhotosFragment.Companion.createArguments(1));
  }

  @Override
  public void next() {

    KClass<MainActivity> cls = Reflection.getOrCreateKotlinClass(MainActivity.class);
    // On Android, NEW_TASK combined with CLEAR_TASK clears the existing task before MainActivity
    // starts. MainActivity becomes the new root, so Back does not return to this screen.
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    // Calls this class's own startView, which forwards to the navigator. No arguments bundle is
    // sent.
    startView(cls, flags, null);
  }
}
