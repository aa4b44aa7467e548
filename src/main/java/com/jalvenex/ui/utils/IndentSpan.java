/*
 * Supplies a paragraph leading margin for Android text: Layout asks getLeadingMarginLineCount how
 * many lines count as first lines, and getLeadingMargin gives those lines the indent and later
 * lines none. drawLeadingMargin draws nothing, so the margin stays blank.
 */
package com.jalvenex.ui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.NonNull;

/**
 * Indents the first {@code lineCount} lines of a paragraph by {@code indent}.
 */
public final class IndentSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
    private final int lineCount;
    private final int indent;

    public IndentSpan(int lineCount, int indent) {
        this.lineCount = lineCount;
        this.indent = indent;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The flag is true for lines within the count from getLeadingMarginLineCount. With
        // lineCount 2 and indent 40, lines one and two start 40 pixels in and line three starts at
        // zero.
        if (first)return indent;
        return 0;
    }

    @Override
    public void drawLeadingMargin(@NonNull Canvas canvas, @NonNull Paint paint, int x, int dir, int top, int baseline, int bottom, @NonNull CharSequence charSequence, int start, int end, boolean first, @NonNull Layout layout) {

    }

    @Override
    public int getLeadingMarginLineCount() {
        return lineCount;
    }
}
