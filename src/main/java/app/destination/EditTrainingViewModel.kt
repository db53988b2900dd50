/*
 * Keeps an editable copy of one training day alongside the user's exercise list, and publishes
 * both as a single list of rows for the edit screen. selectDay loads the day, then loads all
 * exercises, then calls publishDayItems. attachView has to run before any load finishes, because
 * publishDayItems uses the two mappers that attachView sets. Presenter callbacks add, remove,
 * reorder or open trainings on the copy. saveAndExit writes the copy's order back into the loaded
 * day, saves it and emits an empty destination. Database calls run on the io scheduler, and
 * LiveData is set on the main thread.
 */
package app.destination

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SkuDetails
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingScreen
import com.lorberia.workout100days.screens.activity_edit_training.presenter.EditTrainingPresenter
import com.lorberia.workout100days.screens.activity_edit_training.presenter.ExerciseFilterView
import com.lorberia.workout100days.screens.activity_edit_training.presenter.ExerciseSelectionView
import com.lorberia.workout100days.screens.activity_edit_training.presenter.FilterCallbacks
import com.lorberia.workout100days.screens.activity_edit_training.presenter.UserTrainingPresenter
import app.activity.types.Day
import app.activity.types.ExerciseType
import app.activity.types.Training
import app.binding.StableIdProvider
import app.data.dao.workout.WorkoutDao
import app.db.dao.ItemDao
import app.exercise.model.Exercise
import app.exercise.model.ExerciseIcons
import app.prefs.AppPreferences
import app.util.WorkoutGenerator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import javax.inject.Inject

/**
 * Implements FilterCallbacks so that both mappers can report a type choice, an exercise choice, a
 * removal or an open request back to this class.
 */
