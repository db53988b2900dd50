/*
 * RecyclerView adapter that shows exercise icons as image views and reports taps on them. setItems
 * replaces the whole list and redraws every row. Each bind loads the icon's drawable resource and
 * sets a click handler that passes the item and its current adapter position to the optional
 * listener.
 */
package com.lorberia.workout100days.ui.exerciseicon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.exercise.model.ExerciseIcons
import com.lorberia.workout100days.R

class ExerciseIconAdapter(private val clickListener: ExerciseClickListener?) :
    RecyclerView.Adapter<ExerciseIconAdapter.ExerciseIconViewHolder>() {

    interface ExerciseClickListener {
        fun onExerciseClick(item: ExerciseIcons.ExerciseIcon, position: Int)
    }

    inner class ExerciseIconViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val iconView = view.findViewById<ImageView>(R.id.iv_icon)

        fun bind(item: ExerciseIcons.ExerciseIcon, listener: ExerciseClickListener?) {
            iconView.setImageDrawable(
                ResourcesCompat.getDrawable(itemView.resources, item.resource, null)
            )
            iconView.setOnClickListener {
                // A holder can be tapped while its item is being removed or before layout, when
                // adapterPosition is NO_POSITION; such clicks are dropped rather than reported
                // with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener?.onExerciseClick(item, adapterPosition)
                }
            }
        }

    }

    private val items: MutableList<ExerciseIcons.ExerciseIcon> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseIconViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_exercise_icon, parent, false)

        return ExerciseIconViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ExerciseIconViewHolder, position: Int) {
        holder.bind(items[position], clickListener)
    }

    fun setItems(list: List<ExerciseIcons.ExerciseIcon>) {
        this.items.clear()
        this.items.addAll(list)
        // Full refresh with no diffing, so every visible row is rebound even when only one icon
        // changed.
        notifyDataSetChanged()
    }

}
