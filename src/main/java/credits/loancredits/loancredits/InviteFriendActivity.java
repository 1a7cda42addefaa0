/*
 * Lets the user share an invitation and copy a refer code. When a network is available, onCreate
 * loads an interstitial that shows itself, wires the share button to send a plain-text message
 * made from string resources plus referCode, and wires two text views to copy the code to the
 * clipboard. onStart runs after onCreate and on every return to the screen, and reads Refer_code
 * from the app's shared preferences into referCode and into the first text view, so sharing and
 * copying use the value read at the last start. Without a network none of these views are wired
 * and no toast is shown.
 */
package credits.loancredits.loancredits;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InviteFriendActivity extends AppCompatActivity {

    Button sharebtn;
    String value;
    Intent intent;
    ClipboardManager clipboardManager;
    TextView refercode_copy2,refercode_copy1;
    String copiedCode;
    SharedPreferences sp_;
    String referCode;
    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);

        Toolbar toolbar=findViewById(R.id.toolbar121);
        toolbar.setTitle("Invite Friends");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(InviteFriendActivity.this, R.style.quickTextAppearance);

        SharedPreferences sp=getSharedPreferences(getString(R.string.sharedpref_appname),Context.MODE_PRIVATE);

        if(isNetworkAvailable()){


            interstitialAd = new InterstitialAd(InviteFriendActivity.this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit2));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the interstitial as soon as it has loaded.
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Each failure requests a new ad, and a failure of that request comes back
                    // here.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });

            sharebtn=findViewById(R.id.share_btn);
            sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SEND with text/plain lets the system offer any app that accepts plain
                    // text; a new intent is built on each click.
                    intent=new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The message is app_share_text, a blank line, "Url: " plus play_store_link, a
                    // blank line, then "Refer Code: " plus referCode; when no code is saved
                    // referCode is "", so nothing follows the label.
                    intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.app_share_text)+"\n\nUrl: "+
                            getString(R.string.play_store_link)+"\n\nRefer Code: "+referCode);
                    startActivity(intent);
                }
            });


            clipboardManager= (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            refercode_copy1=findViewById(R.id.refercodecopy1);
            refercode_copy2=findViewById(R.id.refercodecopy2);
            refercode_copy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // trim drops surrounding whitespace, so padding in the displayed code is not
                    // copied.
                    copiedCode=refercode_copy1.getText().toString().trim();
                    // The label is only a description of the clip; the clip's content is
                    // copiedCode.
                    ClipData clipData=ClipData.newPlainText(getString(R.string.sharedpref_appname),copiedCode);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(InviteFriendActivity.this, "Refer Code Copied", Toast.LENGTH_SHORT).show();

                }
            });

            refercode_copy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text copied here is also read from refercode_copy1, the view that
                    // onStart fills with the saved code.
                    copiedCode=refercode_copy1.getText().toString().trim();
                    ClipData clipData=ClipData.newPlainText(getString(R.string.sharedpref_appname),copiedCode);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(InviteFriendActivity.this, "Refer Code Copied", Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    // checks whether an active network connection exists
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }



    @Override
    protected void onStart() {
        super.onStart();
        // The preferences are read again on every start, so a code saved after this activity was
        // created is picked up when the user returns.
        sp_=getSharedPreferences(getString(R.string.sharedpref_appname),Context.MODE_PRIVATE);
        // the views are only bound when a network was available in onCreate
        if (refercode_copy1 != null) {
            // Shows Refer_code, or "" when nothing has been saved.
            refercode_copy1.setText(sp_.getString("Refer_code",""));
        }
        // referCode is set even without a network, but the share button only reads it when it was
        // wired in onCreate.
        referCode=sp_.getString("Refer_code","");
    }
}
