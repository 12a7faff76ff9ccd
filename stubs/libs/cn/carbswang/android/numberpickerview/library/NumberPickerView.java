// Stand-in for the outside library NumberPickerView (cn.carbswang.android), which no registry
// serves here: it hands on to the framework's android.widget.NumberPicker.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the given labels, with values 0 to values.length - 1. */
    public void refreshByNewDisplayedValues(String[] values) {
        // Cleared first: NumberPicker refuses a range wider than the labels it holds.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }
}
