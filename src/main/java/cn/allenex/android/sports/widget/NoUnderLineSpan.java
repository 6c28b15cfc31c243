/*
 * Draws span text in the paint's link colour without an underline, so link spans keep their colour
 * but lose the line.
 */
package cn.allenex.android.sports.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去除TextView中下划线
 */
class NoUnderLineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

}
