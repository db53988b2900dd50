/*
 * Abstract dialog that lets the user choose a day count from 1 to 100, either by typing or with
 * minus and plus buttons, and passes the confirmed count to onDayConfirmed. The constructor
 * inflates the layout and wires every listener into an AlertDialog.Builder, and show builds and
 * displays a new AlertDialog from that builder. The text watcher, both button listeners and the OK
 * handler all read and write the shared dayCount field, and the watcher also switches the button
 * icons and clickability to match the value.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorberia.workout100days.R;

public abstract class DayPickerDialog extends Dialog {
    /**
     * Current count shared by all listeners; the watcher and the buttons keep it between 1 and
     * 100.
     */
    private int dayCount;
    private String title;
    /**
     * Set once in the constructor and reused by show to create the visible dialog.
     */
    private AlertDialog.Builder builder;

    public DayPickerDialog(Context context, String title, final int dayCount) {
        super(context);
        this.title = title;
        this.dayCount = dayCount;
        this.builder = new AlertDialog.Builder(context);
        this.setupView(context, builder);
    }

    @SuppressLint("InflateParams")
    private void setupView(Context context, final AlertDialog.Builder builder) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.day_picker_dialog, null);
        final EditText dayValue = layout.findViewById(R.id.dayValue);
        final ImageView decreaseButton = layout.findViewById(R.id.decreaseDay);
        final ImageView increaseButton = layout.findViewById(R.id.increaseDay);
        // Registered before the initial setText, so that call also runs through this watcher and
        // sets the buttons' starting state.
        dayValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rejects empty text, a leading zero and any non-digit, so "", "0" and "07" all
                // fall into the reset branch.
                String pattern = "^[1-9][0-9]*$";
                if (!s.toString().matches(pattern)) {
                    // Detached while clearing, because setText("") would fail the pattern again
                    // and re-enter this method.
                    dayValue.removeTextChangedListener(this);
                    dayCount = 1;
                    dayValue.setText("");
                    decreaseButton.setImageResource(R.drawable.ic_remove_grey_500_36dp);
                    dayValue.addTextChangedListener(this);
                } else {
                    int newValue = Integer.parseInt(s.toString());
                    if (newValue == 1) {
                        dayCount = 1;
                        decreaseButton.setImageResource(R.drawable.ic_remove_grey_500_36dp);
                        decreaseButton.setClickable(false);
                        increaseButton.setClickable(true);
                    } else if (newValue == 100) {
                        dayCount = 100;
                        increaseButton.setImageResource(R.drawable.ic_add_grey_500_36dp);
                        decreaseButton.setClickable(true);
                        increaseButton.setClickable(false);
                    } else if (newValue > 100) {
                        // Detached so the truncating setText does not re-enter this method;
                        // dayCount keeps its previous value here.
                        dayValue.removeTextChangedListener(this);
                        // Too large: truncate the text back into the allowed range
                        if (newValue % 100 == 0 && (newValue / 100) % 10 == 0) {
                            dayValue.setText(String.valueOf(newValue).substring(0, 3));
                            increaseButton.setImageResource(R.drawable.ic_add_grey_500_36dp);
                        } else {
                            dayValue.setText(String.valueOf(newValue).substring(0, 2));
                            increaseButton.setImageResource(R.drawable.ic_add_blue_500_36dp);
                        }
                        dayValue.setSelection(dayValue.getText().length());
                        decreaseButton.setImageResource(R.drawable.ic_remove_blue_500_36dp);
                        dayValue.addTextChangedListener(this);
                    } else {
                        // Values 2 to 99 enable both buttons with active icons.
                        dayCount = Integer.parseInt(dayValue.getText().toString());
                        decreaseButton.setImageResource(R.drawable.ic_remove_blue_500_36dp);
                        increaseButton.setImageResource(R.drawable.ic_add_blue_500_36dp);
                        decreaseButton.setClickable(true);
                        increaseButton.setClickable(true);
                        // Puts the cursor after the last digit so further typing appends.
                        dayValue.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // An initial count outside the pattern, such as 0, is reset to 1 by the watcher.
        dayValue.setText(String.valueOf(dayCount));
        dayValue.setSelection(dayValue.getText().length());
        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dayCount > 1) {
                    dayCount -= 1;
                    // This setText also runs the watcher, which updates dayCount and the icons for
                    // the new value.
                    dayValue.setText(String.valueOf(dayCount));
                    dayValue.setSelection(dayValue.getText().length());
                }
                // Disabled at 1 so the count cannot go below the lower bound.
                decreaseButton.setClickable(dayCount > 1);
                increaseButton.setClickable(true);
                if (dayCount == 1) {
                    decreaseButton.setImageResource(R.drawable.ic_remove_grey_500_36dp);
                } else {
                    decreaseButton.setImageResource(R.drawable.ic_remove_blue_500_36dp);
                }
                increaseButton.setImageResource(R.drawable.ic_add_blue_500_36dp);
            }
        });

        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dayCount < 100) {
                    dayCount += 1;
                    dayValue.setText(String.valueOf(dayCount));
                    dayValue.setSelection(dayValue.getText().length());
                }
                // Disabled at 100 so the count cannot exceed the upper bound.
                increaseButton.setClickable(dayCount < 100);
                decreaseButton.setClickable(true);
                if (dayCount == 100) {
                    increaseButton.setImageResource(R.drawable.ic_add_grey_500_36dp);
                } else {
                    increaseButton.setImageResource(R.drawable.ic_add_blue_500_36dp);
                }
                decreaseButton.setImageResource(R.drawable.ic_remove_blue_500_36dp);
            }
        });
        builder.setView(layout);
        // A null or blank title leaves the dialog without a title bar.
        if (this.title != null && !this.title.trim().isEmpty()) {
            builder.setTitle(this.title);
        }
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The watcher clears rejected entries, so empty text here is treated as the
                // minimum count of 1.
                if (dayValue.getText().toString().trim().isEmpty()) {
                    dayCount = 1;
                } else {
                    dayCount = Integer.parseInt(dayValue.getText().toString());
                }
                onDayConfirmed(dayCount);
            }
        });
    }

    /**
     * Called from the OK handler with the confirmed count.
     */
    protected abstract void onDayConfirmed(int value);

    @Override
    public void show() {
        // Each call creates a new AlertDialog from the same builder, so the views and listeners
        // set up in the constructor are shared between shows.
        if (this.builder != null) {
            final AlertDialog alertDialog = builder.create();
            alertDialog.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button b = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    b.setTextColor(getContext().getResources().getColor(R.color.trainingCircle));
                }
            });
            alertDialog.show();
        }
    }
}
