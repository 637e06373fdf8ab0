/*
 * Wraps a string in a SpannableString and attaches spans over fixed ranges, returning the
 * Spannable for display. The three setTypeFace overloads cover the whole text with a TFS span
 * built from FTM.getTypeface and a size, differing only in which values are fixed. setStyle and
 * setStyle2 instead colour and bold a short slice at the end or the start.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class StringStyle {

    /**
     * Fixed font file "vazir_light.ttf" and size 12; the span is inclusive at both ends.
     */
    public static Spannable setTypeFace(Context context, String str) {
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new TFS("", FTM.getTypeface(context, "vazir_light.ttf"), 12), 0,
                spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    public static Spannable setTypeFace(Context context, String str, int i) {
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new TFS("", FTM.getTypeface(context, "vazir_light.ttf"), i), 0,
                spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * The only overload where the caller picks the font file.
     */
    public static Spannable setTypeFace(Context context, String str, String fontName, int i) {
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new TFS("", FTM.getTypeface(context, fontName), i), 0,
                spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Styles just the last three characters, so str needs at least three; a shorter string gives a
     * negative span start.
     */
    public static Spannable setStyle(String str) {
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#009688")), spannable.length() -
                3, spannable.length(), 0);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), spannable.length() - 3, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable setStyle2(String str) {
        Spannable spannable = new SpannableString(str);
        // Styles the first two characters, so str must have at least two.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#212121")), 0, 2, 0);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
