/*
 * A TextView cell that marks itself as chosen on its first click and posts its row and column as a
 * Message through UIHelper.postEventBus.
 */
package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.UIHelper;

public class TextItem extends TextView implements View.OnClickListener {
    private Context context = null;
    private int row;
    private int column;

    public TextItem(Context context) {
        super(context);
        this.context = context;
        setOnClickListener(this);
    }

    /**
     * Row and column go into the posted message; the other constructors leave both at 0.
     */
    public TextItem(Context context, int row, int column) {
        super(context);
        this.context = context;
        this.row = row;
        this.column = column;
        setOnClickListener(this);
    }

    public TextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The label set below also serves as a chosen flag: once the text equals it, further
        // clicks do nothing, so each cell posts at most once until its text is changed.
        if (!((TextView) v).getText().equals("我的选择")) {
            ((TextView) v).setTextSize(13);
            v.setBackgroundColor(getResources().getColor(R.color.project_theme_color));
            ((TextView) v).setTextColor(getResources().getColor(R.color.white));
            ((TextView) v).setText("我的选择");

            Message msg = Message.obtain();
            Bundle data = new Bundle();
            data.putInt("row", row);
            data.putInt("column", column);
            // The keys row, column, status and what describe this selection to whatever receives
            // the event.
            data.putString("status", "change_status");
            data.putInt("what", 2);
            msg.setData(data);

            UIHelper.postEventBus(msg);
        }
    }
}
