/*
 * Shows the guide as a pager holding a single GuideFragment. initView fills the fragment list and
 * initEvent builds the adapter from it, so initView must run first. The back key closes the screen
 * with result code 11.
 */
package cn.allenex.android.sports.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.allenex.android.sports.BaseFragmentActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MyViewPagerAdapter;
import cn.allenex.android.sports.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseFragmentActivity {
    @BindView(R.id.vp_guide)
    ViewPager mVpContainer;
    private List<Fragment> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void initView() {
        GuideFragment guideFragment = new GuideFragment();
        lists.add(guideFragment);
    }

    @Override
    public void initEvent() {
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),lists);
        mVpContainer.setAdapter(viewPagerAdapter);
        // The limit equals the page count, so every page is kept alive.
        mVpContainer.setOffscreenPageLimit(lists.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Reports result 11 to a caller waiting on a result before closing. The key event is
            // consumed.
            setResult(11);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
