/*
 * Marker type for the splash screen, adding nothing to ScreenView.
 */
package com.lorberia.workout100days.screens.activity_splash;

import app.ui.base.ScreenView;

public interface SplashScreen extends ScreenView {
}
