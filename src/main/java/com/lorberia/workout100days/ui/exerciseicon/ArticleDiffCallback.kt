/*
 * DiffUtil callback over two fixed snapshots. Contents are compared with equals, so a data-class
 * row such as DayItem counts as changed when any property differs, the listener included. For
 * example, two rows for day 3 match by id yet are rebound if their listeners differ.
 */
package com.lorberia.workout100days.ui.exerciseicon

import androidx.recyclerview.widget.DiffUtil
import app.binding.StableIdProvider

/**
 * Compares an old and a new list of rows: rows of the same class with stable ids match by id,
 * other rows by equality.
 */
class ArticleDiffCallback(
        private val oldItems: List<Any>,
        private val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return if (oldItem is StableIdProvider && newItem is StableIdProvider) {
            // The class check keeps rows of different types that share an id, such as 3, from
            // matching.
            oldItem.javaClass == newItem.javaClass && oldItem.stableId == newItem.stableId
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
}
