package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.http.response.ChoiceData;
import cn.allenex.android.sports.ui.UIHelper;

public class SearchTest extends AppTestBase {

    @Test
    public void explore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startChoiceSearchActivity(host, new ChoiceData());
        Intent i = nextStarted();
        ChoiceSearchActivity s = Robolectric.buildActivity(ChoiceSearchActivity.class, i).setup().get();
        System.out.println("T0: " + texts(s));
        ((android.widget.EditText) s.findViewById(R.id.mEdtSearch)).setText("柠檬");
        s.findViewById(R.id.custom_title_bar_right_title).performClick();
        waitFor("res", () -> texts(s).contains("柠檬健身"));
        idleFor(500);
        System.out.println("T1: " + texts(s));
    }
}
