/*
 * Writes a MainViewState into an ArticlesFragment's presenter field through the static
 * injectViewState; injectMembers itself changes nothing, so only the static call does the wiring.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

import dagger.MembersInjector;

public final class ActivityMembersInjector implements MembersInjector<ArticlesFragment> {
    public static void injectViewState(ArticlesFragment articlesFragment, 
             MainViewState viewState) {
        articlesFragment.presenter = viewState;
    }

    // Injection is done through injectViewState.
    @Override
    public void injectMembers(ArticlesFragment instance) {
    }
}
