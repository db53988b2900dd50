/*
 * Forwards ObservableList change events to a RecyclerView adapter as the matching notify calls.
 * The adapter is held weakly, so events that arrive after it has been collected are dropped. Every
 * event first checks that it runs on the main thread and throws otherwise.
 */
package app.binding

import android.os.Looper
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class ObservableListNotifier<H : RecyclerView.ViewHolder>(adapter: RecyclerView.Adapter<H>) : ObservableList.OnListChangedCallback<ObservableList<Any>>() {

    private val adapterRef = WeakReference<RecyclerView.Adapter<H>?>(adapter)

    /**
     * The thread check comes before the weak lookup, so a background change throws even when the
     * adapter is gone.
     */
    private val adapterOnMainThread: RecyclerView.Adapter<H>?
        get() {
            if (Thread.currentThread() !== Looper.getMainLooper().thread) {
                throw IllegalStateException("You must modify the ObservableList on the main thread")
            }
            return adapterRef.get()
        }

    override fun onChanged(objectList: ObservableList<Any>) {
        adapterOnMainThread?.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(objectList: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        adapterOnMainThread?.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeMoved(objectList: ObservableList<Any>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        val adapter = adapterOnMainThread
        if (adapter != null) {
            // Moves are reported one item at a time: moving 2 items from 0 to 5 notifies 0→5, then
            // 1→6.
            for (offset in 0 until itemCount) {
                adapter.notifyItemMoved(fromPosition + offset, toPosition + offset)
            }
        }
    }

    override fun onItemRangeInserted(objectList: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        adapterOnMainThread?.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeRemoved(objectList: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        adapterOnMainThread?.notifyItemRangeRemoved(positionStart, itemCount)

    }
}
