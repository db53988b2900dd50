/*
 * Holds the per-activity objects for the edit-training screen and binds its interfaces to concrete
 * classes. The model, presenter and router implementations come back typed as their interfaces.
 * The activity and a navigator built around it are exposed as plain getters. The navigator is
 * created once in the constructor, so every factory that reads getNavigator from the same module
 * instance receives the same SingleFragmentNavigator.
 */
package com.lorberia.workout100days.screens.activity_edit_training.di;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingModel;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingModelImpl;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingNavigator;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingRouter;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingScreenResolver;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingView;

import app.navigation.ForwardingNavigator;
import app.navigation.SingleFragmentNavigator;

public final class EditTrainingModule {

    private final SingleFragmentNavigator navigator;
    private final EditTrainingMvpView activity;

    public EditTrainingModule(final EditTrainingMvpView activity) {
        this.activity = activity;
        // The navigator places screens resolved by EditTrainingScreenResolver into the view with
        // id R.id.container of this activity.
        this.navigator = new SingleFragmentNavigator(activity, EditTrainingScreenResolver.INSTANCE, R.id.container);
    }

    // Model
    public final EditTrainingModel provideModel(final EditTrainingModelImpl exerciseModel) {
        return exerciseModel;
    }

    // Presenter
    public final EditTrainingView provideView(final EditTrainingPresenter exercisePresenter) {
        return exercisePresenter;
    }

    // Router
    public final EditTrainingNavigator provideNavigator(final EditTrainingRouter router) {
        return router;
    }

    public final ForwardingNavigator getNavigator() {
        return this.navigator;
    }

    public final EditTrainingMvpView getActivity() {
        return activity;
    }
}
