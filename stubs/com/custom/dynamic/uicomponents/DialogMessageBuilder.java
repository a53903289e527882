/* Stand-in for the dynamic dialog UI library (com.custom.dynamic.uicomponents), which no registry serves:
 * the dialog's message lines, with their links and highlights as spans, and the check box line.
 */
package com.custom.dynamic.uicomponents;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.custom.dynamic.uicomponents.model.rule.LinkRule;
import com.custom.dynamic.uicomponents.model.rule.Rule;
import com.custom.dynamic.uicomponents.option.CheckBoxColorOption;

import java.util.ArrayList;
import java.util.List;

public class DialogMessageBuilder {
    final List<CharSequence> lines = new ArrayList<>();
    String checkbox;
    CheckBoxColorOption checkboxColor;

    public static DialogMessageBuilder create() {
        return new DialogMessageBuilder();
    }

    public DialogMessageBuilder addMessage(String text) {
        lines.add(text);
        return this;
    }

    public DialogMessageBuilder addMessageWithLink(String text, LinkRule... rules) {
        SpannableString line = new SpannableString(text);
        for (LinkRule rule : rules) {
            line.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    rule.onClick.run();
                }
            }, rule.start, rule.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        lines.add(line);
        return this;
    }

    public DialogMessageBuilder addMessageWithHighlight(String text, Rule rule) {
        SpannableString line = new SpannableString(text);
        line.setSpan(new StyleSpan(Typeface.BOLD), rule.start, rule.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        lines.add(line);
        return this;
    }

    public DialogMessageBuilder addMessageWithCheckbox(String text, CheckBoxColorOption color) {
        checkbox = text;
        checkboxColor = color;
        return this;
    }
}
