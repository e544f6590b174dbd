/*
 * Start menu: one button opens the quiz in MainActivity and another opens the Rules screen.
 * onCreate sets the layout first, because both attach methods look up their buttons in it.
 */
package apps.caesar.guesstheperson;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class StartScreen extends AppCompatActivity {
    Button StartButton;
    Button RulesButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);

        OnClickStart();
        OnClickRules();
    }

    /**
     * Each tap starts a new MainActivity. That activity reads the saved level itself, so play
     * resumes where it stopped.
     */
    public void OnClickStart(){
        StartButton = (Button) findViewById(R.id.StartButton);
        StartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(StartScreen.this, MainActivity.class);
                startActivity(myIntent);
            }
        });
    }

    /**
     * Opens the Rules activity on top of this screen. The start screen stays underneath, so going
     * back returns here.
     */
    public void OnClickRules(){
        RulesButton = (Button) findViewById(R.id.RulesButton);
        RulesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent secondIntent = new Intent(StartScreen.this, Rules.class);
                startActivity(secondIntent);
            }
        });
    }
}
