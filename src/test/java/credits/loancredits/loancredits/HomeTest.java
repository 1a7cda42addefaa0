/*
 * Taps home list entries by their visible label and checks which screen starts, which extras it
 * carries and which preferences the tap writes. It also checks that opening home with the
 * taskactivity extra zeroes only the counters of the task in task_btn.
 */
package credits.loancredits.loancredits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    /** Taps the home entry with this label and returns what it starts. */
    private static Intent open(String label) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ListView list = home.findViewById(R.id.home_list);
        for (int i = 0; i < list.getCount(); i++) {
            // Matching by label ties the test to the string resources, e.g. Car Loans as the sixth
            // article title.
            if (label.equals(list.getItemAtPosition(i))) {
                // The view argument may be null because the home listener only uses the position.
                list.performItemClick(null, i, i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void taskEntryStartsTask() {
        Intent intent = open("Task 3");

        assertOpens(Task1Activity.class, intent);
        assertEquals("3", intent.getStringExtra("value"));
        assertEquals(3, prefs().getInt("task_btn", 0));
        assertEquals(3, prefs().getInt("TaskStarted", 0));
    }

    @Test
    public void articleEntryOpensArticle() {
        Intent intent = open("Car Loans");

        assertOpens(Data1Activity.class, intent);
        assertEquals("data6", intent.getStringExtra("data_6"));
    }

    @Test
    public void contactUsAndInviteFriendsOpenTheirScreens() {
        assertOpens(ContactUsActivity.class, open("Contact Us"));
        assertOpens(InviteFriendActivity.class, open("Invite Friends"));
    }

    @Test
    public void returningFromTaskZeroesItsCounters() {
        // Impression1 belongs to another task and must stay 4.
        prefs().edit().putInt("task_btn", 2).putInt("Click2", 1).putInt("Impression2", 9).putInt("Install2", 1)
                .putInt("Impression1", 4).apply();

        // Only the presence of taskactivity matters to the home screen, not its value.
        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("taskactivity", "task")).setup();

        // The default is -1 so that 0 proves the key was written.
        assertEquals(0, prefs().getInt("Click2", -1));
        assertEquals(0, prefs().getInt("Impression2", -1));
        assertEquals(0, prefs().getInt("Install2", -1));
        assertEquals(4, prefs().getInt("Impression1", 0));
    }
}
