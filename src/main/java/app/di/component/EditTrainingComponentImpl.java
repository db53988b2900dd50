/*
 * Builds the dependency graph for the training editor screen: one EditTrainingModule seeds a chain
 * of javax.inject providers, and that chain ends in the view handed to EditTrainingActivity. Four
 * inner graphs, one per fragment, are created on demand through the subcomponent methods. Each
 * reads the outer navigator and MVP-view providers and the app-wide providers on parent, so every
 * fragment routes through the same ForwardingNavigator source. All provider fields are filled once
 * in the constructor, before any inject or subcomponent call can see them. Injection then only
 * calls get() on the finished chain.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingActivity;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingActivityInjector;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingModel;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingModelFactory;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingModelImpl;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingNavigator;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingPresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingRouter;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingRouterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingView;
import com.lorberia.workout100days.screens.activity_edit_training.data.DayEditPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.data.EditorListView;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingDataPresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingDaysRepository;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditFragmentMembersInjector;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditPresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditRouter;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditRouterImpl;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditRouterImplFactory;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditView;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingsPreviewDataSource;
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingsPreviewFragment;
import com.lorberia.workout100days.screens.activity_edit_training.di.ActivityFactory;
import com.lorberia.workout100days.screens.activity_edit_training.di.EditTrainingComponent;
import com.lorberia.workout100days.screens.activity_edit_training.di.EditTrainingModule;
import com.lorberia.workout100days.screens.activity_edit_training.di.ExerciseHostFactory;
import com.lorberia.workout100days.screens.activity_edit_training.di.ExerciseViewFactory;
import com.lorberia.workout100days.screens.activity_edit_training.di.LocalFactory;
import com.lorberia.workout100days.screens.activity_edit_training.di.RouterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.editor.module.EditorListViewFactory;
import com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditBasePresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditComponent;
import com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditContentViewFactory;
import com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditModule;
import com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditRouterModuleFactory;
import com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditViewFactory;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicMembersInjector;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicPresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicView;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.ExerciseEditorFragment;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di.BasicModule;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di.BasicSubcomponent;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di.BasicViewFactory;
import com.lorberia.workout100days.screens.activity_edit_training.factory.EditPresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.factory.ItemSource;
import com.lorberia.workout100days.screens.activity_edit_training.factory.TrainingListBuilder;
import com.lorberia.workout100days.screens.activity_edit_training.set.EditTrainingSetFragment;
import com.lorberia.workout100days.screens.activity_edit_training.set.ExerciseMembersInjector;
import com.lorberia.workout100days.screens.activity_edit_training.set.ExercisePresenter;
import com.lorberia.workout100days.screens.activity_edit_training.set.ExercisePresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.set.ExerciseView;
import com.lorberia.workout100days.screens.activity_edit_training.set.di.ViewInjector;
import com.lorberia.workout100days.screens.activity_edit_training.set.di.ViewModule;
import com.lorberia.workout100days.screens.activity_edit_training.set.di.ViewModule_ProvideViewFactory;
import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingListPresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingSetPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingsListView;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingContract;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingMembersInjector;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingPositionView;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingPresenterProvider;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.ExecutionStorageImpl;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.TrainingExecutionFragment;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule_ProvideContractFactory;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule_ProvidePositionViewFactory;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule_ProvidePresenterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule_ProvideRouterFactory;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule_ProvideViewFactory;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ActivityFieldInjector;
import app.ui.base.ViewModelFieldInjector;

/**
 * The edit-training graph, built from one EditTrainingModule; its four fragment graphs are the inner
 * classes below and share the activity's navigator and view.
 */
final class EditTrainingComponentImpl implements EditTrainingComponent {
  /**
   * App-level graph whose package-visible providers (view-model factory, item DAO, settings store,
   * session updater and others) are read by this class and by every inner graph.
   */
  private final DaggerAppComponent parent;

  /**
   * Comes straight from the module with no dependencies. The activity presenter and the
   * TrainingEdit and TrainingExecution graphs read it, so those fragments see the same MVP-view
   * source as the activity.
   */
  private Provider<EditTrainingMvpView> editTrainingMvpViewProvider;

  /**
   * The one navigator provider in the whole screen graph. The activity router and every inner
   * graph's router or presenter are built on top of it.
   */
  private Provider<ForwardingNavigator> forwardingNavigatorProvider;

