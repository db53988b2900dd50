/*
 * Adapts a ForwardingNavigator into the ScreenLifecycle that MainPresenter uses, while also
 * exposing the full navigator interface itself. Every navigator method passes its arguments
 * unchanged to the injected delegate. close is navigateBack on that same delegate. The class keeps
 * no state besides the delegate, so its behaviour is entirely the delegate's.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

import android.os.Bundle;

import javax.inject.Inject;

import kotlin.reflect.KClass;
import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

public final class ScreenLifecycleImpl implements ScreenLifecycle, ForwardingNavigator {
    private final ForwardingNavigator delegate;

    /**
     * ScreenLifecycleImpl_Factory builds this by fetching the delegate from a provider.
     */
    @Inject
    public ScreenLifecycleImpl(ForwardingNavigator delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clearHistory() {
        delegate.clearHistory();
    }

    @Override
    public void selectTab(int index) {
        delegate.selectTab(index);
    }

    @Override
    public void openScreen(String name) {
        delegate.openScreen(name);
    }

    @Override
    public void forward(String name, Bundle extras) {
        delegate.forward(name, extras);
    }

    @Override
    public void openScreenWithParent(String parent, String screen) {
        delegate.openScreenWithParent(parent, screen);
    }

    @Override
    public void openScreenWithParentAndTag(String parent, String screen, String tag) {
        delegate.openScreenWithParentAndTag(parent, screen, tag);
    }

    @Override
    public  <V extends ScreenView> void startView(KClass<V> view, Integer flags, Bundle extras) {
        delegate.startView(view, flags, extras);
    }

    @Override
    public void finish() {
        delegate.finish();
    }

    @Override
    public void navigateBack() {
        delegate.navigateBack();
    }

    /**
     * This goes through the class's own navigateBack, so closing the screen and going back end in
     * the same delegate call.
     */
    @Override
    public void close() {
        navigateBack();
    }
}
