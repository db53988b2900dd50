/*
 * Abstract dialog that wraps an Android NumberPicker in an AlertDialog and reports the picked
 * number to onValueConfirmed when OK is pressed. With a step of 1 the picker holds the real
 * numbers from min to max. With a larger step it holds list indexes and shows string labels, and
 * the OK handler converts the index back into a number. All setup runs in the protected
 * constructor, and show only creates and displays the AlertDialog.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.lorberia.workout100days.R;

import java.util.ArrayList;
import java.util.List;

public abstract class NumberPickerDialog extends Dialog implements NumberPicker.OnValueChangeListener {
    private int value;
    /**
     * Overwritten by the protected constructor; values above 1 switch the picker to indexed mode.
     */
    private int step = 1;

    private int minValue;

    private int maxValue;

    private String title;

    private AlertDialog.Builder builder;

    /**
     * Used only for chaining from the protected constructor.
     */
    private NumberPickerDialog(Context context) {
        super(context);
    }

    protected NumberPickerDialog(Context context, String title, int defaultValue, int min, int max, int step) {
        this(context);
        this.title = title;
        this.minValue = min;
        this.maxValue = max;
        this.value = defaultValue;
        this.step = step;
        this.builder = new AlertDialog.Builder(context);
        this.setupView(context, builder);
    }

    /**
     * Lists min, min+step and so on up to max; with min 5, max 22 and step 5 it gives
     * "5","10","15","20", and max itself is left out when the step does not reach it.
     */
    private List<String> buildValues(int minValue, int maxValue, int step) {
        int currentValue = minValue;
        List<String> values = new ArrayList<>();
        while (currentValue <= maxValue) {
            values.add(String.valueOf(currentValue));
            currentValue += step;
        }
        return values;
    }

    private void setupView(Context context, AlertDialog.Builder builder) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.number_picker_dialog, null);
        NumberPicker numberPicker = layout.findViewById(R.id.numberPicker);
        numberPicker.setWrapSelectorWheel(false);
        if (this.step > 1) {
            List<String> values = this.buildValues(this.minValue, this.maxValue, this.step);
            String[] valueArray = new String[values.size()];
            values.toArray(valueArray);
            // A default not in the list falls back to the first entry; with min 5, step 5 and
            // default 7 the picker starts on "5".
            int selectedValueIndex = values.indexOf(String.valueOf(this.value));
            selectedValueIndex = selectedValueIndex == -1 ? 0 : selectedValueIndex;
            // In this mode the picker's range is the list indexes, and setDisplayedValues supplies
            // the labels.
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(valueArray.length - 1);
            numberPicker.setValue(selectedValueIndex);
            numberPicker.setDisplayedValues(valueArray);
        } else {
            numberPicker.setMinValue(this.minValue);
            numberPicker.setMaxValue(this.maxValue);
            numberPicker.setValue(this.value);
        }
        numberPicker.setOnValueChangedListener(this);
        builder.setView(layout);
        if (this.title != null && !this.title.trim().isEmpty()) {
            builder.setTitle(this.title);
        }
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                int selectedValue = numberPicker.getValue();
                if (step > 1 && selectedValue > -1) {
                    // Rebuilds the same list to turn the index into a number; with min 5 and step
                    // 5, index 2 gives 15.
                    selectedValue = Integer.parseInt(buildValues(minValue, maxValue, step).get(selectedValue));
                }
                onValueConfirmed(selectedValue);
                dialog.dismiss();
            }
        });
    }

    protected abstract void onValueConfirmed(int value);


    /**
     * Intentionally empty: the value is read from the picker only when OK is pressed.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    @Override
    public void show() {
        // Each call builds a new AlertDialog that shares the view set up in the constructor.
        if (this.builder != null) {
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }
}
