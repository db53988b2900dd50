/*
 * A stateless singleton click listener that dismisses the clicked dialog whatever button was
 * pressed.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, position: Int) {
        di.dismiss()
    }
}
