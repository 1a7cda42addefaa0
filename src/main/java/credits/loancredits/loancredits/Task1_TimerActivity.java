/*
 * Shows a banner ad during a ten-second countdown and counts its impressions, clicks and
 * left-application events per task in shared preferences, under keys like Impression4. The task
 * number comes from TaskStarted, as the home screen stored it. When the countdown ends, it opens
 * the task screen with the task number in the final extra and finishes itself.
 */
package credits.loancredits.loancredits;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Task1_TimerActivity extends AppCompatActivity {

    /**
     * Countdown length in milliseconds, ticking once per second.
     */
    static final long TASK_TIME=10000;

    TextView timerTxt;
    int task;
    AdView adView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task1_timer);

        Toolbar toolbar=findViewById(R.id.toolbar1);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this,R.style.quickTextAppearance);

        // Read once here, so every count in this screen goes to the task that was started; with no
        // task started it is 0.
        task=getSharedPreferences(getString(R.string.sharedpref_appname),MODE_PRIVATE).getInt("TaskStarted",0);
        timerTxt=findViewById(R.id.timer_text);

        RelativeLayout adContainer = findViewById(R.id.bannerAdAdView);
        adView = new AdView(Task1_TimerActivity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit1));
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                count("Impression");
            }

            @Override
            public void onAdClicked() {
                count("Click");
            }

            @Override
            public void onAdLeftApplication() {
                count("Install");
            }
        });
        adRequest = new AdRequest.Builder().build();
        // The listener is set before loading, so no event of this load goes uncounted.
        adView.loadAd(adRequest);

        new CountDownTimer(TASK_TIME,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 9400 ms left shows 9.
                timerTxt.setText(String.valueOf(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                Intent i=new Intent(Task1_TimerActivity.this,Task1Activity.class);
                i.putExtra("final",String.valueOf(task));
                startActivity(i);
                // Finishing keeps the timer out of the back stack.
                finish();
            }
        }.start();
    }

    // adds one to this task's counter of the given kind: Impression, Click or Install
    void count(String kind){
        SharedPreferences sp=getSharedPreferences(getString(R.string.sharedpref_appname),MODE_PRIVATE);
        // Read, add one, write back: Impression4 at 20 becomes 21.
        sp.edit().putInt(kind+task,sp.getInt(kind+task,0)+1).apply();
    }
}
