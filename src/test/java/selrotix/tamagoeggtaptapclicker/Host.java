package selrotix.tamagoeggtaptapclicker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests and Start need of the host: a decoder for the app's sounds, and a finger. */
final class Host {

    private Host() {
    }

    /**
     * Robolectric's MediaPlayer knows no media by itself; this stands in for a device's decoder.
     * The tracks loop, so they last longer than any span a test moves the clock on.
     */
    static void decoder() {
        // An hour long with no preparation delay: players prepare at once, and no track ends
        // within the 123 s a test idles at most.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /** Saves the given keys and values in the app's data, "monstruos". */
    static SharedPreferences save(String... data) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("monstruos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Takes key, value pairs; an odd count fails on the last key.
        for (int i = 0; i < data.length; i += 2) {
            editor.putString(data[i], data[i + 1]);
        }
        // commit writes at once, so an activity built next reads the values.
        editor.commit();
        return prefs;
    }

    /**
     * Taps the middle of the view as a finger would, through its window: a view that is hidden or
     * not clickable takes no click.
     */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // Dispatching to the root lets the window's own hit testing decide which view gets the
            // touch.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // A view posts its click on ACTION_UP; running the looper delivers it.
        idle(0);
    }

    /** Moves the main looper's clock on by the given milliseconds, running what falls due. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The resource that the view's background was made from. */
    static int background(View view) {
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The token that the view's window was added under: for a popup, the window that holds it. */
    static IBinder owner(View view) {
        return ((WindowManager.LayoutParams) view.getRootView().getLayoutParams()).token;
    }

    /** The resource that the player plays, or 0 when it is released or there is none. */
    static int playing(MediaPlayer player) {
        // Only a started player counts; paused, stopped or released all give 0.
        if (player == null || shadowOf(player).getState() != ShadowMediaPlayer.State.STARTED) {
            return 0;
        }
        return shadowOf(player).getSourceResId();
    }
}
