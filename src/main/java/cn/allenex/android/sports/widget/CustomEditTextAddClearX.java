/*
 * Wraps an EditText and a clear icon inside a bordered container. The border switches between
 * black and gray according to focus and whether there is text. Only the two-argument constructor
 * inflates the layout and wires the listeners. The text watcher shows or hides the clear icon,
 * updates the border and reports through an optional getEditStateInterface whether the field has
 * content. The focus listener turns the cursor on and sets the border.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.allenex.android.sports.R;

public class CustomEditTextAddClearX extends RelativeLayout {
    private Context context;
    private RelativeLayout rl_container;
    private EditText edt;
    private ImageView iv_clear;

    public CustomEditTextAddClearX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomEditTextAddClearX(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Read on every text change, so setting it only takes effect at the next edit; it does not
     * hide an icon that is already showing.
     */
    private boolean hiddenXClear;

    public void HidenXClear(boolean hiddenXClear) {
        this.hiddenXClear = hiddenXClear;
    }

    public void initView() {
        // attachToRoot is true, so the returned view is this layout and the lookups below search
        // its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_edittext_containtclearx, this, true);
        rl_container = (RelativeLayout) view.findViewById(R.id.rl_customview_edittextandclearx);
        edt = (EditText) view.findViewById(R.id.edt_customview_edittextandclearx);
        iv_clear = (ImageView) view.findViewById(R.id.imageView_clearusername_customview_edittextandclearx);
        if (edt.getText().length() > 0)
            rl_container.setBackgroundResource(R.drawable.shape_corner_black_hollow_5);
        else
            rl_container.setBackgroundResource(R.drawable.shape_corner_gray_hollow);
        // The cursor stays hidden until the field first gains focus; the focus listener turns it
        // on and nothing turns it off again.
        edt.setCursorVisible(false);
        setListener();
    }

    /**
     * Called with true when the text becomes non-empty and false when it becomes empty, once per
     * text change.
     */
    public interface getEditStateInterface {
        void getState(boolean isHasContain);
    }

    private getEditStateInterface editInterface;

    public void setEditTextLengthChangeListener(getEditStateInterface editInterface) {
        this.editInterface = editInterface;
    }

    public void setListener() {
        iv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through the text watcher with an empty sequence, so it also hides
                // the icon, greys the border and reports false.
                edt.setText("");
            }
        });
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires for programmatic setText as well as typing.
                if (charSequence.length() > 0) {
                    if (editInterface != null) {
                        editInterface.getState(true);
                    }
                    iv_clear.setVisibility(VISIBLE);
                    rl_container.setBackgroundResource(R.drawable.shape_corner_black_hollow_5);
                } else {
                    if (editInterface != null) {
                        editInterface.getState(false);
                    }
                    iv_clear.setVisibility(INVISIBLE);
                    rl_container.setBackgroundResource(R.drawable.shape_corner_gray_hollow);
                }
                // Applied after the branch above, so it overrides the visibility that branch just
                // set.
                if (hiddenXClear) {
                    iv_clear.setVisibility(INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // A focused field gets the black border even when empty; on focus loss the border
                // depends on whether text remains.
                if (b) {
                    edt.setCursorVisible(true);
                    rl_container.setBackgroundResource(R.drawable.shape_corner_black_hollow_5);
                } else {
                    if (edt.getText().length() > 0) {
                        rl_container.setBackgroundResource(R.drawable.shape_corner_black_hollow_5);
                    } else {
                        rl_container.setBackgroundResource(R.drawable.shape_corner_gray_hollow);
                    }
                }
            }
        });
    }


    public RelativeLayout getRl_container() {
        return rl_container;
    }

    /**
     * The listeners read these fields when an event fires, so replacing a view here changes what
     * they update, but the new view gets no listeners of its own.
     */
    public void setRl_container(RelativeLayout rl_container) {
        this.rl_container = rl_container;
    }

    public EditText getEdt() {
        return edt;
    }

    public void setEdt(EditText edt) {
        this.edt = edt;
    }

    public ImageView getIv_clear() {
        return iv_clear;
    }

    public void setIv_clear(ImageView iv_clear) {
        this.iv_clear = iv_clear;
    }
    public void setTextInputType(){
        edt.setInputType(InputType.TYPE_CLASS_TEXT);
    }
    public void setNumberInputType(){
        edt.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
    /**
     * The number class combined with the password variation gives digit input with masked
     * characters.
     */
    public void setPwdInputType(){
        edt.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
    }
}