  /**
   * Concrete model provider. It is only used as input to editTrainingModelProvider, which the
   * module turns into the EditTrainingModel interface the presenter asks for.
   */
  private Provider<EditTrainingModelImpl> editTrainingModelImplProvider;

  private Provider<EditTrainingModel> editTrainingModelProvider;

  private Provider<EditTrainingRouter> editTrainingRouterProvider;

  /**
   * Navigator the activity presenter receives. It is built by the module from the router, which in
   * turn wraps the forwarding navigator.
   */
  private Provider<EditTrainingNavigator> editTrainingNavigatorProvider;

  private Provider<EditTrainingPresenter> editTrainingPresenterProvider;

  /**
   * End of the activity chain: the only provider injectEditTrainingActivity pulls from this
   * graph's own fields.
   */
  private Provider<EditTrainingView> editTrainingViewProvider;

  /**
   * The parent must be stored before initialize runs, because the inner graphs later read parent's
   * providers through this instance.
   */
  EditTrainingComponentImpl(DaggerAppComponent parent, EditTrainingModule module) {
    this.parent = parent;
    initialize(module);
  }

  /**
   * Each factory's create() takes the provider object itself, so a field must be assigned before
   * it is passed on. Moving a line above the one that fills its argument would hand a null
   * provider to the factory. For example, the router line must follow the forwarding-navigator
   * line. The chain runs module inputs, then model, then router and navigator, then presenter,
   * then view.
   */
  private void initialize(EditTrainingModule module) {
    this.editTrainingMvpViewProvider = ActivityFactory.create(module);
    this.forwardingNavigatorProvider = RouterFactory.create(module);
    // No arguments: the model implementation depends on nothing from this graph or from parent.
    this.editTrainingModelImplProvider = EditTrainingModelFactory.create();
    this.editTrainingModelProvider = ExerciseViewFactory.create(module, editTrainingModelImplProvider);
    this.editTrainingRouterProvider = EditTrainingRouterFactory.create(forwardingNavigatorProvider);
    this.editTrainingNavigatorProvider = LocalFactory.create(module, editTrainingRouterProvider);
    // The presenter combines three independent branches: the module's MVP view, the model, and the
    // navigator built on the router.
    this.editTrainingPresenterProvider = EditTrainingPresenterFactory.create(editTrainingMvpViewProvider, editTrainingModelProvider, editTrainingNavigatorProvider);
    this.editTrainingViewProvider = ExerciseHostFactory.create(module, editTrainingPresenterProvider);
  }

  /**
   * Delegates to the private injector. The activity is modified in place, so the returned
   * reference is not needed.
   */
  @Override
  public void inject(EditTrainingActivity activity) {
    injectEditTrainingActivity(activity);
  }

  @Override
  public TrainingEditComponent trainingEditSubcomponent(TrainingEditModule module) {
    // Every call builds a new inner graph with its own provider fields. Two fragments get separate
    // chains below the shared outer providers.
    return new TrainingEditComponentImpl(module);
  }

  @Override
  public com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingComponent editTrainingSubcomponent(
      com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule module) {
    // Fully qualified types are needed because the training_execution package reuses the simple
    // names EditTrainingComponent and EditTrainingModule, which are already imported from the di
    // package.
    return new TrainingExecutionComponentImpl(module);
  }

  @Override
  public BasicSubcomponent basicSubcomponent(BasicModule module) {
    return new BasicSubcomponentImpl(module);
  }

  @Override
  public ViewInjector viewSubcomponent(ViewModule module) {
    return new ViewInjectorImpl(module);
  }

  private EditTrainingActivity injectEditTrainingActivity(EditTrainingActivity instance) {
    // The view-model factory is fetched from parent at injection time, not captured during
    // initialize, so each inject call makes a fresh get().
    ViewModelFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    // Fetching the view runs the whole chain from the module's MVP view through the presenter, one
    // get() per dependency as the factories request them.
    EditTrainingActivityInjector.injectView(instance, editTrainingViewProvider.get());
    return instance;
  }

  /**
   * Graph for TrainingsPreviewFragment. It mixes its own module with the outer MVP view and
   * navigator providers, plus four data providers from parent.
   */
  private final class TrainingEditComponentImpl implements TrainingEditComponent {
    private Provider<EditorListView> editorListViewProvider;

    private Provider<TrainingListBuilder> trainingListBuilderProvider;

    private Provider<ItemSource> itemSourceProvider;

