package app.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The root shell that the header asks for the second Ethernet port (the host's su here). */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /** Runs the call on a thread of its own, so a shell that never ends fails the test. */
    static <T> T within60s(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }).submit(call).get(60, TimeUnit.SECONDS);
    }

    @Test
    public void commandsThatPrintMoreThanAPipeHoldsEnd() throws Exception {
        // stdout first, then stderr, while stderr is written before stdout
        String result = within60s(() -> new CommonUtils().execRootCmd("seq 1 20000 >&2; echo end"));
        assertTrue(result, result.startsWith("end1234"));
        assertTrue(result, result.endsWith("1999920000"));
        assertEquals(true, within60s(() -> CommonUtils.execRootCmdSilent("seq 1 20000; echo err >&2")));
    }
}
