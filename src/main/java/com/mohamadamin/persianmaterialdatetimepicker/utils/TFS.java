package com.mohamadamin.persianmaterialdatetimepicker.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Stand-in for the date picker library's typeface span: applies a typeface and an absolute text
 * size in pixels.
 */
public class TFS extends TypefaceSpan {

    private final Typeface typeface;
    private final int size;

    public TFS(String family, Typeface typeface, int size) {
        super(family);
        this.typeface = typeface;
        this.size = size;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(size);
    }
}