    private Provider<TrainingDaysRepository> trainingDaysRepositoryProvider;

    private Provider<TrainingsPreviewDataSource> trainingsPreviewDataSourceProvider;

    private Provider<TrainingEditRouterImpl> trainingEditRouterImplProvider;

    private Provider<TrainingEditRouter> trainingEditRouterProvider;

    private Provider<DayEditPresenter> dayEditPresenterProvider;

    private Provider<TrainingEditView> trainingEditViewProvider;

    private TrainingEditComponentImpl(TrainingEditModule module) {
      initialize(module);
    }

    /**
     * Same ordering rule as the outer initialize: the list builder must exist before the item
     * source, and the repository before the preview data source.
     */
    private void initialize(TrainingEditModule module) {
      this.editorListViewProvider = EditorListViewFactory.create(module);
      // Reads the outer editTrainingMvpViewProvider, so the list builder sees the activity's MVP
      // view, not one from this fragment's module.
      this.trainingListBuilderProvider = EditPresenterFactory.create(editTrainingMvpViewProvider);
      this.itemSourceProvider = TrainingEditContentViewFactory.create(module, trainingListBuilderProvider);
      // Built only from parent providers. Nothing from this fragment's module or the outer graph
      // feeds the repository.
      this.trainingDaysRepositoryProvider = TrainingDataPresenterFactory.create(parent.itemDaoProvider, parent.userInfoServiceProvider, parent.activityRepositoryProvider, parent.settingsStoreProvider);
      this.trainingsPreviewDataSourceProvider = TrainingEditBasePresenterFactory.create(module, trainingDaysRepositoryProvider);
      // Router implementation on the shared forwarding navigator, so fragment routing reaches the
      // same navigator as the activity.
      this.trainingEditRouterImplProvider = TrainingEditRouterImplFactory.create(forwardingNavigatorProvider);
      this.trainingEditRouterProvider = TrainingEditRouterModuleFactory.create(module, trainingEditRouterImplProvider);
      // The presenter takes five providers; the last, editTrainingMvpViewProvider, is again the
      // outer activity-level one.
      this.dayEditPresenterProvider = TrainingEditPresenterFactory.create(editorListViewProvider, itemSourceProvider, trainingsPreviewDataSourceProvider, trainingEditRouterProvider, editTrainingMvpViewProvider);
      this.trainingEditViewProvider = TrainingEditViewFactory.create(module, dayEditPresenterProvider);
    }

    @Override
    public void inject(TrainingsPreviewFragment fragment) {
      injectTrainingsPreviewFragment(fragment);
    }

    private TrainingsPreviewFragment injectTrainingsPreviewFragment(TrainingsPreviewFragment instance) {
      // Uses ActivityFieldInjector rather than the ViewModelFieldInjector used for the activity,
      // but with the same parent view-model factory.
      ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
      TrainingEditFragmentMembersInjector.injectEditView(instance, trainingEditViewProvider.get());
      // The session updater from parent goes into the field set by injectTrainingSettings.
      TrainingEditFragmentMembersInjector.injectTrainingSettings(instance, parent.sessionUpdaterProvider.get());
      return instance;
    }
  }

