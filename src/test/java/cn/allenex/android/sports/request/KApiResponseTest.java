/*
 * Parses KApiResponse envelopes from raw response text without starting the app. The tests cover
 * text before the JSON, object versus array data, and missing retValue or retMessage. They also
 * cover a body with no "{", which leaves the code at 0.
 */
package cn.allenex.android.sports.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // plain parsing: no app start needed
public class KApiResponseTest {

    @Test
    public void parsesEnvelopeAfterLeadingText() {
        // The leading "ok" before the first "{" is skipped.
        KApiResponse r = new KApiResponse("ok{\"retValue\":100000,\"retMessage\":\"好\",\"data\":{\"msg\":\"报名成功\",\"n\":3}}");
        assertEquals(100000, r.getCode());
        assertEquals("好", r.getMessage());
        assertEquals("报名成功", r.getResponseObject().getString("msg"));
        assertEquals(3, r.getResponseObject().getInt("n"));
        // When data is an object, the array accessor returns null.
        assertNull(r.getResponseArray());
    }

    @Test
    public void arrayDataAndMissingFields() {
        KApiResponse list = new KApiResponse("{\"retValue\":100000,\"retMessage\":\"\",\"data\":[{\"id\":\"1\"}]}");
        // When data is an array, the object accessor returns null and the array holds its single
        // element.
        assertNull(list.getResponseObject());
        assertEquals(1, list.getResponseArray().count());
        // no retValue: the code stays 0; no "{" at all: nothing parsed
        assertEquals(0, new KApiResponse("{\"retMessage\":\"x\"}").getCode());
        assertEquals(0, new KApiResponse("<html>502</html>").getCode());
        // retMessage missing: the code is kept, data is dropped
        KApiResponse noMsg = new KApiResponse("{\"retValue\":100001,\"data\":{\"a\":1}}");
        assertEquals(100001, noMsg.getCode());
        assertNull(noMsg.getResponseObject());
    }
}
