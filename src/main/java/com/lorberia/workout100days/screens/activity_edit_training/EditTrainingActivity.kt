/*
 * Hosts the training-editing screen and gates an in-app purchase through Google Play Billing. On
 * creation it connects a BillingClient. Once the connection reports OK, it stores the product
 * details in the shared view model and replays already-owned purchases, so a PURCHASED state
 * enables the view model's switch and gets acknowledged. A Destination.Back command from the view
 * model starts the purchase flow with the stored details, and the results arrive in
 * onPurchasesUpdated. The activity is also the Dagger injector for its fragments, building one
 * subcomponent per fragment type from the component that initLayout creates.
 */
package com.lorberia.workout100days.screens.activity_edit_training

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import app.ui.base.BaseActivity
import app.destination.Destination
import app.destination.EditTrainingViewModel
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.PurchaseEvent
import com.crashlytics.android.answers.StartCheckoutEvent
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_edit_training.di.EditTrainingComponent
import com.lorberia.workout100days.screens.activity_edit_training.di.EditTrainingModule
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditFragmentInjector
import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingsPreviewFragment
import com.lorberia.workout100days.screens.activity_edit_training.editor.module.TrainingEditModule
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicInjector
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.ExerciseEditorFragment
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di.BasicModule
import com.lorberia.workout100days.screens.activity_edit_training.set.EditTrainingSetFragment
import com.lorberia.workout100days.screens.activity_edit_training.set.ExerciseInjector
import com.lorberia.workout100days.screens.activity_edit_training.set.di.ViewModule
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingInjector
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.TrainingExecutionFragment
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.di.EditTrainingModule as TrainingExecutionModule
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

/**
 * Implements the injector interfaces so each fragment can ask its host activity for injection, and
 * PurchasesUpdatedListener so the billing client reports purchase results back here.
 */
