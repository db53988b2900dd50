/*
 * Adapts one ForwardingNavigator to the MainNavigator interface: low-level calls pass straight
 * through, while the open methods turn a Tab constant into its ordinal and go through selectTab.
 * Because it also implements ForwardingNavigator, it can stand wherever a router is expected while
 * still delegating to the wrapped one.
 */
package com.lorberia.workout100days.screens.activity_main;

import android.os.Bundle;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

import javax.inject.Inject;

import kotlin.reflect.KClass;

/**
 * Navigator of the main screen; forwards all navigation to the tab router.
 */
public final class RouterNavigator implements MainNavigator ,ForwardingNavigator {

    @Inject
    public RouterNavigator(ForwardingNavigator router) {
        this.router = router;
    }

    @Override
    public void navigateBack() {
        router.navigateBack();
    }

    @Override
    public void clearHistory() {
        router.clearHistory();
    }

    @Override
    public void selectTab(int i) {
        router.selectTab(i);
    }

    @Override
    public void goBack() {
        // goBack leaves the sub-screen through the router's back handling.
        navigateBack();
    }

    /**
     * Tab indices follow declaration order in Tab: HOME 0, ARTICLES 1, TRAININGS 2, PROGRESS 3,
     * SETTINGS 4; for example openTrainings sends 2. Reordering that enum changes the index each
     * open method sends.
     */
    @Override
    public void openHome() {
        selectTab(Tab.HOME.ordinal());
    }

    @Override
    public void openProgress() {
        selectTab(Tab.PROGRESS.ordinal());
    }

    @Override
    public void openTrainings() {
        selectTab(Tab.TRAININGS.ordinal());
    }

    @Override
    public void openSettings() {
        selectTab(Tab.SETTINGS.ordinal());
    }

    @Override
    public void openArticles() {
        selectTab(Tab.ARTICLES.ordinal());
    }

    @Override
    public void openScreen(String screenKey) {
        router.openScreen(screenKey);
    }

    @Override
    public void forward(String screenKey, Bundle config) {
        router.forward(screenKey, config);
    }

    @Override
    public void openScreenWithParent(String screenKey, String value0) {
        router.openScreenWithParent(screenKey, value0);
    }

    @Override
    public void openScreenWithParentAndTag(String screenKey, String key0, String value0) {
    router.openScreenWithParentAndTag(screenKey, key0, value0);
    }


    @Override
    public <V extends ScreenView> void startView(KClass<V> nameKey, Integer uniqueId, Bundle config){
        router.startView(nameKey, uniqueId, config);
    }

    @Override
    public void finish() {
        router.finish();
    }

    /**
     * Set once in the constructor; every method ends in a call on this object, so a null router
     * fails on first use.
     */
    final private ForwardingNavigator router;
};
