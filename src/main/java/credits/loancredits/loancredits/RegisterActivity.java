/*
 * Checks the typed name and password, sends them as a form body to the register_link address on a
 * background AsyncTask, and shows the server's reply as a toast. The screen closes only when that
 * reply is exactly Registration Successful. Validation and the toast run on the main thread; only
 * the network exchange runs in doInBackground.
 */
package credits.loancredits.loancredits;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class RegisterActivity extends AppCompatActivity {

    EditText register_pass,register_user;
    Button register_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/quicksand_bold.ttf");

        register_user=findViewById(R.id.register_UserName);
        register_user.setTypeface(font);
        register_pass=findViewById(R.id.register_Password);
        register_pass.setTypeface(font);

        register_btn=findViewById(R.id.registerbtn);
        register_btn.setTypeface(font);
        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed length must be at least 3, so al is refused. The password is checked
                // only once the name passes, so one error shows at a time.
                if(register_user.getText().toString().trim().length()<=2){
                    register_user.setError("Enter Valid Username");
                }else if(register_pass.getText().toString().trim().length()<5){
                    register_pass.setError("Enter Valid Password");
                }else {
                    // The trimmed name and password arrive as strings[0] and strings[1].
                    new webregister().execute(register_user.getText().toString().trim(),
                            register_pass.getText().toString().trim());
                }
            }
        });
    }

    class webregister extends AsyncTask<String,String,String>{

        @Override
        protected String doInBackground(String... strings) {
            // This stays empty when encoding or the URL fails, so the toast then shows nothing.
            String result="";

            String urlParameters="";
            try {
                urlParameters= URLEncoder.encode("name__","UTF-8")+"="+URLEncoder.encode(strings[0],"UTF-8")
                        +"&"+ URLEncoder.encode("pass__","UTF-8")+"="+URLEncoder.encode(strings[1],"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                URLConnection urlConnection=new URL(getString(R.string.register_link)).openConnection();
                // Enabling output makes the connection send a request body, which for HTTP means a
                // POST.
                urlConnection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter=new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(urlParameters);
                // The body must be written out before getInputStream, which completes the request
                // and waits for the reply.
                outputStreamWriter.flush();

                InputStream inputStream=urlConnection.getInputStream();
                int i=0;
                // Each byte read becomes one char, until read returns -1 at end of stream.
                while ((i=inputStream.read())!=-1){
                    result=result+(char)i;
                }
                outputStreamWriter.close();
                inputStream.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // This covers no connection as well as an error reply; the server's text is
                // replaced by this message.
                result="Please Check Your Internet Connection";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Toast.makeText(RegisterActivity.this, s, Toast.LENGTH_SHORT).show();
            // Any other reply, such as Username Already Taken, keeps the screen open for another
            // try.
            if(s.equals("Registration Successful")){
                finish();
            }
        }
    }
}
