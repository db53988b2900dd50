/*
 * Colors the positive and neutral buttons of the dialog given to the constructor with the
 * trainingCircle color, resolved against the activity. The work happens in onShow, after the
 * dialog has built its buttons, so it must be set as the show listener before show() is called.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lorberia.workout100days.R

/**
 * Change the text color of the positive and neutral buttons of the dialog
 */
class ButtonColorListener(private val dialog: AlertDialog,
                          private val activity: FragmentActivity) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(activity, R.color.trainingCircle))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setTextColor(ContextCompat.getColor(activity, R.color.trainingCircle))
    }
}
