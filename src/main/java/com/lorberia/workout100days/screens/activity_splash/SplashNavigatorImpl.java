/*
 * Implements the splash screen's two exits on top of a ForwardingNavigator it receives by
 * injection. Every ForwardingNavigator method is passed straight through to that router. Both
 * exits call this class's own startView, so all navigation, activity launches included, runs
 * through the router. Each exit starts its activity with the task-clearing flag set and no extra
 * data.
 */
package com.lorberia.workout100days.screens.activity_splash;

import android.content.Intent;
import android.os.Bundle;

import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity;
import com.lorberia.workout100days.screens.activity_main.MainActivity;

import javax.inject.Inject;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;
import app.navigation.ViewNavigator;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SplashNavigatorImpl implements SplashNavigator, ForwardingNavigator  {

    /**
     * Target of all delegation; this class keeps no navigation state of its own.
     */
    private final ForwardingNavigator router;

    @Inject
    public SplashNavigatorImpl(ForwardingNavigator router) {
        this.router = router;
    }

    @Override public void clearHistory  ()                                  {router.clearHistory();}
    @Override public void selectTab     (int tab)                           {router.selectTab(tab);}
    @Override public void openScreen    (String screen)                     {router.openScreen(screen);}
    @Override public void forward       (String s, Bundle data)             {router.forward(s, data);}
    @Override public void openScreenWithParent(String screen,
                                 String value) {
        router.openScreenWithParent(screen, value);
    }
    @Override public void openScreenWithParentAndTag(String screen,
                                      String key,
                                      String value) {
        router.openScreenWithParentAndTag(screen, key, value);
    }
    @Override public <V extends ScreenView> void startView(KClass<V> cls,
                                                 Integer flags,
                                                 Bundle data) {
        router.startView(cls, flags, data);
    }
    @Override public void finish        ()                                  {router.finish();}
    @Override public void navigateBack  ()                                  {router.navigateBack();}

    @Override
    public void navigateToMain() {
        // No extras are sent, so a null Bundle goes to the router as is.
        Bundle data = null;
        // The flags combine Intent.FLAG_ACTIVITY_CLEAR_TASK with one further raw flag value and
        // reach the router's startView unchanged.
        startView(
                Reflection.getOrCreateKotlinClass(MainActivity.class),
                Intent.FLAG_ACTIVITY_CLEAR_TASK | (0x10000000),
                data);
    }
    @Override
    public void navigateToLastStep() {
        Bundle data = null;
        // Same launch as navigateToMain; only the target activity class differs.
        startView(
                Reflection.getOrCreateKotlinClass(LastStepPreparingActivity.class),
                Intent.FLAG_ACTIVITY_CLEAR_TASK | (0x10000000),
                data);
    }



}
