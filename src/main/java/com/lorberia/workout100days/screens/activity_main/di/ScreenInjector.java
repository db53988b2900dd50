/*
 * Declares the hook that fills a ChangePhotosFragment's injected members.
 */
package com.lorberia.workout100days.screens.activity_main.di;

import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment;

public interface ScreenInjector {
    void inject(ChangePhotosFragment activity);
}
