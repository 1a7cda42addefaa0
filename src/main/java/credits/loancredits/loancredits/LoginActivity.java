/*
 * Signs a user in against a remote endpoint. The login button checks the lengths of the trimmed
 * username and password, copies them into login_str_user and login_str_pass, and starts weblogin.
 * weblogin posts them form-encoded to login_link and returns the reply text. onPostExecute toasts
 * the reply and, only when it equals "Login Successful", stores the credentials and refer code in
 * the app's shared preferences, opens HomeActivity and clears the activities beneath it. The saved
 * values come from those two fields, so they must be set before the task starts.
 */
package credits.loancredits.loancredits;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class LoginActivity extends AppCompatActivity {

    EditText login_pass,login_user;
    Button login_btn;
    TextView notReg;
    /**
     * Set on the main thread just before weblogin starts, and read again by onPostExecute when the
     * login is saved.
     */
    String login_str_user,login_str_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The font must exist at this asset path, or createFromAsset throws and the screen fails
        // to open.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/quicksand_bold.ttf");

        login_user=findViewById(R.id.login_UserName);
        login_user.setTypeface(font);
        login_pass=findViewById(R.id.login_Password);
        login_pass.setTypeface(font);
        notReg=findViewById(R.id.notReg_RegisterNow);
        notReg.setTypeface(font);
        notReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LoginActivity.this,RegisterActivity.class);
                startActivity(intent);
            }
        });

        login_btn=findViewById(R.id.loginbtn);
        login_btn.setTypeface(font);
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username needs at least 3 characters after trimming, so "ab " trims to "ab"
                // (length 2) and is rejected.
                if(login_user.getText().toString().trim().length()<=2){
                    login_user.setError("Enter Valid Username");
                }else if(login_pass.getText().toString().trim().length()<5){
                    login_pass.setError("Enter Valid Password");
                }else {

                    login_str_user = login_user.getText().toString().trim();
                    login_str_pass = login_pass.getText().toString().trim();

                    new weblogin().execute(login_str_user, login_str_pass);

                }
            }
        });

    }

    class weblogin extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String result="";
            String user=strings[0];
            String pass=strings[1];

            String urlParameters="";
            try {
                // Builds name__=<user>&pass__=<pass>, with each part percent-encoded in UTF-8 so
                // that "&" or "=" in a password cannot break the body.
                urlParameters= URLEncoder.encode("name__","UTF-8")+"="+URLEncoder.encode(user,"UTF-8")
                        +"&"+ URLEncoder.encode("pass__","UTF-8")+"="+URLEncoder.encode(pass,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String LINK=getString(R.string.login_link);

            try {
                URL url=new URL(LINK);
                URLConnection urlConnection=url.openConnection();
                // setDoOutput(true) lets the connection send the body, which makes an HTTP request
                // a POST.
                urlConnection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter=new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(urlParameters);
                outputStreamWriter.flush();

                InputStream inputStream=urlConnection.getInputStream();
                int i=0;
                // Reads the reply one byte at a time into result, casting each byte to a char.
                while ((i=inputStream.read())!=-1){
                    result=result+(char)i;
                }
                outputStreamWriter.close();
                inputStream.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // Any I/O failure, including an HTTP error status raised by getInputStream, turns
                // into this message, which never matches the success text.
                result="Please Check Your Internet Connection";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Toast.makeText(LoginActivity.this, s, Toast.LENGTH_SHORT).show();
            // The comparison is exact, so a reply of "Login Successful" with a trailing newline
            // counts as a failure and only the toast is shown.
            if(s.equals("Login Successful")){

                SharedPreferences sp=getSharedPreferences(getString(R.string.sharedpref_appname),Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("Username",login_str_user);
                editor.putString("Password",login_str_pass);
                // The refer code is the username, and InviteFriendActivity shares and copies this
                // value.
                editor.putString("Refer_code",login_str_user);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so HomeActivity already sees the new values.
                editor.apply();
                Intent intent=new Intent(LoginActivity.this,HomeActivity.class);
                startActivity(intent);
                // finishAffinity closes this activity and those beneath it in the task, so Back
                // from HomeActivity does not return to login.
                finishAffinity();
            }
        }
    }
}
