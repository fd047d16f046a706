/*
 * Robolectric tests that drive the order channel through OrderChannelExample and compare the reply
 * text it renders. Before each test, launch() starts the activity afresh and keeps its messenger,
 * so every send in a test goes to the same channel handler. Each test begins with no note in
 * transit, as the failing first sendLocation and orderEnd calls show. A note becomes in transit
 * after orderStart and stops being so after orderEnd, and sendLocation succeeds only in between.
 */
package com.pridavia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hdgq.locationlib.LocationOpenApi;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The leading space lets "orderStart" + NOTE form "method {json}", which send splits at the
     * first space.
     */
    private static final String NOTE = " {\"shippingNoteNumber\":\"SN1\",\"serialNumber\":\"0000\"}";
    /**
     * The success text expected for NOTE: a one-element JSON array without the leading space.
     */
    private static final String NOTE_JSON = "[{\"shippingNoteNumber\":\"SN1\",\"serialNumber\":\"0000\"}]";
    private BinaryMessenger messenger;

    @Before
    public void launch() {
        messenger = OrderChannelExample.launch();
    }

    private String send(String line) {
        return OrderChannelExample.send(messenger, line);
    }

    @Test
    public void appStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZhengApplication);
        // A method the handler does not answer calls neither callback, so send's default text
        // remains.
        assertEquals("unknown -> no reply", send("unknown" + NOTE));
    }

    @Test
    public void orderStartRepliesWithTheNoteOnce() {
        // The reply shows startLatitude as the number 28.19 although it was sent as the string
        // "28.19".
        assertEquals("orderStart -> success: [{\"shippingNoteNumber\":\"SN1\",\"serialNumber\":\"0000\",\"startLatitude\":28.19}]",
                send("orderStart {\"shippingNoteNumber\":\"SN1\",\"serialNumber\":\"0000\",\"startLatitude\":\"28.19\"}"));
        // SN1/0000 is still in transit from the call above, so a second start of the same note is
        // refused with its key.
        assertEquals("orderStart -> error IN_TRANSIT: already in transit: [SN1/0000]", send("orderStart" + NOTE));
    }

    @Test
    public void sendLocationNeedsANoteInTransit() {
        assertEquals("sendLocation -> error NOT_IN_TRANSIT: not in transit: [SN1/0000]", send("sendLocation" + NOTE));
        send("orderStart" + NOTE);
        assertEquals("sendLocation -> success: " + NOTE_JSON, send("sendLocation" + NOTE));
    }

    @Test
    public void orderEndEndsTheTrip() {
        assertEquals("orderEnd -> error NOT_IN_TRANSIT: not in transit: [SN1/0000]", send("orderEnd" + NOTE));
        send("orderStart" + NOTE);
        assertEquals("orderEnd -> success: " + NOTE_JSON, send("orderEnd" + NOTE));
        // orderEnd removed the note from transit, so a location send for it fails again.
        assertEquals("sendLocation -> error NOT_IN_TRANSIT: not in transit: [SN1/0000]", send("sendLocation" + NOTE));
    }

    @Test
    public void authFailureReachesTheCaller() {
        // Calling init with a new Application makes the recorded application differ from the app's
        // own context, so the stub's auth fails with NOT_INITIALIZED. The test expects that error
        // to reach the orderStart caller.
        LocationOpenApi.init(new Application());
        assertEquals("orderStart -> error NOT_INITIALIZED: init was not called for this application", send("orderStart" + NOTE));
    }
}
