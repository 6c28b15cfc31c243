/*
 * Checks the find-tab club list (action 21028) through CommonApiImpl. The checks cover the parsed
 * answer, the exact signed wire fields, and the version check. findClubs builds the PageReqBean as
 * the gym list holder does, waits for the answer, and requires 100000. The test signs in first,
 * because the request takes its user id from LoginUtils. It then fetches again with the first
 * answer's new_ver and compares a saved copy of the circle list with the first answer.
 */
package cn.allenex.android.sports.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.http.api.impl.CommonApiImpl;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.http.response.FindData;
import cn.allenex.android.sports.http.response.LifeCirclesData;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.SignUtil;

import com.android.green.a.b;

/** Find/gym/product answers through CommonApiImpl, and PageReqBean on the wire with the stored circle list. */
public class CommonApiTest extends AppTestBase {

    private CommonApiImpl api() {
        return RetrofitManager.getInstance().getCommonService();
    }

    /**
     * A null ver leaves the field unset, which keeps ver out of the wire fields, as the assertion
     * below shows.
     */
    private FindData findClubs(String ver) { // ListViewGymsHolder.requestClubListInfo
        PageReqBean req = new PageReqBean();
        req.setActionid("21028");
        req.setUserid(LoginUtils.sharedLogin().getUserId());
        req.setLifecircleid("100001");
        req.setLat(String.valueOf(AppConfig.LAT));
        // LAT and LNG become text through String.valueOf. The expected signature string
        // concatenates the same doubles, so both sides get identical text.
        req.setLng(String.valueOf(AppConfig.LNG));
        if (ver != null) req.setVer(ver);
        Answer<FindData> a = new Answer<>();
        api().requestFindClubData(req, a);
        waitFor("21028", a::done);
        assertEquals(100000, a.code());
        return a.data;
    }

    @Test
    public void clubListAnswerAndItsStoredCircleList() {
        String userid = signIn("13800008888", "小明");
        FindData first = findClubs(null);
        assertEquals("柠檬健身（朝阳店）", first.getGyms().get(0).getGym_name());
        assertNotNull(first.getItem()); // addAll(data.getItem()) without a check
        assertEquals(Arrays.asList("actionid", "lat", "lifecircleid", "lng", "userid"),
                new ArrayList<>(server.lastFields("21028").keySet()));
        // Fields are signed in the order listed below, with the interface secret appended before
        // SHA-256.
        String signed = "actionid=21028&lat=" + AppConfig.LAT + "&lifecircleid=100001&lng=" + AppConfig.LNG + "&userid=" + userid;
        assertEquals(SignUtil.SHA256Encrypt(signed + AppConfig.INTERFACE_SECRETSTRNG), server.lastHeader("21028", "X-Signature"));

        // regroupData: stored on the first answer, read back when the next one says nothing changed
        b.a().a("lifecircles", GsonUtils.toJsonFromList(first.getLifecircles()));
        // Sending back the version the first answer returned makes the server report no change.
        assertFalse(findClubs(first.getNew_ver()).isHas_change());
        // The list here is parsed from the result of the one-argument call on the "lifecircles"
        // key, then compared field by field with the first answer.
        List<LifeCirclesData> stored = GsonUtils.fromJsonList(b.a().a("lifecircles"), LifeCirclesData.class);
        assertEquals(first.getLifecircles().size(), stored.size());
        // The child at index 1 of the first circle is the one titled "朝阳".
        LifeCirclesData circle = stored.get(0), child = circle.getChild().get(1);
        assertEquals(first.getLifecircles().get(0).getTitle(), circle.getTitle());
        assertEquals(first.getLifecircles().get(0).getChild().get(1).getValue(), child.getValue());
        assertEquals("朝阳", child.getTitle());
    }
}
