/*
 * Wraps a ForwardingNavigator and forwards each navigation call to it with the same arguments,
 * adding no logic or state of its own. Because it also implements RestDependencies, this object
 * can fill the dependencies slot that RestViewModelFactory requests while still acting as a full
 * navigator.
 */
package com.lorberia.workout100days.screens.activity_rest;

import android.os.Bundle;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

import javax.inject.Inject;

import kotlin.reflect.KClass;

/**
 * Delegates {@link ForwardingNavigator} calls for the rest screen.
 */
public final class RestNavigator implements RestDependencies, ForwardingNavigator {

    /**
     * Final and set only by the injected constructor; it is not null-checked, so a null delegate
     * surfaces as a NullPointerException on the first forwarded call.
     */
    private final ForwardingNavigator delegate;

    @Inject
    public RestNavigator(ForwardingNavigator delegate) {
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
	public void openScreen(String key) {
		delegate.openScreen(key);
	}

	@Override
	public void forward(String key, Bundle arguments) {
		delegate.forward(key, arguments);
	}

	@Override
	public void openScreenWithParent(String parentKey, String childKey) {
		delegate.openScreenWithParent(parentKey, childKey);
	}

	@Override
	public void openScreenWithParentAndTag(String parentKey, String childKey, String tag) {
		delegate.openScreenWithParentAndTag(parentKey, childKey, tag);
	}


	@Override
	public <V extends ScreenView> void startView(KClass<V> viewClass, Integer screenId, Bundle arguments) {
		delegate.startView(viewClass, screenId, arguments);
	}

	@Override
	public void finish() {
		delegate.finish();
	}

	@Override
	public void navigateBack() {
		delegate.navigateBack();
	}
}
