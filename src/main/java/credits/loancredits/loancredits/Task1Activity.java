/*
 * Shows one of six numbered ad tasks, chosen by the "value" or "final" string extra of the
 * launching Intent, and displays that task's stored click, impression and install counters from
 * the app's private SharedPreferences against fixed targets. A banner ad loads and the screen is
 * wired up only when a connected network exists; otherwise just a toast appears. Three if/else
 * chains in displayImpressionsAndClick run one after another: one fills the counters, one shows a
 * reminder once impressions are done, and one shows a completion dialog. The completion dialog's
 * OK starts walletupdate and the matching taskN AsyncTask, which POST the stored username and
 * password to URLs held in string resources, then opens HomeActivity. The start button opens
 * Task1_TimerActivity whenever the stored "TaskStarted" is 1 to 6.
 */
package credits.loancredits.loancredits;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class Task1Activity extends AppCompatActivity {
    /**
     * Shows "Impression<n>" as "count/21"; set only inside displayImpressionsAndClick.
     */
    TextView impTxt;
    /**
     * Shows "Click<n>" against that task's click target, 2 for tasks 1 to 3 and 3 for tasks 4 to
     * 6.
     */
    TextView clkTxt;
    /**
     * Shows "Install<n>" against a target of 1 for odd tasks and 0 for even tasks.
     */
    TextView installTxt;
    Button start_1;
    /**
     * Filled from SharedPreferences in displayImpressionsAndClick; the dialog callbacks read this
     * field later and pass it to the AsyncTasks, so it must be loaded before any OK button can be
     * pressed.
     */
    String username;
    String password;
    /**
     * Created only when a network is available, so it stays null on the offline path.
     */
    AdView adView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call, or every lookup below returns
        // null.
        setContentView(R.layout.activity_task1);
        Toolbar toolbar = findViewById(R.id.toolbar1);

        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // Applied after setSupportActionBar so the styled title belongs to the toolbar that now
        // acts as the action bar.
        toolbar.setTitleTextAppearance(this,R.style.quickTextAppearance);

        // These views must be bound before displayImpressionsAndClick runs, because that method
        // writes to them directly.
        impTxt=findViewById(R.id.textView10);
        clkTxt=findViewById(R.id.textView17);
        start_1=findViewById(R.id.start1);
        installTxt=findViewById(R.id.textView19);

        // Everything that depends on the network sits in this branch: the ad, the counters, the
        // dialogs and the start button's listener.
        if(isNetworkAvailable()) {
            // Create an ad.
            RelativeLayout adContainer = findViewById(R.id.bannerAdAdView);

            // The AdView is built in code rather than in the layout; it needs a size and an ad
            // unit id before loadAd is called.
            adView = new AdView(Task1Activity.this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit1));

            // Attached to the container before loading so that the banner appears once the request
            // completes.
            adContainer.addView(adView);

            // Initiate a generic request to load it with an ad
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Runs only when online, so offline the counters keep their layout text and no
            // completion dialog can appear.
            displayImpressionsAndClick();

            // Registered only in the online branch; offline, tapping the button has no effect.
            start_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startbtn();
                }
            });
        }else {
            // The activity stays open after the toast; nothing is loaded and no button is wired
            // up.
            Toast.makeText(Task1Activity.this,"Please On Your Internet Connection and Open App again",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reads the stored task state and opens the timer screen. All six accepted values open the
     * same activity. A missing key reads as 0, and 0 or any value outside 1 to 6 matches no
     * branch, so nothing happens. Example: TaskStarted=4 fails the first three tests, matches the
     * fourth and opens Task1_TimerActivity.
     */
    public void startbtn(){
        // Uses the same preference file, named by a string resource, that
        // displayImpressionsAndClick reads the counters from.
        SharedPreferences sharedPreferences=getSharedPreferences(getString(R.string.sharedpref_appname),MODE_PRIVATE);

        if (sharedPreferences.getInt("TaskStarted",0)==1) {

            startActivity(new Intent(Task1Activity.this, Task1_TimerActivity.class));
        }else if(sharedPreferences.getInt("TaskStarted",0)==2) {

            startActivity(new Intent(Task1Activity.this, Task1_TimerActivity.class));
        }
        else if (sharedPreferences.getInt("TaskStarted",0)==3) {

            startActivity(new Intent(Task1Activity.this, Task1_TimerActivity.class));
        }
        else if (sharedPreferences.getInt("TaskStarted",0)==4) {

            startActivity(new Intent(Task1Activity.this, Task1_TimerActivity.class));
        }
        else if (sharedPreferences.getInt("TaskStarted",0)==5) {

            startActivity(new Intent(Task1Activity.this, Task1_TimerActivity.class));
        }
        else if (sharedPreferences.getInt("TaskStarted",0)==6) {

            startActivity(new Intent(Task1Activity.this, Task1_TimerActivity.class));
        }

    }
    /**
     * Reports true only when an active network exists and is connected; a null NetworkInfo means
     * there is no active network and gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The null check must come first, because getActiveNetworkInfo returns null when no
        // network is active.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * The lint suppression covers the counters being built by string concatenation and passed to
     * setText.
     */
    @SuppressLint("SetTextI18n")
    public void displayImpressionsAndClick() {

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);

        // A missing entry becomes an empty string, and that empty string is what the AsyncTasks
        // later URL-encode and post.
        username=sharedPreferences.getString("Username","");
        password=sharedPreferences.getString("Password","");

        // Because && binds tighter than ||, each test reads as (value equals n) or (final equals
        // n). If both extras are present, the first branch whose number matches either one wins.
        // Example: value="3" fails the tests for 1 and 2 and matches the third branch, which shows
        // Click3, Impression3 and Install3.
        if(getIntent().getExtras().containsKey("value")&&
                getIntent().getExtras().getString("value","").equals("1")||
                getIntent().getExtras().containsKey("final")&&
                        getIntent().getExtras().getString("final","").equals("1")){

            // Each counter is shown as "stored/target"; for example Click1=1 gives "1/2". A
            // missing key shows as "0/2".
            clkTxt.setText(sharedPreferences.getInt("Click1",0)+"/2");
            impTxt.setText(sharedPreferences.getInt("Impression1",0)+"/21");
            installTxt.setText(sharedPreferences.getInt("Install1",0)+"/1");
        }else if(getIntent().getExtras().containsKey("value")&&
                getIntent().getExtras().getString("value","").equals("2")||
                getIntent().getExtras().containsKey("final")&&
                        getIntent().getExtras().getString("final","").equals("2")){

            clkTxt.setText(sharedPreferences.getInt("Click2",0)+"/2");
            impTxt.setText(sharedPreferences.getInt("Impression2",0)+"/21");
            // Task 2 shows an install target of 0.
            installTxt.setText(sharedPreferences.getInt("Install2",0)+"/0");
        }
        else if(getIntent().getExtras().containsKey("value")&&
                getIntent().getExtras().getString("value","").equals("3")||
                getIntent().getExtras().containsKey("final")&&
                        getIntent().getExtras().getString("final","").equals("3")){
            clkTxt.setText(sharedPreferences.getInt("Click3",0)+"/2");
            impTxt.setText(sharedPreferences.getInt("Impression3",0)+"/21");
            installTxt.setText(sharedPreferences.getInt("Install3",0)+"/1");
        } else if(getIntent().getExtras().containsKey("value")&&
                getIntent().getExtras().getString("value","").equals("4")||
                getIntent().getExtras().containsKey("final")&&
                        getIntent().getExtras().getString("final","").equals("4")){
            // From task 4 onward the displayed click target rises to 3.
            clkTxt.setText(sharedPreferences.getInt("Click4",0)+"/3");
            impTxt.setText(sharedPreferences.getInt("Impression4",0)+"/21");
            installTxt.setText(sharedPreferences.getInt("Install4",0)+"/0");
        }
        else if(getIntent().getExtras().containsKey("value")&&
                getIntent().getExtras().getString("value","").equals("5")||
                getIntent().getExtras().containsKey("final")&&
                        getIntent().getExtras().getString("final","").equals("5")){
            clkTxt.setText(sharedPreferences.getInt("Click5",0)+"/3");
            impTxt.setText(sharedPreferences.getInt("Impression5",0)+"/21");
            installTxt.setText(sharedPreferences.getInt("Install5",0)+"/1");
        }
        else if(getIntent().getExtras().containsKey("value")&&
                getIntent().getExtras().getString("value","").equals("6")||
                getIntent().getExtras().containsKey("final")&&
                        getIntent().getExtras().getString("final","").equals("6")){
            clkTxt.setText(sharedPreferences.getInt("Click6",0)+"/3");
            impTxt.setText(sharedPreferences.getInt("Impression6",0)+"/21");
            installTxt.setText(sharedPreferences.getInt("Install6",0)+"/0");
        }

// Second chain, the reminder. It shows a dialog when impressions have reached 21, the click count
// differs from the constant in the branch, and "task_btn" equals the task number. Example:
// Click1=1, Impression1=21, task_btn=1 shows the reminder.
if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("1")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("1")){
    if(sharedPreferences.getInt("Click1",0)!=2&&
            sharedPreferences.getInt("Impression1",0)>=21&&sharedPreferences.getInt("task_btn",0)==1){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        // Not cancelable, so the user must press OK to dismiss it; back and outside taps are
        // ignored.
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
        // The empty listener only lets the button dismiss the dialog; nothing is stored or sent.
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();
    }
}else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("2")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("2")){
    // Same test as task 1, using the Click2 and Impression2 counters and requiring task_btn to be
    // 2.
    if(sharedPreferences.getInt("Click2",0)!=2&&
            sharedPreferences.getInt("Impression2",0)>=21&&sharedPreferences.getInt("task_btn",0)==2){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();
    }
}
else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("3")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("3")){
    if(sharedPreferences.getInt("Click3",0)!=2&&
            sharedPreferences.getInt("Impression3",0)>=21&&sharedPreferences.getInt("task_btn",0)==3){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();
    }
}
else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("4")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("4")){
    // For task 4 this test compares Click4 with 2.
    if(sharedPreferences.getInt("Click4",0)!=2&&
            sharedPreferences.getInt("Impression4",0)>=21&&sharedPreferences.getInt("task_btn",0)==4){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();
    }
}
else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("5")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("5")){
    // Tasks 5 and 6 compare their click counts with 3.
    if(sharedPreferences.getInt("Click5",0)!=3&&
            sharedPreferences.getInt("Impression5",0)>=21&&sharedPreferences.getInt("task_btn",0)==5){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();
    }
}
else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("6")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("6")){
    if(sharedPreferences.getInt("Click6",0)!=3&&
            sharedPreferences.getInt("Impression6",0)>=21&&sharedPreferences.getInt("task_btn",0)==6){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();
    }
}
// Third chain, completion. It is evaluated on its own after the reminder chain, so in one call
// both dialogs can be shown. Each branch needs clicks, impressions and installs at or above its
// thresholds and "task_btn" equal to the task number.
if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("1")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("1")) {
    // Example: Click1=2, Impression1=21, task_btn=1, Install1=1 passes every test and shows "Your
    // Task 1 Is Completed". With Install1=0 no dialog appears.
    if (sharedPreferences.getInt("Click1", 0) >= 2 &&
            sharedPreferences.getInt("Impression1", 0) >= 21 && sharedPreferences.getInt("task_btn", 0) == 1
            && sharedPreferences.getInt("Install1", 0) >= 1) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Task 1 Is Completed");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Both AsyncTasks are started without waiting for them, and HomeActivity is opened
                // at once. The wallet result toast appears later from onPostExecute, using this
                // activity as its context. This handler never calls finish(), so this screen stays
                // on the back stack.
                new walletupdate().execute(username,password,"2");
                // Posts the credentials to the task-one endpoint; the response is not used.
                new task1().execute(username,password);
                Intent i=new Intent(Task1Activity.this,HomeActivity.class);
                // The "taskactivity" extra set to "task" goes along with the HomeActivity Intent;
                // the back-press path sends the same extra.
                i.putExtra("taskactivity","task");
                startActivity(i);
            }
        });
        alertDialog.create().show();

    }
}else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("2")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("2")){
    if (sharedPreferences.getInt("Click2", 0) >= 2 &&
            sharedPreferences.getInt("Impression2", 0) >= 21 && sharedPreferences.getInt("task_btn", 0) == 2
            && sharedPreferences.getInt("Install2", 0) >= 0) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Task 2 Is Completed");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Each completion posts the same points argument, "2", to the wallet endpoint,
                // whatever the task number.
                new walletupdate().execute(username,password,"2");
                new task2().execute(username,password);
                Intent i=new Intent(Task1Activity.this,HomeActivity.class);
                i.putExtra("taskactivity","task");
                startActivity(i);
            }
        });
        alertDialog.create().show();

    }
}else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("3")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("3")){
    // Task 3 needs at least one install, like tasks 1 and 5.
    if (sharedPreferences.getInt("Click3", 0) >= 2 &&
            sharedPreferences.getInt("Impression3", 0) >= 21 && sharedPreferences.getInt("task_btn", 0) == 3
            && sharedPreferences.getInt("Install3", 0) >= 1) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Task 3 Is Completed");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new walletupdate().execute(username,password,"2");
                new task3().execute(username,password);
                Intent i=new Intent(Task1Activity.this,HomeActivity.class);
                i.putExtra("taskactivity","task");
                startActivity(i);
            }
        });
        alertDialog.create().show();

    }
}else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("4")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("4")){
    // Task 4 completion needs Click4 of at least 2, together with 21 impressions and task_btn
    // equal to 4.
    if (sharedPreferences.getInt("Click4", 0) >= 2 &&
            sharedPreferences.getInt("Impression4", 0) >= 21 && sharedPreferences.getInt("task_btn", 0) == 4
            && sharedPreferences.getInt("Install4", 0) >= 0) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Task 4 Is Completed");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new walletupdate().execute(username,password,"2");
                new task4().execute(username,password);
                Intent i=new Intent(Task1Activity.this,HomeActivity.class);
                i.putExtra("taskactivity","task");
                startActivity(i);
            }
        });
        alertDialog.create().show();

    }
}else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("5")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("5")){
    // Task 5 needs at least 3 clicks and at least 1 install.
    if (sharedPreferences.getInt("Click5", 0) >= 3 &&
            sharedPreferences.getInt("Impression5", 0) >= 21 && sharedPreferences.getInt("task_btn", 0) == 5
            && sharedPreferences.getInt("Install5", 0) >= 1) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Task 5 Is Completed");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new walletupdate().execute(username,password,"2");
                new task5().execute(username,password);
                Intent i=new Intent(Task1Activity.this,HomeActivity.class);
                i.putExtra("taskactivity","task");
                startActivity(i);
            }
        });
        alertDialog.create().show();

    }
}else if(getIntent().getExtras().containsKey("value")&& getIntent().getExtras().getString("value","").equals("6")
        ||getIntent().getExtras().containsKey("final")&& getIntent().getExtras().getString("final","").equals("6")){
    // Task 6 needs at least 3 clicks, with the install threshold at 0.
    if (sharedPreferences.getInt("Click6", 0) >= 3 &&
            sharedPreferences.getInt("Impression6", 0) >= 21 && sharedPreferences.getInt("task_btn", 0) == 6
            && sharedPreferences.getInt("Install6", 0) >= 0) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Your Task 6 Is Completed");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new walletupdate().execute(username,password,"2");
                // Only the AsyncTask class is different in each branch; task6 posts to the
                // task-six link resource.
                new task6().execute(username,password);
                Intent i=new Intent(Task1Activity.this,HomeActivity.class);
                i.putExtra("taskactivity","task");
                startActivity(i);
            }
        });
        alertDialog.create().show();

    }
}
    }

    /**
     * Overrides the default back behavior, so back never closes the screen directly; the user must
     * confirm in a non-cancelable dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Task1Activity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Are You Sure To Leave Task?!\nIf Yes Your Impressions And Clicks\nBecome Zero So Don't Leave Complete\nThose First:)");
        alertDialog.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Confirming opens HomeActivity with the same "taskactivity" extra and then calls
                // finish(), so this screen leaves the back stack. This handler changes no stored
                // counters.
                Intent i=new Intent(Task1Activity.this,HomeActivity.class);
                i.putExtra("taskactivity","task");
                startActivity(i);
                finish();

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel only closes the dialog, and the task screen stays open.
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();
    }
    /**
     * Sends the username and password as a form-encoded body to the URL in the task_six_link
     * resource, on a background thread. It is an inner class, so it holds the activity and can
     * call getString. Its result is read but never used.
     */
    class task6 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            // Stays empty if encoding fails, and then an empty body is sent; UTF-8 is always
            // supported, so that catch is not expected to run.
            String data = "";
            String response = "";

            String username1="";
            String password1="";

            // Expects at least two arguments, the username and then the password; the callers
            // always pass both.
            String nameuser = strings[0];
            String passuser = strings[1];

            try {
                // Each pair is built as encodedKey=encodedValue and the pairs are joined with '&'.
                // Example: user "a b" with password "x&y" gives a body of
                // name___=a+b&pass___=x%26y.
                username1 = URLEncoder.encode("name___", "UTF-8") + "="+URLEncoder.encode(nameuser, "UTF-8");
                password1 = URLEncoder.encode("pass___", "UTF-8")+"="+URLEncoder.encode(passuser, "UTF-8");
                data=username1+"&"+password1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String link = getString(R.string.task_six_link);
            URLConnection conn = null;
            InputStream inputStream;

            try {
                URL url = new URL(link);
                // For an http or https URL this returns an HttpURLConnection. Setting doOutput to
                // true makes writing a body turn the request into a POST.
                conn = url.openConnection();


                conn.setDoOutput(true);

                // The writer uses the platform default charset, which does not change the body
                // here because URL encoding has already left it in ASCII.
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();




                // Reading the response is what completes the request. For an HTTP error status it
                // throws IOException, which the catch below handles.
                inputStream = conn.getInputStream();

                char current;

                while (true) {

                    // Reads one byte at a time until read() returns -1 at end of stream.
                    int i = inputStream.read();

                    if (i == -1) {
                        break;
                    }

                    // Each byte is widened to a single char, so the response is not decoded as
                    // UTF-8.
                    current = (char) i;

                    response = response + current;
                }
                // The streams are closed only on the success path; an exception skips these calls.
                wr.close();
                inputStream.close();


                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after an exception, and returns whatever was collected before it, often
            // an empty string.
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // Does nothing beyond the superclass call, so the server's reply is discarded.
            super.onPostExecute(result);


        }
    }
    /**
     * Same request as task6, but the target URL comes from the task_five_link resource; it is
     * started by the task-5 completion dialog.
     */
    class task5 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String data = "";
            String response = "";

            String username1="";
            String password1="";

            // A call with fewer than two arguments would throw ArrayIndexOutOfBoundsException here
            // on the background thread.
            String nameuser = strings[0];
            String passuser = strings[1];

            try {
                username1 = URLEncoder.encode("name___", "UTF-8") + "="+URLEncoder.encode(nameuser, "UTF-8");
                password1 = URLEncoder.encode("pass___", "UTF-8")+"="+URLEncoder.encode(passuser, "UTF-8");
                data=username1+"&"+password1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Only this resource lookup differs from the other task classes.
            String link = getString(R.string.task_five_link);
            URLConnection conn = null;
            InputStream inputStream;

            try {
                URL url = new URL(link);
                conn = url.openConnection();


                // Must be set before getOutputStream is called, since writing to a connection
                // requires doOutput to be true.
                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();




                inputStream = conn.getInputStream();

                char current;

                while (true) {

                    int i = inputStream.read();

                    if (i == -1) {
                        break;
                    }

                    current = (char) i;

                    // Appends one char per byte, building a new String each time, so the work
                    // grows with the square of the response length.
                    response = response + current;
                }
                wr.close();
                inputStream.close();


                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


        }
    }
    /**
     * Posts the credentials to the URL in the task_four_link resource; started only by the task-4
     * completion dialog.
     */
    class task4 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String data = "";
            String response = "";

            String username1="";
            String password1="";

            String nameuser = strings[0];
            String passuser = strings[1];

            try {
                username1 = URLEncoder.encode("name___", "UTF-8") + "="+URLEncoder.encode(nameuser, "UTF-8");
                password1 = URLEncoder.encode("pass___", "UTF-8")+"="+URLEncoder.encode(passuser, "UTF-8");
                data=username1+"&"+password1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Resolves the task-four endpoint at run time from string resources, on the background
            // thread.
            String link = getString(R.string.task_four_link);
            URLConnection conn = null;
            InputStream inputStream;

            try {
                URL url = new URL(link);
                conn = url.openConnection();


                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();




                // This call blocks until the server replies, which is why it runs in
                // doInBackground rather than on the UI thread.
                inputStream = conn.getInputStream();

                char current;

                while (true) {

                    int i = inputStream.read();

                    if (i == -1) {
                        break;
                    }

                    current = (char) i;

                    response = response + current;
                }
                wr.close();
                inputStream.close();


                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


        }
    }
    /**
     * Posts to the URL in the task_three_link resource with the same two form fields; started by
     * the task-3 completion dialog.
     */
    class task3 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String data = "";
            String response = "";

            String username1="";
            String password1="";

            String nameuser = strings[0];
            String passuser = strings[1];

            try {
                username1 = URLEncoder.encode("name___", "UTF-8") + "="+URLEncoder.encode(nameuser, "UTF-8");
                password1 = URLEncoder.encode("pass___", "UTF-8")+"="+URLEncoder.encode(passuser, "UTF-8");
                data=username1+"&"+password1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String link = getString(R.string.task_three_link);
            URLConnection conn = null;
            InputStream inputStream;

            try {
                URL url = new URL(link);
                conn = url.openConnection();


                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();




                inputStream = conn.getInputStream();

                char current;

                while (true) {

                    int i = inputStream.read();

                    if (i == -1) {
                        break;
                    }

                    current = (char) i;

                    response = response + current;
                }
                wr.close();
                // The writer was flushed before the response was read, so the full body had
                // already been sent.
                inputStream.close();


                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


        }
    }
    /**
     * Posts to the URL in the task_two_link resource; started by the task-2 completion dialog.
     */
    class task2 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String data = "";
            String response = "";

            String username1="";
            String password1="";

            String nameuser = strings[0];
            String passuser = strings[1];

            try {
                username1 = URLEncoder.encode("name___", "UTF-8") + "="+URLEncoder.encode(nameuser, "UTF-8");
                password1 = URLEncoder.encode("pass___", "UTF-8")+"="+URLEncoder.encode(passuser, "UTF-8");
                data=username1+"&"+password1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Only this lookup separates task2 from the other five task senders.
            String link = getString(R.string.task_two_link);
            URLConnection conn = null;
            InputStream inputStream;

            try {
                URL url = new URL(link);
                conn = url.openConnection();


                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();




                inputStream = conn.getInputStream();

                char current;

                while (true) {

                    int i = inputStream.read();

                    if (i == -1) {
                        break;
                    }

                    current = (char) i;

                    response = response + current;
                }
                wr.close();
                inputStream.close();


                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


        }
    }
    /**
     * Posts to the URL in the task_one_link resource; started by the task-1 completion dialog.
     */
    class task1 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String data = "";
            String response = "";

            String username1="";
            String password1="";

            String nameuser = strings[0];
            String passuser = strings[1];

            try {
                // The keys are encoded as well, which leaves them unchanged because they contain
                // only letters and underscores.
                username1 = URLEncoder.encode("name___", "UTF-8") + "="+URLEncoder.encode(nameuser, "UTF-8");
                password1 = URLEncoder.encode("pass___", "UTF-8")+"="+URLEncoder.encode(passuser, "UTF-8");
                data=username1+"&"+password1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String link = getString(R.string.task_one_link);
            URLConnection conn = null;
            InputStream inputStream;

            try {
                URL url = new URL(link);
                conn = url.openConnection();


                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();




                inputStream = conn.getInputStream();

                char current;

                while (true) {

                    int i = inputStream.read();

                    if (i == -1) {
                        break;
                    }

                    current = (char) i;

                    response = response + current;
                }
                wr.close();
                inputStream.close();


                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


        }
    }
    /**
     * Posts the username, password and a points value to the URL in the add_wallet_link resource,
     * and reports the outcome in a toast. Unlike the task senders, it uses its own key names and a
     * third field.
     */
    class walletupdate extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String data = "";
            String response = "";

            String username1="";
            String password1="";
            String Points="";

            String nameuser = strings[0];
            String passuser = strings[1];
            // Third argument, sent as the points field; every caller in this activity passes "2".
            String points=strings[2];

            try {
                username1 = URLEncoder.encode("namee__", "UTF-8") + "="+URLEncoder.encode(nameuser, "UTF-8");
                password1 = URLEncoder.encode("passs__", "UTF-8")+"="+URLEncoder.encode(passuser, "UTF-8");
                Points = URLEncoder.encode("pointss", "UTF-8")+"="+URLEncoder.encode(points, "UTF-8");
                // Body example with user "u", password "p" and points "2":
                // namee__=u&passs__=p&pointss=2.
                data=username1+"&"+password1+"&"+Points;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String link = getString(R.string.add_wallet_link);
            URLConnection conn = null;
            InputStream inputStream;

            try {
                URL url = new URL(link);
                conn = url.openConnection();


                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();




                inputStream = conn.getInputStream();

                char current;

                while (true) {

                    int i = inputStream.read();

                    if (i == -1) {
                        break;
                    }

                    current = (char) i;

                    response = response + current;
                }
                wr.close();
                inputStream.close();


                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // Only a failure caught here sets null. A MalformedURLException is caught first
                // and leaves the result as the empty string.
                response = null;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread once the request finishes. Null gives the failure message, and
            // any non-null result, even an empty one, gives the success message.
            Toast.makeText(Task1Activity.this,result==null?"Coins Not Added, Please Check Your Internet Connection":"Coins Added Successfully",Toast.LENGTH_LONG).show();

        }
    }
}
