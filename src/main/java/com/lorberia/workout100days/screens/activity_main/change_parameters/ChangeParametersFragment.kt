/*
 * Shows a data-bound form for editing pull-ups, push-ups, squats and weight, held as strings in a
 * ChangeParametersData model. The progress number arrives in the arguments built by
 * createArguments, and MainView getters expose it and the bound model, while save and back actions
 * go to the injected MainRouter. The entered strings are written to the saved state and rebuilt
 * into a new model when the view is recreated. Tapping any parameter row focuses that row's value
 * field with the cursor at the end and toggles the keyboard.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.lorberia.workout100days.R.id as ViewIds
import app.ui.binding.MainActivityBinding
import app.data.stats.SessionUpdater
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import app.util.TextUtils.empty as emptyString
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.MainActivity
import com.lorberia.workout100days.screens.activity_main.parameters.ChangeParametersData
import javax.inject.Inject

class ChangeParametersFragment : ArticleBaseFragment(), MainView {

    companion object {

        /**
         * The "progressNumber" key must match the one read back in onViewCreated.
         */
        fun createArguments(progressNumber: Int): Bundle {
            return Bundle().apply {
                putInt("progressNumber", progressNumber)
            }
        }

    }

    /**
     * Bundle.getInt yields 0 for a missing key, so this stays null only when the fragment has no
     * arguments at all.
     */
    private var progressNumber: Int? = null

    /**
     * Set only when setupViews injects this fragment; as lateinit, any use before that throws.
     */
    @Inject
    lateinit var presenter: MainRouter

    @Inject
    lateinit var eventHelper: SessionUpdater

    /**
     * Assigned in onCreateView; onSaveInstanceState checks isInitialized because state can be
     * saved before any view exists.
     */
    private lateinit var binding: MainActivityBinding

    private lateinit var parameters: ChangeParametersData

    override fun getRootView(): View? {
        return view?.findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)
    }

    /**
     * The cast throws ClassCastException if the hosting activity does not implement
     * MainActivityInjector.
     */
    override fun setupViews() {
        (activity as MainActivityInjector).inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_change_parameters,
            container, false
        )

        // On a first creation no model is bound here, so getListener returns null until
        // setListener supplies one.
        if (savedInstanceState != null) {
            // Rebuilds the entered values from the saved state
            parameters = ChangeParametersData(
                ObservableField(savedInstanceState?.getString("pull_ups", String.emptyString()) ?: String.emptyString()),
                ObservableField(savedInstanceState?.getString("push_ups", String.emptyString()) ?: String.emptyString()),
                ObservableField(savedInstanceState?.getString("squats", String.emptyString()) ?: String.emptyString()),
                ObservableField(savedInstanceState?.getString("weight", String.emptyString()) ?: String.emptyString())
            )
            binding.viewModel = parameters
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.hideNavigationBar()

        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        (activity as? BaseActivity)?.setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.change_parameters)

        // This must run before sendStartParametersEvent below, which does nothing while the number
        // is null.
        progressNumber = arguments?.getInt("progressNumber")

        // The keyboard is hidden before the dialog opens, so it does not cover the dialog.
        binding.saveButton.setOnClickListener {
            hideKeyboard()
            presenter.showDialog()
        }

        // The click handler receives the row itself, so focusValueField searches for the value
        // field inside that row only.
        binding.root.findViewById<RelativeLayout>(R.id.pullUpsLayout)?.setOnClickListener {
            focusValueField(it)
        }

        binding.root.findViewById<RelativeLayout>(R.id.pushUpsLayout)?.setOnClickListener {
            focusValueField(it)
        }

        binding.root.findViewById<RelativeLayout>(R.id.squatsLayout)?.setOnClickListener {
            focusValueField(it)
        }

        binding.root.findViewById<RelativeLayout>(R.id.weightLayout)?.setOnClickListener {
            focusValueField(it)
        }

        sendStartParametersEvent()
    }

    override fun getDayNumber(): Int? {
        return progressNumber
    }

    override fun getListener(): ChangeParametersData? {
        return binding.viewModel
    }

    /**
     * The model passed here is the one the layout shows and the one onSaveInstanceState reads.
     */
    override fun setListener(listener: ChangeParametersData) {
        binding.viewModel = listener
    }

    private fun focusValueField(valueEdit: View?) {
        val parameterValue = valueEdit?.findViewById<EditText>(R.id.parameterValue)
        parameterValue?.requestFocus()
        val length = parameterValue?.text.toString().length
        if (length >= 0) {
            // Puts the cursor after the last character, e.g. for text "12" the selection goes to
            // index 2.
            parameterValue?.setSelection(length)
        }
        toggleKeyboard()
    }

    private fun sendStartParametersEvent() {
        // Sends a note only when a progress number is known.
        progressNumber?.let { eventHelper.setNotes(it, "Ввод начальных параметров") }
    }

    /**
     * After handling home, the call still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard()
                presenter.navigateBack()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Bundle.getString with a default returns that default for a stored null, so a missing model
     * or value restores as String.emptyString().
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::binding.isInitialized) {
            val editParameters = binding.viewModel
            with(outState) {
                putString("pull_ups", editParameters?.pullUps?.get())
                putString("push_ups", editParameters?.pushUps?.get())
                putString("squats", editParameters?.squats?.get())
                putString("weight", editParameters?.weight?.get())
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
