/*
 * Drives the contact screen through three cases. A valid message reaches the server with the
 * sender, text, date and stored username. Fields that are too short raise errors without any
 * request. Without a network, the screen only toasts and never wires up its send button.
 */
package credits.loancredits.loancredits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class ContactUsTest extends AppTest {

    /**
     * Fills both fields and taps send, as a user would.
     */
    private static void send(ContactUsActivity activity, String emailOrMobile, String text) {
        ((EditText) activity.findViewById(R.id.editTextmobemail)).setText(emailOrMobile);
        ((EditText) activity.findViewById(R.id.editTextdescription)).setText(text);
        activity.findViewById(R.id.send).performClick();
    }

    @Test
    public void messageReachesServer() throws Exception {
        // Stored before the screen starts; the server then receives it as nme.
        prefs().edit().putString("Username", "alice").apply();
        ContactUsActivity activity = Robolectric.setupActivity(ContactUsActivity.class);

        send(activity, "alice@example.com", "My coins did not arrive after task 2.");
        // Any toast marks the reply as handled, since the background send ends with one.
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(1, server.messages.size());
        Map<String, String> message = server.messages.get(0);
        assertEquals("alice@example.com", message.get("email_mob"));
        assertEquals("My coins did not arrive after task 2.", message.get("content"));
        // The date is sent as text in this pattern, taken on the day the test runs.
        assertEquals(new SimpleDateFormat("EEE, MMM d, yyyy").format(new Date()), message.get("d_ate"));
        assertEquals("alice", message.get("nme"));
        assertEquals("Thank You, Your Message Is Received", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooShortFieldGivesErrorAndSendsNothing() {
        ContactUsActivity activity = Robolectric.setupActivity(ContactUsActivity.class);

        // Six characters are refused for the address or mobile field.
        send(activity, "123456", "My coins did not arrive after task 2.");
        assertNotNull(((EditText) activity.findViewById(R.id.editTextmobemail)).getError());
        // Nine characters of description are refused even with a valid address.
        send(activity, "alice@example.com", "No coins.");
        assertNotNull(((EditText) activity.findViewById(R.id.editTextdescription)).getError());
        // Zero requests proves validation stops both attempts before the network.
        assertEquals(0, server.requests.get());
    }

    @Test
    public void withoutNetworkOnlyToasts() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection.
        shadowOf(manager).setActiveNetworkInfo(null);

        ContactUsActivity activity = Robolectric.setupActivity(ContactUsActivity.class);

        assertEquals("Please On Your Internet Connection and Open App again", ShadowToast.getTextOfLatestToast());
        // No listener means the send button does nothing at all.
        assertFalse(activity.findViewById(R.id.send).hasOnClickListeners());
    }
}
