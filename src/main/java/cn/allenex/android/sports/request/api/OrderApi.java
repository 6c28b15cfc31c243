/*
 * Sends the order-related backend requests and passes each outcome back to a caller-supplied
 * delegate. Most methods build an ApiRequest for an action code, add a secretString from
 * RequestParams.encryptStr1 plus the fields that action needs, and post it. The user id comes from
 * LoginUtils.sharedLogin() in some methods and from the RequestParams in others. Both outcomes
 * reach the same onDone, told apart only by its first boolean, along with the code, the message
 * and either the response object or the response array. commitCommentOrder is the exception: it
 * builds a multipart form with OkHttpUtils so it can attach image files, and it clears the
 * external cache after a response.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;
import android.text.TextUtils;

import cn.allenex.android.sports.bean.KeyValueBean;
import cn.allenex.android.sports.bean.OrderCommentBean;
import cn.allenex.android.sports.bean.OrderInvoiceBean;
import cn.allenex.android.sports.bean.OrderRefundKeyBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.order.SubmitOrderEntity;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.DataCleanManager;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Holds only static methods and no fields, so calls do not share state; nothing is returned, and
 * every result travels through the delegate argument.
 */
public class OrderApi {
    /**
     * Sends neither a user id nor an order id: besides the secretString, its only field is the
     * fixed type "mustKnown".
     */
    public static void invoiceIntro(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("type", "mustKnown");
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                // A failure goes to the same onDone as a success, with false first, so callers
                // must branch on that flag rather than on which callback fired.
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Takes the user id from the shared login, not from param.getUser_id(), together with param's
     * order id, under whatever action param names.
     */
    public static void invoiceOrder(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("orderid", param.getOrderId());
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Flattens the invoice form in bean into request fields: each of three option lists adds the
     * value of its checked entry, then the tax id, title, price and address id follow.
     */
    public static void commitInvoiceOrder(RequestParams param, OrderInvoiceBean bean, String taxID, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("orderid", param.getOrderId());
        // Each checked entry adds a "type" field. For example, entries A (checked) and B
        // (unchecked) add only type=A. With none checked, no type is sent. With several checked,
        // the key is written again, and the result depends on how ApiRequest treats a repeated
        // key. bean.getForm() must be non-null here.
        for (int i = 0; i < bean.getForm().getType().size(); i++) {
            OrderRefundKeyBean orderRefundKeyBean = bean.getForm().getType().get(i);
            if (orderRefundKeyBean.ischeck())
                mPostRequest.setParam("type", orderRefundKeyBean.getValue());
        }

        // Same selection rule as the type list, applied to the catalog options.
        for (int i = 0; i < bean.getForm().getCatalog().size(); i++) {
            OrderRefundKeyBean orderRefundKeyBean = bean.getForm().getCatalog().get(i);
            if (orderRefundKeyBean.ischeck())
                mPostRequest.setParam("catalog", orderRefundKeyBean.getValue());
        }

        // Written under type_title, a separate key from the "title" field set below from param.
        for (int i = 0; i < bean.getForm().getTitle().size(); i++) {
            OrderRefundKeyBean orderRefundKeyBean = bean.getForm().getTitle().get(i);
            if (orderRefundKeyBean.ischeck())
                mPostRequest.setParam("type_title", orderRefundKeyBean.getValue());
        }

        // The tax id is optional: unless Utility.isNotNullOrEmpty accepts it, duty_identity is
        // left out of the request.
        if (Utility.isNotNullOrEmpty(taxID))
            mPostRequest.setParam("duty_identity", taxID);
        // The invoice title text is taken from param.getContent(), not from the bean.
        mPostRequest.setParam("title", param.getContent());
        mPostRequest.setParam("price", bean.getPrice());
        // bean.getAddress() must be non-null, or this line throws before anything is posted.
        mPostRequest.setParam("addressid", bean.getAddress().getId());
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Sends the same three fields as invoiceOrder and refundOrder (secret, logged-in user id,
     * order id); only the action in param tells the calls apart.
     */
    public static void extensionOrder(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("orderid", param.getOrderId());
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Reuses generic RequestParams fields: getCode() carries the extension value and getContent()
     * the note.
     */
    public static void commitExtensionOrder(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("orderid", param.getOrderId());
        mPostRequest.setParam("extension", param.getCode());
        mPostRequest.setParam("extension_note", param.getContent());
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Identical in shape to extensionOrder; the action comes entirely from param.getAction().
     */
    public static void refundOrder(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("orderid", param.getOrderId());
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * refund_key comes from param.getCode() and refund_note from param.getContent(), the same
     * pattern as commitExtensionOrder.
     */
    public static void commitRefundOrder(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("orderid", param.getOrderId());
        mPostRequest.setParam("refund_key", param.getCode());
        mPostRequest.setParam("refund_note", param.getContent());
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Unlike the invoice, extension and refund calls, it takes the user id from param, sends the
     * order id under booking_id, and passes param.getType() as from_booking.
     */
    public static void commentOrder(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("userid", param.getUser_id());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("booking_id", param.getOrderId());
        mPostRequest.setParam("from_booking", param.getType());
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Builds the POST directly with OkHttpUtils so image files can be attached. It therefore sets
     * actionid, the User-Agent header and the URL itself, and hands the raw response string to a
     * StringCallback instead of a parsed delegate.
     */
    public static void commitCommentOrder(final Context context, RequestParams param, OrderCommentBean bean, final StringCallback delegate) {
        PostFormBuilder builder = OkHttpUtils.post();
        // Field names for the free-text option, the first rating option and the total score are
        // read from the bean, so whatever keys it holds become form field names. bean.getOption()
        // must have at least one entry, or get(0) throws. Appending "" turns the user id into the
        // String that addParams takes.
        builder.addParams("actionid", param.getAction())
                .addParams("secretString", RequestParams.encryptStr1(param.getSecretString()))
                .addParams("userid", param.getUser_id() + "")
                .addParams("secretString", RequestParams.encryptStr1(param.getSecretString()))
                .addParams("booking_id", param.getOrderId())
                .addParams(bean.getOther_option().getKey(), bean.getOther_option().getValue())
                .addParams(bean.getOption().get(0).getKey(), bean.getOption().get(0).getValue())
                .addParams(bean.getTotal_score().getKey(), bean.getTotal_score().getScore())
        ;
        // Only the checked sub-entries of the first option become extra fields, each under its own
        // key. For example, a list of three with only the second checked adds one field.
        for (int i = 0; i < bean.getOption().get(0).getList().size(); i++) {
            KeyValueBean keyValueBean = bean.getOption().get(0).getList().get(i);
            if (keyValueBean.isCheck())
                builder.addParams(keyValueBean.getKey(), keyValueBean.getValue());
        }
        // Each file in param.getUserResoursesFile() is attached under the single key from
        // bean.getImageList(), with the file's own name as the upload filename. An empty list
        // attaches nothing.
        for (int i = 0; i < param.getUserResoursesFile().size(); i++) {
            builder.addFile(bean.getImageList().getKey(), param.getUserResoursesFile().get(i).getName(), param.getUserResoursesFile().get(i));
        }
        // The endpoint passes through AppConfig.apiUrl before use, and the User-Agent header comes
        // from AppConfig.
        builder.addHeader("User-Agent", AppConfig.getUserAgent())
                .url(AppConfig.apiUrl("https://api.fitness-app.example/interface.php"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are forwarded unchanged, and the external cache is not cleared on
                        // this path.
                        delegate.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        delegate.onResponse(response, id);
                        // The cache is cleared only after delegate.onResponse has returned, so the
                        // caller's handler runs before anything is removed.
                        DataCleanManager.cleanExternalCache(context);
                    }
                });
    }

    /**
     * Expects a JSON array in reply, so it takes a KJSONArrayDelegate and forwards
     * getResponseArray() instead of the response object.
     */
    public static void getOrderList(RequestParams param, final KJSONArrayDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("userid", param.getUser_id());
        // The order id is optional here: TextUtils.isEmpty treats null and "" alike, and in both
        // cases no orderid field is sent.
        if (!TextUtils.isEmpty(param.getOrderId()))
            mPostRequest.setParam("orderid", param.getOrderId());
        // Only type 1 or 2 is sent. Any other value, such as 0, leaves the field out entirely.
        if (param.getType() == 1 || param.getType() == 2)
            mPostRequest.setParam("type", param.getType());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("test", 1);
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseArray());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseArray());
            }
        });
    }

    /**
     * Uses the ApiRequest constructor that takes a Context and the fixed action "12002". The same
     * string feeds encryptStr1, and pid goes out as gymid.
     */
    public static void requestFaceData(Context context, String pid, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(context, 1, "12002");
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1("12002"));
        mPostRequest.setParam("gymid", pid);
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * The user id comes from param, not from the shared login, so the caller must fill it in.
     */
    public static void deleteOrderItem(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.setParam("userid", param.getUser_id());
        mPostRequest.setParam("orderid", param.getOrderId());
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    public static void getOrderDetail(RequestParams param, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, param.getAction());
        mPostRequest.setParam("orderid", param.getOrderId());
        mPostRequest.setParam("userid", param.getUser_id());
        // The boolean is sent as a number: true gives is_entity=1 and false gives 0.
        mPostRequest.setParam("is_entity", param.isEntity() ? 1 : 0);
        mPostRequest.setParam("secretString", RequestParams.encryptStr1(param.getSecretString()));
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Builds its secretString inline: the constant, the action number and 501 are joined as text
     * and hashed with MD5 twice. For 20066, the first hash input is the constant followed by
     * "20066501". The number must be edited in both places if the action changes.
     */
    public static void placeOrder(String pid, int chainId, String cardId, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, "20066");
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("pid", pid);
        mPostRequest.setParam("price_id", cardId);
        // chainId goes out as lifecircleid and cardId as price_id.
        mPostRequest.setParam("lifecircleid", chainId);
        mPostRequest.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER" + 20066 + 501)));
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * Always sends the twelve base fields from the entity. The six source and booking fields below
     * are added only when TextUtils.isEmpty reports them non-empty.
     */
    public static void submitOrder(SubmitOrderEntity data, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, "20067");
        mPostRequest.setParam("userid", data.getUserid());
        mPostRequest.setParam("pid", data.getPid());
        mPostRequest.setParam("name", data.getName());
        mPostRequest.setParam("price_id", data.getPrice_id());
        mPostRequest.setParam("mobile", data.getMobile());
        mPostRequest.setParam("count", data.getCount());
        mPostRequest.setParam("code", data.getCode());
        mPostRequest.setParam("discount", data.getDiscount());
        mPostRequest.setParam("comefrom", data.getComefrom());
        mPostRequest.setParam("discount_id", data.getDiscount_id());
        mPostRequest.setParam("discount_type", data.getDiscount_type());
        mPostRequest.setParam("recommend_mobile", data.getRecommend_mobile());
        if (!TextUtils.isEmpty(data.getFrom_gym()))
            mPostRequest.setParam("from_gym", data.getFrom_gym());
        if (!TextUtils.isEmpty(data.getQid()))
            mPostRequest.setParam("qid", data.getQid());
        if (!TextUtils.isEmpty(data.getBooking_gymid()))
            mPostRequest.setParam("booking_gymid", data.getBooking_gymid());
        // The entity's trainer id goes out under booking_trainerid, with no underscore before
        // "id".
        if (!TextUtils.isEmpty(data.getBooking_trainer_id()))
            mPostRequest.setParam("booking_trainerid", data.getBooking_trainer_id());
        if (!TextUtils.isEmpty(data.getBooking_date()))
            mPostRequest.setParam("booking_date", data.getBooking_date());
        if (!TextUtils.isEmpty(data.getBooking_time()))
            mPostRequest.setParam("booking_time", data.getBooking_time());
        // The secret comes from encryptStr1 over "20067", the same action string passed to the
        // constructor.
        mPostRequest.setParam("secretString", RequestParams.encryptStr1("20067"));
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

}
