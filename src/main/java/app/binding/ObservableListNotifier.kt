package app.binding

import android.os.Looper
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class ObservableListNotifier<H : RecyclerView.ViewHolder>(adapter: RecyclerView.Adapter<H>) : ObservableList.OnListChangedCallback<ObservableList<Any>>() {

    /**
     * Held weakly so a longer-lived list cannot keep the adapter alive; once it is collected,
     * every callback does nothing.
     */
    private val adapterRef = WeakReference<RecyclerView.Adapter<H>?>(adapter)

    private val adapterOnMainThread: RecyclerView.Adapter<H>?
        get() {
            // Changes from any other thread throw here before reaching the adapter.
            if (Thread.currentThread() !== Looper.getMainLooper().thread) {
                throw IllegalStateException("You must modify the ObservableList on the main thread")
            }
            return adapterRef.get()
        }

    override fun onChanged(objectList: ObservableList<Any>) {
        adapterOnMainThread?.d()
    }

    override fun a(objectList: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        adapterOnMainThread?.b(positionStart, itemCount)
    }

    override fun onItemRangeMoved(objectList: ObservableList<Any>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        val adapter = adapterOnMainThread
        if (adapter != null) {
            // One pair is passed per offset; e.g. a move from 2 to 5 with 3 items gives 2→5, 3→6,
            // 4→7.
            for (offset in 0 until itemCount) {
                adapter.a(fromPosition + offset, toPosition + offset)
            }
        }
    }

    override fun b(objectList: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        adapterOnMainThread?.c(positionStart, itemCount)
    }

    override fun c(objectList: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        adapterOnMainThread?.d(positionStart, itemCount)

    }
}
