/*
 * Base for the app's Robolectric tests. A new AppServer is started on AppServer.PORT before every
 * test and stopped after it, and subclasses share helpers to read the app's preferences and to
 * wait on work that ends on the main thread.
 */
package credits.loancredits.loancredits;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import webserver.AppServer;

/** Runs each test against a fresh server stand-in at the address that strings.xml names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, so its recorded requests and accounts start empty.
        server = new AppServer(AppServer.PORT);
        server.start();
    }

    @After
    public void stopServer() {
        // This runs even when the test fails, freeing the port for the next test's server.
        server.stop();
    }

    protected static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // Same file and mode as the activities use, so tests see and seed their values.
        return app.getSharedPreferences(app.getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);
    }

    /** Lets AsyncTasks finish: runs the main looper until the condition holds, for 10 s at most. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
