/*
 * Implements the days screen's navigation on top of an injected ForwardingNavigator. Each generic
 * navigation method passes its call straight to that delegate. The screen methods pick a target
 * activity, turn its Java class into a Kotlin KClass, build the extras with that activity's own
 * helper and go through startView, which also ends at the delegate. goBack is routed through
 * clearHistory. The delegate reference is the only state and is set once in the constructor.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import android.os.Bundle;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

import com.lorberia.workout100days.screens.activity_article.ArticleActivity;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingActivity;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackActivity;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity;
import com.lorberia.workout100days.screens.activity_last_step_preparing.StepType;
import com.lorberia.workout100days.screens.activity_login.LoginAction;
import com.lorberia.workout100days.screens.activity_login.LoginActivity;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ActivityNavigator implements MainNavigator, ForwardingNavigator {

    /**
     * Receives every call in the end; being final, it cannot be replaced after injection.
     */
    private final ForwardingNavigator delegate;

    @Inject
    public ActivityNavigator(ForwardingNavigator delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clearHistory() {
        this.delegate.clearHistory();
    }

    @Override
    public void selectTab(int tabIndex) {
        this.delegate.selectTab(tabIndex);
    }

    @Override
    public void openScreen(String route) {
        this.delegate.openScreen(route);
    }

    /**
     * Unlike openScreen, this also hands an argument Bundle to the delegate as given.
     */
    @Override
    public void forward(String route, Bundle args) {
        this.delegate.forward(route, args);
    }

    @Override
    public void openScreenWithParent(String route, String argName) {
        this.delegate.openScreenWithParent(route, argName);
    }

    @Override
    public void openScreenWithParentAndTag(String route, String arg1, String arg2) {
        this.delegate.openScreenWithParentAndTag(route, arg1, arg2);
    }

    /**
     * Both the ForwardingNavigator path and the MainNavigator path meet here, and every screen
     * method below passes null flags.
     */
    @Override
    public <V extends ScreenView> void startView(KClass<V> viewClass, Integer flags, Bundle args) {
        this.delegate.startView(viewClass, flags, args);
    }

    @Override
    public void finish() {
        this.delegate.finish();
    }

    @Override
    public void openArticle(int resId) {
        // No flags; the title stays empty, so the article opens by its day number.
        startView(Reflection.getOrCreateKotlinClass(ArticleActivity.class),
                null,
                ArticleActivity.Companion.buildArgs(resId, ""));
    }

    @Override
    public void navigateBack() {
        this.delegate.navigateBack();
    }

    @Override
    public void openLastStepPreparing(int day) {
        // Opens the preparing screen in its CHANGE_PARAMETERS step for the chosen day.
        startView(Reflection.getOrCreateKotlinClass(LastStepPreparingActivity.class),
                null,
                LastStepPreparingActivity.Companion.createArgs(StepType.CHANGE_PARAMETERS, day));
    }

    @Override
    public void goBack() {
        // goBack behaves exactly like clearHistory on the delegate.
        clearHistory();
    }

    @Override
    public void openEditTraining(int day) {
        // The day number is the only extra the edit screen receives.
        startView(Reflection.getOrCreateKotlinClass(EditTrainingActivity.class),
                null,
                EditTrainingActivity.Companion.createArgs(day));
    }

    @Override
    public void openLogin() {
        // Login and registration open the same LoginActivity, and only the LoginAction extra tells
        // them apart: LOGIN here, REGISTRATION in openRegistration.
        startView(Reflection.getOrCreateKotlinClass(LoginActivity.class),
                null,
                LoginActivity.IntentFactory.createIntentExtras(LoginAction.LOGIN));
    }

    @Override
    public void openFeedback() {
        // No arguments are sent; flags and args are both null.
        startView(Reflection.getOrCreateKotlinClass(FeedbackActivity.class),
                null,
                null);
    }

    @Override
    public void openRegistration() {
        startView(Reflection.getOrCreateKotlinClass(LoginActivity.class),
                null,
                LoginActivity.IntentFactory.createIntentExtras(LoginAction.REGISTRATION));
    }

}
