package app.ui.base.state;

import androidx.databinding.ObservableField;

/**
 * Observable item
 */
public final class ObservableItem<T> {
    private final T value;

    private final String label;

    private final ObservableField<Boolean> checked;

    public ObservableItem(T value, String label) {
        this.value = value;
        this.label = label;
        // Every item starts with checked set to false. Value and label are fixed, and only the
        // checked flag can change.
        this.checked = new ObservableField<>(Boolean.valueOf(false));
    }

    public final T getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }

    public final ObservableField<Boolean> getChecked() {
        return this.checked;
    }
}
