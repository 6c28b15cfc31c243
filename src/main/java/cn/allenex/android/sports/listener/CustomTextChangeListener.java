/*
 * Adapts TextWatcher so that subclasses handle a single callback. onTextChanged forwards its
 * arguments unchanged, while beforeTextChanged and afterTextChanged do nothing.
 */
package cn.allenex.android.sports.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框文字变化监听：只需实现 onTextChangedCallBack
 */
public abstract class CustomTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChangedCallBack(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Within text, the count characters starting at start have just replaced old text of length
     * before.
     */
    protected abstract void onTextChangedCallBack(CharSequence text, int start, int before, int count);
}
