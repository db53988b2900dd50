package app.ui.base.state;

import androidx.databinding.m;

/**
 * Observable item
 */
public final class ObservableItem<T> {
    private final T value;

    private final String label;

    private final m<Boolean> loading;

    public ObservableItem(T value, String label) {
        this.value = value;
        this.label = label;
        // Every item starts with loading set to false. Value and label are fixed, and only the
        // loading flag can change.
        this.loading = new m<>(Boolean.valueOf(false));
    }

    public final T getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }

    public final m<Boolean> getLoading() {
        return this.loading;
    }
}
