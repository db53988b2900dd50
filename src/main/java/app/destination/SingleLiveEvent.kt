/*
 * A MutableLiveData that delivers each value at most once. setValue raises a pending flag, and the
 * wrapping observer forwards a change only if it can clear that flag.
 */
package app.destination

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set on every new value and cleared by the first delivery
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) Log.w("M_SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

}
