/*
 * Declares the one hook that fills a RestActivity's injected members.
 */
package com.lorberia.workout100days.screens.activity_rest.di;

import com.lorberia.workout100days.screens.activity_rest.RestActivity;

public interface RestActivityInjector {


    void inject(RestActivity activity);

}
