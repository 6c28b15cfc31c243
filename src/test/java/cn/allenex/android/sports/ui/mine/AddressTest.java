/*
 * Exercises the address book reached from an order's invoice form, using OrderTestBase helpers to
 * click by text, open the next screen and read shown texts and tips. After each next call, started
 * holds the intent that opened that screen. Robolectric does not deliver results between
 * activities, so save and the district picks copy result codes and intents back with
 * receiveResult. defaults checks the default flag on the server side by calling AddressApi
 * directly rather than reading the list.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.api.AddressApi;

/** D10 the address book, reached from an order's invoice form: add, edit, choose the district, pick, set default, delete. */
public class AddressTest extends OrderTestBase {

    /**
     * Kept so the first test can hand the picked address to the invoice form, and so the last test
     * can check the form stays open.
     */
    private OrderInvoiceActivity invoice;
    /**
     * The intent that opened the address book. It is used to deliver the book's pick result to the
     * invoice form and to rebuild a fresh address book.
     */
    private Intent managerIntent;

    private AddressManagerActivity addressBook() {
        order("1", true);
        MyOrderActivity orders = myOrders();
        click(orders, "更多");
        popup("申请发票");
        invoice = next(OrderInvoiceActivity.class);
        // Clicking 添加收货地址 before the form has loaded would find nothing, so the test waits for
        // 普通发票 to show first.
        waitFor("form", () -> texts(invoice).contains("普通发票"));
        click(invoice, "添加收货地址");
        AddressManagerActivity book = next(AddressManagerActivity.class);
        managerIntent = started;
        // Lets the address book's first list load settle before a test clicks on it.
        idle();
        return book;
    }

