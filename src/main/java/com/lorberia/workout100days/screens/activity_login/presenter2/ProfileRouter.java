/*
 * Navigation contract for the profile screen, implemented by ProfileRouterImpl.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

public interface ProfileRouter {

    void closeScreen();

    void openUrlPreview();

    void openUrlPreviewScreen();

    void next();
}
