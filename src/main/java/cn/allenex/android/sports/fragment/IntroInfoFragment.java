/*
 * Shows a product's introduction: its title, an optional note banner and a list built by
 * ProductIntroAdapter from the product's content. The product is read in onAttach from the
 * "product" entry in the fragment arguments, replacing the empty default entity, so arguments must
 * be set before attach. initData then fills the bound views from that product.
 */
package cn.allenex.android.sports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseFragment;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.ProductIntroAdapter;
import cn.allenex.android.sports.bean.product.ProductDetailsEntity;
import cn.allenex.android.sports.views.MyNoScrollListView;

public class IntroInfoFragment extends BaseFragment {


    @BindView(R.id.product_details_tv_intro_title)
    TextView mProductIntroTvTitle;

    @BindView(R.id.product_intro_list_container)
    MyNoScrollListView mProductIntroListContainer;

    @BindView(R.id.product_intro_tv_prompt)
    TextView mProductIntroTvPrompt;

    @BindView(R.id.product_intro_layout_prompt)
    LinearLayout mProductIntroLayoutPrompt;

    /**
     * Replaced in onAttach; the initial empty entity is used only if the arguments do not set it
     * first.
     */
    private ProductDetailsEntity mProductDetails = new ProductDetailsEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_product_details_intro_info,container,false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments returns null when no arguments were set, and the next line would then
        // throw.
        Bundle bundle=getArguments();
        mProductDetails = (ProductDetailsEntity) bundle.getSerializable("product");
    }


    @Override
    public void initData() {

        mProductIntroTvTitle.setText(mProductDetails.getInfo().getTitle());
        // A null or empty note hides the whole prompt layout instead of showing an empty banner.
        if(!TextUtils.isEmpty(mProductDetails.getNote())){
            mProductIntroTvPrompt.setText(mProductDetails.getNote());
            mProductIntroLayoutPrompt.setVisibility(View.VISIBLE);
        }else{
            mProductIntroLayoutPrompt.setVisibility(View.GONE);
        }
        mProductIntroListContainer.setAdapter(new ProductIntroAdapter(getActivity(),mProductDetails.getInfo().getContent()));
    }

    @Override
    protected void initEvent() {

    }

}
