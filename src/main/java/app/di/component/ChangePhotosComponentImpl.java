/*
 * Wires one ChangePhotosFragment. The module gives the view, and the navigator handed over by the
 * enclosing screen's component drives the lifecycle. Both feed the presenter, which the module
 * wraps as the router. inject stores that router as the fragment's presenter, next to the parent's
 * shared view-model factory and event helper.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailActivityMembersInjector;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycle;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycleImpl;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycleImpl_Factory;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailPresenter_Factory;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailRouter;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailView;
import com.lorberia.workout100days.screens.activity_main.change_photos.ResumeRefresher;
import com.lorberia.workout100days.screens.activity_main.di.ItemFactory;
import com.lorberia.workout100days.screens.activity_main.di.ScreenComponentFactory;
import com.lorberia.workout100days.screens.activity_main.di.ScreenInjector;
import com.lorberia.workout100days.screens.activity_main.di.ScreenModule;
import com.lorberia.workout100days.screens.activity_main.di.SectionFactory;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ActivityFieldInjector;

/**
 * The change-photos graph, built from one ScreenModule under a host screen that supplies the
 * navigator (the main screen's tabs or the onboarding steps).
 */
final class ChangePhotosComponentImpl implements ScreenInjector {
  /**
   * Supplies the view-model factory and session updater shared by all screens.
   */
  private final DaggerAppComponent parent;

  private Provider<DetailView> detailViewProvider;

  private Provider<DetailLifecycleImpl> detailLifecycleImplProvider;

  private Provider<DetailLifecycle> detailLifecycleProvider;

  private Provider<ResumeRefresher> resumeRefresherProvider;

  private Provider<DetailRouter> detailRouterProvider;

  /**
   * The navigator provider comes from the caller, not from the module.
   */
  ChangePhotosComponentImpl(DaggerAppComponent parent, Provider<ForwardingNavigator> navigatorProvider, ScreenModule module) {
    this.parent = parent;
    initialize(navigatorProvider, module);
  }

  /**
   * Assigned in dependency order, view and lifecycle first and then presenter and router, since
   * each factory takes its inputs by value when it is created.
   */
  private void initialize(Provider<ForwardingNavigator> navigatorProvider, ScreenModule module) {
    this.detailViewProvider = ScreenComponentFactory.create(module);
    this.detailLifecycleImplProvider = DetailLifecycleImpl_Factory.create(navigatorProvider);
    // The module binds the lifecycle implementation to the DetailLifecycle type that the presenter
    // takes.
    this.detailLifecycleProvider = ItemFactory.create(module, detailLifecycleImplProvider);
    // The presenter built from view and lifecycle is held under the ResumeRefresher type.
    this.resumeRefresherProvider = DetailPresenter_Factory.create(detailViewProvider, detailLifecycleProvider);
    // The module wraps that presenter as the DetailRouter injected into the fragment.
    this.detailRouterProvider = SectionFactory.create(module, resumeRefresherProvider);
  }

  @Override
  public void inject(ChangePhotosFragment activity) {
    injectChangePhotosFragment(activity);
  }

  private ChangePhotosFragment injectChangePhotosFragment(ChangePhotosFragment instance) {
    ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    // The router built above goes into the fragment through injectPresenter.
    DetailActivityMembersInjector.injectPresenter(instance, detailRouterProvider.get());
    DetailActivityMembersInjector.injectEventHelper(instance, parent.sessionUpdaterProvider.get());
    return instance;
  }
}
