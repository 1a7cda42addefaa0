/*
 * Covers the task screen and its timer. Counters are shown against targets of 3 clicks, 21
 * impressions and 1 install, and start opens the timer only for the started task. The timer counts
 * ad events and returns with the final extra; a completed task earns 2 coins on the server, a
 * failed payment toasts a failure, and back asks before leaving. Tasks differ in how many installs
 * they demand, so the completion dialog depends on the task number.
 */
package credits.loancredits.loancredits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class TaskTest extends AppTest {

    /**
     * value is the extra the home list sends; final is the one the timer sends on return.
     */
    private static Task1Activity task(String extra, String n) {
        return Robolectric.buildActivity(Task1Activity.class, new Intent().putExtra(extra, n)).setup().get();
    }

    private static String text(Task1Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the text view AlertDialog puts its message in.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps OK!!, whose click the dialog hands on through the main looper. */
    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpensHomeFromTask(Task1Activity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The taskactivity extra is what makes home clear this task's counters.
        assertEquals("task", home.getStringExtra("taskactivity"));
    }

    @Test
    public void showsCountersAgainstTargets() {
        // Task 5 shows as count over target: 1/3, 7/21 and 1/1.
        prefs().edit().putInt("Click5", 1).putInt("Impression5", 7).putInt("Install5", 1).apply();

        Task1Activity activity = task("value", "5");

        assertEquals("1/3", text(activity, R.id.textView17));
        assertEquals("7/21", text(activity, R.id.textView10));
        assertEquals("1/1", text(activity, R.id.textView19));
    }

    @Test
    public void startOpensTimerOnlyWhileTaskStarted() {
        Task1Activity activity = task("value", "2");
        // TaskStarted is still unset, so its 0 does not match task 2 and the tap opens nothing.
        activity.findViewById(R.id.start1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        prefs().edit().putInt("TaskStarted", 2).apply();
        activity.findViewById(R.id.start1).performClick();
        assertEquals(Task1_TimerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timerCountsAdEventsThenReturnsToTask() {
        prefs().edit().putInt("TaskStarted", 4).putInt("Impression4", 20).apply();
        Task1_TimerActivity timer = Robolectric.setupActivity(Task1_TimerActivity.class);
        // Setting up alone raises Impression4 from 20 to 21, so loading the banner counts one
        // impression.
        assertEquals(21, prefs().getInt("Impression4", 0));

        ((ViewGroup) timer.findViewById(R.id.bannerAdAdView)).getChildAt(0).performClick();
        // The one click above counts both a click and an install for task 4.
        assertEquals(1, prefs().getInt("Click4", 0));
        assertEquals(1, prefs().getInt("Install4", 0));
        // Task 3's key stays 0, so counts go only to the started task.
        assertEquals(0, prefs().getInt("Click3", 0));

        // Moves the clock past the ten seconds, plus a margin, so onFinish runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Task1_TimerActivity.TASK_TIME + 1000));
        Intent back = shadowOf(timer).getNextStartedActivity();
        assertEquals(Task1Activity.class.getName(), back.getComponent().getClassName());
        assertEquals("4", back.getStringExtra("final"));
        assertTrue(timer.isFinishing());
    }

    @Test
    public void completedTaskPaysTwoCoinsOnServer() throws Exception {
        server.passwords.put("alice", "secret1");
        // Ten coins before; completion adds 2, for 12.
        server.wallets.put("alice", 10);
        // 2 clicks, 21 impressions and 1 install complete task 1.
        prefs().edit().putString("Username", "alice").putString("Password", "secret1")
                .putInt("task_btn", 1).putInt("Click1", 2).putInt("Impression1", 21).putInt("Install1", 1).apply();

        Task1Activity activity = task("final", "1");
        AlertDialog dialog = latestDialog();
        assertEquals("Your Task 1 Is Completed", message(dialog));
        ok(dialog);

        assertOpensHomeFromTask(activity);
        // Waits for both the server's record and the success toast.
        await(() -> server.tasksDone.containsKey("alice") && "Coins Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, (int) server.wallets.get("alice"));
        assertEquals(Set.of(1), server.tasksDone.get("alice"));
    }

    @Test
    public void walletFailureIsNotShownAsSuccess() throws Exception {
        // With the server down, the payment request cannot connect.
        server.stop();
        // Task 2 completes with no installs, so the payment is still attempted.
        prefs().edit().putString("Username", "alice").putString("Password", "secret1")
                .putInt("task_btn", 2).putInt("Click2", 2).putInt("Impression2", 21).apply();

        task("final", "2");
        ok(latestDialog());

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Coins Not Added, Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completionNeedsExactlyTheShownInstalls() {
        for (String n : new String[] {"1", "3", "4", "6"}) {
            // Tasks 1 and 3 get 2 clicks since they sort before 4, and tasks 4 and 6 get 3; all
            // get 21 impressions and no install.
            prefs().edit().putInt("task_btn", Integer.parseInt(n)).putInt("Click" + n, n.compareTo("4") < 0 ? 2 : 3)
                    .putInt("Impression" + n, 21).putInt("Install" + n, 0).apply();
            task("final", n);
        }
        // tasks 1 and 3 show one install still to do, tasks 4 and 6 none
        assertEquals(List.of("Your Task 4 Is Completed", "Your Task 6 Is Completed"), ShadowDialog.getShownDialogs().stream()
                .map(TaskTest::message).filter(text -> text.startsWith("Your Task ")).collect(Collectors.toList()));
    }

    @Test
    public void impressionsDoneClicksShortShowsImpressionDialog() {
        // 21 impressions reach their target while 1 click is short of 3.
        prefs().edit().putInt("task_btn", 3).putInt("Click3", 1).putInt("Impression3", 21).apply();

        task("final", "3");

        assertTrue(message(latestDialog()).startsWith("Your Impression Task Is Completed"));
    }

    @Test
    public void backAsksThenLeavesForHome() {
        Task1Activity activity = task("value", "1");

        // Called directly, as the back key would.
        activity.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertTrue(message(dialog).startsWith("Are You Sure To Leave Task?!"));
        ok(dialog);

        assertOpensHomeFromTask(activity);
        assertTrue(activity.isFinishing());
    }
}
