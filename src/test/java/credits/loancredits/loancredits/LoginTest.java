/*
 * Runs the login and register screens against the server. A new user registers, then logs in and
 * gets Username, Password and Refer_code stored, with home opened. A wrong password and a taken
 * name are refused without changing state. Names or passwords that are too short raise field
 * errors before any request.
 */
package credits.loancredits.loancredits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Shared by both screens, which differ only in the ids of their fields and button.
     */
    private static void fill(Activity activity, int user, String name, int pass, String password, int button) {
        ((EditText) activity.findViewById(user)).setText(name);
        ((EditText) activity.findViewById(pass)).setText(password);
        activity.findViewById(button).performClick();
    }

    private static void logIn(Activity login, String name, String password) {
        fill(login, R.id.login_UserName, name, R.id.login_Password, password, R.id.loginbtn);
    }

    private static void register(Activity register, String name, String password) {
        fill(register, R.id.register_UserName, name, R.id.register_Password, password, R.id.registerbtn);
    }

    @Test
    public void newUserRegistersThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.notReg_RegisterNow).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        // Built from the captured intent, so the register screen starts as the app would start it.
        RegisterActivity registerActivity = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        register(registerActivity, "alice", "secret1");
        // The register screen finishes only on Registration Successful, so this waits for that
        // reply.
        await(registerActivity::isFinishing);
        assertEquals("Registration Successful", ShadowToast.getTextOfLatestToast());

        // The same login screen is used again, now for a name the server knows.
        logIn(login, "alice", "secret1");
        await(login::isFinishing);
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("alice", prefs().getString("Username", null));
        assertEquals("secret1", prefs().getString("Password", null));
        // After login, the refer code equals the username.
        assertEquals("alice", prefs().getString("Refer_code", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Seeds the server's accounts directly, without going through registration.
        server.passwords.put("alice", "secret1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);

        logIn(login, "alice", "secret2");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid Username or Password", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the preferences untouched and opens nothing.
        assertFalse(prefs().contains("Username"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void takenNameIsRefused() throws Exception {
        server.passwords.put("alice", "secret1");
        RegisterActivity registerActivity = Robolectric.setupActivity(RegisterActivity.class);

        register(registerActivity, "alice", "other12");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Username Already Taken", ShadowToast.getTextOfLatestToast());
        // The existing account keeps its password.
        assertEquals("secret1", server.passwords.get("alice"));
        // Any reply other than success keeps the register screen open.
        assertFalse(registerActivity.isFinishing());
    }

    @Test
    public void tooShortNameOrPasswordGivesErrorAndSendsNothing() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Two characters are too short for the login name, as they are for register.
        logIn(login, "al", "secret1");
        assertNotNull(((EditText) login.findViewById(R.id.login_UserName)).getError());

        // Four characters are too short for either password.
        logIn(login, "alice", "1234");
        assertNotNull(((EditText) login.findViewById(R.id.login_Password)).getError());

        RegisterActivity registerActivity = Robolectric.setupActivity(RegisterActivity.class);
        register(registerActivity, "alice", "1234");
        assertNotNull(((EditText) registerActivity.findViewById(R.id.register_Password)).getError());
        // No request and no new account: validation stops all three attempts.
        assertEquals(0, server.requests.get());
        assertTrue(server.passwords.isEmpty());
    }
}
