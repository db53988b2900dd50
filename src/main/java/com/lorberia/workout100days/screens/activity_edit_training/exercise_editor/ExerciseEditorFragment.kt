/*
 * Lets the user choose an icon and a name for an exercise, then save it by editing the currently
 * selected exercise or creating a new one. State lives in an activity-scoped view model, whose
 * LiveData fill the icon grid, the preview image and the name field. Taps in the grid write back
 * into the selected category. onViewCreated expects the adapter from onCreate and the view model
 * from setupViews to be set already. Save checks the input, writes through the view model and
 * calls router.reload(), which the back button also calls.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorberia.workout100days.R.id as ViewIds
import app.destination.EditTrainingViewModel
import app.exercise.model.ExerciseIcons
import app.ui.base.ArticleBaseFragment
import com.lorberia.workout100days.R
import com.lorberia.workout100days.ui.FixedTextInputEditText
import com.lorberia.workout100days.ui.exerciseicon.ExerciseIconAdapter
import javax.inject.Inject

class ExerciseEditorFragment : ArticleBaseFragment(), ExerciseIconAdapter.ExerciseClickListener {
    @Inject
    lateinit var router: BasicView

    /**
     * Obtained from the activity's provider, so every caller asking that activity for this class
     * shares one instance with its selected exercise and category.
     */
    private lateinit var viewModel: EditTrainingViewModel
    private lateinit var iconsAdapter: ExerciseIconAdapter

    override fun getRootView(): View? = view?.findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)

    /**
     * Injection comes before the view model lookup; activity!! throws if the fragment is not
     * attached.
     */
    override fun setupViews() {
        (activity as BasicInjector).inject(this)
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(EditTrainingViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_excercise_editor, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(ViewIds.icons_recycler).apply {
            // Width is only known after layout, so the column count is set from this listener
            // rather than here.
            viewTreeObserver.addOnGlobalLayoutListener(SpanCountListener(this))
            setHasFixedSize(true)
            adapter = iconsAdapter
        }

        viewModel.categories.observe(viewLifecycleOwner) {
            iconsAdapter.setItems(it)
        }

        // A null category clears the preview image.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { item ->
            requireView().findViewById<ImageView>(ViewIds.iv_icon).setImageDrawable(
                item?.let { ResourcesCompat.getDrawable(resources, it.resource, null) }
            )
        }

        // When editing, this restores the icon and name. If no icon id matches, firstOrNull gives
        // null, which clears the selection so save asks for an icon. Setting selectedCategory also
        // fires the preview observer above.
        viewModel.selectedExercise.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.selectedCategory.value =
                    ExerciseIcons.icons.firstOrNull { icon_it -> icon_it.id == it.icon }
                requireView().findViewById<FixedTextInputEditText>(ViewIds.edit_exercise_name)
                    ?.setText(it.name)
            }
        }

        requireView().findViewById<Button>(ViewIds.button_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val option = viewModel.selectedCategory.value
                val name =
                    requireView().findViewById<FixedTextInputEditText>(ViewIds.edit_exercise_name)
                        .text
                        ?.toString()

                // The icon is checked before the name, so with both missing only the icon error
                // shows. A name of only spaces fails isNullOrBlank.
                if (option == null) {
                    showMessage(getString(R.string.error_exercise_icon))
                    return
                }
                if (name.isNullOrBlank()) {
                    showMessage(getString(R.string.error_exercise_name))
                    return
                }

                // An existing exercise is changed in place and then saved. With none selected, a
                // new one is built from the icon and the name.
                val exercise = viewModel.selectedExercise.value
                if (exercise != null) {
                    exercise.icon = option.id
                    exercise.name =name
                    viewModel.saveExercise(exercise)
                } else {
                    viewModel.createExercise(option, name)
                }
                router.reload()
            }
        })

        requireView().findViewById<ImageView>(ViewIds.toolbar_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                router.reload()
            }
        })
    }

    /**
     * A grid tap only records the choice; the preview observer redraws the image and save reads
     * this value.
     */
    override fun onExerciseClick(item: ExerciseIcons.ExerciseIcon, pos: Int) {
        viewModel.selectedCategory.value = item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here so it exists before onViewCreated attaches it; reading the lateinit field
        // earlier would throw.
        iconsAdapter = ExerciseIconAdapter(this)
    }

    // Once laid out, fits as many icon columns as the minimum touch target size allows.
    private class SpanCountListener internal constructor(private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removing the listener first means the count is computed once. For example, a width
            // of 1080 px and a 144 px target give 1080 / 144 = 7 columns, with any remainder
            // dropped. The safe cast leaves other layout managers untouched.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (recyclerView.layoutManager as? GridLayoutManager)?.spanCount = recyclerView.width / recyclerView.resources.getDimensionPixelSize(R.dimen.min_touch_target_size)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
