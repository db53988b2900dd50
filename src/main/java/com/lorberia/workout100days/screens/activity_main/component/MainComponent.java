package com.lorberia.workout100days.screens.activity_main.component;

import com.lorberia.workout100days.screens.activity_main.MainActivity;
import com.lorberia.workout100days.screens.activity_main.articles.di.ArticlesComponent;
import com.lorberia.workout100days.screens.activity_main.articles.di.ArticlesModule;
import com.lorberia.workout100days.screens.activity_main.change_parameters.di.ChangeParametersComponent;
import com.lorberia.workout100days.screens.activity_main.change_parameters.di.ChangeParametersModule;
import com.lorberia.workout100days.screens.activity_main.change_photos.di.ChangePhotosComponent;
import com.lorberia.workout100days.screens.activity_main.change_photos.di.ChangePhotosModule;
import com.lorberia.workout100days.screens.activity_main.home.di.HomeComponent;
import com.lorberia.workout100days.screens.activity_main.home.di.HomeModule;
import com.lorberia.workout100days.screens.activity_main.progress.di.ProgressComponent;
import com.lorberia.workout100days.screens.activity_main.progress.di.ProgressModule;
import com.lorberia.workout100days.screens.activity_main.settings.di.SettingsComponent;
import com.lorberia.workout100days.screens.activity_main.settings.di.SettingsModule;
import com.lorberia.workout100days.screens.activity_main.trainings.di.TrainingsComponent;
import com.lorberia.workout100days.screens.activity_main.trainings.di.TrainingsModule;

/**
 * Graph for the main activity. Each create method takes the module for one screen and returns that
 * screen's child graph, so every tab and the two change screens get their own. inject fills
 * MainActivity's injected members.
 */
public interface MainComponent {

      HomeComponent createHomeComponent(HomeModule module);

      TrainingsComponent createTrainingsComponent(TrainingsModule module);

      ArticlesComponent createArticlesComponent(ArticlesModule module);

    void inject(MainActivity activity);

    SettingsComponent createSettingsComponent(SettingsModule module) ;

    ProgressComponent createProgressComponent(ProgressModule module);

    ChangePhotosComponent createChangePhotosComponent(ChangePhotosModule module);

    ChangeParametersComponent createChangeParametersComponent(ChangeParametersModule module);
}