    private static void fill(AddAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Saves the form and hands its result back to the address book, which reloads. */
    private void save(AddAddressActivity form, Intent formIntent, AddressManagerActivity book, String tip) {
        click(form, "保存");
        waitFor("saved", form::isFinishing);
        // lastTip puts " | " after each message, so the expected text is the tip followed by that
        // separator.
        assertEquals(tip + " | ", lastTip());
        // Returns the form's own result code to the book, which reloads its list in response.
        shadowOf(book).receiveResult(formIntent, shadowOf(form).getResultCode(), null);
    }

    /** Streets of the default addresses, as the app's address list request (70090) reads them. */
    private String defaults() {
        // Builds the same action, secret and user fields the app's list request uses, so the
        // server answers with this user's addresses.
        RequestParams p = new RequestParams();
        p.setAction("70090");
        p.setSecretString("70090");
        p.setUser_id(userid);
        final String[] out = new String[1];
        AddressApi.getAddressList(RuntimeEnvironment.getApplication(), p, (ok, code, msg, data) -> {
            StringBuilder b = new StringBuilder();
            // Keeps only addresses flagged isdefault "yes", reduced by the greedy regex to the
            // text after the last space. For example, "北京市 北京市 朝阳区 示例路1号" becomes "示例路1号". Streets
            // are joined with no separator, so two defaults would not equal a single street.
            for (int i = 0; i < data.count(); i++) {
                if ("yes".equals(data.getObject(i).getString("isdefault"))) {
                    b.append(data.getObject(i).getString("address").replaceAll(".* ", ""));
                }
            }
            out[0] = b.toString();
        });
        // The callback runs asynchronously, so a null result means the reply has not arrived yet.
        waitFor("addresses", () -> out[0] != null);
        return out[0];
    }

    @Test
    public void addAnAddressEditItAndPickIt() {
        AddressManagerActivity book = addressBook();
        click(book, "新增收货地址");
        AddAddressActivity form = next(AddAddressActivity.class);
        Intent formIntent = started;
        // Form checks run in order: the consignee's name first, then, once name and mobile are
        // filled, the district.
        click(form, "保存");
        assertEquals("收货人姓名不能为空！ | ", lastTip());
        fill(form, R.id.editText_consingee_addaddress, "小明");
        fill(form, R.id.editText_mobile_addaddress, "13800001111");
        click(form, "保存");
        assertEquals("所在地区不能为空！ | ", lastTip());

        form.findViewById(R.id.editText_district_addaddress).performClick();
        ChooseDistrictActivity districts = next(ChooseDistrictActivity.class);
        // The picker shows provinces, then that province's cities, then districts, replacing the
        // list each time; the absence of 上海市 marks the city level.
        waitFor("provinces", () -> shown(districts).contains("北京市 | 上海市"));
        click(districts, "北京市");
        waitFor("cities", () -> shown(districts).contains("北京市") && !shown(districts).contains("上海市"));
        click(districts, "北京市");
        waitFor("districts", () -> shown(districts).contains("朝阳区 | 海淀区"));
        click(districts, "朝阳区");
        // The picker's result code and intent go back to the form, which writes the three levels
        // joined by spaces into the district field.
        shadowOf(form).receiveResult(started, shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
        assertEquals("北京市 北京市 朝阳区", ((EditText) form.findViewById(R.id.editText_district_addaddress)).getText().toString());
        fill(form, R.id.editText_detailaddress_addaddress, "示例路1号");
        save(form, formIntent, book, "添加成功！");
        waitFor("added", () -> shown(book).contains("小明 | 13800001111 | 北京市 北京市 朝阳区 示例路1号"));

        click(book, "编辑");
        AddAddressActivity edit = next(AddAddressActivity.class);
        Intent editIntent = started;
        // The edit form loads the saved address asynchronously; its title 修改地址 and the old street
        // mark it ready.
        waitFor("loaded", () -> texts(edit).contains("修改地址") && texts(edit).contains("示例路1号"));
        fill(edit, R.id.editText_detailaddress_addaddress, "示例路8号");
        save(edit, editIntent, book, "修改成功！");
        // The edit request 70095 sends isdefault "yes" because this is the only address.
        assertEquals("the only address stays the default", "yes", server.lastFields("70095").get("isdefault"));
        waitFor("edited", () -> shown(book).contains("北京市 北京市 朝阳区 示例路8号"));

        // Tapping a row by the consignee's name picks it. The book finishes, and its result shows
        // the edited address on the invoice form.
        click(book, "小明"); // picked for the invoice
        assertTrue(book.isFinishing());
        shadowOf(invoice).receiveResult(managerIntent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertTrue(shown(invoice), shown(invoice).contains("小明 | 13800001111 | 北京市 北京市 朝阳区 示例路8号"));
    }

    @Test
    public void setAnotherDefaultAndDeleteTheFirst() {
        AddressManagerActivity empty = addressBook();
        for (String street : new String[]{"示例路1号", "示例路2号"}) {
            click(empty, "新增收货地址");
            AddAddressActivity form = next(AddAddressActivity.class);
            Intent formIntent = started;
            fill(form, R.id.editText_consingee_addaddress, "小明");
            fill(form, R.id.editText_mobile_addaddress, "13800001111");
            ((EditText) form.findViewById(R.id.editText_district_addaddress)).setText("上海市 上海市 浦东新区");
            fill(form, R.id.editText_detailaddress_addaddress, street);
            click(form, "保存");
            assertEquals("请选择所在地区！ | ", lastTip()); // typed text is not a chosen district
            form.findViewById(R.id.editText_district_addaddress).performClick();
            ChooseDistrictActivity districts = next(ChooseDistrictActivity.class);
            waitFor("provinces", () -> shown(districts).contains("上海市"));
            click(districts, "上海市");
            waitFor("cities", () -> shown(districts).contains("上海市") && !shown(districts).contains("北京市"));
            click(districts, "上海市");
            waitFor("districts", () -> shown(districts).contains("浦东新区"));
            click(districts, "浦东新区");
            shadowOf(form).receiveResult(started, shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
            save(form, formIntent, empty, "添加成功！");
        }
        // A fresh address book is built from the saved intent, so the list is loaded anew after
        // both saves made through the first book.
        AddressManagerActivity book = Robolectric.buildActivity(AddressManagerActivity.class, managerIntent).setup().get();
        waitFor("two", () -> shown(book).contains("示例路2号"));
        RecyclerView rows = book.findViewById(R.id.recyclerview_addressmanager);
        // Ticking the second row's default box moves the default: afterwards defaults reads only
        // 示例路2号, so the first address lost its flag.
        rows.getChildAt(1).findViewById(R.id.checkBox_default_item_addressmanager).performClick();
        waitFor("default moved", () -> defaults().equals("示例路2号"));
        waitFor("reloaded", () -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog of the list

        click(book, "删除");
        // Deleting removes the 示例路1号 row, shows 删除成功！, and leaves 示例路2号 with its district.
        waitFor("deleted", () -> !shown(book).contains("示例路1号"));
        assertEquals("删除成功！ | ", lastTip());
        assertTrue(shown(book), shown(book).contains("浦东新区 示例路2号"));
        assertFalse(invoice.isFinishing());
    }
}
