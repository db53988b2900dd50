/*
 * Declares no members; PresenterInjector assigns one into ProgressFragment.presenter.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

public interface ActivityMainState {
}
