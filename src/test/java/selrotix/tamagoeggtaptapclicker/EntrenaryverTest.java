/*
 * Drives the Entrenaryver activity under Robolectric in both of its modes, which the "cual" extra
 * chooses: "entrenar" trains a monster and "galeria" shows every form reached. Each test seeds the
 * "monstruos" preferences and builds the screen through open, then taps views with Host.tap and
 * moves the main looper clock with Host.idle. It then checks view backgrounds, texts, the track
 * that is playing and the strings saved back. Popups are read from the application shadow's latest
 * popup window, so a check sees only the most recent one.
 */
package selrotix.tamagoeggtaptapclicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selrotix.tamagoeggtaptapclicker.Host.background;
import static selrotix.tamagoeggtaptapclicker.Host.idle;
import static selrotix.tamagoeggtaptapclicker.Host.owner;
import static selrotix.tamagoeggtaptapclicker.Host.playing;
import static selrotix.tamagoeggtaptapclicker.Host.tap;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EntrenaryverTest {
    /**
     * Set by open, so a test can read back the strings that the screen writes into the same
     * preferences.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Runs before any screen is built, so that every MediaPlayer gets media info for its
        // source. The hour-long tracks outlast the 15 seconds that the longest idle moves the
        // clock on.
        Host.decoder();
    }

    /** Saves the given keys and values, then opens the screen that Main opens with that "cual". */
    private Entrenaryver open(String cual, String... data) {
        // The data is committed before the activity is built, so its create step already reads the
        // seeded monsters.
        prefs = Host.save(data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Entrenaryver.class).putExtra("cual", cual);
        // setup() runs the activity through create, start and resume, so views, music and
        // listeners are ready when the test taps.
        return Robolectric.buildActivity(Entrenaryver.class, intent).setup().get();
    }

    private View popup(Entrenaryver screen) {
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        // Gives null when no popup was made or the latest one is dismissed, so assertNull checks
        // that nothing is open.
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    private String text(View popup) {
        return ((TextView) popup.findViewById(R.id.textoarriba)).getText().toString();
    }

    private void tapTrain(Entrenaryver screen, int times) {
        for (int i = 0; i < times; i++) {
            // Host.tap idles the looper after each tap, so anything a tap posts with no delay has
            // run before the next tap.
            tap(screen.train);
        }
    }

    @Test
    public void trainingPicksAnObtainedMonsterAndLevelLTakesLTaps() {
        // "m1" set to "1" means monster 1 is held in its first form; with no "m1lvl" key the
        // screen starts it at Level 1.
        Entrenaryver screen = open("entrenar", "m1", "1");
        assertEquals(R.raw.huevosentrenar, playing(screen.mpmusica));
        tap(screen.veragua);
        assertEquals(R.drawable.m1a, background(screen.monster1));
        // The "n" suffix marks a form that has not been reached. Monster 2 has no key, so it
        // cannot be picked.
        assertEquals(R.drawable.m2an, background(screen.monster2));
        assertFalse(screen.monster2.isClickable());

        tap(screen.monster1);
        assertEquals(R.drawable.m1a, background(screen.train));
        assertEquals("Monster 1A", screen.nombre.getText().toString());
        assertEquals("Level 1", screen.nivel.getText().toString());
        assertEquals(View.VISIBLE, screen.progressBar1.getVisibility());
        assertEquals(0, screen.progressBar1.getProgress());

        // Level L needs L taps. From Level 1, one tap reaches Level 2, then two taps reach Level
        // 3, with the bar at 1 after the first.
        tapTrain(screen, 1);
        assertEquals("Level 2", screen.nivel.getText().toString());
        // The level is saved as a string on each level-up, not only when the screen closes.
        assertEquals("2", prefs.getString("m1lvl", null));
        tapTrain(screen, 1);
        assertEquals(1, screen.progressBar1.getProgress());
        assertEquals("Level 2", screen.nivel.getText().toString());
        tapTrain(screen, 1);
        assertEquals("Level 3", screen.nivel.getText().toString());
        assertEquals("3", prefs.getString("m1lvl", null));
    }

    @Test
    public void levelTwentyFiveEvolvesInThePopupAndShowsTheNewFormAfterFifteenSeconds() {
        // Monster 6 is the second fire monster, which is why monster2 under verfuego picks it.
        // Level 24 needs 24 taps to reach 25.
        Entrenaryver screen = open("entrenar", "m6", "1", "m6lvl", "24", "totalmons", "3");
        tap(screen.verfuego);
        tap(screen.monster2);
        tapTrain(screen, 23);
        // After 23 taps the level is still 24, so no evolution has begun.
        assertNull(popup(screen));
        tapTrain(screen, 1);

        assertEquals("2", prefs.getString("m6", null));
        assertEquals("25", prefs.getString("m6lvl", null));
        // Reaching a new form counts as one more monster, so totalmons goes from 3 to 4 together
        // with the form change to "2".
        assertEquals("4", prefs.getString("totalmons", null));
        View popup = popup(screen);
        // The popup is attached to the activity's window token, not to some other window.
        assertEquals(screen.getWindow().getDecorView().getWindowToken(), owner(popup));
        AnimationDrawable animation = (AnimationDrawable) popup.findViewById(R.id.evolucionando).getBackground();
        assertTrue(animation.isRunning());
        assertEquals(R.raw.musicaevolucion, playing(screen.mpmusica));
        // The OK button stays hidden while the evolution plays, so it cannot be dismissed early.
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.btnok).getVisibility());

        // The caption is still hidden at 14 seconds and appears at 15, which pins the reveal to
        // exactly 15 s after the level-up.
        idle(14_000);
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.textoarriba).getVisibility());
        idle(1_000);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.textoarriba).getVisibility());
        assertEquals("Monster 6A evolves into\nMonster 6B !!!", text(popup));
        // Once the reveal has run, both the picker cell and the training button show the new form.
        assertEquals(R.drawable.m6b, background(screen.monster2));
        assertEquals(R.drawable.m6b, background(screen.train));

        tap(popup.findViewById(R.id.btnok));
        assertNull(popup(screen));
        assertEquals(R.raw.huevosentrenar, playing(screen.mpmusica));
    }

    @Test
    public void levelFiftyEvolvesAgainAndTapsStopThere() {
        // Monster 20 is the fourth plant monster and is already in form 2 (B), so level 50 takes
        // it to form 3 and totalmons from 7 to 8.
        Entrenaryver screen = open("entrenar", "m20", "2", "m20lvl", "49", "totalmons", "7");
        tap(screen.verplanta);
        tap(screen.monster4);
        tapTrain(screen, 49);
        assertEquals("3", prefs.getString("m20", null));
        assertEquals("8", prefs.getString("totalmons", null));
        View popup = popup(screen);
        idle(15_000);
        assertEquals("Monster 20B evolves into\nMonster 20C !!!", text(popup));
        tap(popup.findViewById(R.id.btnok));
        assertEquals(R.drawable.m20c, background(screen.train));

        // Level 50 is the cap. Sixty more taps leave the level, the saved level and totalmons
        // unchanged, and the progress bar hidden.
        tapTrain(screen, 60);
        assertEquals("Level 50", screen.nivel.getText().toString());
        assertEquals(View.INVISIBLE, screen.progressBar1.getVisibility());
        assertEquals("50", prefs.getString("m20lvl", null));
        assertEquals("8", prefs.getString("totalmons", null));
    }

    @Test
    public void galleryUnlocksTheReachedFormsAndTheLastArrow() {
        // Monster 9 has reached B, 10 has reached C, 11 has only A, and 12 has no key. The ice tab
        // shows these four in rows.
        Entrenaryver screen = open("galeria", "m9", "2", "m10", "3", "m11", "1");
        assertEquals(R.raw.menugaleria, playing(screen.mpmusica));
        tap(screen.verhielo);
        int[][] rows = {
            {R.drawable.m9a, R.drawable.m9b, R.drawable.m9cn},
            {R.drawable.m10a, R.drawable.m10b, R.drawable.m10c},
            {R.drawable.m11a, R.drawable.m11bn, R.drawable.m11cn},
            {R.drawable.m12an, R.drawable.m12bn, R.drawable.m12cn}};
        Button[][] cells = {
            {screen.monster11, screen.monster12, screen.monster13},
            {screen.monster21, screen.monster22, screen.monster23},
            {screen.monster31, screen.monster32, screen.monster33},
            {screen.monster41, screen.monster42, screen.monster43}};
        for (int row = 0; row < 4; row++) {
            for (int form = 0; form < 3; form++) {
                assertEquals(rows[row][form], background(cells[row][form]));
                // A cell is clickable exactly when its drawable name has no "n" suffix, that is,
                // when the form was reached.
                boolean reached = !screen.getResources().getResourceEntryName(rows[row][form]).endsWith("n");
                assertEquals(reached, cells[row][form].isClickable());
            }
        }
        // Arrow names read as row, then from-form, then to-form. An arrow is lit (evolucionasi)
        // and clickable only when its target form was reached: 10B→C yes, 9B→C no.
        Map<Button, Integer> arrows = new HashMap<>();
        arrows.put(screen.evolucion112, R.drawable.evolucionasi);
        arrows.put(screen.evolucion123, R.drawable.evolucionano);
        arrows.put(screen.evolucion212, R.drawable.evolucionano);
        arrows.put(screen.evolucion223, R.drawable.evolucionasi);
        arrows.put(screen.evolucion312, R.drawable.evolucionano);
        arrows.put(screen.evolucion412, R.drawable.evolucionano);
        for (Map.Entry<Button, Integer> arrow : arrows.entrySet()) {
            assertEquals((int) arrow.getValue(), background(arrow.getKey()));
            assertEquals(arrow.getValue() == R.drawable.evolucionasi, arrow.getKey().isClickable());
        }

        tap(screen.monster13);
        // Monster 9C was not reached, so its cell takes no click and opens nothing.
        assertNull(popup(screen));
        tap(screen.monster22);
        View form = popup(screen);
        assertEquals(screen.getWindow().getDecorView().getWindowToken(), owner(form));
        assertEquals("Monster 10B", text(form));
        // A reached form opens a popup with its name and its still picture.
        assertEquals(R.drawable.m10b, background(form.findViewById(R.id.evolucionando)));
        tap(form.findViewById(R.id.btnok));
        assertNull(popup(screen));

        // A lit arrow replays that evolution with its own animation, and the 15 s reveal matches
        // training.
        tap(screen.evolucion223);
        View replay = popup(screen);
        assertEquals(R.anim.m1023, background(replay.findViewById(R.id.evolucionando)));
        idle(15_000);
        assertEquals("Monster 10B evolves into\nMonster 10C !!!", text(replay));
        tap(replay.findViewById(R.id.btnok));
        assertEquals(R.raw.menugaleria, playing(screen.mpmusica));
    }

    @Test
    public void backFinishesEitherScreenFreesItsTrackAndMainsTrackComesBack() {
        // The menu is paused and stopped before the screen it started is built, in the same order
        // the system uses. This lets the restart and resume below bring the menu's track back.
        ActivityController<Main> menu = Robolectric.buildActivity(Main.class).setup();
        tap(menu.get().entrenamiento);
        Intent sent = shadowOf(menu.get()).getNextStartedActivity();
        menu.pause().stop();
        Entrenaryver training = Robolectric.buildActivity(Entrenaryver.class, sent).setup().get();
        training.onBackPressed();
        assertTrue(training.isFinishing());
        // Back releases the screen's player, so Host.playing reports 0 rather than a track.
        assertEquals(0, playing(training.mpmusica));
        menu.restart().resume();
        assertEquals(R.raw.menugaleria, playing(menu.get().mpmusica));

        Entrenaryver gallery = open("galeria");
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
        assertEquals(0, playing(gallery.mpmusica));
    }

    @Test
    public void bothScreensReadEveryKeyAndEachSaveWritesThemAllAgain() {
        Map<String, String> saved = new HashMap<>();
        // Forms cycle through the values 0 to 3 and levels run from 11 to 30. This shows that
        // every key survives a round trip through the screen.
        for (int n = 1; n <= 20; n++) {
            saved.put("m" + n, String.valueOf(n % 4));
            saved.put("m" + n + "lvl", String.valueOf(n + 10));
        }
        saved.put("totalmons", "15");
        // A value of "2" turns the music off, which is why the screen below makes no player at
        // all.
        saved.put("lamusica", "2");
        // The extra "other" key is seeded so that the equality checks below show a save leaves
        // exactly the app's keys.
        SharedPreferences.Editor editor = Host.save("other", "x").edit();
        saved.forEach(editor::putString);
        editor.commit();

        Entrenaryver screen = open("entrenar");
        assertNull(screen.mpmusica);
        tap(screen.veragua);
        tap(screen.monster1);
        // m1 starts at level 11, so 11 taps make one level-up to 12, and that is the only value
        // that changes.
        tapTrain(screen, 11);
        saved.put("m1lvl", "12");
        assertEquals(saved, prefs.getAll());

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The music toggle in Main also rewrites every key, switching lamusica from "2" to "1".
        tap(main.musica);
        saved.put("lamusica", "1");
        assertEquals(saved, prefs.getAll());
    }

    @Test
    public void aCualThatIsNeitherScreenDrawsAndPlaysNothing() {
        // Any other "cual" leaves the screen without music and without monster drawings, even for
        // a monster that is held.
        Entrenaryver screen = open("otra", "m1", "1");
        assertNull(screen.mpmusica);
        tap(screen.veragua);
        assertNotEquals(R.drawable.m1a, background(screen.monster1));
        assertNotEquals(R.drawable.m1a, background(screen.monster11));
    }
}
