package cn.allenex.android.sports.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.allenex.android.sports.R;

/**
 * 文字局部设置颜色并可点击: the characters [start, end) of the TextView's text (the hotline number
 * or "电话验证" in the prompts) get the theme colour, no underline, and a tap offers to call the
 * customer service hotline.
 */
public class SpanTextLinkUtils {

    public static void setSpanTextLink(final Context context, TextView textView, int start, int end) {
        CharSequence text = textView.getText();
        if (text == null || start < 0 || start >= end || end > text.length()) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Prompt.showPhoneDialog(context, context.getString(R.string.customer_service_telephone_numbers));
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new NoUnderLineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setLinkTextColor(ContextCompat.getColor(context, R.color.project_theme_color));
        textView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
