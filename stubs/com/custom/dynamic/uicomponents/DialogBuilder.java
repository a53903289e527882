/* Stand-in for the dynamic dialog UI library (com.custom.dynamic.uicomponents), which no registry serves:
 * builds the dialog's model, which shows itself as a DialogFragment.
 */
package com.custom.dynamic.uicomponents;

import androidx.core.util.Consumer;

import com.custom.dynamic.uicomponents.model.DialogUiModel;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption;

public class DialogBuilder {
    private final String title;
    private DialogMessageBuilder message;
    private PositiveButtonStyleOption positiveStyle;
    private String positiveText;
    private String negativeText;
    private Consumer<DismissOption> dismissAction;

    private DialogBuilder(String title) {
        this.title = title;
    }

    public static DialogBuilder create(String title) {
        return new DialogBuilder(title);
    }

    public DialogBuilder message(DialogMessageBuilder message) {
        this.message = message;
        return this;
    }

    /** The close image only shapes the look; the app turns it off. */
    public DialogBuilder showCloseImage(boolean show) {
        return this;
    }

    public DialogBuilder positiveButtonStyleOption(PositiveButtonStyleOption style) {
        positiveStyle = style;
        return this;
    }

    public DialogBuilder positiveButtonText(String text) {
        positiveText = text;
        return this;
    }

    public DialogBuilder negativeButtonText(String text) {
        negativeText = text;
        return this;
    }

    /** Called with the way the dialog went, after which it is gone. */
    public DialogBuilder dismissAction(Consumer<DismissOption> action) {
        dismissAction = action;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends DialogUiModel> T build() {
        return (T) new DialogUiModel(title, message.lines, message.checkbox, message.checkboxColor,
                positiveText, positiveStyle, negativeText, dismissAction);
    }
}
