// Stands for MultiImageSelectorActivity of lovetuzitong's MultiImageSelector. Browsing the
// gallery needs a device, so this stand-in shows nothing: it returns at once, with RESULT_OK, the
// paths it was started with (origin), at most the allowed count, as the "select_result" extra.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        ArrayList<String> result = new ArrayList<>();
        if (selected != null) {
            result.addAll(selected.subList(0, Math.min(selected.size(), getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9))));
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }
}
