/*
 * Checks the start screen and the two screens it opens. The start screen is found through the
 * manifest's launcher entry, not by naming a class. Its launch() helper is shared with
 * MainActivityTest, which starts every game from here.
 */
package apps.caesar.guesstheperson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** Starts the activity that the manifest's launcher intent names, as the host does. */
    static Activity launch() throws Exception {
        // Restricting the intent to this package keeps other installed launchers out of the match.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // asSubclass throws a ClassCastException if the resolved name is not an Activity, so a bad
        // manifest entry fails here.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The same launcher intent is handed to the activity, matching what it would receive from
        // the home screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherShowsStartScreenWithBothButtons() throws Exception {
        Activity activity = launch();
        // Confirms that the manifest's launcher entry resolves to StartScreen.
        assertEquals(StartScreen.class, activity.getClass());
        assertEquals("Start", ((Button) activity.findViewById(R.id.StartButton)).getText().toString());
        assertEquals("Rules", ((Button) activity.findViewById(R.id.RulesButton)).getText().toString());
    }

    @Test
    public void startButtonOpensGame() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.StartButton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rulesButtonOpensRules() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.RulesButton).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Rules.class.getName(), opened.getComponent().getClassName());
        Rules rules = Robolectric.buildActivity(Rules.class, opened).setup().get();
        // The rules layout's first child under the content root must be the TextView, and it must
        // show the rules_text string resource unchanged.
        TextView text = (TextView) ((ViewGroup) rules.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(rules.getString(R.string.rules_text), text.getText().toString());
    }
}
