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
import app.navigation.ViewNavigator;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Forwards every ForwardingNavigator call to the injected navigator unchanged. This lets the
 * presenter itself be passed wherever a navigator is expected, alongside the step actions.
 */
public final class LastStepPreparingPresenterImpl implements LastStepPreparingPresenter, ForwardingNavigator {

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
  public void navigateTo(String tag) {
    navigator.navigateTo(tag);
  }

  @Override
  public void navigateToWithArg(String tag, String arg) {
    navigator.navigateToWithArg(tag, arg);
  }

  @Override
  public void navigateToWithArgs(String tag, String arg, String args) {
    navigator.navigateToWithArgs(tag, arg, args);
  }

  @Override
  public void navigateTo(String tag, Bundle arg) {
    navigator.navigateTo(tag, arg);
  }

  @Override
  public <V extends ScreenView> void navigateTo(KClass<V> screenClass, Integer flags, Bundle args) {
    navigator.navigateTo(screenClass, flags, args);
  }

  @Override
  public void finish() {
    navigator.finish();
  }

  @Override
  public void openArticle(String tag) {

    // In newArgs below, mask 1 sets bit 0, so the first argument takes its default and the tag is
    // the only value supplied.
    KClass<ArticleActivity> cls = Reflection.getOrCreateKotlinClass(ArticleActivity.class);
    // the mask bits mark the arguments that take their default values
    Bundle bundle = ArticleActivity.Companion.newArgs$default(ArticleActivity.Companion, 0, tag, 1, null);

    // Mask 2 sets bit 1, so flags takes its default while the class and bundle are passed.
    ViewNavigator.DefaultImpls.startView$default(this, cls, null, bundle, 2, null);
  }

  @Override
  public void refresh() {
    navigator.refresh();
  }

  @Override
  public void openChangeParameters() {
    // The tag is the StepType constant name, the form StepScreenFactory.resolve parses with
    // valueOf.
    navigateToWithArg(StepType.CHANGE_PARAMETERS.name(), ChangeParametersFragment.Companion.argFor(1));
  }

  @Override
  public void openChangePhotos() {
    // Same tag rule as above. Renaming CHANGE_PHOTOS changes both sides together only through the
    // enum.
    navigateToWithArg(StepType.CHANGE_PHOTOS.name(), ChangePhotosFragment.Companion.argFor(1));
  }

  @Override
  public void next() {

    KClass<MainActivity> cls = Reflection.getOrCreateKotlinClass(MainActivity.class);
    // NEW_TASK together with CLEAR_TASK discards the existing task. MainActivity starts as the new
    // root, so back cannot return here.
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    // Mask 4 sets bit 2, so args takes its default while the flags above are passed.
    ViewNavigator.DefaultImpls.startView$default(this, cls, flags, null, 4, null);
  }
}
