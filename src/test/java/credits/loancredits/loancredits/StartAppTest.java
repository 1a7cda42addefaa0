/*
 * Finds the launcher activity through the package manager, as a home screen would, starts it with
 * that intent, and checks that it is the login screen with its button shown. It runs without
 * AppTest, so no server is started.
 */
package credits.loancredits.loancredits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric as the launcher does: the activity that the manifest marks MAIN/LAUNCHER. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherOpensLoginActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(LoginActivity.class, activity.getClass());
        // isShown needs the button and all its parents visible in an attached window.
        assertTrue(activity.findViewById(R.id.loginbtn).isShown());
        System.out.println("started " + launcher.getSimpleName());
    }
}
