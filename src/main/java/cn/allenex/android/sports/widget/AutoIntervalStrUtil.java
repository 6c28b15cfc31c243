package cn.allenex.android.sports.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动插入分隔符，例如手机号 "138 1234 5678"。
 * Callers strip the separator again before they validate or send the text.
 */
public class AutoIntervalStrUtil {

    /**
     * @param editText       the field to format while typing
     * @param intervalChar   separator, e.g. ' '
     * @param intervalLength length of every group after the first, e.g. 4
     * @param firstLength    length of the first group, e.g. 3
     * @param maxLength      longest text including separators, e.g. 13 for an 11-digit mobile number
     */
    public static void addAutoInterval(final EditText editText, final char intervalChar,
                                       final int intervalLength, final int firstLength, final int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            private boolean mFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                String text = s.toString();
                // characters (without separators) in front of the cursor
                int cursor = editText.getSelectionEnd() < 0 ? text.length() : editText.getSelectionEnd();
                int charsBeforeCursor = 0;
                StringBuilder raw = new StringBuilder();
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c == intervalChar) {
                        continue;
                    }
                    if (i < cursor) {
                        charsBeforeCursor++;
                    }
                    raw.append(c);
                }
                StringBuilder formatted = new StringBuilder();
                int newCursor = 0;
                for (int i = 0; i < raw.length(); i++) {
                    if (i == firstLength || (i > firstLength && (i - firstLength) % intervalLength == 0)) {
                        formatted.append(intervalChar);
                    }
                    formatted.append(raw.charAt(i));
                    if (i < charsBeforeCursor) {
                        newCursor = formatted.length();
                    }
                }
                if (formatted.length() > maxLength) {
                    formatted.setLength(maxLength);
                }
                if (!formatted.toString().equals(text)) {
                    mFormatting = true;
                    // the separator must get past a digits-only key listener filter
                    InputFilter[] filters = s.getFilters();
                    s.setFilters(new InputFilter[0]);
                    s.replace(0, s.length(), formatted);
                    s.setFilters(filters);
                    mFormatting = false;
                    editText.setSelection(Math.min(newCursor, s.length()));
                }
            }
        });
    }
}
