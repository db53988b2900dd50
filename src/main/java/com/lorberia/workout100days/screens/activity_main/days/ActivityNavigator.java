package com.lorberia.workout100days.screens.activity_main.days;

import android.os.Bundle;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;
import app.navigation.ViewNavigator;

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

/**
 * Implements MainNavigator on top of a ForwardingNavigator. Every generic navigation call below
 * goes to the delegate unchanged.
 */
public final class ActivityNavigator implements MainNavigator, ForwardingNavigator {

    private final ForwardingNavigator delegate;

    @Inject
    public ActivityNavigator(ForwardingNavigator delegate) {
        this.delegate = delegate;
    }

    @Override
    public void navigateUp() {
        this.delegate.navigateUp();
    }

    @Override
    public void selectTab(int tabIndex) {
        this.delegate.selectTab(tabIndex);
    }

    @Override
    public void navigateTo(String route) {
        this.delegate.navigateTo(route);
    }

    @Override
    public void forward(String route, Bundle args) {
        this.delegate.forward(route, args);
    }

    @Override
    public void navigateToWithArg(String route, String argName) {
        this.delegate.navigateToWithArg(route, argName);
    }

    @Override
    public void navigateToWithArgs(String route, String arg1, String arg2) {
        this.delegate.navigateToWithArgs(route, arg1, arg2);
    }

    @Override
    public <V extends ScreenView> void startView(KClass<V> viewClass, Integer flags, Bundle args) {
        this.delegate.startView(viewClass, flags, args);
    }

    @Override
    public void finish() {
        this.delegate.finish();
    }

    /**
     * Passing this sends the helper back through startView above, so the launch still reaches the
     * delegate.
     */
    @Override
    public void openArticle(int resId) {
        // Kotlin default-argument helpers: mask 2 leaves the second parameter at its default.
        ViewNavigator.DefaultImpls.startView$default(this, Reflection.getOrCreateKotlinClass(ArticleActivity.class),
                null,
                ArticleActivity.Companion.createIntent$default(ArticleActivity.Companion, resId, null, 2, null), 2, null);
    }

    @Override
    public void exit() {
        this.delegate.exit();
    }

    @Override
    public void openLastStepPreparing(int day) {
        // Opens parameter editing for the given day, with StepType.CHANGE_PARAMETERS as the step.
        ViewNavigator.DefaultImpls.startView$default(this, Reflection.getOrCreateKotlinClass(LastStepPreparingActivity.class),
                null,
                LastStepPreparingActivity.Companion.create(StepType.CHANGE_PARAMETERS, day), 2, null);
    }

    @Override
    public void goBack() {
        // goBack behaves exactly like navigateUp on the delegate.
        navigateUp();
    }

    @Override
    public void openEditTraining(int day) {
        ViewNavigator.DefaultImpls.startView$default(this, Reflection.getOrCreateKotlinClass(EditTrainingActivity.class),
                null,
                EditTrainingActivity.Companion.create(day), 2, null);
    }

    @Override
    public void openLogin() {
        // Login and registration both open LoginActivity. Only the LoginAction passed in differs.
        ViewNavigator.DefaultImpls.startView$default(this, Reflection.getOrCreateKotlinClass(LoginActivity.class),
                null,
                LoginActivity.Companion.create(LoginAction.LOGIN), 2, null);
    }

    @Override
    public void openFeedback() {
        // No arguments are sent; mask 6 leaves both the flags and the args parameters at their
        // defaults.
        ViewNavigator.DefaultImpls.startView$default(this, Reflection.getOrCreateKotlinClass(FeedbackActivity.class),
                null,
                null, 6, null);
    }

    @Override
    public void openRegistration() {
        ViewNavigator.DefaultImpls.startView$default(this, Reflection.getOrCreateKotlinClass(LoginActivity.class),
                null,
                LoginActivity.Companion.create(LoginAction.REGISTRATION), 2, null);
    }

}
