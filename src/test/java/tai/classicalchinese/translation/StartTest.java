/*
 * Runs the first-launch path one screen at a time. StartActivity is built from the package's
 * launcher intent, its consent dialog is answered through the dialog's buttons, and each next
 * screen is built from the intent the previous one started. No serve call is made, so the config
 * request goes wherever the app's base address points, and waitFor gives the launcher time to move
 * on. The second start reuses the same launch intent after clearing the recorded dialogs.
 */
package tai.classicalchinese.translation;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import tai.classicalchinese.translation.activty.LauncherActivity;
import tai.classicalchinese.translation.activty.StartActivity;

/**
 * The app's start as README runs it: the launcher intent, consent, the remote config from
 * the base-address setting (the stand-in server when it runs; else three failed tries), the
 * splash step, then MainActivity.
 */
public class StartTest extends AppTest {
    @Test
    public void startsFromLauncherThroughConsentToMain() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("《隐私政策》"));
        // Clicking the positive button runs the dialog's listener; idle(0) then runs any work it
        // posted.
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent next = nextStarted(start);
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        Intent[] main = new Intent[1];
        // The array lets the lambda keep the intent it found. nextStarted pops that intent, so it
        // cannot be read a second time.
        waitFor(() -> (main[0] = nextStarted(launcher)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        assertEquals(5, home.tabSegment.getTabCount());

        // Agreed before: straight on, no dialog.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // ShadowDialog.reset cleared the earlier dialogs, so any dialog found here would come from
        // this start.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void disagreeCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(start.isFinishing());
        // Refusing starts no other screen.
        assertNull(nextStarted(start));
    }
}
