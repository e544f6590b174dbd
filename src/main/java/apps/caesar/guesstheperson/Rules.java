package apps.caesar.guesstheperson;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Rules screen, opened from the start screen. Its layout shows the rules of the game as text.
 */
public class Rules extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
    }
}
