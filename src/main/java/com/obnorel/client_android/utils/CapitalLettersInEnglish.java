/*
 * Display-only text transformation that shows a-z as A-Z while the stored text keeps its original
 * case.
 */
package com.obnorel.client_android.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed lower-case letters in upper case.
 */
public class CapitalLettersInEnglish extends ReplacementTransformationMethod {
    /**
     * Index-aligned with UPPER: each letter here is shown as the character at the same index
     * there.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
