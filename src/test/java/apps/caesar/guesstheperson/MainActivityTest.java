/*
 * Drives the game screen under Robolectric the way a player would. Each test seeds the saved level
 * in the "progress" preferences, opens the game through the start screen, then taps clues, submits
 * answers or picks menu items. It then checks toasts, the saved value, the drawables shown and
 * which views are visible. The saved value must be written before the game is built, because the
 * level shown on opening already reflects it. Delayed level changes only happen when idle()
 * advances the main looper.
 */
package apps.caesar.guesstheperson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The three arrays are read in step: THUMBNAILS[i] and LARGE[i] must show the same clue, and
     * PLAY lists the controls that vanish once the game is finished.
     */
    static final int[] THUMBNAILS = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4};
    static final int[] LARGE = {R.id.imageView1_large, R.id.imageView2_large, R.id.imageView3_large, R.id.imageView4_large};
    static final int[] PLAY = {R.id.sbm_btn, R.id.answerfield, R.id.level_number, R.id.level_counter};

    /**
     * "numbersave" holds the count of solved levels, so the level shown is one more: a saved 12
     * opens as "13".
     */
    static SharedPreferences progress() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("progress", Context.MODE_PRIVATE);
    }

    /** Saves a level, then opens the game screen from the start screen's Start button. */
    static MainActivity open(int saved) throws Exception {
        // commit() writes synchronously, so the value is on disk before the activity reads it
        // during setup.
        progress().edit().putInt("numbersave", saved).commit();
        return start();
    }

    /**
     * Goes through the real Start button and builds the game from the exact intent that button
     * fired, instead of creating MainActivity directly.
     */
    static MainActivity start() throws Exception {
        StartScreen start = (StartScreen) StartScreenTest.launch();
        start.findViewById(R.id.StartButton).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    static void answer(MainActivity game, String text) {
        ((EditText) game.findViewById(R.id.answerfield)).setText(text);
        game.findViewById(R.id.sbm_btn).performClick();
    }

    /**
     * clues must hold four drawable ids, one per clue slot. Both the thumbnail and its large copy
     * must be created from that resource, with only the thumbnail visible.
     */
    static void assertLevel(MainActivity game, String shown, int... clues) {
        assertEquals(shown, ((TextView) game.findViewById(R.id.level_number)).getText().toString());
        for (int i = 0; i < 4; i++) {
            for (int id : new int[] {THUMBNAILS[i], LARGE[i]}) {
                ImageView view = game.findViewById(id);
                assertEquals(clues[i], shadowOf(view.getDrawable()).getCreatedFromResId());
            }
            assertEquals(View.VISIBLE, game.findViewById(THUMBNAILS[i]).getVisibility());
            assertEquals(View.INVISIBLE, game.findViewById(LARGE[i]).getVisibility());
        }
    }

    static void assertFinished(MainActivity game) {
        // The finished state swaps the root background to welldone, hides the clue thumbnails and
        // removes the PLAY controls from layout with GONE rather than INVISIBLE.
        assertEquals(R.drawable.welldone, shadowOf(game.findViewById(R.id.activity_main).getBackground()).getCreatedFromResId());
        for (int id : THUMBNAILS) {
            assertEquals(View.INVISIBLE, game.findViewById(id).getVisibility());
        }
        for (int id : PLAY) {
            assertEquals(View.GONE, game.findViewById(id).getVisibility());
        }
    }

    /**
     * Runs main-looper tasks that fall due within the given milliseconds, which is how the delayed
     * switch to the next level is triggered.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void freshStartShowsLevelOneAndSavedLevelResumes() throws Exception {
        assertLevel(start(), "1", R.drawable.car, R.drawable.london, R.drawable.smoking, R.drawable.pistol);

        // A saved 12 resumes at the level labelled 13 with that level's own clues.
        assertLevel(open(12), "13", R.drawable.magglass13, R.drawable.iq13, R.drawable.palace13, R.drawable.doctor13);
    }

    @Test
    public void rightAnswerInOtherCaseSavesAtOnceAndShowsNextLevelAfterDelay() throws Exception {
        MainActivity game = open(0);
        game.findViewById(R.id.imageView2).performClick();
        // Mixed case is accepted, and tapping a clue first does not block submitting.
        answer(game, "James BOND");
        assertEquals("Well Done!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, progress().getInt("numbersave", -1));
        // The label still reads "1" at 1299 ms and changes after one more millisecond, so the next
        // level appears exactly 1300 ms after the answer.
        idle(1299);
        assertEquals("1", ((TextView) game.findViewById(R.id.level_number)).getText().toString());
        idle(1);
        assertLevel(game, "2", R.drawable.africans2, R.drawable.peacedoves2, R.drawable.prison2, R.drawable.protest2);
        assertEquals("", ((EditText) game.findViewById(R.id.answerfield)).getText().toString());
    }

    @Test
    public void wrongOrEmptyAnswerClearsFieldAndSavesNothing() throws Exception {
        MainActivity game = open(2);
        // A doubled inner space is enough to reject an answer, and an empty answer gets the same
        // toast.
        for (String text : new String[] {"bill  gates", ""}) {
            ShadowToast.reset();
            answer(game, text);
            assertEquals("WRONG!", ShadowToast.getTextOfLatestToast());
            assertEquals("", ((EditText) game.findViewById(R.id.answerfield)).getText().toString());
            // Waiting past the 1300 ms delay shows that a wrong answer queues no level change.
            idle(2000);
            assertEquals(2, progress().getInt("numbersave", -1));
            assertLevel(game, "3", R.drawable.gates3, R.drawable.give3, R.drawable.pc3, R.drawable.money3);
        }
    }

    @Test
    public void tapEnlargesEachClueAndTapOnLargeCopyHidesIt() throws Exception {
        MainActivity game = open(0);
        for (int i = 0; i < 4; i++) {
            game.findViewById(THUMBNAILS[i]).performClick();
            assertEquals(View.VISIBLE, game.findViewById(LARGE[i]).getVisibility());
            game.findViewById(LARGE[i]).performClick();
            assertEquals(View.INVISIBLE, game.findViewById(LARGE[i]).getVisibility());
        }
    }

    @Test
    public void lastRightAnswerAndOpeningWhenFinishedShowCompletion() throws Exception {
        MainActivity game = open(29);
        answer(game, "john lennon");
        // A second submit during the delay still leaves the saved value at 30.
        game.findViewById(R.id.sbm_btn).performClick();
        assertEquals(30, progress().getInt("numbersave", -1));
        idle(1300);
        assertFinished(game);

        // Opening with 30 saved goes straight to the finished screen.
        assertFinished(open(30));
    }

    @Test
    public void restartAfterFinishingBringsBackLevelOne() throws Exception {
        MainActivity game = open(30);
        // Restart works from the finished state: it zeroes the saved value, restores the
        // background and brings back the PLAY controls and level one.
        shadowOf(game).clickMenuItem(R.id.restart);
        assertEquals(0, progress().getInt("numbersave", -1));
        assertEquals(R.drawable.background, shadowOf(game.findViewById(R.id.activity_main).getBackground()).getCreatedFromResId());
        assertLevel(game, "1", R.drawable.car, R.drawable.london, R.drawable.smoking, R.drawable.pistol);
        for (int id : PLAY) {
            assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
        }
        answer(game, "james bond");
        assertEquals("Well Done!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, progress().getInt("numbersave", -1));
    }

    @Test
    public void mainMenuOpensStartScreen() throws Exception {
        MainActivity game = open(3);
        shadowOf(game).clickMenuItem(R.id.mainmenu);
        assertEquals(StartScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerAdIsRequested() throws Exception {
        // The banner view keeps the last request passed to loadAd as its tag, so an AdRequest tag
        // shows that a load was made during setup.
        assertEquals(AdRequest.class, open(0).findViewById(R.id.adView).getTag().getClass());
    }
}
