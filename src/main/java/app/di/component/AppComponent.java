/*
 * Declares the application-level component, annotated @Singleton, whose only members are eight
 * factory methods for screen-level components and injectors. Each method takes one module from a
 * screen package and returns the component or injector type from that same package. The interface
 * holds no state of its own. Three of the methods return types ending in Injector rather than
 * Component: those for the splash, feedback and rest screens.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_article.di.ArticleComponent;
import com.lorberia.workout100days.screens.activity_article.di.ArticleModule;
import com.lorberia.workout100days.screens.activity_edit_training.di.EditTrainingComponent;
import com.lorberia.workout100days.screens.activity_edit_training.di.EditTrainingModule;
import com.lorberia.workout100days.screens.activity_feedback.di.FeedbackInjector;
import com.lorberia.workout100days.screens.activity_feedback.di.FeedbackModule;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.LastStepPreparingComponent;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.LastStepPreparingModule;
import com.lorberia.workout100days.screens.activity_login.di.LoginActivityComponent;
import com.lorberia.workout100days.screens.activity_login.di.LoginModule;
import com.lorberia.workout100days.screens.activity_main.component.MainComponent;
import com.lorberia.workout100days.screens.activity_main.component.MainModule;
import com.lorberia.workout100days.screens.activity_rest.di.RestActivityInjector;
import com.lorberia.workout100days.screens.activity_rest.di.RestModule;
import com.lorberia.workout100days.screens.activity_splash.di.SplashActivityInjector;
import com.lorberia.workout100days.screens.activity_splash.di.SplashModule;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
    SplashActivityInjector createSplashComponent(SplashModule module);

    LoginActivityComponent createLoginComponent(LoginModule workoutModule);

    FeedbackInjector createFeedbackComponent(FeedbackModule feedbackModule);

    RestActivityInjector createRestComponent(RestModule restModule);

    /**
     * MainComponent and MainModule come from a component package rather than a di package, so
     * their imports must follow that path.
     */
    MainComponent createMainComponent(MainModule todayWorkoutModule);

    ArticleComponent createArticleComponent(ArticleModule articleModule);

    EditTrainingComponent createEditTrainingComponent(EditTrainingModule editTrainingModule);

    /**
     * The LastStepPreparing types come from a di2 package rather than di, so their imports must
     * match that path.
     */
    LastStepPreparingComponent createLastStepPreparingComponent(LastStepPreparingModule lastStepPreparingModule);
}
