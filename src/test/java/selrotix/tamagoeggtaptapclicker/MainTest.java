/*
 * Drives the Main activity under Robolectric: the menu whose element zones unlock as totalmons
 * grows, and the egg screen whose tap count falls to a hatch. It also covers the music toggle
 * saved as lamusica, back navigation, the interstitial retry timing kept in visto, and the intents
 * that open Entrenaryver. Each test seeds the "monstruos" preferences and builds Main through
 * start. Taps go through Host.tap, which idles the looper, so posted work and popups are in place
 * before each check.
 */
package selrotix.tamagoeggtaptapclicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Set by start, so tests can read what Main saved, such as a new monster or the music choice.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Gives MediaPlayer media info for every source, so Main's tracks can start and
        // Host.playing can report them.
        Host.decoder();
    }

    /** Saves the given keys and values, then starts Main as the launcher does. */
    private Main start(String... data) {
        prefs = Host.save(data);
        // Building after the save means Main's create step reads the seeded counts and choices.
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private PopupWindow popup(Main main) {
        // Returns the latest popup even after it is dismissed, so tests check isShowing rather
        // than null.
        return shadowOf(main.getApplication()).getLatestPopupWindow();
    }

    /** Taps the egg until the count reads the given number. */
    private void tapEggTo(Main main, int left) {
        // Each tap lowers the count by one, so the loop stops exactly at left. With a count of
        // 100, tapEggTo(main, 0) taps 100 times.
        while (Integer.parseInt(main.contadorclicks.getText().toString()) > left) {
            tap(main.huevo);
        }
    }

    @Test
    public void startShowsTheMenuWithTheZonesLockedOnFreshData() {
        Main main = start();

        assertEquals(View.VISIBLE, main.linearmain.getVisibility());
        assertEquals(View.GONE, main.lineareggs.getVisibility());
        assertFalse(main.fuego.isClickable());
        // With no totalmons key the count is 0, and fire opens at 2, so the label reads "2 to
        // unlock" and the tap below is ignored.
        assertEquals("2 to unlock", main.fuego.getText().toString());
        assertEquals(R.drawable.musicon, background(main.musica));
        assertEquals(R.raw.menugaleria, playing(main.mpmusica));

        tap(main.fuego);
        assertEquals(View.VISIBLE, main.linearmain.getVisibility());
    }

    @Test
    public void eachZoneOpensAtItsCount() {
        // Each row gives the totalmons at which the zone opens, its button id name and its symbol.
        // One below the threshold shows "1 to unlock".
        Object[][] zones = {{2, "fuego", R.drawable.simbolofuego}, {6, "hielo", R.drawable.simbolohielo},
            {12, "tierra", R.drawable.simbolotierra}, {24, "planta", R.drawable.simboloplanta}};
        for (Object[] zone : zones) {
            int opens = (Integer) zone[0];
            // Every start commits a new totalmons before building a fresh Main, so each check sees
            // only its own count.
            Button below = zone(start("totalmons", String.valueOf(opens - 1)), (String) zone[1]);
            assertFalse(below.isClickable());
            assertEquals("1 to unlock", below.getText().toString());
            Button at = zone(start("totalmons", String.valueOf(opens)), (String) zone[1]);
            assertTrue(at.isClickable());
            assertEquals("", at.getText().toString());
            assertEquals(zone[2], background(at));
        }
    }

    private Button zone(Main main, String name) {
        // Looks up the button id by its name, so the zone table can hold plain strings.
        return main.findViewById(resource(main, name, "id"));
    }

    private int resource(Main main, String name, String type) {
        return main.getResources().getIdentifier(name, type, main.getPackageName());
    }

    @Test
    public void hatchingAWaterEggSavesTheNewMonsterAndNamesIt() {
        Main main = start();
        tap(main.agua);

        assertEquals(View.VISIBLE, main.lineareggs.getVisibility());
        assertEquals(View.GONE, main.linearmain.getVisibility());
        // A water egg starts at 100 taps and picks one of three backgrounds for the egg screen.
        assertEquals("100", main.contadorclicks.getText().toString());
        assertTrue(Arrays.asList(R.drawable.agua1, R.drawable.agua2, R.drawable.agua3)
            .contains(background(main.lineareggs)));
        assertEquals(R.raw.huevosentrenar, playing(main.mpmusica));

        tapEggTo(main, 0);
        int monster = main.monstruo;
        // A water hatch is one of monsters 1 to 4. It is saved as form "1" and raises totalmons
        // from nothing to 1.
        assertTrue(monster >= 1 && monster <= 4);
        // The hatched egg takes no further taps.
        assertFalse(main.huevo.isClickable());
        assertEquals(View.VISIBLE, main.elmonstruo.getVisibility());
        assertEquals("1", prefs.getString("m" + monster, null));
        assertEquals("1", prefs.getString("totalmons", null));
        assertEquals(R.raw.nuevomonstruo, playing(main.mpmusica));

        PopupWindow popup = popup(main);
        assertTrue(popup.isShowing());
        // The popup is attached to Main's own window token.
        assertEquals(main.getWindow().getDecorView().getWindowToken(), owner(popup.getContentView()));
        TextView caption = popup.getContentView().findViewById(R.id.textoarriba);
        assertEquals("Oh, it is Monster " + monster + "A !!!", caption.getText().toString());
        tap(popup.getContentView().findViewById(R.id.btnok));
        assertFalse(popup.isShowing());
        // Closing the popup brings the egg-screen track back.
        assertEquals(R.raw.huevosentrenar, playing(main.mpmusica));
    }

    @Test
    public void eachEggCracksTwiceAndHatchesOneOfItsElementOnce() {
        // element, count, crack stages, first monster
        Object[][] eggs = {{"agua", 100, 66, 33, 1}, {"fuego", 200, 133, 66, 5}, {"hielo", 300, 200, 100, 9},
            {"tierra", 400, 266, 133, 13}, {"planta", 500, 333, 166, 17}};
        // A total of 24 unlocks every zone. Monsters 1 to 4 are already held, so the water hatch
        // finds one that is owned.
        Main main = start("totalmons", "24", "m1", "1", "m2", "1", "m3", "1", "m4", "1");
        for (Object[] egg : eggs) {
            tap(zone(main, (String) egg[0]));
            assertEquals(String.valueOf(egg[1]), main.contadorclicks.getText().toString());
            // the egg's two looks, each whole and then at its three stages
            List<Integer> looks = new ArrayList<>();
            // Entries 0 to 3 are the first look, whole and then at its three stages, and 4 to 7
            // are the second. The egg shows look 0 or 4.
            for (String stage : new String[] {"1", "11", "12", "13", "2", "21", "22", "23"}) {
                looks.add(resource(main, "huevo" + egg[0] + stage, "drawable"));
            }
            int look = looks.indexOf(background(main.huevo));
            assertTrue(look == 0 || look == 4);

            // One tap before the first crack point the egg is still whole. At that point it shows
            // stage one, at the second point stage two, and at 0 stage three.
            tapEggTo(main, (Integer) egg[2] + 1);
            assertEquals((int) looks.get(look), background(main.huevo));
            tapEggTo(main, (Integer) egg[2]);
            assertEquals((int) looks.get(look + 1), background(main.huevo));
            tapEggTo(main, (Integer) egg[3]);
            assertEquals((int) looks.get(look + 2), background(main.huevo));
            tapEggTo(main, 0);
            assertEquals((int) looks.get(look + 3), background(main.huevo));
            int first = (Integer) egg[4];
            // Each element hatches from its own group of four: 1 for water, 5 for fire, 9 for ice,
            // 13 for earth and 17 for plants.
            assertTrue(main.monstruo >= first && main.monstruo < first + 4);

            // A tap after hatching leaves the count at "0".
            tap(main.huevo);
            assertEquals("0", main.contadorclicks.getText().toString());
            tap(popup(main).getContentView().findViewById(R.id.btnok));
            main.onBackPressed();
        }
        // The water monsters were all had already: only the four other hatches count.
        assertEquals("28", prefs.getString("totalmons", null));
    }

    @Test
    public void theMusicButtonSwapsTheIconTheTrackAndTheSavedChoice() {
        Main main = start();
        tap(main.musica);
        assertEquals(R.drawable.musicoff, background(main.musica));
        assertEquals(0, playing(main.mpmusica));
        // "2" saves music off, and turning it on saves "1" and restarts the menu track.
        assertEquals("2", prefs.getString("lamusica", null));

        tap(main.musica);
        assertEquals(R.drawable.musicon, background(main.musica));
        assertEquals(R.raw.menugaleria, playing(main.mpmusica));
        assertEquals("1", prefs.getString("lamusica", null));

        Main silent = start("lamusica", "2");
        assertEquals(R.drawable.musicoff, background(silent.musica));
        // Starting with music off makes no player at all.
        assertNull(silent.mpmusica);
    }

    @Test
    public void backLeavesTheEggForTheRedrawnMenuAndTheMenuForHome() {
        // A start at 1 plus this hatch gives 2, the fire threshold, so the redrawn menu has fire
        // unlocked.
        Main main = start("totalmons", "1");
        tap(main.agua);
        tapEggTo(main, 0);
        tap(popup(main).getContentView().findViewById(R.id.btnok));

        main.onBackPressed();
        assertEquals(View.VISIBLE, main.linearmain.getVisibility());
        assertEquals(View.GONE, main.lineareggs.getVisibility());
        assertTrue(main.fuego.isClickable());
        assertEquals(R.raw.menugaleria, playing(main.mpmusica));

        main.onBackPressed();
        // Back from the menu sends a home intent and finishes Main rather than leaving it open.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void interstitialsAreRetriedTwiceThenRestForTwoMinutes() {
        Main main = start();
        // visto 3 is the last retry. With no ad loaded, the call sets visto back to 1, so the next
        // request may ask again.
        main.visto = 3;
        main.displayInterstitial();
        assertEquals("no ad after the last retry: asking again is allowed", 1, main.visto);

        tap(main.agua);
        // Opening an egg asks for an ad. None is loaded yet, so visto becomes 2 and a retry waits
        // dosseg.
        assertEquals(2, main.visto);
        idle(Main.dosseg);
        assertEquals(3, main.visto);
        idle(Main.dosseg);
        // An ad load completes 3000 ms after it starts, so by the second retry one is ready and is
        // shown, leaving visto at 4.
        assertEquals("the ad loaded between the retries is shown", 4, main.visto);

        main.onBackPressed();
        tap(main.agua);
        // At 4 the interstitial rests. Another egg shows nothing until the two minutes pass, after
        // which visto returns to 1.
        assertEquals(4, main.visto);
        idle(120_000);
        assertEquals(1, main.visto);
        // These 3 seconds cover the 3000 ms a load takes to complete, so the next egg finds an ad
        // ready and shows it at once.
        idle(3_000);
        main.onBackPressed();
        tap(main.agua);
        assertEquals("a new ad was loaded and is shown at once", 4, main.visto);
    }

    @Test
    public void trainingAndGalleryOpenEntrenaryverWithTheirCual() {
        Main main = start();
        tap(main.entrenamiento);
        Intent training = shadowOf(main).getNextStartedActivity();
        assertEquals(Entrenaryver.class.getName(), training.getComponent().getClassName());
        // Training and the gallery start the same activity and differ only in the "cual" extra.
        assertEquals("entrenar", training.getStringExtra("cual"));
        // Leaving for Entrenaryver stops Main's track.
        assertEquals(0, playing(main.mpmusica));

        tap(main.coleccion);
        assertEquals("galeria", shadowOf(main).getNextStartedActivity().getStringExtra("cual"));
    }
}
