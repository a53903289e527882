/*
 * Stand-in for the dynamic dialog UI library (com.custom.dynamic.uicomponents), which no registry serves:
 * what the dialog shows, and the DialogFragment that shows it.
 */
package com.custom.dynamic.uicomponents.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.custom.dynamic.uicomponents.option.CheckBoxColorOption;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption;

import java.util.List;

public class DialogUiModel {
    private final String title;
    private final List<CharSequence> lines;
    private final String checkbox;
    private final CheckBoxColorOption checkboxColor;
    private final String positiveText;
    private final PositiveButtonStyleOption positiveStyle;
    private final String negativeText;
    private final Consumer<DismissOption> dismissAction;

    public DialogUiModel(String title, List<CharSequence> lines, String checkbox, CheckBoxColorOption checkboxColor,
                         String positiveText, PositiveButtonStyleOption positiveStyle, String negativeText,
                         Consumer<DismissOption> dismissAction) {
        this.title = title;
        this.lines = lines;
        this.checkbox = checkbox;
        this.checkboxColor = checkboxColor;
        this.positiveText = positiveText;
        this.positiveStyle = positiveStyle;
        this.negativeText = negativeText;
        this.dismissAction = dismissAction;
    }

    public void show(FragmentManager manager, String tag) {
        Dialog dialog = new Dialog();
        dialog.model = this;
        dialog.show(manager, tag);
    }

    public static class Dialog extends DialogFragment {
        DialogUiModel model;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (model == null) { // restored after recreation: the activity asks again with a new one
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad / 2, pad, 0);
            for (CharSequence line : model.lines) {
                TextView text = new TextView(context);
                text.setText(line);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                box.addView(text);
            }
            if (model.checkbox != null) {
                CheckBox check = new CheckBox(context);
                check.setText(model.checkbox);
                CompoundButtonCompat.setButtonTintList(check, ColorStateList.valueOf(model.checkboxColor.color));
                box.addView(check);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(box);
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(model.title).setView(scroll)
                    .setPositiveButton(model.positiveText, (d, which) -> model.dismissAction.accept(DismissOption.POSITIVE))
                    .setNegativeButton(model.negativeText, (d, which) -> model.dismissAction.accept(DismissOption.NEGATIVE))
                    .create();
            if (model.positiveStyle != null) {
                dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(model.positiveStyle.textColor));
            }
            return dialog;
        }

        /** Back or a touch outside: neither button. */
        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            model.dismissAction.accept(DismissOption.NEUTRAL);
        }
    }
}
