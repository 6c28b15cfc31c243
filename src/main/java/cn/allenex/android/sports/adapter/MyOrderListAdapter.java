/*
 * Builds one row per order from list, showing the subject split into type and name, price,
 * quantity, use counts, a status image and the action buttons that fit the order's state. Each
 * click is forwarded by row position to orderHandle; delete first asks for confirmation in a
 * CustomDialog, then calls delOrder, which sends the request through OrderApi and reports the
 * result back to orderHandle. The two-argument constructor leaves orderHandle null, so clicks that
 * reach the handler need the three-argument constructor. Button visibility is set by the show*
 * helpers before getView reads it to decide on the separator line, so that order of steps must
 * stay.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.order.ListItemOrderBean;
import cn.allenex.android.sports.dialog.CustomDialog;
import cn.allenex.android.sports.listener.MyOrderHandleInterface;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

//订单适配器
public class MyOrderListAdapter extends BaseAdapter {
	private List<ListItemOrderBean> list;
	private Context context;
	/**
	 * Receives every row action (pay or book, more, comment, give, delete result); null when the
	 * two-argument constructor is used.
	 */
	private MyOrderHandleInterface orderHandle;
	public MyOrderListAdapter(List<ListItemOrderBean> list, Context context) {
		super();
		this.list = list;
		this.context = context;
	}
	
	public MyOrderListAdapter(List<ListItemOrderBean> list, Context context, MyOrderHandleInterface orderHandle) {
		super();
		this.list = list;
		this.context = context;
		this.orderHandle = orderHandle;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the list order, not the orders themselves.
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and a newly inflated row are made on every call and convertView is never
		// used, so nothing from a previously shown row carries into this one.
		ViewHolder holder = new ViewHolder();
		View view = LayoutInflater.from(context).inflate(R.layout.item_list_myorderlist, null);
		holder.tv_name = (TextView) view.findViewById(R.id.textView_title_item_orderlist);
		holder.tv_type = (TextView) view.findViewById(R.id.textView_type_item_myorder);
		holder.tv_remain = (TextView) view.findViewById(R.id.textView_remainnumber_item_myorder);
		holder.tv_remainhint = (TextView) view.findViewById(R.id.textView_remainnumberhint_item_myorder);
		holder.tv_validity = (TextView) view.findViewById(R.id.textView_validity_item_myorder);
		holder.tv_containnum = (TextView) view.findViewById(R.id.textView_containnumber_item_myorder);
		holder.tv_number = (TextView) view.findViewById(R.id.textView_number_item_myorder);
		holder.tv_price = (TextView) view.findViewById(R.id.textView_price_item_myorder);
		holder.iv_img = (ImageView) view.findViewById(R.id.imageView_img_item_myorder);
		holder.iv_status = (ImageView) view.findViewById(R.id.imageView_status_item_myorder);
		holder.tv_operate = (TextView) view.findViewById(R.id.textView_operate_item_order);
		holder.tv_comment = (TextView) view.findViewById(R.id.textView_comment_item_order);
		holder.tv_give = (TextView) view.findViewById(R.id.textView_give_item_order);
		holder.tv_delete = (TextView) view.findViewById(R.id.textView_delete_item_order);
		holder.tv_more = (TextView) view.findViewById(R.id.textView_more_item_order);
		holder.rl_content = (RelativeLayout) view.findViewById(R.id.relativelayout_content);
		holder.view_line = view.findViewById(R.id.view_line_orderlist);
		holder.rlInfo = (RelativeLayout) view.findViewById(R.id.orderitem_info_rl);
		holder.rlBtns = (RelativeLayout) view.findViewById(R.id.orderitem_buttons_rl);
		holder.rl_overduehint = (RelativeLayout) view.findViewById(R.id.rl_orderhint_item_myorder);
		ListItemOrderBean item = list.get(position);
		// The full subject is the default name; the split below overrides it whenever any branch
		// runs.
		holder.tv_name.setText(item.getSubject());
		holder.tv_validity.setText(item.getEndtime());
		String subject = list.get(position).getSubject();
		// The subject is split on the full-width comma. Four parts such as "A，B，C，D" give type "A
		// C" and name "B".
		String[] str = subject.split("，");
		if (str!=null && str.length==4) {
			if (!TextUtils.isEmpty(subject)) {
				holder.tv_type.setText(str[0]+"  "+str[2]);
				holder.tv_name.setText(str[1]);
			}else {
				holder.tv_type.setText("");
			}
		}else if (str!= null) {
			// A subject with no full-width comma, including an empty one, yields one part, which
			// becomes both type and name.
			if (str.length==1) {
				holder.tv_type.setText(str[0]);
				holder.tv_name.setText(str[0]);
			}else {
				// Two, three or five or more parts: part 0 is the type and part 1 the name. For
				// "A，B，C", type is "A", name is "B", and "C" is not shown.
				if (!TextUtils.isEmpty(subject)) {
					holder.tv_type.setText(str[0]);
					holder.tv_name.setText(str[1]);
				}else {
					holder.tv_type.setText("");
				}
			}
		}
		String price = item.getPrice();
		// A non-empty price goes through Utility.formatPrice, is parsed as a double and passed to
		// Utility.doubleTrans before the ￥ sign is prepended; a null or empty price clears the
		// text.
		if (!TextUtils.isEmpty(price)) {
			holder.tv_price.setText("￥"+Utility.doubleTrans(Double.parseDouble(Utility.formatPrice(price))));
		}else {
			holder.tv_price.setText("");
		}
		String quantity = item.getQuantity();
		if (Utility.isNotNullOrEmpty(quantity)) {
			// For quantity "3" the text reads "共3份".
			holder.tv_number.setText("共"+quantity+"份");
		}else {
			holder.tv_number.setText("");
		}
		String use_limit = item.getUse_limit();
		if (Utility.isNotNullOrEmpty(use_limit)) {
			holder.tv_containnum.setText(use_limit+"次");
		}else {
			holder.tv_containnum.setText("");
		}
		String use_left = item.getUse_left();
		// When use_left is missing, the count and its hint label are both hidden instead of
		// cleared, so no bare hint remains.
		if (Utility.isNotNullOrEmpty(use_left)) {
			holder.tv_remain.setText(use_left+"次");
		}else {
			holder.tv_remain.setVisibility(View.GONE);
			holder.tv_remainhint.setVisibility(View.GONE);
		}
		String statusID = item.getStatusID();
		showImg(holder.iv_status, statusID);
		// Image width is a third of the first value from Utility.initScreenSize minus 40 dp.
		// Example: 1080 px with 40 dp = 120 px gives (1080 - 120) / 3 = 320.
		int wid = (Utility.initScreenSize(context)[0] - Utility.dip2px(context, 40)) / 3;
		LayoutParams pars = (LayoutParams) holder.iv_img.getLayoutParams();
		pars.width = wid;
		// Integer division runs before doubling, so 320 gives 320 / 3 = 106, then 212, not 213.
		pars.height = wid / 3 * 2;
		holder.iv_img.setLayoutParams(pars);
		ImageGlideUtil.getInstance().load(holder.iv_img, item.getPicurl(), R.mipmap.lemon_medium_default);
		LayoutParams pars1 = (LayoutParams) holder.rl_content.getLayoutParams();
		// The content block gets the same height as the image so both sit at equal height in the
		// row.
		pars1.height = wid / 3 * 2;
		holder.rl_content.setLayoutParams(pars1);
		// showCommentButton reads tv_operate's visibility, so showOperateButton must run first.
		showOperateButton(holder.tv_operate, item.getStatusID());
		showCommentButton( holder.tv_comment, item.getComment_title(), item.getLast_booking_id(),holder.tv_operate);
		showDelButton(holder.tv_delete, item.getDelflag());
		
		//处理操作：不同状态不同操作按钮和点击事件
		holder.tv_operate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is final so each listener keeps the row it was built for.
				orderHandle.getOrderStatusChange(v, position);
			}
		});
		//订单 删除
		holder.tv_delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final CustomDialog dialog = CustomDialog.createDialog(context);
				dialog.setTitle("提示");
				dialog.setReasonMessage("是否删除订单");
				dialog.show();
				dialog.setNegative(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.setPositive(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The delete runs only when the positive button is pressed; the negative
						// button just closes the dialog.
						delOrder(position);
						dialog.dismiss();
					}
				});
			}
		});
		//更多操作
		holder.tv_more.setVisibility(View.VISIBLE);
		if (!"INIT".equals(item.getInvoice()) && !"INIT".equals(item.getRefund())
				&& !"INIT".equals(item.getExtension())) {
			holder.tv_more.setVisibility(View.GONE);
		}else {
			holder.tv_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					orderHandle.moreOperate(v, position);
				}
			});
		}
		//评论操作
		holder.tv_comment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				orderHandle.commentOrder(position);
			}
		});
		//转赠
		if (item.getTransfer()!=null) {
			holder.tv_give.setVisibility(View.VISIBLE);
			holder.tv_give.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					orderHandle.giveFriendOrder(position);
				}
			});
		}else {
			holder.tv_give.setVisibility(View.GONE);
		}
		//课程过期提示
		if (item.isexpire()) {
			holder.rl_overduehint.setVisibility(View.VISIBLE);
		}else {
			holder.rl_overduehint.setVisibility(View.GONE);
		}
		//订单上下虚线隐藏
		if (!item.isexpire() && (holder.tv_operate.getVisibility()!=View.GONE
				||holder.tv_delete.getVisibility()!=View.GONE||holder.tv_comment.getVisibility()!=View.GONE
				||holder.tv_give.getVisibility()!=View.GONE||holder.tv_more.getVisibility()!=View.GONE)) {
			holder.view_line.setVisibility(View.VISIBLE);
		}else {
			holder.view_line.setVisibility(View.GONE);
		}
		//实体卡判断,4个按钮是否展示
		if (item.is_entity()) {
			holder.rlBtns.setVisibility(View.GONE);
			holder.rlInfo.setVisibility(View.GONE);
		}else {
			holder.rlBtns.setVisibility(View.VISIBLE);
			holder.rlInfo.setVisibility(View.VISIBLE); 
		}
		
		return view;
	}
	
	/**
	 * Groups the row's child views for one getView call; getView does not attach it to the row.
	 */
	class ViewHolder{
		public TextView tv_name;
		public TextView tv_type;
		public TextView tv_remain;
		public TextView tv_remainhint;
		public TextView tv_validity;
		public TextView tv_containnum;
		public TextView tv_number;
		public TextView tv_price;
		public ImageView iv_img;
		public ImageView iv_status;
		public TextView tv_operate;
		public TextView tv_comment;
		public TextView tv_give;
		public TextView tv_delete;
		public TextView tv_more;
		public RelativeLayout rl_content;
		public View view_line;
		public RelativeLayout rlInfo;
		public RelativeLayout rlBtns;
		public RelativeLayout rl_overduehint;
	}
	/**
	 * Maps a status id to its badge: WAIT, OK and TEL share the paid image, and INUSE and USING
	 * share the in-use image. A null or unknown status leaves the image the layout already has.
	 */
	public void showImg(ImageView iv, String statusId){
        if ("INIT".equals(statusId)) {//待付款
            iv.setImageResource(R.mipmap.order_unpay);
        } else if("WAIT".equals(statusId)){//已经购买 再未预约
        	iv.setImageResource(R.mipmap.order_alreadypay);
        } else if ("OK".equals(statusId)) {//已经购买 再未预约
           iv.setImageResource(R.mipmap.order_alreadypay); 
        } else if ("TEL".equals(statusId)) {//电话预约
        	iv.setImageResource(R.mipmap.order_alreadypay); 
        }else if ("BEGIN".equals(statusId)) {//已经预约
            iv.setImageResource(R.mipmap.order_alreadyorder);
        } else if ("INUSE".equals(statusId) || "USING".equals(statusId)) {//服务使用中
            iv.setImageResource(R.mipmap.order_using);
        } else if ("DONE_S".equals(statusId)) {//已完成
             iv.setImageResource(R.mipmap.order_ok);
        }  else if ("DONE_R".equals(statusId)) {
             iv.setImageResource(R.mipmap.order_alreadyrefund);
        }  else if ("OUTDATE".equals(statusId)) {
             iv.setImageResource(R.mipmap.order_outdate);
        }else if ("WAIT_REFUND".equals(statusId)) {//退款中
        	iv.setImageResource(R.mipmap.order_refunding);
        }else if ("WAIT_EXTENSION".equals(statusId)) {//延期中
        	iv.setImageResource(R.mipmap.order_delay);
        }
    }
	
	/**
	 * The button starts visible with the red outline; INIT, OK, TEL and INUSE/USING each get their
	 * own label, and any other status, including null, hides it.
	 */
	public void showOperateButton(TextView tv, String statusId){
        tv.setVisibility(View.VISIBLE);
        tv.setBackgroundResource(R.drawable.shape_corner_red_hollow_5);
        if ("INIT".equals(statusId)) {
            tv.setText("立即付款");
        } else if ("OK".equals(statusId)) {
            tv.setText("立即预约");
        } else if ("TEL".equals(statusId)) {
            tv.setText("电话预约");
        }else if ("INUSE".equals(statusId) || "USING".equals(statusId)) {
            tv.setText("继续预约");
        }else {
        	 tv.setVisibility(View.GONE);
        }
    }
	/**
	 * Shown with text as its label only when the order has a non-empty booking id. When the
	 * operate button is visible, it takes the base text color with a black outline; otherwise it
	 * takes the red style the operate button would have had.
	 */
	public void showCommentButton(TextView tv, String text, String booking, TextView tvOperate){
        tv.setBackgroundResource(R.drawable.shape_corner_black_hollow_5);
        tv.setTextColor(Color.BLACK);
        if (Utility.isNotNullOrEmpty(booking)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
            if (tvOperate.getVisibility() == View.VISIBLE) {
        		tv.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
        		tv.setBackgroundResource(R.drawable.shape_corner_black_hollow_5);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.red));
        		tv.setBackgroundResource(R.drawable.shape_corner_red_hollow_5);
			}
        } else {
            tv.setVisibility(View.GONE);
        }
    }
	/**
	 * Only the exact value "NO" hides the delete button; null or any other flag shows it.
	 */
	public void showDelButton(TextView tv, String delFlag){
        if ("NO".equals(delFlag)) {
            tv.setVisibility(View.GONE);
        }else {
        	tv.setVisibility(View.VISIBLE);
		}
    }
	
	/**
	 * 删除订单
	 */
	public void delOrder(final int pos){
		// A position equal to list.size() sends no request. The request carries action 20077, the
		// logged-in user's id and this order's id.
		if (pos != list.size()) {
			RequestParams params = new RequestParams();
			params.setAction("20077");
			params.setSecretString("20077");
			params.setUser_id(LoginUtils.sharedLogin().getUserId());
			params.setOrderId(list.get(pos).getOrderid());
			OrderApi.deleteOrderItem(params, new KJSONObjectDelegate() {
				@Override
				public void onDone(boolean success, int code,
						String tag, KJSONObject value) {
					// The outcome and the original position go to orderHandle.delOrderOk whatever
					// the code; this method leaves list unchanged.
					orderHandle.delOrderOk(success, pos);
					
				}
			});
		}
	}

}