  /**
   * Graph for TrainingExecutionFragment, using the training_execution types that share simple
   * names with the outer ones.
   */
  private final class TrainingExecutionComponentImpl
      implements com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingComponent {
    /**
     * Shadows the outer editTrainingViewProvider. Inside this class the bare name means this
     * field, so the outer one would have to be reached as
     * EditTrainingComponentImpl.this.editTrainingViewProvider.
     */
    private Provider<com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingView> editTrainingViewProvider;

    private Provider<TrainingSetPresenter> trainingSetPresenterProvider;

    private Provider<TrainingsListView> trainingsListViewProvider;

    private Provider<ExecutionStorageImpl> executionStorageImplProvider;

    private Provider<EditTrainingContract> editTrainingContractProvider;

    private Provider<com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingRouterImpl> editTrainingRouterImplProvider;

    private Provider<com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingRouter> editTrainingRouterProvider;

    private Provider<com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingPresenter> editTrainingPresenterProvider;

    private Provider<EditTrainingPositionView> editTrainingPositionViewProvider;

    private TrainingExecutionComponentImpl(
        com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule module) {
      initialize(module);
    }

    private void initialize(
        com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule module) {
      this.editTrainingViewProvider = EditTrainingModule_ProvideViewFactory.create(module);
      // The list presenter is built from the outer MVP-view provider, not from this fragment's
      // module.
      this.trainingSetPresenterProvider = TrainingListPresenterFactory.create(editTrainingMvpViewProvider);
      this.trainingsListViewProvider = EditTrainingModule_ProvidePresenterFactory.create(module, trainingSetPresenterProvider);
      // The training_execution EditTrainingPresenterFactory, not the imported one; it yields an
      // ExecutionStorageImpl from parent's item DAO and settings store.
      this.executionStorageImplProvider = com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingPresenterFactory.create(parent.itemDaoProvider, parent.settingsStoreProvider);
      this.editTrainingContractProvider = EditTrainingModule_ProvideContractFactory.create(module, executionStorageImplProvider);
      // The training_execution router factory, again on the shared forwarding navigator.
      this.editTrainingRouterImplProvider = com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingRouterFactory.create(forwardingNavigatorProvider);
      this.editTrainingRouterProvider = EditTrainingModule_ProvideRouterFactory.create(module, editTrainingRouterImplProvider);
      this.editTrainingPresenterProvider = EditTrainingPresenterProvider.create(editTrainingViewProvider, trainingsListViewProvider, editTrainingContractProvider, editTrainingRouterProvider);
      this.editTrainingPositionViewProvider = EditTrainingModule_ProvidePositionViewFactory.create(module, editTrainingPresenterProvider);
    }

    @Override
    public void inject(TrainingExecutionFragment fragment) {
      injectTrainingExecutionFragment(fragment);
    }

    private TrainingExecutionFragment injectTrainingExecutionFragment(TrainingExecutionFragment instance) {
      ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
      EditTrainingMembersInjector.injectView(instance, editTrainingPositionViewProvider.get());
      // The session updater from parent is injected through injectNavigator.
      EditTrainingMembersInjector.injectNavigator(instance, parent.sessionUpdaterProvider.get());
      return instance;
    }
  }

  /**
   * Graph for ExerciseEditorFragment: one presenter on the shared navigator and one view from the
   * module.
   */
  private final class BasicSubcomponentImpl implements BasicSubcomponent {
    private Provider<BasicPresenter> basicPresenterProvider;

    private Provider<BasicView> basicViewProvider;

    private BasicSubcomponentImpl(BasicModule module) {
      initialize(module);
    }

    private void initialize(BasicModule module) {
      // Only the forwarding navigator feeds the presenter; the module is used only in the next
      // line to produce the view.
      this.basicPresenterProvider = BasicPresenterFactory.create(forwardingNavigatorProvider);
      this.basicViewProvider = BasicViewFactory.create(module, basicPresenterProvider);
    }

    @Override
    public void inject(ExerciseEditorFragment fragment) {
      injectExerciseEditorFragment(fragment);
    }

    private ExerciseEditorFragment injectExerciseEditorFragment(ExerciseEditorFragment instance) {
      ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
      // The BasicView from this graph goes in through BasicMembersInjector.injectRouter.
      BasicMembersInjector.injectRouter(instance, basicViewProvider.get());
      return instance;
    }
  }

  /**
   * Graph for EditTrainingSetFragment, built the same way as BasicSubcomponentImpl but on
   * ViewModule and the exercise types.
   */
  private final class ViewInjectorImpl implements ViewInjector {
    private Provider<ExercisePresenter> exercisePresenterProvider;

    private Provider<ExerciseView> exerciseViewProvider;

    private ViewInjectorImpl(ViewModule module) {
      initialize(module);
    }

    private void initialize(ViewModule module) {
      // Exercise presenter on the shared forwarding navigator, with nothing else from this graph
      // or parent.
      this.exercisePresenterProvider = ExercisePresenterFactory.create(forwardingNavigatorProvider);
      this.exerciseViewProvider = ViewModule_ProvideViewFactory.create(module, exercisePresenterProvider);
    }

    @Override
    public void inject(EditTrainingSetFragment view) {
      injectEditTrainingSetFragment(view);
    }

    private EditTrainingSetFragment injectEditTrainingSetFragment(EditTrainingSetFragment instance) {
      ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
      // The ExerciseView goes in through ExerciseMembersInjector.injectRouter.
      ExerciseMembersInjector.injectRouter(instance, exerciseViewProvider.get());
      // Same parent session updater as the other fragments, fetched at injection time.
      ExerciseMembersInjector.injectEventHelper(instance, parent.sessionUpdaterProvider.get());
      return instance;
    }
  }
}
