/*
 * A custom navigation bar that inflates five text buttons with icons on top, marks one of them as
 * active and forwards clicks to optional callbacks. Every constructor runs setup, which inflates
 * the layout, loads each icon with Home active, and wires each button to highlightButton followed
 * by its callback. highlightButton dims all five buttons through setButtonActivated, then
 * reactivates the one that matches the given view. The select methods move the highlight from
 * outside without firing any callback.
 */
package com.lorberia.workout100days.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorberia.workout100days.R.id as ViewIds
import app.databinding.core.utils.ImageUtils
import com.lorberia.workout100days.R

// Die NavigationBar-Klasse stellt die Navigationsleiste der Anwendung dar.
class NavigationBar : RelativeLayout {

    // Listener, die aufgerufen werden, wenn entsprechende Schaltflächen angeklickt werden.
    var homeClickListener: (() -> Unit)? = null
    /**
     * Each callback stays null until assigned. A click on a button without a callback still moves
     * the highlight but calls nothing.
     */
    var articlesClickListener: (() -> Unit)? = null
    var trainingsClickListener: (() -> Unit)? = null
    var progressClickListener: (() -> Unit)? = null
    var settingsClickListener: (() -> Unit)? = null

    // View, die die Navigationsleiste darstellt.
    private lateinit var view: View

