/*
 * Routes the activity's navigation requests: the two page methods build a screen key and an
 * argument bundle and send them through forward, and every other navigation call is handed to the
 * injected ForwardingNavigator unchanged. Because it implements ForwardingNavigator itself, it can
 * stand wherever a navigator is expected while adding the page helpers.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

import android.os.Bundle;

import com.lorberia.workout100days.screens.activity_main.Screen;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment;
import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

import javax.inject.Inject;

import kotlin.reflect.KClass;

public final class ActivityMainRouter implements ActivityMainView, ForwardingNavigator {
   private final ForwardingNavigator navigator;

   @Override
   public void showPhotosPage(int pageType) {
      // The key is the enum constant's name, a hash sign, then the page type, so pageType 2 gives
      // "CHANGE_PHOTOS#2" and each page type opens under its own key.
      this.forward(Screen.CHANGE_PHOTOS.name() + "#" + pageType, ChangePhotosFragment.Companion.createArguments(pageType));
   }

   @Override
   public void showProgressPage(int pageType) {
      // Same key scheme as showPhotosPage, so pageType 1 gives "CHANGE_PARAMETERS#1", with the
      // arguments built from the same page type.
      this.forward(Screen.CHANGE_PARAMETERS.name() + "#" + pageType, ChangeParametersFragment.Companion.createArguments(pageType));
   }

   @Override
   public void clearHistory() {
      this.navigator.clearHistory();
   }

   @Override
   public void forward(String screen, Bundle bundle) {
      this.navigator.forward(screen, bundle);
   }

   @Override
   public void finish() {
      this.navigator.finish();
   }

   @Override
   public void selectTab(int key) {
      this.navigator.selectTab(key);
   }

   @Override
   public void openScreenWithParentAndTag(String key, String arguments, String parent) {
      this.navigator.openScreenWithParentAndTag(key, arguments, parent);
   }

   @Override
   public void openScreenWithParent(String key, String parent) {
      this.navigator.openScreenWithParent(key, parent);
   }

   @Override
   public void navigateBack() {
      this.navigator.navigateBack();
   }

   @Override
   public void openScreen(String key) {
      this.navigator.openScreen(key);
   }

   @Override
   public <V extends ScreenView> void startView(KClass<V> key, Integer parent, Bundle arguments) {
      this.navigator.startView(key, parent, arguments);
   }

   @Inject
   public ActivityMainRouter(ForwardingNavigator navigator) {
      this.navigator = navigator;
   }
}
