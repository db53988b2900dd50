/*
 * Forwards each ViewNavigator call to a wrapped Navigator and keeps no state of its own.
 * clearHistory maps to navigateBack. The three string overloads map to navigateTo,
 * navigateToWithArg and navigateToWithArgs, according to how many arguments they take. startView
 * maps to the class-based navigateTo, and finish maps to close.
 */
package app.navigation;

import android.os.Bundle;
import app.ui.base.ScreenView;
import kotlin.reflect.KClass;

/**
 * @see ViewNavigator
 * @see Navigator
 */
public class NavigationDelegate implements ViewNavigator {
    private final Navigator navigator;

    public NavigationDelegate(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * This only calls navigateBack, so how much history is removed depends entirely on what the
     * Navigator does for one back step.
     */
    @Override
    public void clearHistory() {
        this.navigator.navigateBack();
    }

    @Override
    public void openScreen(String name) {
        this.navigator.navigateTo(name);
    }


    @Override
    public void openScreenWithParent(String name, String args) {
        this.navigator.navigateToWithArg(name, args);
    }


    @Override
    public void openScreenWithParentAndTag(String name, String args, String extra) {
        this.navigator.navigateToWithArgs(name, args, extra);
    }

    @Override
    public <V extends ScreenView> void startView(KClass<V> clazz, Integer flags, Bundle extras) {
        this.navigator.navigateTo(clazz, flags, extras);
    }



    @Override
    public void finish() {
        this.navigator.close();
    }
}
