/*
 * Handles training-editor navigation by wrapping another ForwardingNavigator. Its
 * ForwardingNavigator overrides pass each call straight to the delegate, and the four router
 * methods are built on top of them. Execution and sorting forward by an EditTrainingScreen name,
 * the article opens through startView, and going back uses navigateBack.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

import android.os.Bundle;

import com.lorberia.workout100days.screens.activity_article.ArticleActivity;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingScreen;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.TrainingExecutionFragment;

import app.navigation.ForwardingNavigator;


import app.ui.base.ScreenView;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TrainingEditRouterImpl implements TrainingEditRouter, ForwardingNavigator {

	/**
	 * All navigation ends in this delegate; the class keeps no other state.
	 */
	private final ForwardingNavigator delegate;
	
	
	@Inject
	public TrainingEditRouterImpl(ForwardingNavigator delegate) {
		this.delegate = delegate;
	}

	@Override
	public void finish() {
		delegate.finish();
	}

	@Override
	public void selectTab(int resultCode) {
		delegate.selectTab(resultCode);
	}

	@Override
	public void openScreen(String screen) {
		delegate.openScreen(screen);
	}

	@Override
	public void forward(String screen, Bundle data) {
		this.delegate.forward(screen, data);
	}

	@Override
	public void openScreenWithParent(String screen, String argument) {
		delegate.openScreenWithParent(screen, argument);
	}

	@Override
	public void openScreenWithParentAndTag(String screen, String argument, String extra) {
		delegate.openScreenWithParentAndTag(screen, argument, extra);
	}

	@Override
	public <V extends ScreenView> void startView(KClass<V> viewClass, Integer requestCode, Bundle data) {
		delegate.startView(viewClass, requestCode, data);
	}

	@Override
	public void clearHistory() {
		delegate.clearHistory();
	}

	@Override
	public void navigateBack() {
		delegate.navigateBack();
	}
	
	
	/**
	 * startView takes a KClass, so the Java class is converted through Kotlin's Reflection helper.
	 */
	@Override
	public void openArticle(int exerciseId) {
		// No request code; the article title is left empty, so the article opens by its day number
		startView(Reflection.getOrCreateKotlinClass(ArticleActivity.class), null,
			ArticleActivity.Companion.buildArgs(exerciseId, ""));
	}

	@Override
	public void openTrainingExecution(int index) {
		// The screen key is the enum constant's name() string, so renaming TRAINING_EXECUTION
		// changes the key the delegate receives.
		forward(EditTrainingScreen.TRAINING_EXECUTION.name(),
			TrainingExecutionFragment.Companion.createArguments(index));
	}

	@Override
	public void goBack() {
		navigateBack();
	}

	@Override
	public void sortTrainings(int dayId) {
		// Forwards with a null Bundle, so the sort screen gets no arguments from here.
		forward(EditTrainingScreen.SORT_TRAININGS.name(), null);
	}
}
