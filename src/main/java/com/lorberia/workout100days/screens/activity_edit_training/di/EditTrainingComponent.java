/*
 * Declares the injection entry points for the edit-training activity. It fills an
 * EditTrainingActivity's injected members and builds four child components. Each child is built
 * from a module instance that the caller passes in.
 */
package com.lorberia.workout100days.screens.activity_edit_training.di;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingActivity;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di.BasicModule;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di.BasicSubcomponent;
import com.lorberia.workout100days.screens.activity_edit_training.set.di.ViewInjector;
import com.lorberia.workout100days.screens.activity_edit_training.set.di.ViewModule;

public interface EditTrainingComponent {
    void inject(EditTrainingActivity activity);

    com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditComponent trainingEditSubcomponent
            (com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditModule module);

    /**
     * Fully qualified because this child's component and module share their simple names with
     * EditTrainingComponent and EditTrainingModule in this package.
     */
    com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingComponent editTrainingSubcomponent
            (com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule module);

    BasicSubcomponent basicSubcomponent(BasicModule module);

    ViewInjector viewSubcomponent(ViewModule module);
}
