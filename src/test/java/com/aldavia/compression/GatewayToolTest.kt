/*
 * Runs RtspUtils.main against a GatewayServer on a fixed local port. It checks that exactly one
 * access was registered, with the expected url and username. The tool finds the gateway through
 * the gateway system property set in init.
 */
package com.aldavia.compression

import com.aldavia.compression.http.http.RtspUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.GatewayServer

/** J12: RtspUtils, the gateway access tool, against the gateway stand-in (the tool logs through android.util.Log). */
@RunWith(RobolectricTestRunner::class)
class GatewayToolTest {
    private val gateway = GatewayServer(18080).start()

    /**
     * A System property stays set for later tests in the same JVM.
     */
    init {
        System.setProperty("gateway", "127.0.0.1:18080")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun mainLogsInAndRegistersTheAccess() {
        RtspUtils.main(arrayOf())
        assertEquals(1, gateway.accesses.size)
        assertEquals("rtsp://10.40.81.236:8554/live/test", gateway.accesses[0].getString("url"))
        assertEquals("admin", gateway.accesses[0].getString("username"))
    }
}