class EditTrainingViewModel @Inject constructor(
    private val daysDao: ItemDao,
    private val exerciseDao: WorkoutDao,
    private val settings: AppPreferences
) : ViewModel(), FilterCallbacks {

    /**
     * The day exactly as loaded; saveAndExit replaces its trainings list and persists it.
     */
    private var trainingDay: Day? = null
    /**
     * Collects every edit until saveAndExit; until loadDay succeeds it is null, so callbacks add
     * nothing but still republish.
     */
    private var editableTrainingDay: Day? = null
    /**
     * Set only in attachView; publishDayItems fails with an uninitialized-property error if a load
     * completes before attachView.
     */
    private lateinit var dayMapper: ExerciseFilterView
    private lateinit var exerciseMapper: ExerciseSelectionView

    /**
     * Set by selectDay; each new training takes its dayNumber from this value, or 1 when nothing
     * has been selected.
     */
    val selectedDayIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    val categories: MutableLiveData<List<ExerciseIcons.ExerciseIcon>> =
        MutableLiveData<List<ExerciseIcons.ExerciseIcon>>()
    val selectedCategory: MutableLiveData<ExerciseIcons.ExerciseIcon> =
        MutableLiveData<ExerciseIcons.ExerciseIcon>()
    val dayItems: MutableLiveData<List<StableIdProvider>> =
        MutableLiveData<List<StableIdProvider>>()
    /**
     * Cache of all user exercises; loadExercises clears and refills it on every reload.
     */
    private val exercises = arrayListOf<Exercise>()
    val selectedExercise: MutableLiveData<Exercise> = MutableLiveData<Exercise>()
    val pendingMessage: MutableLiveData<SkuDetails> = MutableLiveData<SkuDetails>()
    val switchEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val commands = SingleLiveEvent<Destination>()

    /**
     * Set to the exercise-editor tag when an exercise is opened, and to an empty destination after
     * a save.
     */
    val navigation = SingleLiveEvent<Destination>()


    /**
     * Categories are fixed; the switch starts from the stored editor-purchased flag.
     */
    init {
        categories.value = ExerciseIcons.icons
        switchEnabled.value = settings.isEditorPurchased
    }

    private fun loadDay(dayNumber: Int) {
        daysDao.getItemById(dayNumber)
            .onErrorResumeNext {
                daysDao.insertItem(
                    WorkoutGenerator.createEmptyWorkout(
                        Day(), dayNumber
                    )
                )

                return@onErrorResumeNext daysDao.getItemById(dayNumber)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ day ->
                trainingDay = day
                editableTrainingDay = day.copy()
                // Give the copy its own trainings list
                editableTrainingDay?.trainings = ArrayList()
                // Only the list is separate; the Training objects are shared, so sortOrder and
                // userExercise changes also show up in trainingDay before saving.
                editableTrainingDay?.trainings?.addAll(day.trainings)
                // Each day load also reloads the exercises, and only that reload publishes the
                // rows.
                loadExercises()

            }, { it.printStackTrace() })
    }

    private fun loadExercises() {

        exerciseDao.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ exercises ->
                this.exercises.clear()
                this.exercises.addAll(exercises)
                publishDayItems()

            }, { it.printStackTrace() })
    }

    private fun publishDayItems() {
        // Day rows come first, then exercise rows; with no day loaded, only exercise rows appear.
        val items: MutableList<StableIdProvider> = arrayListOf()

        editableTrainingDay?.let { items.addAll(dayMapper.map(it)) }
        items.addAll(exerciseMapper.map(this.exercises))
        dayItems.value = items

    }

    override fun onPositionSelected(position: Int) {
        // The position is passed straight to getById as the exercise id.
        exerciseDao.getById(position)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userExercise ->
                editableTrainingDay?.trainings?.let {
                    // The new training goes at the end, with sortOrder equal to the old size; with
                    // three trainings it gets 3.
                    it.add(
                        Training(
                            count = 1,
                            dayNumber = selectedDayIndex.value ?: 1,
                            sortOrder = it.size,
                            trainingType = ExerciseType.USER,
                            userExercise = userExercise
                        )
                    )
                }


                publishDayItems()
            }, { err -> err.printStackTrace() })
    }

    fun attachView(mvpView: EditTrainingMvpView) {
        // Each call builds new mappers and registers this view model as the listener of both.
        dayMapper = EditTrainingPresenter(mvpView)
        exerciseMapper = UserTrainingPresenter()
        dayMapper.setListener(this)
        exerciseMapper.setListener(this)
    }

    fun saveExercise(exercise: Exercise) {
        Completable.fromCallable { exerciseDao.saveWorkout(exercise) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Trainings that hold an exercise with the same id get the saved object, so
                    // the day rows show the edit after the reload.
                    editableTrainingDay?.trainings?.forEach { training ->

                        training.userExercise?.let {

                            if (it.id == exercise.id)
                                training.userExercise = exercise
                        }

                    }
                    loadExercises()
                },
                {
                    it.printStackTrace()
                }

            )


    }

    fun createExercise(category: ExerciseIcons.ExerciseIcon, name: String) {

        // Only icon and name are set; every other field keeps its constructor default.
        val exercise = Exercise(
            icon = category.id,
            name = name,
        )
        Completable.fromCallable { exerciseDao.insertWorkout(exercise) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    loadExercises()

                },
                {
                    it.printStackTrace()
                }

            )
    }

    override fun onTypeSelected(type: ExerciseType) {
        // Adds a training of the given type with no user exercise, using the same end-of-list
        // sortOrder rule as onPositionSelected.
        editableTrainingDay?.trainings?.let {
            it.add(
                Training(
                    count = 1,
                    dayNumber = selectedDayIndex.value ?: 1,
                    sortOrder = it.size,
                    trainingType = type
                )
            )
        }
        publishDayItems()
    }


    fun moveDayItem(pair: Pair<Int, Int>) {


        // The published list is swapped in place, and no new value is posted, so observers are not
        // notified by this line.
        dayItems.value?.let { Collections.swap(it, pair.first, pair.second) }

        // The same two indices are swapped in the trainings, and then sortOrder is renumbered;
        // swapping (0, 2) in [A, B, C] gives [C, B, A] with orders 0, 1, 2. An index out of range
        // throws.
        editableTrainingDay?.trainings?.let { list ->

            Collections.swap(
                list,
                pair.first,
                pair.second
            )
            list.forEachIndexed { index, training -> training.sortOrder = index }
        }


    }


    fun setSwitchEnabled(checked: Boolean) {
        switchEnabled.value = checked
        // Persists the flag so that init starts the switch from it next time.
        settings.isEditorPurchased = checked;
    }

    override fun onPositionRemoved(position: Int) {
        editableTrainingDay?.trainings?.let {
            // Out-of-range positions are ignored, but the rows are republished either way.
            if (position >= 0 && it.size > position) {
                it.removeAt(position)
            }
        }
        publishDayItems()
    }

    override fun onPositionMoved(position: Int) {


        // Loads the exercise with this id, exposes it through selectedExercise, then navigates to
        // the exercise editor.
        exerciseDao.getById(position)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userExercise ->
                selectedExercise.value = userExercise
                navigation.value =
                    Destination.Tagged(EditTrainingScreen.EXERCISE_EDITOR.name)
            }, { t: Throwable -> t.printStackTrace() })


    }

    fun selectDay(index: Int) {
        selectedDayIndex.value = index
        // Setting the index first means trainings added before the load completes already carry
        // the new day number.
        loadDay(index)
    }

    fun saveAndExit() {

        // Debug texts; they are built but not logged
        val trainingDayText = "trainingDay: $trainingDay"
        val editableDayText = "editableTrainingDay: $editableTrainingDay"

        // Does nothing when no day has loaded.
        trainingDay?.let { originalDay ->

            editableTrainingDay?.trainings?.let { trainings ->

                originalDay.trainings.clear()
                // Renumbers sortOrder from the final list position, so the saved order matches
                // what the user sees.
                trainings.forEachIndexed { index, training ->
                    training.sortOrder = index
                    originalDay.trainings.add(training)
                }
                val updatedTrainingDayText = "trainingDay: $trainingDay"
                val updatedEditableDayText = "editableTrainingDay: $editableTrainingDay"

            }

            // The day is saved even if the editable trainings are null; in that case it keeps its
            // original list.
            Completable.fromCallable {
                daysDao.saveItem(originalDay)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Navigation happens only after the save completes; on an error the screen
                    // stays open.
                    navigation.value = Destination.Empty()
                }


                .subscribe(
                    { },
                    { err -> err.printStackTrace() })

        }

    }

}
