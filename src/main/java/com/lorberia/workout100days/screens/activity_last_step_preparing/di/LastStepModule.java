/*
 * Supplies bindings for the last-step preparing screen. It holds the view passed at construction
 * and exposes three implementation classes under their interface types. The Provide*Factory
 * classes call these methods, so each binding is exactly the object handed in.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di;

import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepInteractorImpl;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPresenter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPresenterContract;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingPresenter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingPresenterImpl;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingRouterView;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepView;

public final class LastStepModule {

    /**
     * View given to the constructor; getRoot returns this same reference for the module's
     * lifetime.
     */
    private final LastStepView root;

    public LastStepModule(LastStepView root) {
        this.root = root;
    }

    /**
     * Returns its argument unchanged, so callers receive the LastStepInteractorImpl itself as a
     * LastStepPreparingRouterView.
     */
    public final LastStepPreparingRouterView bindPreparing(LastStepInteractorImpl impl) {
        return impl;
    }

    public final LastStepPresenterContract bindStep(LastStepPresenter impl) {
        return impl;
    }

    public final LastStepPreparingPresenter bindOptions(LastStepPreparingPresenterImpl impl) {
        return impl;
    }

    public final LastStepView getRoot() {
        return root;
    }

}
