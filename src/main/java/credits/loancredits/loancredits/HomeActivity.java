/*
 * Builds the home list in a fixed order (six tasks, twelve article titles, Contact Us, Invite
 * Friends) and turns a tapped position back into the screen to open, so the listener's ranges must
 * follow that order. A task tap stores its number under task_btn and TaskStarted in shared
 * preferences, which the task screens read. Opening this screen with the taskactivity extra clears
 * the counters of the task stored in task_btn.
 */
package credits.loancredits.loancredits;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {

    /**
     * Position ranges follow from this: 0 to 5 are tasks, and articles start at 6.
     */
    static final int TASKS=6;
    /**
     * Index k opens article k+1, so the title at index 5 sends data_6.
     */
    static final int[] ARTICLES={R.string.content1_title,R.string.content2_title,R.string.content3_title,
            R.string.content4_title,R.string.content5_title,R.string.content6_title,R.string.content7_title,
            R.string.content8_title,R.string.content9_title,R.string.content10_title,R.string.content11_title,
            R.string.content12_title};

    ListView home_list;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar=findViewById(R.id.toolbar1);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(HomeActivity.this, R.style.quickTextAppearance);

        sp=getSharedPreferences(getString(R.string.sharedpref_appname),Context.MODE_PRIVATE);

        // the user left or finished a task: its impressions, clicks and installs become zero
        if(getIntent().hasExtra("taskactivity")){
            // This is 0 when no task was ever tapped, and then the keys Click0, Impression0 and
            // Install0 are the ones written.
            int task=sp.getInt("task_btn",0);
            sp.edit().putInt("Click"+task,0).putInt("Impression"+task,0).putInt("Install"+task,0).apply();
        }

        ArrayList<String> items=new ArrayList<>();
        for(int n=1;n<=TASKS;n++){
            items.add("Task "+n);
        }
        for(int title:ARTICLES){
            items.add(getString(title));
        }
        items.add("Contact Us");
        items.add("Invite Friends");

        home_list=findViewById(R.id.home_list);
        home_list.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,items));
        home_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                if(position<TASKS){
                    int task=position+1;
                    sp.edit().putInt("task_btn",task).putInt("TaskStarted",task).apply();
                    intent=new Intent(HomeActivity.this,Task1Activity.class);
                    intent.putExtra("value",String.valueOf(task));
                }else if(position<TASKS+ARTICLES.length){
                    // Position 6 gives article 1 and position 17 gives article 12.
                    int article=position-TASKS+1;
                    intent=new Intent(HomeActivity.this,Data1Activity.class);
                    // Both the key and the value carry the number, e.g. data_3 mapped to data3.
                    intent.putExtra("data_"+article,"data"+article);
                }else if(position==TASKS+ARTICLES.length){
                    intent=new Intent(HomeActivity.this,ContactUsActivity.class);
                }else {
                    intent=new Intent(HomeActivity.this,InviteFriendActivity.class);
                }
                startActivity(intent);
            }
        });
    }
}
