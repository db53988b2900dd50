/*
 * A shared, stateless ScreenFactory whose private constructor leaves INSTANCE as its only object;
 * createScreen answers every key, null included, with null.
 */
package com.lorberia.workout100days.screens.activity_splash;

import app.ui.base.ArticleBaseFragment;
import app.navigation.ScreenFactory;

public final class NullScreenResolver implements ScreenFactory {

  public static final NullScreenResolver INSTANCE = new NullScreenResolver();

  private NullScreenResolver() {
  }

  // No key resolves to a screen
  @Override
  public ArticleBaseFragment createScreen(String screenKey) {
    return null;
  }
}
