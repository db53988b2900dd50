/*
 * Declares the one hook by which a component fills a HomeFragment's injected members.
 */
package com.lorberia.workout100days.screens.activity_main.days;

public interface ActivityInjector {
    void inject(HomeFragment activity);
}
