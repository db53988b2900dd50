/*
 * Builds the provider chain for the feedback screen from one FeedbackModule and the parent
 * component's shared providers, then uses it to fill a FeedbackActivity. The constructor runs
 * initialize once, which wires each Provider to the ones created before it and ends in
 * feedbackViewProvider. inject then takes the parent's view-model factory and this chain's
 * FeedbackView and hands both to the activity's field injectors. The parent is kept so that its
 * providers can be read both while wiring and at injection time.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_feedback.CachedFeedbackSettings;
import com.lorberia.workout100days.screens.activity_feedback.CachedFeedbackSettingsFactory;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackActivity;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackActivityInjector;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackNavigator;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackPresenter;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackPresenterFactory;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackRouter;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackRouterFactory;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackScreenArgs;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackSettings;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackView;
import com.lorberia.workout100days.screens.activity_feedback.di.ArgsFactory;
import com.lorberia.workout100days.screens.activity_feedback.di.FeedbackInjector;
import com.lorberia.workout100days.screens.activity_feedback.di.FeedbackModule;
import com.lorberia.workout100days.screens.activity_feedback.di.NavigatorFactory;
import com.lorberia.workout100days.screens.activity_feedback.di.RouterFactory;
import com.lorberia.workout100days.screens.activity_feedback.di.SettingsFactory;
import com.lorberia.workout100days.screens.activity_feedback.di.ViewFactory;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ViewModelFieldInjector;

/**
 * The feedback graph of DaggerAppComponent, built from one FeedbackModule.
 */
final class FeedbackInjectorImpl implements FeedbackInjector {
  /**
   * Source of the app-wide providers this graph reads: the settings store, the preferences and the
   * view-model factory. It is never replaced after construction.
   */
  private final DaggerAppComponent parent;

  private Provider<FeedbackScreenArgs> feedbackScreenArgsProvider;

  private Provider<ForwardingNavigator> forwardingNavigatorProvider;

  private Provider<FeedbackRouter> feedbackRouterProvider;

  private Provider<FeedbackNavigator> feedbackNavigatorProvider;

  private Provider<CachedFeedbackSettings> cachedFeedbackSettingsProvider;

  private Provider<FeedbackSettings> feedbackSettingsProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private Provider<FeedbackView> feedbackViewProvider;

  FeedbackInjectorImpl(DaggerAppComponent parent, FeedbackModule module) {
    this.parent = parent;
    initialize(module);
  }

  /**
   * Order matters. Each create call receives the current value of the provider fields it depends
   * on, so a field passed before it is assigned would be handed over as null. The chain runs args
   * and forwarding navigator first, then router, navigator, cached settings, settings, presenter
   * and finally the view.
   */
  private void initialize(FeedbackModule module) {
    this.feedbackScreenArgsProvider = ArgsFactory.create(module);
    this.forwardingNavigatorProvider = RouterFactory.create(module);
    this.feedbackRouterProvider = FeedbackRouterFactory.create(forwardingNavigatorProvider);
    this.feedbackNavigatorProvider = NavigatorFactory.create(module, feedbackRouterProvider);
    this.cachedFeedbackSettingsProvider = CachedFeedbackSettingsFactory.create(parent.settingsStoreProvider, parent.appPreferencesProvider);
    this.feedbackSettingsProvider = SettingsFactory.create(module, cachedFeedbackSettingsProvider);
    this.feedbackPresenterProvider = FeedbackPresenterFactory.create(feedbackScreenArgsProvider, feedbackSettingsProvider, feedbackNavigatorProvider);
    this.feedbackViewProvider = ViewFactory.create(module, feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // Both get calls happen here, when the activity is injected, not when the graph is built in
    // initialize.
    ViewModelFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    FeedbackActivityInjector.injectPresenter(instance, feedbackViewProvider.get());
    return instance;
  }
}
