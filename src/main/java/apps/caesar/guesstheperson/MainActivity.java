/*
 * Runs a picture-guessing quiz. Each level shows four clue images, taken from the same index of
 * four parallel drawable arrays, and the player types the name they point to. onCreate attaches
 * the submit and thumbnail listeners, then shows the saved level from the "progress" preferences
 * key "numbersave" as a one-based number. onButtonClick holds the answer list and image arrays. A
 * correct answer advances the shared field number, saves it and swaps the images after a delay,
 * and reaching level 30 shows a finish screen. The menu either resets progress to zero or opens
 * StartScreen, and tapping a thumbnail toggles its enlarged copy.
 */
package apps.caesar.guesstheperson;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity  {

    /**
     * The four thumbnail views. The restart menu action uses these fields, while the listeners use
     * their own local lookups of the same ids.
     */
    ImageView imgv1;
    ImageView imgv2;
    ImageView imgv3;
    ImageView imgv4;
    /**
     * Enlarged copies of the thumbnails, always given the same drawable as the matching thumbnail
     * and kept invisible until that thumbnail is tapped.
     */
    ImageView imgv1large;
    ImageView imgv2large;
    ImageView imgv3large;
    ImageView imgv4large;
    /**
     * These four fields are first assigned inside onButtonClick, which onCreate calls before any
     * menu action can use them.
     */
    EditText edittext;
    TextView levelnumber;
    TextView leveltext;
    Button sbm_btn;
    /**
     * Zero-based current level from 0 to 30, used as the index into both the answer list and the
     * image arrays; 30 means every answer is done. For example, a saved 4 shows the label "5" and
     * the images at index 4.
     */
    int number;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // onButtonClick runs first because it sets sbm_btn, edittext, levelnumber and leveltext
        // and reads the saved level into number. It finds its own views, so it does not depend on
        // the lookups below.
        onButtonClick();
        onimgview1click();
        onimgview2click();
        onimgview3click();
        onimgview4click();

        levelnumber = (TextView) findViewById(R.id.level_number);
        imgv1 = (ImageView) findViewById(R.id.imageView1);
        imgv2 = (ImageView) findViewById(R.id.imageView2);
        imgv3 = (ImageView) findViewById(R.id.imageView3);
        imgv4 = (ImageView) findViewById(R.id.imageView4);

        imgv1large = (ImageView) findViewById(R.id.imageView1_large);
        imgv2large = (ImageView) findViewById(R.id.imageView2_large);
        imgv3large = (ImageView) findViewById(R.id.imageView3_large);
        imgv4large = (ImageView) findViewById(R.id.imageView4_large);

        // The ads SDK is initialized before the banner's first request is loaded.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // On first launch the key is absent and the default 0 gives level label "1". At level 30
        // the label reads "31", but onButtonClick has already hidden it.
        SharedPreferences sharedpref = getSharedPreferences("progress", Context.MODE_PRIVATE);
        number = sharedpref.getInt("numbersave", 0);
        levelnumber.setText(String.valueOf(number + 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Views are looked up again on each menu action, so the restart branch works on the views
        // of the current layout.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.activity_main);
        edittext = (EditText) findViewById(R.id.answerfield);
        leveltext = (TextView) findViewById(R.id.level_counter);
        levelnumber = (TextView) findViewById(R.id.level_number);

        switch (item.getItemId()) {
            case R.id.restart:
                // Restart puts back the level-one drawables (index 0 of each array) and the
                // visibility and background that the finish screen changed.
                number = 0;
                imgv1.setImageResource(R.drawable.car);
                imgv2.setImageResource(R.drawable.london);
                imgv3.setImageResource(R.drawable.smoking);
                imgv4.setImageResource(R.drawable.pistol);
                imgv1large.setImageResource(R.drawable.car);
                imgv2large.setImageResource(R.drawable.london);
                imgv3large.setImageResource(R.drawable.smoking);
                imgv4large.setImageResource(R.drawable.pistol);
                imgv1large.setVisibility(View.INVISIBLE);
                imgv1.setVisibility(View.VISIBLE);
                imgv2.setVisibility(View.VISIBLE);
                imgv3.setVisibility(View.VISIBLE);
                imgv4.setVisibility(View.VISIBLE);
                layout.setBackgroundResource(R.drawable.background);
                sbm_btn.setVisibility(View.VISIBLE);
                edittext.setVisibility(View.VISIBLE);
                levelnumber.setVisibility(View.VISIBLE);
                leveltext.setVisibility(View.VISIBLE);
                levelnumber.setText(String.valueOf(number + 1));
                // The reset level is stored before onButtonClick runs. apply updates the in-memory
                // preferences at once, so the getInt inside onButtonClick already returns 0.
                SharedPreferences sharedpref = getSharedPreferences("progress", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpref.edit();
                editor.putInt("numbersave", number);
                editor.apply();
                // This call is needed after finishing: at level 30 onButtonClick installs no
                // submit listener, so the button would otherwise do nothing after a restart.
                onButtonClick();
                break;

            default:
                break;
        }

        // Handled in a separate switch. A given item id matches at most one of the two, so only
        // one action runs per selection.
        switch (item.getItemId()) {
            case R.id.mainmenu:
                // This starts StartScreen on top of the current screen; this activity is not
                // finished here.
                Intent myIntent = new Intent(this, StartScreen.class);
                startActivity(myIntent);
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the views into final locals that the listener and the delayed task can capture. It
     * then builds the answer list and image arrays, reads the saved level, and either shows the
     * finish screen or loads that level's images and installs the submit listener. It is called
     * again on restart to rebuild this state.
     */
    public void onButtonClick() {

        final ImageView imgv1 = (ImageView) findViewById(R.id.imageView1);
        final ImageView imgv2 = (ImageView) findViewById(R.id.imageView2);
        final ImageView imgv3 = (ImageView) findViewById(R.id.imageView3);
        final ImageView imgv4 = (ImageView) findViewById(R.id.imageView4);
        final ImageView imgv1large = (ImageView) findViewById(R.id.imageView1_large);
        final ImageView imgv2large = (ImageView) findViewById(R.id.imageView2_large);
        final ImageView imgv3large = (ImageView) findViewById(R.id.imageView3_large);
        final ImageView imgv4large = (ImageView) findViewById(R.id.imageView4_large);

        sbm_btn = (Button) findViewById(R.id.sbm_btn);
        edittext = (EditText) findViewById(R.id.answerfield);
        levelnumber = (TextView) findViewById(R.id.level_number);
        leveltext = (TextView) findViewById(R.id.level_counter);


        // Created when this method runs from onCreate or the menu, both on the main thread, so
        // posted tasks run there and can update views.
        final Handler handler = new Handler();
        // Entry i is the answer for level i, so the 30 entries cover indices 0 to 29. Input is
        // compared to them ignoring case only, so extra spaces make an answer fail.
        final ArrayList<String> answers = new ArrayList<>();
        answers.add("james bond");
        answers.add("nelson mandela");
        answers.add("bill gates");
        answers.add("queen elizabeth");
        answers.add("christopher columbus");
        answers.add("mozart");
        answers.add("johnny depp");
        answers.add("king arthur");
        answers.add("michael jackson");
        answers.add("julius caesar");
        answers.add("donald trump");
        answers.add("lionel messi");
        answers.add("sherlock holmes");
        answers.add("gandhi");
        answers.add("david bowie");
        answers.add("joan of arc");
        answers.add("vincent van gogh");
        answers.add("george rr martin");
        answers.add("angela merkel");
        answers.add("leonardo da vinci");
        answers.add("elvis presley");
        answers.add("socrates");
        answers.add("muhammad ali");
        answers.add("charles darwin");
        answers.add("adele");
        answers.add("dalai lama");
        answers.add("salvador dali");
        answers.add("george orwell");
        answers.add("vladimir putin");
        answers.add("john lennon");

        // Four parallel arrays of 31 drawables each. Indices 0 to 29 are the clue images for each
        // level. Index 30 holds the finish image, so the delayed update after the last answer
        // still indexes in range.
        final int view1[] = {R.drawable.car, R.drawable.africans2, R.drawable.gates3, R.drawable.crown4, R.drawable.ship5, R.drawable.piano6,
                R.drawable.choclate7, R.drawable.sword8, R.drawable.dance9, R.drawable.emperor10, R.drawable.america11, R.drawable.soccer12,
                R.drawable.magglass13, R.drawable.india14, R.drawable.guitar15, R.drawable.warrior16, R.drawable.sunflower17, R.drawable.writer18,
                R.drawable.germany19, R.drawable.brushes20, R.drawable.king21, R.drawable.discussion22, R.drawable.boxing23, R.drawable.beard24,
                R.drawable.singer25, R.drawable.tibet26, R.drawable.spain27, R.drawable.dystopia28, R.drawable.kremlin29, R.drawable.glasses30, R.drawable.welldone};

        final int view2[] = {R.drawable.london, R.drawable.peacedoves2, R.drawable.give3, R.drawable.oldwoman4, R.drawable.indian5, R.drawable.wolf6,
                R.drawable.pirate7, R.drawable.knights8, R.drawable.syringe9, R.drawable.colosseum10, R.drawable.tower11, R.drawable.trophy12, R.drawable.iq13,
                R.drawable.violence14, R.drawable.eyes15, R.drawable.france16, R.drawable.painter17, R.drawable.cap18, R.drawable.cross19, R.drawable.florence20, R.drawable.vinyl21,
                R.drawable.wisdom22, R.drawable.vietnam23, R.drawable.evolution24, R.drawable.london25, R.drawable.buddha26, R.drawable.moustache27, R.drawable.writer28,
                R.drawable.kgb29, R.drawable.beatles30, R.drawable.welldone};

        final int view3[] = {R.drawable.smoking, R.drawable.prison2, R.drawable.pc3, R.drawable.hats4, R.drawable.mary5, R.drawable.pills6, R.drawable.movie7, R.drawable.grail8, R.drawable.fedora9,
                R.drawable.knives10, R.drawable.cat11, R.drawable.argentina12, R.drawable.palace13, R.drawable.speech14, R.drawable.masks15, R.drawable.army16, R.drawable.netherlands17, R.drawable.dragon18,
                R.drawable.welcome19, R.drawable.brain20, R.drawable.elvis21, R.drawable.athens22, R.drawable.afamerican23, R.drawable.scientist24, R.drawable.hello25, R.drawable.llama26, R.drawable.time27,
                R.drawable.spying28, R.drawable.putin29, R.drawable.peace30, R.drawable.welldone};

        final int view4[] = {R.drawable.pistol, R.drawable.protest2, R.drawable.money3, R.drawable.island4, R.drawable.globe5, R.drawable.sheet6, R.drawable.scissors7, R.drawable.table8, R.drawable.microphone9, R.drawable.dices10,
                R.drawable.wall11, R.drawable.lion12, R.drawable.doctor13, R.drawable.weave14, R.drawable.rocket15, R.drawable.church16, R.drawable.hay17, R.drawable.got18, R.drawable.silhouette19, R.drawable.drawing20, R.drawable.hollywood21,
                R.drawable.cup22, R.drawable.islam23, R.drawable.islands24, R.drawable.jamesbond25, R.drawable.india26, R.drawable.paint27, R.drawable.war28, R.drawable.olympic29, R.drawable.pistol30, R.drawable.welldone};

        // Both branches depend on the saved level rather than the field, so a reset stored by the
        // menu takes effect here.
        SharedPreferences sharedpref = getSharedPreferences("progress", Context.MODE_PRIVATE);
        number = sharedpref.getInt("numbersave", 0);

        // Finish state: the background becomes the finish image, all eight image views are hidden,
        // and the input controls are removed with GONE so they take no space. No submit listener
        // is attached.
        if(number == 30) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.activity_main);
            layout.setBackgroundResource(R.drawable.welldone);
            imgv1.setVisibility(View.INVISIBLE);
            imgv2.setVisibility(View.INVISIBLE);
            imgv3.setVisibility(View.INVISIBLE);
            imgv4.setVisibility(View.INVISIBLE);
            imgv1large.setVisibility(View.INVISIBLE);
            imgv2large.setVisibility(View.INVISIBLE);
            imgv3large.setVisibility(View.INVISIBLE);
            imgv4large.setVisibility(View.INVISIBLE);
            sbm_btn.setVisibility(View.GONE);
            edittext.setVisibility(View.GONE);
            levelnumber.setVisibility(View.GONE);
            leveltext.setVisibility(View.GONE);
        }
        else {
            imgv1.setImageResource(view1[number]);
            imgv2.setImageResource(view2[number]);
            imgv3.setImageResource(view3[number]);
            imgv4.setImageResource(view4[number]);
            imgv1large.setImageResource(view1[number]);
            imgv2large.setImageResource(view2[number]);
            imgv3large.setImageResource(view3[number]);
            imgv4large.setImageResource(view4[number]);


            // The listener reads the field number at each click, so every increment carries over
            // to later clicks and to the delayed task.
            sbm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound check keeps answers.get in range. For example, at level 5 (number
                    // 5) the input "Mozart" equals "mozart" ignoring case and passes.
                    if (number < 30 && edittext.getText().toString().equalsIgnoreCase(answers.get(number))) {
                        // The increment comes before saving and before posting, so both see the
                        // next level. For example, 29 becomes 30, which triggers the finish screen
                        // in the task below.
                        number++;
                        Toast toast = Toast.makeText(getApplicationContext(), "Well Done!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        // The new images and the cleared field appear 1300 ms later, so the toast
                        // shows while the solved level's images are still on screen.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imgv1.setImageResource(view1[number]);
                                imgv2.setImageResource(view2[number]);
                                imgv3.setImageResource(view3[number]);
                                imgv4.setImageResource(view4[number]);
                                imgv1large.setImageResource(view1[number]);
                                imgv2large.setImageResource(view2[number]);
                                imgv3large.setImageResource(view3[number]);
                                imgv4large.setImageResource(view4[number]);
                                // Any enlarged image left open from the previous level is closed,
                                // so it cannot cover the new thumbnails.
                                imgv1large.setVisibility(View.INVISIBLE);
                                imgv2large.setVisibility(View.INVISIBLE);
                                imgv3large.setVisibility(View.INVISIBLE);
                                imgv4large.setVisibility(View.INVISIBLE);
                                edittext.setText("");
                                levelnumber.setText(String.valueOf(number + 1));

                                // Here the index-30 finish images have just been set; this block
                                // then hides them and the controls, the same way the finish branch
                                // above does.
                                if(number == 30) {
                                    RelativeLayout layout = (RelativeLayout) findViewById(R.id.activity_main);
                                    layout.setBackgroundResource(R.drawable.welldone);
                                    imgv1.setVisibility(View.INVISIBLE);
                                    imgv2.setVisibility(View.INVISIBLE);
                                    imgv3.setVisibility(View.INVISIBLE);
                                    imgv4.setVisibility(View.INVISIBLE);
                                    imgv1large.setVisibility(View.INVISIBLE);
                                    imgv2large.setVisibility(View.INVISIBLE);
                                    imgv3large.setVisibility(View.INVISIBLE);
                                    imgv4large.setVisibility(View.INVISIBLE);
                                    sbm_btn.setVisibility(View.GONE);
                                    edittext.setVisibility(View.GONE);
                                    levelnumber.setVisibility(View.GONE);
                                    leveltext.setVisibility(View.GONE);
                                }
                            }
                        }, 1300);


                        // Progress is saved right away, not in the delayed task, so the new level
                        // is kept even if the screen closes during the delay.
                        SharedPreferences sharedpref = getSharedPreferences("progress", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpref.edit();
                        editor.putInt("numbersave", number);
                        editor.apply();
                    } else {
                        // A wrong answer leaves number unchanged and only clears the field for
                        // another try.
                        Toast toast = Toast.makeText(getApplicationContext(), "WRONG!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        edittext.setText("");
                    }
                }
            });
        }
    }

    /**
     * The thumbnail shows its enlarged copy, and tapping that copy hides it again. The three
     * methods below do the same for the other image pairs.
     */
    public void onimgview1click() {
        ImageView imgv1 = (ImageView) findViewById(R.id.imageView1);
        final ImageView imgv1large = (ImageView) findViewById(R.id.imageView1_large);
        imgv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv1large.setVisibility(View.VISIBLE);
            }
        });

        imgv1large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv1large.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Toggles the second enlarged image the same way.
     */
    public void onimgview2click() {
        ImageView imgv2 = (ImageView) findViewById(R.id.imageView2);
        final ImageView imgv2large = (ImageView) findViewById(R.id.imageView2_large);
        imgv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv2large.setVisibility(View.VISIBLE);
            }
        });

        imgv2large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv2large.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Toggles the third enlarged image the same way.
     */
    public void onimgview3click() {
        ImageView imgv3 = (ImageView) findViewById(R.id.imageView3);
        final ImageView imgv3large = (ImageView) findViewById(R.id.imageView3_large);
        imgv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv3large.setVisibility(View.VISIBLE);
            }
        });

        imgv3large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv3large.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Toggles the fourth enlarged image the same way.
     */
    public void onimgview4click() {
        ImageView imgv4 = (ImageView) findViewById(R.id.imageView4);
        final ImageView imgv4large = (ImageView) findViewById(R.id.imageView4_large);
        imgv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv4large.setVisibility(View.VISIBLE);
            }
        });

        imgv4large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgv4large.setVisibility(View.INVISIBLE);
            }
        });
    }
}
