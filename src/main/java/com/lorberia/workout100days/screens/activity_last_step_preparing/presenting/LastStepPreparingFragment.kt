/*
 * Shows the last preparation screen: article links, parameter and photo checklists, a start
 * button, and VK and Facebook sharing. Clicks go to the injected presenter, which calls back
 * through LastStepView to show a share dialog or update the parameters checklist. A VK share first
 * checks the network, then wakes the VK session; login results return through onActivityResult and
 * a successful login ends in presenter.shareOnVk. onActivityResult passes non-VK results to
 * callbackManager, which exists only after showFacebookShareDialog has run.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import app.util.TextUtils.externalFilesFile
import com.crashlytics.android.answers.ShareEvent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.lorberia.workout100days.R
import com.google.android.gms.analytics.Tracker
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKSdk
import com.vk.sdk.api.VKError
import com.vk.sdk.dialogs.VKShareDialogBuilder
import kotlinx.android.synthetic.main.fragment_last_step_preparing.*
import javax.inject.Inject

class LastStepPreparingFragment : ArticleBaseFragment(), LastStepView {

    /**
     * Filled by setupViews, which casts the host activity to LastStepPreparingSubcomponent and
     * injects this fragment.
     */
    @Inject
    lateinit var presenter: LastStepPresenterContract

    /**
     * Taken from the host in onViewCreated; it stays null when the host is not a BaseActivity, and
     * the VK error path in onActivityResult then skips the analytics hit.
     */
    var analyticsTracker: Tracker? = null
        private set
    /**
     * Both are recreated on every showFacebookShareDialog call, so they are initialized only once
     * a Facebook share has been requested.
     */
    private lateinit var callbackManager: CallbackManager
    private lateinit var shareDialog: ShareDialog

    override fun getRootView(): View? = snackbarContainer

    /**
     * A host activity that does not implement the subcomponent throws ClassCastException here.
     */
    override fun setupViews() {
        (activity as LastStepPreparingSubcomponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_last_step_preparing, container, false)
    }

    /**
     * VKSdk.onActivityResult returns true when it consumed the result and reports it through the
     * callback below; only when it returns false does the result go to the base class and then to
     * Facebook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // results not handled by VK go to the Facebook callback manager
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, object : VKCallback<VKAccessToken> {
                    override fun onResult(res: VKAccessToken) {
                        // Login succeeded, so the presenter rechecks the network before asking for
                        // the VK dialog.
                        presenter.shareOnVk()
                    }

                    override fun onError(error: VKError?) {
                        // A null error is ignored; otherwise one message goes to analytics when a
                        // tracker was obtained, to Crashlytics and to logcat.
                        error?.let {
                            // Here this is the anonymous callback object, not the fragment, so the
                            // class name is that object's.
                            val errorString = "${this::class.java.simpleName} - onActivityResult error: ${it.errorReason}(${it.errorCode}) - ${it.errorMessage}"
                            analyticsTracker?.let {
                                val eventBuilder = com.google.android.gms.analytics.HitBuilders.EventBuilder()
                                eventBuilder.setCategory("vk error")
                                eventBuilder.setAction(errorString)
                                it.send(eventBuilder.build())
                            }
                            com.crashlytics.android.Crashlytics.log(errorString)
                            Log.e("myLogs", errorString)
                        }
                    }
                })) {
            super.onActivityResult(requestCode, resultCode, data)
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The share text is chosen by a 1-based index: index 1 takes shareTexts[0], and text is
     * appended with no separator. Index 0, or an index past the array length, throws. The
     * presenter passes 1 without text, so the text comes from the first entry plus the interface's
     * default.
     */
    override fun showVkShareDialog(index: Int, text: String) {
        val shareTexts = resources.getStringArray(R.array.shareTexts)
        val title = getString(R.string.shareLinkTitle)
        val link = getString(R.string.shareLinkAddress)
        // This local shadows the Facebook shareDialog field; it is a VK builder that is unrelated
        // to that field.
        val shareDialog = VKShareDialogBuilder()
        shareDialog.setText(shareTexts[index - 1] + text)
        // The attachment uses the same link resource as the Facebook share.
        shareDialog.setAttachmentLink(title, link)
        shareDialog.setShareDialogListener(object : VKShareDialogBuilder.VKShareDialogListener {
            override fun onVkShareCancel() {
                Log.e("myLogs", "vk share cancelled")
            }

            override fun onVkShareComplete(p0: Int) {
                Log.w("myLogs", "vk share completed: id = $p0")
            }

            // A null error still logs a fixed fallback message, but it skips tracking and
            // Crashlytics.
            override fun onVkShareError(p0: VKError?) {
                val errorMessage =
                    p0?.let {
                        val errorMsg = "${this::class.java.simpleName}: vk share error: ${it.errorCode} - ${it.errorReason}: ${it.errorMessage}"
                        trackEvent("vk error", errorMsg)
                        com.crashlytics.android.Crashlytics.log(errorMsg)
                        errorMsg
                    }
                        ?: "vk share error: null"
                Log.e("myLogs", errorMessage)
            }
        })
        // requireFragmentManager throws if the fragment is not attached when this runs.
        shareDialog.show(requireFragmentManager(), "VK_SHARE_DIALOG")
    }

    /**
     * For example, index 2 gives workout_photo_1_2.jpg; onViewCreated checks only indices 1 to 3.
     */
    private fun photoFileName(index: Int): String {
        return "workout_photo_1_$index.jpg"
    }

    /**
     * When every photo is present, the prompt text is hidden and a done icon is shown; otherwise
     * the prompt is visible with an arrow icon.
     */
    private fun updatePhotosState(hasAllPhotos: Boolean) {
        textFillPhotos.visibility = if (hasAllPhotos) View.GONE else View.VISIBLE
        iconFillPhotos.setImageResource(
            if (hasAllPhotos)
                R.drawable.ic_done_light_green_600_18dp
            else
                R.drawable.ic_keyboard_arrow_right_grey_400_18dp
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setSupportActionBar(toolbar)
        // The same cast as on the line above; any other activity type leaves the tracker null.
        analyticsTracker = (activity as? BaseActivity)?.tracker

        // Each ?. call skips its listener when the synthetic lookup returns null.
        articleAims?.setOnClickListener {
            presenter.onAimsClicked()
        }
        articleOrganisation?.setOnClickListener {
            presenter.onOrganizationClicked()
        }
        articleFaq?.setOnClickListener {
            presenter.onAboutClicked()
        }

        fillParameters?.setOnClickListener {
            presenter.onFillParametersClicked()
        }

        fillPhotos?.setOnClickListener {
            presenter.onFillPhotosClicked()
        }

        buttonGo?.setOnClickListener {
            presenter.next()
        }

        // The share event is logged on every click, even when startVkLogin stops for lack of
        // network.
        vkButton?.setOnClickListener {
            startVkLogin()
            com.crashlytics.android.answers.Answers.getInstance().logShare(ShareEvent()
                    .apply { putMethod("Шаринг в VK") })
        }

        // The presenter decides between the Facebook dialog and the no-network message.
        facebookButton?.setOnClickListener {
            presenter.onFacebookShare()
            com.crashlytics.android.answers.Answers.getInstance().logShare(ShareEvent()
                    .apply { putMethod("Шаринг в FB") })
        }

        // The photos state is computed only here, once per view creation, while the presenter
        // refreshes the parameters state on resume. A null file lookup counts as a missing photo.
        activity?.let { context ->
            val photo1 = photoFileName(1)
            val photo1Exists = externalFilesFile(photo1, context.packageName)?.exists() ?: false
            val photo2 = photoFileName(2)
            val photo2Exists = externalFilesFile(photo2, context.packageName)?.exists() ?: false
            val photo3 = photoFileName(3)
            val photo3Exists = externalFilesFile(photo3, context.packageName)?.exists() ?: false
            // For example, photos 1 and 2 present and 3 missing makes all() false, so the prompt
            // stays visible.
            updatePhotosState(arrayOf(photo1Exists, photo2Exists, photo3Exists).all { it })
        }
    }

    /**
     * With no network it shows a message and stops. Otherwise wakeUpSession reports the stored VK
     * state: LoggedOut starts a login whose result comes back through onActivityResult, LoggedIn
     * shares at once, and any other state does nothing.
     */
    private fun startVkLogin() {
        if (!presenter.isNetworkAvailable()) {
            showMessage(getString(R.string.no_internet_connection))
            return
        }
        activity?.let {
            VKSdk.wakeUpSession(it, object : VKCallback<VKSdk.LoginState> {
                override fun onResult(res: VKSdk.LoginState) {
                    when (res) {
                        VKSdk.LoginState.LoggedOut -> {
                            activity?.let {
                                // The spread operator passes the scope array as the login's vararg
                                // permissions.
                                VKSdk.login(
                                        it, *shareTargets
                                )
                            }
                        }

                        VKSdk.LoginState.LoggedIn -> {
                            presenter.shareOnVk()
                        }
                        else -> {
                        }
                    }
                }

                override fun onError(error: VKError) {
                    val errorString = "${this::class.java.simpleName}: VK login error: ${error.errorReason}(${error.errorCode}) - ${error.errorMessage}"
                    trackEvent("vk error", errorString)
                    com.crashlytics.android.Crashlytics.log(errorString)
                    Log.e("myLogs", errorString)
                }
            })
        }
    }

    /**
     * The callback is registered before the dialog is shown, so results that arrive through
     * onActivityResult reach it. The quote uses the same 1-based index rule as the VK text.
     */
    override fun showFacebookShareDialog(index: Int) {
        val shareTexts = resources.getStringArray(R.array.shareTexts)
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onCancel() {
                Log.w("myLogs", "Facebook share dialog cancelled")
            }

            override fun onError(p0: FacebookException) {
                val errorMsg = "${this::class.java.simpleName} Facebook share error: $p0"
                trackEvent("facebook error", errorMsg)
                com.crashlytics.android.Crashlytics.log(errorMsg)
                Log.e("myLogs", errorMsg)
            }

            // A successful share triggers no further action.
            override fun onSuccess(p0: Sharer.Result?) { }
        })
        // If the dialog cannot show link content, the failure is only logged and the user sees no
        // message.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val sharedContent = ShareLinkContent.Builder()
                    .setQuote(shareTexts[index - 1])
                    .setContentUrl(Uri.parse(getString(R.string.shareLinkAddress)))
                    .build()
            shareDialog.show(sharedContent)
        } else {
            Log.e("myLogs", "can't show Facebook share dialog")
        }
    }

    /**
     * Same visibility and icon rule as the photos row; the presenter passes false when loading
     * fails, so the prompt then stays visible.
     */
    override fun updateFillParametersState(parametersEntered: Boolean) {
        textFillParameters?.visibility = if (parametersEntered) View.GONE else View.VISIBLE
        iconFillParameters?.setImageResource(
            if (parametersEntered)
                R.drawable.ic_done_light_green_600_18dp
            else
                R.drawable.ic_keyboard_arrow_right_grey_400_18dp
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Scope strings requested from VK when login is started.
         */
        private val shareTargets = arrayOf("wall", "photos", "nohttps")
    }
}