    // Konstruktoren, die die Konstruktoren von RelativeLayout aufrufen und die Leiste einrichten.
    constructor(context: Context) : super(context) {
        // Calling setup from all three constructors ensures that view is initialized before any
        // select method or click handler uses it.
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    // Hilfsfunktion, die eine Schaltfläche aktiviert oder deaktiviert und Icon-Transparenz sowie Textfarbe anpasst.
    private fun setButtonActivated(tv: TextView, isActive: Boolean) {
        // compoundDrawables is ordered left, top, right, bottom, so index 1 is the icon above the
        // text. It is null if the button has no top icon, which the safe calls below tolerate.
        val drawable = tv.compoundDrawables[1]
        // An alpha of 255 draws the icon fully opaque. An alpha of 155 draws it at about 61
        // percent, so inactive icons look dimmed.
        drawable?.alpha = if (isActive) 255 else 155
        tv.isActivated = isActive
        // The same drawable is set back in the top slot with its intrinsic bounds, so the alpha
        // change is applied to the displayed icon.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        tv.setTextColor(ContextCompat.getColor(context, if (isActive) R.color.white else R.color.textColorNotActivated))
    }

    // Hilfsfunktion, um das Icon einer Schaltfläche zu setzen und ihren Zustand anzupassen.
    private fun setButtonIcon(tv: TextView, icon: Int, isActive: Boolean) {
        // Unlike setButtonActivated, this loads a new drawable from the resource id instead of
        // reusing the current top drawable.
        val drawable = ContextCompat.getDrawable(context, icon)
        ImageUtils.DrawableTinter.tint(drawable)
        drawable?.alpha = if (isActive) 255 else 155
        tv.isActivated = isActive
        tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        tv.setTextColor(ContextCompat.getColor(context, if (isActive) R.color.white else R.color.textColorNotActivated))
    }

    // Hilfsfunktion, um die ausgewählte Schaltfläche hervorzuheben.
    private fun highlightButton(button: View) {
        // The buttons are looked up again on every call rather than cached.
        val buttons = arrayOf(
            view.findViewById<TextView>(ViewIds.buttonHome),
            view.findViewById<TextView>(ViewIds.buttonArticles),
            view.findViewById<TextView>(ViewIds.buttonTraining),
            view.findViewById<TextView>(ViewIds.buttonProgress),
            view.findViewById<TextView>(ViewIds.buttonSettings)
        )
        // Dimming all buttons first clears the previously active button, whichever one it was.
        for (btn in buttons) setButtonActivated(btn, false)
        // Each branch compares the given view with a fresh lookup of one button. For example,
        // clicking Articles dims all five, matches the second branch and restores Articles to
        // alpha 255 with white text. A view that matches no branch leaves all five buttons
        // inactive.
        when (button) {
            view.findViewById<TextView>(ViewIds.buttonHome) -> setButtonActivated(
                view.findViewById(
                    ViewIds.buttonHome
                ), true
            )
            view.findViewById<TextView>(ViewIds.buttonArticles) -> setButtonActivated(
                view.findViewById(
                    ViewIds.buttonArticles
                ), true
            )
            view.findViewById<TextView>(ViewIds.buttonTraining) -> setButtonActivated(
                view.findViewById(
                    ViewIds.buttonTraining
                ), true
            )
            view.findViewById<TextView>(ViewIds.buttonProgress) -> setButtonActivated(
                view.findViewById(
                    ViewIds.buttonProgress
                ), true
            )
            view.findViewById<TextView>(ViewIds.buttonSettings) -> setButtonActivated(
                view.findViewById(
                    ViewIds.buttonSettings
                ), true
            )
        }
    }

    // Lädt das Layout, setzt die Icons und registriert die Klick-Listener; bei Klick wird die Schaltfläche hervorgehoben.
    private fun setup() {
        // Because attachToRoot is true, inflate returns the root, so view refers to this bar with
        // the layout's children attached.
        view = LayoutInflater.from(context).inflate(R.layout.navigation_bar, this, true)

        val buttonHome = view.findViewById<TextView>(ViewIds.buttonHome)
        // Home starts active and the other four start inactive, which is the same state that
        // selectHome produces.
        setButtonIcon(buttonHome, R.drawable.home, true)
        val buttonArticles = view.findViewById<TextView>(ViewIds.buttonArticles)
        setButtonIcon(buttonArticles, R.drawable.articles, false)
        val buttonTraining = view.findViewById<TextView>(ViewIds.buttonTraining)
        setButtonIcon(buttonTraining, R.drawable.trainings, false)
        val buttonProgress = view.findViewById<TextView>(ViewIds.buttonProgress)
        setButtonIcon(buttonProgress, R.drawable.progress, false)
        val buttonSettings = view.findViewById<TextView>(ViewIds.buttonSettings)
        setButtonIcon(buttonSettings, R.drawable.settings, false)

        // The highlight is updated before the callback runs, so the callback already sees the new
        // active button.
        view.findViewById<TextView>(ViewIds.buttonHome).setOnClickListener {
            highlightButton(it)
            homeClickListener?.invoke()
        }
        view.findViewById<TextView>(ViewIds.buttonArticles).setOnClickListener {
            highlightButton(it)
            articlesClickListener?.invoke()
        }
        view.findViewById<TextView>(ViewIds.buttonTraining).setOnClickListener {
            highlightButton(it)
            trainingsClickListener?.invoke()
        }
        view.findViewById<TextView>(ViewIds.buttonProgress).setOnClickListener {
            highlightButton(it)
            progressClickListener?.invoke()
        }
        view.findViewById<TextView>(ViewIds.buttonSettings).setOnClickListener {
            highlightButton(it)
            settingsClickListener?.invoke()
        }
    }

    companion object

    /**
     * Like the other select methods, this only changes the highlight and does not invoke
     * articlesClickListener.
     */
    fun selectArticles(){
        val button = view.findViewById<TextView>(ViewIds.buttonArticles)
        highlightButton(button)
    }

    fun selectHome(){
        val button = view.findViewById<TextView>(ViewIds.buttonHome)
        highlightButton(button)
    }

    fun selectProgress(){
        val button = view.findViewById<TextView>(ViewIds.buttonProgress)
        highlightButton(button)
    }

    fun selectSettings(){
        val button = view.findViewById<TextView>(ViewIds.buttonSettings)
        highlightButton(button)
    }

    fun selectTrainings(){
        val button = view.findViewById<TextView>(ViewIds.buttonTraining)
        highlightButton(button)
    }
}
