/*
 * An InputFilter that drops each emoji character from the inserted text and keeps the rest.
 */
package com.lorbetro.widget;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps emoji (characters outside the basic plane, and the symbol blocks) out of a text field. */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isEmoji(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null tells the field to accept the text as typed; once an emoji is seen, kept holds the
        // earlier characters plus later non-emoji ones, so "a☀b" becomes "ab".
        return kept;
    }

    private static boolean isEmoji(char c) {
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF);
    }
}
