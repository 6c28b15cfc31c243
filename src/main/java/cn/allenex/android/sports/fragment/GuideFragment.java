/*
 * Shows a start image inside a container sized to the screen's full width and a third of its
 * height; tapping the container ends the hosting activity with a guide-finished result code.
 * initData and initEvent dereference the view fields, so they rely on the binding having filled
 * them first.
 */
package cn.allenex.android.sports.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseFragment;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.Utility;

import com.android.green.a.b;

public class GuideFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.welcome_iv_app_start_image)
    ImageView mWelcomeAppStartImage;

    @BindView(R.id.welcome_app_start_layout_container)
    FrameLayout mWelcomeAppStartLayoutContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passes false for attach because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.welcome_guide_fragment, container,
                false);
    }

    @Override
    public void onClick(View v) {

        // Only the container's id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.welcome_app_start_layout_container:
                b.a().a("version",
                        AppConfig.getAppVersionName(getActivity()));
                // The result is set before finish so the calling activity receives this code.
                getActivity().setResult(AppConfig.RESULT_CODE_GUIDE_FINISH);
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void initData() {

        // The cast requires the container's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWelcomeAppStartLayoutContainer
                .getLayoutParams();
        layoutParams.width = Utility.initScreenSize(getActivity())[0];
        // Integer division: a returned height of 1920 gives 640 pixels.
        layoutParams.height = Utility.initScreenSize(getActivity())[1] / 3;
        mWelcomeAppStartLayoutContainer.setLayoutParams(layoutParams);

        mWelcomeAppStartImage.setImageResource(R.mipmap.guide);
        mWelcomeAppStartLayoutContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {

        // Without this listener, onClick never fires and the guide cannot be dismissed.
        mWelcomeAppStartLayoutContainer.setOnClickListener(this);
    }
}
