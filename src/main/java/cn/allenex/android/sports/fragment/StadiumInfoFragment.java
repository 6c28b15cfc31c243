/*
 * Renders a product's gym listing as nested views: a prompt title, then one block per content
 * entry headed by getNameEng, one block per district inside it, and one clickable row per gym
 * inside each district. onAttach reads the product from the "product" argument, and initData walks
 * the three list levels. At each level it inflates a layout and adds it to its parent container.
 * Clicking a gym row opens the gym details screen for that gym's id.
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
import cn.allenex.android.sports.bean.product.ListChildEntity;
import cn.allenex.android.sports.bean.product.ListEntity;
import cn.allenex.android.sports.bean.product.ProductDetailsEntity;
import cn.allenex.android.sports.ui.UIHelper;

import java.util.List;

public class StadiumInfoFragment extends BaseFragment {

    @BindView(R.id.product_details_info)
    LinearLayout mProductDetailsInfo;
    @BindView(R.id.product_details_tv_prompt)
    TextView mProductDetailsTvPrompt;

    private ProductDetailsEntity product = new ProductDetailsEntity();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.layout_product_details_gyms_info, container, false);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initData reads this field, so it relies on this replacement having happened first.
        product= (ProductDetailsEntity)getArguments().getSerializable("product");
    }

    @Override
    public void initData() {
        // Nothing is added when getGyms is null. A null or empty list at a lower level leaves only
        // that container empty, while the enclosing block is still added. For example, an entry
        // with a null district list still adds its city header.
        if(product.getGyms()!=null){
            mProductDetailsTvPrompt.setText(product.getGyms().getTitle());
            if(product.getGyms().getContent()!=null && product.getGyms().getContent().size()>0){
                for (int i=0;i<product.getGyms().getContent().size();i++){
                    // Each level is inflated with no parent and attached later through addView on
                    // the enclosing container.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_product_details_gyms_info_item, null);
                    LinearLayout districtLayout = (LinearLayout) view.findViewById(R.id.layout_product_district_stadium);
                    TextView tvCity = (TextView) view.findViewById(R.id.tv_city_name);
                    tvCity.setText(product.getGyms().getContent().get(i).getNameEng());
                    List<ListEntity> mList = product.getGyms().getContent().get(i).getList();
                    if(mList!=null && mList.size()>0){
                        for (int j=0;j<mList.size();j++){
                            View districtView = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_product_details_gyms_info_district, null);
                            TextView tvDistrict = (TextView) districtView.findViewById(R.id.tv_product_district);
                            LinearLayout itemLayout = (LinearLayout) districtView.findViewById(R.id.layout_product_stadium);
                            tvDistrict.setText(mList.get(j).getName());
                            final List<ListChildEntity> mGymsInfoList = mList.get(j).getList();
                            if(mGymsInfoList!=null && mGymsInfoList.size()>0){
                                for(int k=0;k < mGymsInfoList.size();k++){
                                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_product_details_gyms_info_layout_item, null);
                                    TextView tvContent = (TextView) contentView.findViewById(R.id.tv_product_stadium_info);
                                    TextView tvPrompt = (TextView) contentView.findViewById(R.id.mTvProductPrompt);
                                    // A row shows its remark only when the remark is non-empty.
                                    // Otherwise the remark view is set to GONE, so it takes no
                                    // space.
                                    if(!TextUtils.isEmpty(mGymsInfoList.get(k).getRemark())){
                                        tvPrompt.setText(mGymsInfoList.get(k).getRemark());
                                        tvPrompt.setVisibility(View.VISIBLE);
                                    }else{
                                        tvPrompt.setVisibility(View.GONE);
                                    }
                                    tvContent.setText(mGymsInfoList.get(k).getName());
                                    // The listener needs a final copy of the index. When clicked,
                                    // it looks up its own gym in mGymsInfoList by that position.
                                    final int position=k;
                                    contentView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            UIHelper.startGymsDetailsActivity(getActivity(),mGymsInfoList.get(position).getGymid());
                                        }
                                    });
                                    itemLayout.addView(contentView);
                                }
                            }
                            // A district block is added even when it has no gym rows.
                            districtLayout.addView(districtView);
                        }
                    }
                    // Each city block is appended only after all of its districts have been built
                    // into it.
                    mProductDetailsInfo.addView(view);
                }

            }

        }
    }
    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
