/*
 * Form screen backed by one RegistrationData object. The layout binding reads it, saveProfile
 * writes the presenter's values into it, and the button sends it to the presenter. The pick
 * methods show a date picker, a list dialog, a country dialog or a city fragment. Both injected
 * fields are lateinit, so they must be set before any click arrives.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.cityselect.CitySelectFragment
import app.history.inject.CountrySelectDialog
import app.model.City
import app.model.Region
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import app.ui.binding.LoginActivityBinding
import com.lorberia.workout100days.R
import com.lorberia.workout100days.R.id as ViewIds
import com.lorberia.workout100days.screens.activity_login.model.Gender
import com.lorberia.workout100days.screens.activity_login.registration.RegistrationData
import com.lorberia.workout100days.utils.bindings.BindingUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The registration form, and the profile form in UPDATE mode. Every action goes to the presenter;
 * the pickers hand their choice back through the callback the presenter passes.
 */
class ProfileFragment : ArticleBaseFragment(), ProfileScreen {

    /**
     * Set by the host activity in setupViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ProfileView

    lateinit var binding: LoginActivityBinding

    /**
     * Created with the fragment and never replaced, so the binding, getState and the presenter all
     * see the same object.
     */
    private val registrationData = RegistrationData()

    /**
     * Null before the view exists and after it is destroyed.
     */
    override fun getRootView(): View? =
        view?.findViewById(ViewIds.snackbarContainer)

    /**
     * The host activity must implement ProfileViewInjector, or this cast throws.
     */
    override fun setupViews() {
        (activity as ProfileViewInjector).inject(this)
    }

    override fun getMode(): FormMode = FormMode.REGISTER

    /**
     * Returns the live object, so changes a caller makes appear in the form.
     */
    override fun getState(): RegistrationData = registrationData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment is not offered onOptionsItemSelected, and the home item would
        // not reach the presenter.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false)
        binding.viewModel = registrationData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = when (mode) {
            FormMode.REGISTER -> getString(R.string.registrationHeader)
            FormMode.UPDATE -> getString(R.string.profileHeader)
        }
        (activity as BaseActivity).setSupportActionBar(toolbar)

        binding.loginButton.text = when (mode) {
            FormMode.REGISTER -> getString(R.string.bindingRegister)
            FormMode.UPDATE -> getString(R.string.bindingSave)
        }
        // The whole RegistrationData goes to the presenter; no field is checked here.
        binding.loginButton.setOnClickListener {
            when (mode) {
                FormMode.REGISTER -> viewModel.register(registrationData)
                FormMode.UPDATE -> viewModel.updateProfile(registrationData)
            }
        }
        // The presenter's picker methods carry other names: hideLoading picks the birth date,
        // showDatePicker the gender, showGenderPicker the city and showGoalPicker the country.
        binding.usernameInput.setClickListener { viewModel.hideLoading() }
        binding.extraInput.setClickListener { viewModel.showDatePicker() }
        binding.passwordInput.setClickListener { viewModel.showGenderPicker() }
        binding.emailInput.setClickListener { viewModel.showGoalPicker() }
        binding.forgotPasswordLink.setOnClickListener { viewModel.closeScreen() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action bar's home or up item.
        if (item.itemId == android.R.id.home) {
            // showLoading on the presenter closes the screen.
            viewModel.showLoading()
        }
        // Returned for every item, home included, so this fragment never reports an item as
        // consumed by itself.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog opens on the stored birth date. Calendar months are zero-based on both sides, so
     * no offset is needed. The picked Calendar keeps the current time of day: picking any day
     * while the clock reads 14:20 yields that day at 14:20.
     */
    override fun pickBirthDate(function1: (Date) -> Unit) {
        val calendar = Calendar.getInstance()
        // Precondition: birthdate holds a non-null Date, because Calendar.setTime reads it.
        calendar.time = registrationData.birthdate.get()
        // function1 runs only when the user confirms a date; cancelling calls nothing.
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            val picked = Calendar.getInstance()
            picked.set(year, month, dayOfMonth)
            function1(picked.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Titles are listed in Gender.values() order, and which indexes the same array, so tapping the
     * second title passes Gender.values()[1].
     */
    override fun pickGender(function1: (Gender) -> Unit) {
        AlertDialog.Builder(requireContext())
            .setItems(Gender.values().map { it.title }.toTypedArray()) { _, which ->
                function1(Gender.values()[which])
            }
            .show()
    }

    override fun pickGoal(region: Region, function1: (Region) -> Unit) {
        // A null result is dropped, so function1 runs only with a chosen region.
        CountrySelectDialog(region) { it?.let(function1) }
            .show(childFragmentManager, CountrySelectDialog::class.java.name)
    }

    override fun pickValue(i: Int, city: City, function1: (City) -> Unit) {
        // The same rule holds for cities; i is handed to CitySelectFragment unchanged.
        CitySelectFragment(i, city) { it?.let(function1) }
            .show(childFragmentManager, CitySelectFragment::class.java.name)
    }

    /**
     * The presenter passes the stored login, full name and e-mail in this order.
     */
    override fun saveProfile(
        name: String,
        phone: String,
        email: String,
        goal: Region,
        city: City,
        gender: Gender,
        birthDate: Date
    ) {
        registrationData.login.set(name)
        registrationData.name.set(phone)
        registrationData.email.set(email)
        registrationData.country.set(goal)
        registrationData.city.set(city)
        registrationData.gender.set(gender)
        registrationData.birthdate.set(birthDate)
    }

    /**
     * The presenter calls this when a request starts, and showLoading when it has ended.
     */
    override fun hideLoading() {
        // view is null once the view is gone, so a late call does nothing; this call makes the
        // progress frame visible.
        view?.findViewById<FrameLayout>(ViewIds.progressBar)?.apply(BindingUtils::show)
    }

    override fun showLoading() {
        view?.findViewById<FrameLayout>(ViewIds.progressBar)?.apply(BindingUtils::hide)
    }

    override fun closeScreen() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }
}
