/*
 * Stand-in for androidx.databinding.ObservableField of the data-binding runtime, which Maven
 * Central does not serve; written from this app's calls.
 */
package androidx.databinding;

import java.io.Serializable;

/**
 * Holds one value and notifies its callbacks when set replaces it.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {

    static final long serialVersionUID = 1L;

    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    /**
     * A field whose value depends on others: a change of any of them notifies this field's
     * callbacks too.
     */
    public ObservableField(Observable... dependencies) {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyChange();
            }
        };
        for (Observable dependency : dependencies) {
            dependency.addOnPropertyChangedCallback(callback);
        }
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
