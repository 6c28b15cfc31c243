/*
 * Number field that, once setTextWatcher has attached its listener, rewrites any typed whole
 * number outside the bounds from setRegion into the nearest bound after each edit and moves the
 * cursor to the end.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 限定输入范围的数字输入框: after setRegion(max, min) and setTextWatcher() a typed number above max
 * is replaced by max and one below min by min (e.g. the invoice amount, 1 .. order price).
 */
public class RegionNumberEditText extends EditText {

    /**
     * The defaults span the whole int range, so before setRegion is called only numbers too long
     * for an int get clamped.
     */
    private int max = Integer.MAX_VALUE;
    private int min = Integer.MIN_VALUE;

    public RegionNumberEditText(Context context) {
        super(context);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置输入数值的范围
     */
    public void setRegion(int max, int min) {
        // Takes max before min; for example, setRegion(100, 1) allows the values 1 to 100.
        this.max = max;
        this.min = min;
    }

    /**
     * 监听输入，超出范围时改为边界值。An empty field is left empty so the user can retype.
     */
    public void setTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                long num;
                try {
                    // The text is parsed as a long, so digits beyond the int range still compare
                    // against the bounds. Text such as "-" on its own or a decimal fails to parse
                    // and is left as typed.
                    num = Long.parseLong(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                String bound = null;
                if (num > max) {
                    bound = String.valueOf(max);
                } else if (num < min) {
                    bound = String.valueOf(min);
                }
                // The replace fires afterTextChanged again. With a region of (100, 1) and "150"
                // typed, the text becomes "100", the second pass finds it in range and does
                // nothing, and only the first pass moves the cursor.
                if (bound != null && !bound.equals(s.toString())) {
                    s.replace(0, s.length(), bound);
                    setSelection(s.length());
                }
            }
        });
    }
}
