/*
 * Shows a data-bound login form whose fields live in a LoginData instance. The LoginView
 * dependency is injected by the host activity through PresenterInjector during setupViews. The
 * save button, the title and the toolbar home item forward the current field values to that
 * dependency. The progress bar is toggled by looking it up in the current view, so calls made
 * after the view is gone do nothing.
 */
package com.lorberia.workout100days.screens.activity_login.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.lorberia.workout100days.R
import com.lorberia.workout100days.R.id as ViewIds
import app.util.TextUtils.empty
import app.ui.binding.FormBindingBase
import com.lorberia.workout100days.screens.activity_login.model.LoginData
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import com.lorberia.workout100days.utils.bindings.BindingUtils
import javax.inject.Inject

class LoginFragment : ArticleBaseFragment(), LoginNavigator {


    @Inject
    lateinit var presenter: LoginView

    lateinit var binding: FormBindingBase

    public val viewModel = LoginData()


    override fun getRootView(): View? =
        view?.findViewById<CoordinatorLayout>(ViewIds.coordinator)


    /**
     * The host activity must implement PresenterInjector, or this cast throws ClassCastException.
     * presenter stays uninitialised until this injection runs.
     */
    override fun setupViews() {
        (activity as PresenterInjector).inject(this)


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the view. The binding gets
        // the same LoginData instance that the click handlers read.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the title and then installs the toolbar as the support action bar. The host must be
        // a BaseActivity for that cast.
        val root = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        root.title = getString(R.string.fragmentLoginTitle)
        (activity as BaseActivity).setSupportActionBar(
            requireView().findViewById(ViewIds.toolbar)
        )


        binding.saveButton.setOnClickListener {

            // A null field or a null value both become an empty string, so the presenter always
            // receives non-null login and password.
            presenter.showError(
                viewModel.login?.get() ?: String.empty(),
                viewModel.password?.get() ?: String.empty(),
            )
        }

        binding.title.setOnClickListener {

            presenter.showMessage(viewModel.login?.get() ?: String.empty())
        }

        toggleKeyboard()

        // Focus goes to the first input after the keyboard toggle.
        binding.firstField.input.requestFocus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) item calls showProgress. The method still returns super's result, so this
        // handler does not mark the item as consumed.
        if (item.itemId == android.R.id.home) {
            presenter.showProgress()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment would not receive onOptionsItemSelected calls.
        this.setHasOptionsMenu(true)
    }


    override fun showLoading() {
        // view is null after onDestroyView, so a late call does nothing instead of throwing.
        // The presenter calls this when a request has ended, and hideLoading when one starts.
        val root = view?.findViewById<LinearLayout>(ViewIds.progressBar)
        root?.apply(BindingUtils::hide)
    }

    override fun hideLoading() {
        // Uses the same null-safe lookup as showLoading, but makes the progress bar visible.
        val root = view?.findViewById<LinearLayout>(ViewIds.progressBar)
        root?.apply(BindingUtils::show)

    }

    override fun showWarning() {
        // Only hides the soft keyboard and shows nothing else.
        super.hideKeyboard()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
