/*
 * Component entry point that injects dependencies into a ChangeParametersFragment target.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters.modules;

import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment;

public interface MainActivitySubcomponent {
    void inject(ChangeParametersFragment target);
}
