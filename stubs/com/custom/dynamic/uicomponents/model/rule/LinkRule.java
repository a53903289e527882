/* Stand-in for the dynamic dialog UI library (com.custom.dynamic.uicomponents), which no registry serves. */
package com.custom.dynamic.uicomponents.model.rule;

/** A range shown as a link; a tap runs onClick. */
public class LinkRule extends Rule {
    public final Runnable onClick;

    public LinkRule(int start, int end, Runnable onClick) {
        super(start, end);
        this.onClick = onClick;
    }
}
