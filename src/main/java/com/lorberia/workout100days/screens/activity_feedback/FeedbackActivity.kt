/*
 * Shows five free-text feedback questions and, when the save button is pressed, a dialog asking
 * whether to mail the answers. Dependencies come from a FeedbackInjector built in initLayout, and
 * the injected presenter handles what is chosen in the dialog. The presenter reads the composed
 * text back through getFeedbackText. Whether the dialog is open survives recreation through a
 * saved-state flag that onCreate uses to show it again.
 */
package com.lorberia.workout100days.screens.activity_feedback

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.lorberia.workout100days.R.id as ViewIds
import app.ui.base.BaseActivity
import app.util.TextUtils.empty as emptyString
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_feedback.di.FeedbackInjector
import com.lorberia.workout100days.screens.activity_feedback.di.FeedbackModule
import javax.inject.Inject

class FeedbackActivity : BaseActivity(), FeedbackScreenArgs {

    @Inject lateinit var presenter: FeedbackView

    private lateinit var component: FeedbackInjector
    /**
     * Kept so onSaveInstanceState can tell whether the dialog is showing. It is replaced on every
     * showDialog call.
     */
    private var dialog: AlertDialog? = null

    override fun initLayout() {
        component = app.appComponent
                .createFeedbackComponent(FeedbackModule(this))
        component.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // Opens the dialog again after recreation when the flag saved in onSaveInstanceState was
        // true.
        savedInstanceState?.let {
            if (savedInstanceState.getBoolean(DIALOG_KEY)) showDialog()
        }
        findViewById<Button>(ViewIds.buttonSaveAndSend).setOnClickListener { showDialog() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written only while the dialog is visible, so a missing flag reads as false
        // on restore.
        if (dialog != null && dialog!!.isShowing) outState.putBoolean(DIALOG_KEY, true)
    }

    private fun createDialog(): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.feedbackActivityDialogMessage)
        // The send and don't-send buttons both report the answers to analytics first. Cancel only
        // closes the screen, without reporting.
        builder.setPositiveButton(R.string.feedbackActivityDialogSendButton) { _, _ ->
            sendAnswers()
            presenter.sendByMail()
        }
        builder.setNegativeButton(R.string.feedbackActivityDialogDontSendButton) { _, _ ->
            sendAnswers()
            presenter.showSuccess()
        }
        builder.setNeutralButton(R.string.feedbackActivityDialogCancelButton) { _, _ -> presenter.finishScreen() }
        val dialog = builder.create()
        // Button colours are applied on show, because AlertDialog.getButton returns the buttons
        // only after the dialog has been shown.
        dialog.setOnShowListener(DialogColorizer(dialog))

        return dialog
    }

    private fun sendAnswers() {
        // Sends one event per answer, with categories "feedback 1" to "feedback 5" and the answer
        // text as the label.
        for (q in 0..4) tracker.send(com.google.android.gms.analytics.HitBuilders.EventBuilder().apply {
            setCategory("feedback ${q + 1}")
            setAction("feedback")
            setLabel(getAnswerField(q).text.toString())
        }.build())
    }

    private fun showDialog() {
        dialog = createDialog()
        dialog?.show()
    }

    /**
     * Indexes 0 to 3 map to the first four answer fields, and any other index falls to the fifth.
     */
    private fun getAnswerField(index: Int): EditText {
        return when (index) {
            0 -> findViewById(ViewIds.feedbackAnswer1)
            1 -> findViewById(ViewIds.feedbackAnswer2)
            2 -> findViewById(ViewIds.feedbackAnswer3)
            3 -> findViewById(ViewIds.feedbackAnswer4)
            else -> findViewById(ViewIds.feedbackAnswer5)
        }
    }

    /**
     * Interleaves each question with its answer, separated by blank lines: question 1, blank line,
     * answer 1, blank line, question 2, and so on. The final trim drops the trailing blank lines.
     * The questions array must hold at least five entries.
     */
    override fun getFeedbackText(): String {
        var result = String.emptyString()
        val questions = resources.getStringArray(R.array.feedbackActivityQuestionsArray)
        for (questionIndex in 0..4) {
            result += questions[questionIndex]
            result += "\n\n"
            result += getAnswerField(questionIndex).text.toString()
            result += "\n\n"
        }
        return result.trim()
    }

    private class DialogColorizer(private val dialog: AlertDialog)
        : DialogInterface.OnShowListener {

        override fun onShow(dialogInterface: DialogInterface?) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.trainingCircle))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.trainingCircle))
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(dialog.context, R.color.deleteTrainingColor))
        }
    }

    companion object {
        private const val DIALOG_KEY = "dialog_key"
    }
}
