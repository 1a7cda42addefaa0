/*
 * Lets a user send a support message to a remote endpoint. onCreate reads the stored Username from
 * the app's shared preferences, and only when a network connection is active does it load the ads,
 * stamp today's date and wire the send button. A click checks the lengths of the two fields and
 * hands the contact text, description, date and username to contactusAsyncTask. That task posts
 * them as a form-encoded body to the contact_us_link URL on a background thread, and its reply or
 * a connection message is shown as a toast. With no network the button never gets a listener, and
 * a toast asks the user to reconnect and reopen the app.
 */
package credits.loancredits.loancredits;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ContactUsActivity extends AppCompatActivity {

    Button sendbtn;
    EditText mobemail,description_;
    /**
     * todaysDate_ is set once in onCreate, so a screen left open past midnight still sends the
     * earlier day; username is "" when no login has saved one.
     */
    String todaysDate_,username;
    AdRequest adRequest;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        Toolbar toolbar=findViewById(R.id.toolbar121);
        toolbar.setTitle("Contact Us");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(ContactUsActivity.this, R.style.quickTextAppearance);

        SharedPreferences sp=getSharedPreferences(getString(R.string.sharedpref_appname),Context.MODE_PRIVATE);
        // Falls back to an empty string when nothing is stored under "Username", and that empty
        // name is still sent with the message.
        username=sp.getString("Username","");

        if(isNetworkAvailable()){

            interstitialAd = new InterstitialAd(ContactUsActivity.this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit2));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The interstitial shows itself as soon as it loads, with no user action.
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Every failure requests a new ad, and a failure of that request comes back
                    // here and requests again.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });

            RelativeLayout adContainer = findViewById(R.id.bannerAdAdView);
            adView = new AdView(ContactUsActivity.this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit1));
            adContainer.addView(adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            Calendar todaysDate=Calendar.getInstance();
            // The pattern gives weekday and month abbreviations, the day without padding and a
            // four-digit year; with no locale given, the names follow the device's default locale.
            SimpleDateFormat sdformat=new SimpleDateFormat("EEE, MMM d, yyyy");
            todaysDate_=sdformat.format(todaysDate.getTime());

            mobemail=findViewById(R.id.editTextmobemail);
            description_=findViewById(R.id.editTextdescription);

            sendbtn=findViewById(R.id.send);
            sendbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // length() counts the untrimmed characters, spaces included, so a 6-character
                    // entry is rejected and any 7-character text passes; there is no format check
                    // beyond length.
                    if(mobemail.length()<7){
                        mobemail.setError("Enter a valid Email/Mobile Number");
                    }else if(description_.length()<20){
                        description_.setError("Enter Complete info about problem");
                    }else {
                        // The argument order must match doInBackground: index 0 contact, 1
                        // description, 2 date, 3 username. Each valid click starts a new task, so
                        // repeated taps send repeated messages.
                        new contactusAsyncTask().execute(mobemail.getText().toString(),description_.getText().toString(),
                                todaysDate_,username);
                    }
                }
            });

        }else {
            Toast.makeText(this, "Please On Your Internet Connection and Open App again", Toast.LENGTH_SHORT).show();
        }
    }

    // checks whether an active network connection exists
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // has to come before isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * An inner, non-static class, so it can call getString and build toasts with the activity as
     * context.
     */
    class contactusAsyncTask extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Stays empty if the URL is malformed, and the toast then shows empty text.
            String result="";

            String emailMob=strings[0];
            String content=strings[1];
            String date=strings[2];
            String name=strings[3];


            String urlParameters="";
            try {
                // Builds email_mob=..&content=..&d_ate=..&nme=.., with every key and value
                // percent-encoded in UTF-8, so a space becomes "+" and an "&" typed into the
                // description becomes "%26" and cannot split the fields.
                urlParameters= URLEncoder.encode("email_mob","UTF-8")+"="+URLEncoder.encode(emailMob,"UTF-8")+"&" +URLEncoder.encode("content","UTF-8")
                        +"="+URLEncoder.encode(content,"UTF-8")+"&" +URLEncoder.encode("d_ate","UTF-8")
                        +"="+URLEncoder.encode(date,"UTF-8")+"&" +URLEncoder.encode("nme","UTF-8")
                        +"="+URLEncoder.encode(name,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String LINK=getString(R.string.contact_us_link);

            try {
                URL url=new URL(LINK);
                URLConnection urlConnection=url.openConnection();
                // setDoOutput(true) lets the connection send a request body, which makes an HTTP
                // request a POST.
                urlConnection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter=new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(urlParameters);
                // flush must run before getInputStream so the whole body is sent before the reply
                // is read.
                outputStreamWriter.flush();

                InputStream inputStream=urlConnection.getInputStream();
                int i=0;
                // Reads the reply one byte at a time, casting each byte to a char and appending
                // it.
                while ((i=inputStream.read())!=-1){
                    result=result+(char)i;
                }
                outputStreamWriter.close();
                inputStream.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // Any I/O failure replaces result with this message; for HTTP this includes error
                // status codes, which getInputStream raises as IOException.
                result="Please Check Your Internet Connection";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the main thread, so the toast can be shown from here.
            Toast.makeText(ContactUsActivity.this, s, Toast.LENGTH_SHORT).show();
        }
    }
}
