/*
 * Declares the main activity's injection entry points: inject fills a MainActivity, and seven
 * create methods each take a module and return the injector for one screen (home, trainings,
 * articles, settings, progress, change photos, change parameters), one per Screen constant.
 * Several modules and injectors share simple names across packages, so fully qualified names tell
 * them apart.
 */
package com.lorberia.workout100days.screens.activity_main.component;

import com.lorberia.workout100days.screens.activity_main.MainActivity;
import com.lorberia.workout100days.screens.activity_main.injection.modules.MainActivityInjector;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivitySubcomponent;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule;
import com.lorberia.workout100days.screens.activity_main.di.module.ActivityMainModule;
import com.lorberia.workout100days.screens.activity_main.di.module2.ActivityInjector;
import com.lorberia.workout100days.screens.activity_main.module.MainScreenInjector;

public interface MainComponent {

      com.lorberia.workout100days.screens.activity_main.di.module.ScreenInjector createHomeComponent(ActivityMainModule module);

      MainScreenInjector createTrainingsComponent(com.lorberia.workout100days.screens.activity_main.module.ActivityModule module);

      /**
       * The MainActivityInjector returned here comes from the injection.modules package, not the
       * one in activity_main.
       */
      MainActivityInjector createArticlesComponent(com.lorberia.workout100days.screens.activity_main.injection.modules.ActivityModule module);

    void inject(MainActivity activity);

    ActivityInjector createSettingsComponent(com.lorberia.workout100days.screens.activity_main.di.module2.ActivityModule module) ;

    com.lorberia.workout100days.screens.activity_main.presentation.injection.ScreenInjector createProgressComponent(com.lorberia.workout100days.screens.activity_main.presentation.injection.ScreenModule module);

    com.lorberia.workout100days.screens.activity_main.di.ScreenInjector createChangePhotosComponent(com.lorberia.workout100days.screens.activity_main.di.ScreenModule module);

    MainActivitySubcomponent createChangeParametersComponent(MainActivityModule module);
}
