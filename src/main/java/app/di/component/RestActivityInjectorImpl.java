/*
 * Builds the rest activity's providers from a RestModule and injects RestActivity. Unlike the main
 * screen's child graphs, it takes its forwarding navigator from its own module instead of from
 * another graph. initialize chains the screen, navigator and preferences into RestPresenterImpl,
 * which the module exposes as the RestCounter that is injected.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_rest.RestActivity;
import com.lorberia.workout100days.screens.activity_rest.RestActivityMembersInjector;
import com.lorberia.workout100days.screens.activity_rest.RestCounter;
import com.lorberia.workout100days.screens.activity_rest.RestDependencies;
import com.lorberia.workout100days.screens.activity_rest.RestNavigator;
import com.lorberia.workout100days.screens.activity_rest.RestNavigatorFactory;
import com.lorberia.workout100days.screens.activity_rest.RestPreferences;
import com.lorberia.workout100days.screens.activity_rest.RestPreferencesFactory;
import com.lorberia.workout100days.screens.activity_rest.RestPreferencesWrapper;
import com.lorberia.workout100days.screens.activity_rest.RestPresenterImpl;
import com.lorberia.workout100days.screens.activity_rest.RestScreen;
import com.lorberia.workout100days.screens.activity_rest.RestViewModelFactory;
import com.lorberia.workout100days.screens.activity_rest.di.RestActivityInjector;
import com.lorberia.workout100days.screens.activity_rest.di.RestInteractorFactory;
import com.lorberia.workout100days.screens.activity_rest.di.RestModule;
import com.lorberia.workout100days.screens.activity_rest.di.RestNavigatorHolderFactory;
import com.lorberia.workout100days.screens.activity_rest.di.RestScreenFactory;
import com.lorberia.workout100days.screens.activity_rest.di.RestViewFactory;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ViewModelFieldInjector;

/**
 * The rest-screen graph of DaggerAppComponent, built from one RestModule.
 */
final class RestActivityInjectorImpl implements RestActivityInjector {
  /**
   * Only settingsStoreProvider and viewModelFactoryProvider are read from the parent.
   */
  private final DaggerAppComponent parent;

  private Provider<RestScreen> restScreenProvider;

  private Provider<ForwardingNavigator> forwardingNavigatorProvider;

  private Provider<RestNavigator> restNavigatorProvider;

  private Provider<RestDependencies> restDependenciesProvider;

  private Provider<RestPreferencesWrapper> restPreferencesWrapperProvider;

  private Provider<RestPreferences> restPreferencesProvider;

  private Provider<RestPresenterImpl> restPresenterImplProvider;

  private Provider<RestCounter> restCounterProvider;

  RestActivityInjectorImpl(DaggerAppComponent parent, RestModule module) {
    this.parent = parent;
    initialize(module);
  }

  /**
   * Order is required because each line uses providers assigned above it. The chain runs
   * navigator, then RestNavigator, then RestDependencies. The settings store becomes the wrapper
   * and then RestPreferences. Screen, preferences and dependencies then make the presenter, and
   * the module exposes it as RestCounter.
   */
  private void initialize(RestModule module) {
    this.restScreenProvider = RestScreenFactory.create(module);
    this.forwardingNavigatorProvider = RestNavigatorHolderFactory.create(module);
    this.restNavigatorProvider = RestNavigatorFactory.create(forwardingNavigatorProvider);
    // Fully qualified because two classes share the name RestNavigatorFactory. The one above wraps
    // the navigator, and this one lets the module expose the result as RestDependencies.
    this.restDependenciesProvider = com.lorberia.workout100days.screens.activity_rest.di.RestNavigatorFactory.create(module, restNavigatorProvider);
    // The preferences wrapper depends only on the parent's settings store, not on the module.
    this.restPreferencesWrapperProvider = RestPreferencesFactory.create(parent.settingsStoreProvider);
    this.restPreferencesProvider = RestInteractorFactory.create(module, restPreferencesWrapperProvider);
    this.restPresenterImplProvider = RestViewModelFactory.create(restScreenProvider, restPreferencesProvider, restDependenciesProvider);
    this.restCounterProvider = RestViewFactory.create(module, restPresenterImplProvider);
  }

  @Override
  public void inject(RestActivity activity) {
    injectRestActivity(activity);
  }

  private RestActivity injectRestActivity(RestActivity instance) {
    // The view-model factory is set first, then the counter is fetched from its provider when
    // injection happens.
    ViewModelFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    RestActivityMembersInjector.injectCounter(instance, restCounterProvider.get());
    return instance;
  }
}
