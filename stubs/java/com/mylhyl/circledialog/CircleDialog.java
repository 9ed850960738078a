// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

public final class CircleDialog {

    private CircleDialog() {
    }

    /**
     * Collects the parts of a dialog; show() builds and shows it. A part appears only when it was
     * set: title, text, input box, items, progress bar, negative and positive buttons.
     */
    public static class Builder {
        final DialogParams dialog = new DialogParams();
        TitleParams title;
        TextParams text;
        InputParams input;
        ItemsParams items;
        ProgressParams progress;
        ButtonParams positive;
        ButtonParams negative;
        OnInputClickListener inputListener;

        public Builder() {
        }

        TitleParams title() {
            return title == null ? title = new TitleParams() : title;
        }

        TextParams text() {
            return text == null ? text = new TextParams() : text;
        }

        InputParams input() {
            return input == null ? input = new InputParams() : input;
        }

        ItemsParams items() {
            return items == null ? items = new ItemsParams() : items;
        }

        ProgressParams progress() {
            return progress == null ? progress = new ProgressParams() : progress;
        }

        ButtonParams positive() {
            return positive == null ? positive = new ButtonParams() : positive;
        }

        ButtonParams negative() {
            return negative == null ? negative = new ButtonParams() : negative;
        }

        public Builder setTitle(String text) {
            title().text = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            title().textColor = color;
            return this;
        }

        public Builder setText(String text) {
            text().text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setYoff(int yOff) {
            dialog.yOff = yOff;
            return this;
        }

        public Builder setWidth(float width) {
            dialog.width = width;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            dialog.maxHeight = maxHeight;
            return this;
        }

        public Builder setRadius(int radius) {
            dialog.radius = radius;
            return this;
        }

        public Builder setInputHint(String hint) {
            input().hintText = hint;
            return this;
        }

        public Builder setInputText(String text) {
            input().text = text;
            return this;
        }

        public Builder setInputShowKeyboard(boolean show) {
            input().showSoftKeyboard = show;
            return this;
        }

        /** items: a List or an array, shown by toString(); a click closes the dialog, then calls listener. */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            items().items = items;
            items().listener = listener;
            return this;
        }

        /** Shows the adapter's rows in a RecyclerView; clicks are the adapter's own business. */
        public Builder setItems(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
            items().adapter = adapter;
            items().layoutManager = layoutManager;
            return this;
        }

        public Builder setProgressText(String text) {
            progress().text = text;
            return this;
        }

        public Builder setProgressDrawable(int drawableRes) {
            progress().progressDrawableId = drawableRes;
            return this;
        }

        /** A click closes the dialog, then calls listener (which may be null). */
        public Builder setNegative(String text, View.OnClickListener listener) {
            negative().text = text;
            negative().listener = listener;
            return this;
        }

        /** A click closes the dialog, then calls listener (which may be null). */
        public Builder setPositive(String text, View.OnClickListener listener) {
            positive().text = text;
            positive().listener = listener;
            return this;
        }

        /** Adds the input box; a click passes its text to listener and leaves closing to it. */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            input();
            positive().text = text;
            inputListener = listener;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialog);
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(title());
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(text());
            return this;
        }

        public Builder configInput(ConfigInput config) {
            config.onConfig(input());
            return this;
        }

        public Builder configItems(ConfigItems config) {
            config.onConfig(items());
            return this;
        }

        public Builder configProgress(ConfigProgress config) {
            config.onConfig(progress());
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positive());
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negative());
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            BaseCircleDialog fragment = new BaseCircleDialog();
            fragment.builder = this;
            fragment.show(manager, "CircleDialog");
            return fragment;
        }
    }
}
