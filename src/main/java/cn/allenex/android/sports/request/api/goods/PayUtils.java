/*
 * Builds the order string for an Alipay payment from an AliPayOrderBean by joining twelve
 * key="value" pairs with "&".
 */
package cn.allenex.android.sports.request.api.goods;

import cn.allenex.android.sports.bean.goods.AliPayOrderBean;

public class PayUtils {

	/**
	 * Pairs are appended in a fixed order, and each value is wrapped in double quotes. With
	 * partner p1 and seller s1 the string starts partner="p1"&seller_id="s1". A null getter result
	 * appears as the text null.
	 */
	public static String createAliOrderInfo(AliPayOrderBean aliPayInfoBean) {
		String orderInfo = "partner=\"" + aliPayInfoBean.getPartner() + "\"";

		orderInfo += "&seller_id=\"" + aliPayInfoBean.getSeller_id() + "\"";

		orderInfo += "&out_trade_no=\"" + aliPayInfoBean.getOut_trade_no() + "\"";

		orderInfo += "&subject=\"" + aliPayInfoBean.getSubject() + "\"";

		orderInfo += "&body=\"" + aliPayInfoBean.getBody() + "\"";

		orderInfo += "&total_fee=\"" + aliPayInfoBean.getTotal_fee() + "\"";

		orderInfo += "&notify_url=\"" + aliPayInfoBean.getNotify_url() + "\"";

		orderInfo += "&service=\"" +aliPayInfoBean.getService() + "\"";

		orderInfo += "&payment_type=\"" + aliPayInfoBean.getPayment_type() + "\"";

		orderInfo += "&_input_charset=\"" + aliPayInfoBean.get_input_charset() + "\"";

		orderInfo += "&it_b_pay=\"" + aliPayInfoBean.getIt_b_pay() + "\"";

		orderInfo += "&return_url=\"" + aliPayInfoBean.getReturn_url() + "\"";
		return orderInfo;
	}
}
