/*
 * Checks the two display-only screens. An article opened with the same extra the home list sends
 * shows the matching title and text. The invite screen shares a text built from the share message,
 * store link and stored refer code, and copies that code to the clipboard with a toast.
 */
package credits.loancredits.loancredits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The screens that only show: an article and the invite screen. */
public class ScreensTest extends AppTest {

    private static void assertArticle(int n, int title, int text) {
        // Key and value both carry the article number, as HomeActivity sends them.
        Intent intent = new Intent().putExtra("data_" + n, "data" + n);
        Data1Activity activity = Robolectric.buildActivity(Data1Activity.class, intent).setup().get();
        assertEquals(activity.getString(title), ((TextView) activity.findViewById(R.id.datahead)).getText().toString());
        assertEquals(activity.getString(text), ((TextView) activity.findViewById(R.id.data__)).getText().toString());
    }

    @Test
    public void articleShowsTitleAndText() {
        assertArticle(1, R.string.content1_title, R.string.content1_desc);
        // The first and last of the twelve articles.
        assertArticle(12, R.string.content12_title, R.string.content12_desc);
    }

    @Test
    public void shareSendsTextLinkAndReferCode() {
        // Stored before the screen starts, so it has a code to show and share.
        prefs().edit().putString("Refer_code", "alice").apply();
        InviteFriendActivity activity = Robolectric.setupActivity(InviteFriendActivity.class);

        activity.findViewById(R.id.share_btn).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The parts are joined by blank lines, with Url: and Refer Code: labels.
        assertEquals(activity.getString(R.string.app_share_text) + "\n\nUrl: " + activity.getString(R.string.play_store_link)
                + "\n\nRefer Code: alice", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappingReferCodeCopiesIt() {
        prefs().edit().putString("Refer_code", "alice").apply();
        InviteFriendActivity activity = Robolectric.setupActivity(InviteFriendActivity.class);

        activity.findViewById(R.id.refercodecopy1).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item holds the plain code.
        assertEquals("alice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Refer Code Copied", ShadowToast.getTextOfLatestToast());
    }
}
