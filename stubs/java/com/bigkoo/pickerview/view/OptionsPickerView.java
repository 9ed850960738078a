// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the members this app uses.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** Picks from one list, or from a list and the sub-list that belongs to the chosen entry. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker first;
    private final NumberPicker second;
    private List<List<T>> subItems;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor, int titleColor) {
        super(context, submitColor, cancelColor, titleColor);
        this.listener = listener;
        first = addColumn();
        second = addColumn();
        second.setVisibility(View.GONE);
        first.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond(0));
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> subItems) {
        this.subItems = subItems;
        fill(first, items, 0);
        second.setVisibility(subItems == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
    }

    public void setSelectOptions(int option1, int option2) {
        first.setValue(option1);
        fillSecond(option2);
    }

    private void fillSecond(int selected) {
        if (subItems != null) {
            int i = first.getValue();
            fill(second, i < subItems.size() ? subItems.get(i) : null, selected);
        }
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            // Labels come only from String.valueOf. The library shows getPickerViewText() for
            // items that implement its IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(first.getValue(), subItems == null ? 0 : second.getValue(), 0, v);
        }
    }
}
