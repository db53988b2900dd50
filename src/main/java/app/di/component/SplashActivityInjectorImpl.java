/*
 * Wires the splash screen's providers once, from a SplashModule and the parent component, then
 * sets SplashActivity's fields on inject. The module supplies the screen and a
 * ForwardingNavigator. A navigator is built over that ForwardingNavigator and an interactor over
 * the parent's app preferences. The presenter combines screen, navigator and interactor, and the
 * module wraps it into the SplashView that inject hands to the activity.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_splash.SplashActivity;
import com.lorberia.workout100days.screens.activity_splash.SplashActivityMembersInjector;
import com.lorberia.workout100days.screens.activity_splash.SplashInteractor;
import com.lorberia.workout100days.screens.activity_splash.SplashInteractorImpl;
import com.lorberia.workout100days.screens.activity_splash.SplashInteractorImplFactory;
import com.lorberia.workout100days.screens.activity_splash.SplashNavigator;
import com.lorberia.workout100days.screens.activity_splash.SplashNavigatorImpl;
import com.lorberia.workout100days.screens.activity_splash.SplashNavigatorImplFactory;
import com.lorberia.workout100days.screens.activity_splash.SplashPresenter;
import com.lorberia.workout100days.screens.activity_splash.SplashPresenterFactory;
import com.lorberia.workout100days.screens.activity_splash.SplashScreen;
import com.lorberia.workout100days.screens.activity_splash.SplashView;
import com.lorberia.workout100days.screens.activity_splash.di.SplashActivityInjector;
import com.lorberia.workout100days.screens.activity_splash.di.SplashInteractorFactory;
import com.lorberia.workout100days.screens.activity_splash.di.SplashModule;
import com.lorberia.workout100days.screens.activity_splash.di.SplashNavigatorFactory;
import com.lorberia.workout100days.screens.activity_splash.di.SplashNavigatorHolderFactory;
import com.lorberia.workout100days.screens.activity_splash.di.SplashScreenFactory;
import com.lorberia.workout100days.screens.activity_splash.di.SplashViewFactory;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ViewModelFieldInjector;

/**
 * The splash graph of DaggerAppComponent, built from one SplashModule.
 */
final class SplashActivityInjectorImpl implements SplashActivityInjector {
  /**
   * Used for appPreferencesProvider while wiring, and for viewModelFactoryProvider on each inject.
   */
  private final DaggerAppComponent parent;

  private Provider<SplashScreen> splashScreenProvider;

  private Provider<ForwardingNavigator> forwardingNavigatorProvider;

  private Provider<SplashNavigatorImpl> splashNavigatorImplProvider;

  private Provider<SplashNavigator> splashNavigatorProvider;

  private Provider<SplashInteractorImpl> splashInteractorImplProvider;

  private Provider<SplashInteractor> splashInteractorProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<SplashView> splashViewProvider;

  SplashActivityInjectorImpl(DaggerAppComponent parent, SplashModule module) {
    this.parent = parent;
    initialize(module);
  }

  /**
   * Order matters: every create call takes fields assigned above it, and a field not yet assigned
   * would still be null.
   */
  private void initialize(SplashModule module) {
    this.splashScreenProvider = SplashScreenFactory.create(module);
    // The ForwardingNavigator comes from the splash module, not from the parent component.
    this.forwardingNavigatorProvider = SplashNavigatorHolderFactory.create(module);
    this.splashNavigatorImplProvider = SplashNavigatorImplFactory.create(forwardingNavigatorProvider);
    // The module exposes the implementation under the SplashNavigator type the presenter asks for;
    // the interactor below follows the same pattern.
    this.splashNavigatorProvider = SplashNavigatorFactory.create(module, splashNavigatorImplProvider);
    // The interactor's only parent dependency is the app preferences provider.
    this.splashInteractorImplProvider = SplashInteractorImplFactory.create(parent.appPreferencesProvider);
    this.splashInteractorProvider = SplashInteractorFactory.create(module, splashInteractorImplProvider);
    this.splashPresenterProvider = SplashPresenterFactory.create(splashScreenProvider, splashNavigatorProvider, splashInteractorProvider);
    this.splashViewProvider = SplashViewFactory.create(module, splashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * get() runs on both providers for every injection. The view-model factory is set first, then
   * the view, and the same activity is returned.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    ViewModelFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    SplashActivityMembersInjector.injectView(instance, splashViewProvider.get());
    return instance;
  }
}
