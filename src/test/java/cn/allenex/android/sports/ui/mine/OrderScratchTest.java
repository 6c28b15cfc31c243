package cn.allenex.android.sports.ui.mine;

import org.junit.Test;

public class OrderScratchTest extends OrderTestBase {
    @Test
    public void scratch() {
        String o1 = order("1", true);
        String o2 = order("2", false);
        MyOrderActivity a = openFromMine("我的订单", MyOrderActivity.class);
        waitFor("list", () -> texts(a).contains("私人教练课"));
        System.out.println("LIST: " + texts(a));
    }
}
