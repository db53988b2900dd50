/*
 * Declares the entry point that injects a ChangePhotosFragment's dependencies.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos;

public interface DetailActivityInjector {
    void inject(ChangePhotosFragment activity);
}
