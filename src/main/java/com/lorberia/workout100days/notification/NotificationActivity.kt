/*
 * Activity that closes itself as soon as it starts, showing nothing.
 */
package com.lorberia.workout100days.notification

import androidx.appcompat.app.AppCompatActivity

class NotificationActivity : AppCompatActivity() {
  override fun onStart() {
    super.onStart()
    finish()
  }
}
