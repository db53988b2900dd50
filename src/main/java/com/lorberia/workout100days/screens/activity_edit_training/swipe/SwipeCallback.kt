/*
 * Drag-only ItemTouchHelper callback for vertical reordering: it auto-scrolls at a fixed speed,
 * keeps the dragged row horizontally within the list, and reports each move to OnMoveListener as a
 * pair of adapter positions.
 */
package com.lorberia.workout100days.screens.activity_edit_training.swipe

import android.graphics.Canvas
import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sign

class SwipeCallback(private val listener: OnMoveListener) : ItemTouchHelper.Callback() {
    override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int {
        // Scrolls 10 px per call toward the overflow, so -35 gives -10, and no overflow gives 0.
        val direction = viewSizeOutOfBounds.toFloat().sign.toInt()
        return 10 * direction
    }

    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Keep the dragged item horizontally inside the RecyclerView
        val newDX = when {
            viewHolder.itemView.left + dX < 0 -> 0f
            // Example: a list 1080 wide and a row 1000 wide at left 40 give maxX 40, so the row's
            // right edge stops at 1080.
            viewHolder.itemView.left + dX + viewHolder.itemView.width > recyclerView.width -> {
                val maxX = recyclerView.width - viewHolder.itemView.width - viewHolder.itemView.left
                (maxX).toFloat()
            }
            else -> dX
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, newDX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // If the listener throws IndexOutOfBoundsException, the error is logged and false tells
        // ItemTouchHelper the move did not happen.
        try {
            listener.moveItems(viewHolder.adapterPosition to target.adapterPosition)
            return true
        } catch (e: IndexOutOfBoundsException) {
            Log.e("myLogs", "onMove: index is out of list bounds: $e")
        }
        return false
    }

    /**
     * Left empty because getMovementFlags allows no swipe direction.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    interface OnMoveListener {
        fun moveItems(from_to: Pair<Int, Int>)
    }
}
