/* Stand-in for the dynamic dialog UI library (com.custom.dynamic.uicomponents), which no registry serves. */
package com.custom.dynamic.uicomponents.model.rule;

/** A range of a message line, [start, end) in UTF-16 chars. */
public class Rule {
    public final int start;
    public final int end;

    public Rule(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
