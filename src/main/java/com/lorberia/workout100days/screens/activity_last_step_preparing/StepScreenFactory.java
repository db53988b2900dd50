/*
 * Turns a screen name into a new fragment for the last-step flow by matching the name against the
 * StepType constants. Names that match no constant give null instead of an exception.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing;

import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingFragment;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment;
import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment;

import app.ui.base.ArticleBaseFragment;
import app.navigation.ScreenFactory;

public final class StepScreenFactory implements ScreenFactory {

  /**
   * The private constructor keeps this the only instance, and LastStepPreparingModule hands it to
   * its navigator.
   */
  public static final StepScreenFactory INSTANCE = new StepScreenFactory();

  private StepScreenFactory() {}

  @Override
  public ArticleBaseFragment createScreen(String name) {

    ArticleBaseFragment fragment = null;

    StepType type = null;

    try {
      // valueOf is case-sensitive and throws for null or unmatched names such as "change_photos".
      // The empty catch leaves type null, so those names fall through to a null fragment.
      type = StepType.valueOf(name);
    } catch (Throwable ignore) { }

    if (type != null) {
      switch (type) {
        case LAST_STEP_PREPARING:
          fragment = new LastStepPreparingFragment();
          break;
        case CHANGE_PARAMETERS:
          fragment = new ChangeParametersFragment();
          break;
        case CHANGE_PHOTOS:
          fragment = new ChangePhotosFragment();
          break;
      }
    }

    // A new fragment is created on each call, so callers never share one fragment instance.
    return fragment;
  }
}
