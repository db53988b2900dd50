/*
 * Holds the DetailView given at construction and exposes the change-photos bindings.
 * ResumeRefresher serves as the DetailRouter and DetailLifecycleImpl as the DetailLifecycle, and
 * each is returned as the same object without wrapping.
 */
package com.lorberia.workout100days.screens.activity_main.di;

import com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycle;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycleImpl;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailRouter;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailView;
import com.lorberia.workout100days.screens.activity_main.change_photos.ResumeRefresher;

public final class ScreenModule {
    /**
     * Set once and never checked for null here, so a null parent only surfaces in
     * ScreenComponentFactory.provideParent.
     */
    private final DetailView parent;

    public ScreenModule(DetailView parent) {
        this.parent = parent;
    }

    public final DetailRouter provideSection(ResumeRefresher resumeRefresher) {
        return resumeRefresher;
    }

    public final DetailLifecycle provideItem(DetailLifecycleImpl lifecycle) {
        return lifecycle;
    }

    public final DetailView getParent() {
        return parent;
    }
}
