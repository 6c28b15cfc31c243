package cn.allenex.android.sports;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.allenex.android.sports.fragment.FindFragment;
import cn.allenex.android.sports.fragment.GuideFragment;
import cn.allenex.android.sports.fragment.IndexFragment;
import cn.allenex.android.sports.fragment.MineFragment;
import cn.allenex.android.sports.ui.GuideActivity;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.WelcomeActivity;
import cn.allenex.android.sports.ui.mine.LoginActivity;

/** Issue 7: layouts inflate with the app theme; the start path's layouts hold every view their screens bind. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private final Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        FrameLayout parent = new FrameLayout(themed);
        LayoutInflater.from(themed).inflate(layout, parent, true); // attached: <merge> roots need a parent
        return parent;
    }

    private static Throwable cause(Throwable e) {
        while (e.getCause() != null && e.getCause() != e) e = e.getCause();
        return e;
    }

    @Test
    public void startPathLayoutsHoldTheViewsTheirScreensBind() throws Exception {
        Object[][] screens = {
                {R.layout.activity_lemon_welcome, new WelcomeActivity()},
                {R.layout.activity_guide, new GuideActivity()},
                {R.layout.welcome_guide_fragment, new GuideFragment()},
                {R.layout.activity_login, new LoginActivity()},
                {R.layout.activity_home_container, new HomeActivity()},
                {R.layout.fragment_index, new IndexFragment()},
                {R.layout.fragment_find, new FindFragment()},
                {R.layout.fragment_mine, new MineFragment()},
        };
        for (Object[] s : screens) {
            View view = inflate((Integer) s[0]);
            Class<?> binding = Class.forName(s[1].getClass().getName() + "_ViewBinding");
            try { // ButterKnife's binding throws when a bound id is missing or of another type
                binding.getConstructors()[0].newInstance(s[1], view);
            } catch (InvocationTargetException e) {
                throw new AssertionError(binding.getSimpleName() + ": " + e.getCause().getMessage(), e.getCause());
            }
        }
    }

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        List<String> failed = new ArrayList<>();
        // the project's own layouts (R.layout also holds the libraries' abc_/design_/notification_ ones)
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                inflate(R.layout.class.getField(name).getInt(null));
            } catch (Exception | LinkageError e) {
                failed.add(name + ": " + cause(e));
            }
        }
        assertEquals("", String.join("\n", failed));
    }
}
