/*
 * Implements both ArticleNavigator and ForwardingNavigator by passing each navigation call
 * straight to the injected delegate. The two openArticle overloads build start arguments with
 * ArticleActivity.Companion.buildArgs and hand them to this class's own startView, which forwards
 * to the delegate as well. All navigation therefore ends up in the one wrapped
 * ForwardingNavigator.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

import android.os.Bundle;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;
import com.lorberia.workout100days.screens.activity_article.ArticleActivity;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Opens the article screen and forwards every other navigation call to the wrapped navigator.
 */
public final class ActivityRouter implements ArticleNavigator, ForwardingNavigator {

    /**
     * Receives every call, including the article launches made through startView.
     */
    private final ForwardingNavigator delegate;

    @Inject
    public ActivityRouter(ForwardingNavigator delegate) {
        this.delegate = delegate;
    }

    @Override
    public void navigateBack() { delegate.navigateBack(); }

    @Override
    public void selectTab(int tab) { delegate.selectTab(tab); }

    @Override
    public void openScreen(String item) { delegate.openScreen(item); }

    @Override
    public void forward(String item, Bundle extras) { delegate.forward(item, extras); }

    @Override
    public void openScreenWithParent(String item, String arg) { delegate.openScreenWithParent(item, arg); }

    @Override
    public void openScreenWithParentAndTag(String item, String arg1, String arg2) { delegate.openScreenWithParentAndTag(item, arg1, arg2); }

    @Override
    public <V extends ScreenView> void startView(KClass<V> cls, Integer i, Bundle extras) { delegate.startView(cls, i, extras); }

    @Override
    public void finish() { delegate.finish(); }

    /**
     * The path is empty, so only the position identifies the article.
     */
    @Override
    public void openArticle(int position) {
        // Calls this.startView rather than the delegate, which gives the same result because
        // startView only forwards; the Integer argument is null.
        startView(Reflection.getOrCreateKotlinClass(ArticleActivity.class),
                null,
                ArticleActivity.Companion.buildArgs(position, ""));
    }

    @Override
    public void openArticle(String path) {
        // Mirrors the int overload with the roles swapped: the position is fixed at 0 and only the
        // path carries the caller's value, so openArticle("x") builds args for position 0 and path
        // "x".
        startView(Reflection.getOrCreateKotlinClass(ArticleActivity.class),
                null,
                ArticleActivity.Companion.buildArgs(0, path));
    }

    @Override
    public void clearHistory() {
        // Written out in full rather than on one line, but it forwards just like the other
        // methods.
        delegate.clearHistory();
    }

}