class EditTrainingActivity : BaseActivity(), EditTrainingMvpView, TrainingEditFragmentInjector,
    ExerciseInjector, EditTrainingInjector, BasicInjector, PurchasesUpdatedListener {

    /**
     * Shared with the fragments through ViewModelProviders; the billing callbacks write the
     * pending SkuDetails, the loading flag and the switch state into it.
     */
    private lateinit var viewModel: EditTrainingViewModel

    /**
     * Built in initLayout from the app component; every inject overload reads it, so calling one
     * before initLayout throws UninitializedPropertyAccessException.
     */
    private lateinit var component: EditTrainingComponent

    @Inject
    lateinit var presenter: EditTrainingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_training)

        // enablePendingPurchases lets purchases arrive in the PENDING state, which handlePurchase
        // turns into a loading indicator.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases()
            .build()

        // The connection is asynchronous: product details and existing purchases are queried only
        // after setup reports OK, so on any other code nothing is loaded and a later Back command
        // finds no pending SkuDetails.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
            }

        })

        // Keeps the display on while this screen is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // presenter and viewModel must already be set by initLayout here; the isStateSaved check
        // skips opening the preview once state has been saved, and dayNumber stays 0 only if
        // extras is null.
        if (intent.hasExtra(INTENT_KEY_DAY_NUMBER) && !isStateSaved) {
            var dayNumber = 0
            intent.extras?.let {
                dayNumber = it.getInt(INTENT_KEY_DAY_NUMBER)
            }
            // Routes to the preview and records the same day in the view model, e.g. extras from
            // createArgs(5) open day 5 in both.
            presenter.showTraining(dayNumber)
            viewModel.selectDay(dayNumber)
        }

        // Only Destination.Back is acted on here, and it starts the purchase flow; other commands
        // are ignored by this observer.
        viewModel.commands.observe(this@EditTrainingActivity, Observer {
            when (it) {
                is Destination.Back -> {
                    launchBillingFlow()
                }
                else -> {}
            }
        })
    }

    /**
     * Back presses go through the presenter to the navigator instead of finishing the activity
     * directly.
     */
    override fun onBackPressed() {
        presenter.closeScreen()
    }

    /**
     * Each inject overload creates a new subcomponent from the shared component, so every call
     * gets fresh module instances.
     */
    override fun inject(activity: ExerciseEditorFragment) {
        component.basicSubcomponent(BasicModule()).inject(activity)
    }

    override fun inject(editTrainingSetFragment: EditTrainingSetFragment) {
        component.viewSubcomponent(ViewModule()).inject(editTrainingSetFragment)
    }

    /**
     * The fragment itself is passed into its module, so bindings in that subcomponent can depend
     * on this fragment instance.
     */
    override fun inject(fragment: TrainingExecutionFragment) {
        component.editTrainingSubcomponent(
            TrainingExecutionModule(fragment)
        ).inject(fragment)
    }


    override fun inject(fragment: TrainingsPreviewFragment) {
        component.trainingEditSubcomponent(TrainingEditModule(fragment)).inject(fragment)
    }

    /**
     * Order matters: the component must exist before inject(this) fills presenter and
     * viewModelFactory, and the view model is fetched with that factory before attachView.
     */
    override fun initLayout() {
        component = app.appComponent.createEditTrainingComponent(EditTrainingModule(this))
        component.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(EditTrainingViewModel::class.java)
        viewModel.attachView(this)
    }

    /**
     * Called by the billing client after a purchase flow. Each purchase in an OK, non-empty result
     * goes through handlePurchase; any other result, including OK with no purchases, logs a failed
     * PurchaseEvent named after the response code.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && !purchases.isNullOrEmpty()
        ) {
            purchases.forEach {
                handlePurchase(it)
            }

        } else {
            Answers.getInstance().logPurchase(
                PurchaseEvent().putItemName(
                    billingResponseMessage(billingResult?.responseCode)
                ).putSuccess(false)
            )
        }


    }

    /**
     * Does nothing until querySkuDetails has stored SkuDetails, or while the client is not ready;
     * the checkout event with its fixed currency, count and price is logged only when the flow is
     * launched.
     */
    private fun launchBillingFlow() {
        if (viewModel.pendingMessage.value != null) {

            billingClient.run {
                val flowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(viewModel.pendingMessage.value!!)
                        .build()
                if (isReady) {
                    launchBillingFlow(this@EditTrainingActivity, flowParams)
                    Answers.getInstance().logStartCheckout(
                        StartCheckoutEvent().putCurrency(Currency.getInstance("RUB"))
                            .putItemCount(1)
                            .putTotalPrice(BigDecimal(149))
                    )
                }

            }

        }
    }

    /**
     * Requests details for one in-app product id; only the first returned SkuDetails is kept, and
     * an empty or null list leaves pendingMessage unchanged.
     */
    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
        val skuList = ArrayList<String>()
        skuList.add("redaktor")
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

        billingClient.querySkuDetailsAsync(params.build(),
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(billingResult: BillingResult,
                                                  skuDetailsList: MutableList<SkuDetails>?) {
                    // BillingResponseCode.OK has the value 0, so this is the success check.
                    if (billingResult?.responseCode == 0) {

                        // Process the result.
                        skuDetailsList?.run {
                            firstOrNull()?.let { skuDetails ->
                                // inapp query is success.
                                viewModel.pendingMessage.value = skuDetails
                            }
                        }
                    }
                }
            })
    }

    /**
     * Maps a response code to its constant name for analytics, e.g. USER_CANCELED gives
     * "USER_CANCELED"; OK and null both fall through to "UNKNOWN ERROR".
     */
    private fun billingResponseMessage(billingResponseCode: Int?) = when (billingResponseCode) {
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE  -> "BILLING_UNAVAILABLE"
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingClient.BillingResponseCode.ERROR -> "ERROR"
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
        else -> "UNKNOWN ERROR"
    }

    /**
     * Reads the purchases the client already has for in-app items, so an earlier purchase
     * re-enables the switch each time the screen connects; a null result or list is skipped.
     */
    private fun queryPurchases() {
        billingClient.queryPurchases(BillingClient.SkuType.INAPP)?.also {
            it.purchasesList?.forEach {
                handlePurchase(it)
            }
        }
    }

    /**
     * PURCHASED enables the switch and acknowledges the purchase; PENDING only sets loading until
     * a later update arrives; other states are ignored.
     */
    private fun handlePurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                viewModel.setSwitchEnabled(true)
                acknowledgePurchase(purchase)
            }
            Purchase.PurchaseState.PENDING -> {
                viewModel.loading.value = true
            }
        }
    }

    /**
     * Already acknowledged purchases are skipped, so purchases replayed by queryPurchases are not
     * acknowledged twice.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, PurchaseAckListener)
        }
    }

    /**
     * Stateless singleton listener that logs a successful PurchaseEvent whatever result code the
     * acknowledgement returns.
     */
    private object PurchaseAckListener: AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            Answers.getInstance().logPurchase(
                PurchaseEvent().putCurrency(Currency.getInstance("RUB"))
                    .putSuccess(true)
                    .putItemName("Редактор упражнений")
                    .putItemPrice(BigDecimal(149))
            )
        }
    }

    /**
     * Assigned in onCreate; every billing helper assumes onCreate has already run.
     */
    private lateinit var billingClient: BillingClient

    companion object {
        private const val INTENT_KEY_DAY_NUMBER = "EditTraining_keyDayNumber"

        /**
         * Builds the intent extras that make onCreate open the preview; without this key, no day
         * is shown.
         */
        fun createArgs(dayNumber: Int): Bundle {
            return Bundle().apply {
                putInt(INTENT_KEY_DAY_NUMBER, dayNumber)
            }
        }
    }
}
