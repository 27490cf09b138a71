/*
 * Drives two preference screens end to end under Robolectric: the FTP server screen reached from
 * the home drawer, and the night-mode choice in Settings. Helpers find a preference row by its
 * title text, read its summary, type into the edit dialog a row opens, and poll a condition while
 * draining the main looper. The FTP test sets credentials and port, picks a home folder through
 * the file list's picker, and starts the service from the recorded intent. It then checks a real
 * FTP client against the server, stops it, and confirms the settings persist into a newly built
 * screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.ftpserver.FtpServerActivity;
import com.mengniu.files.ftpserver.FtpServerService;
import com.mengniu.files.settings.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The preference screens: the FTP server screen from the drawer and Settings' night mode. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceScreensTest {
    /**
     * Polls up to 250 times at 20 ms intervals, about 5 seconds, running main-looper work each
     * round because the awaited UI changes are posted there; the final assertion fails the test if
     * the condition never held.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the first child whose titleId view shows exactly the given title; if none matches,
     * it throws an AssertionError that carries the title so the failure names it.
     */
    private static View row(ViewGroup rows, int titleId, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.contentEquals(((TextView) rows.getChildAt(i).findViewById(titleId)).getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }

    private static View row(Activity screen, String title) {
        // The rows sit in the first child of the preferenceList view, each with its title in
        // android.R.id.title.
        return row((ViewGroup) ((ViewGroup) screen.findViewById(R.id.preferenceList)).getChildAt(0), android.R.id.title, title);
    }

    private static String summary(Activity screen, String title) {
        return ((TextView) row(screen, title).findViewById(android.R.id.summary)).getText().toString();
    }

    /**
     * Opens the row's edit dialog, enters the text and confirms; the looper is drained so the
     * stored value reaches the summary before the caller reads it.
     */
    private static void type(Activity screen, String title, String text) {
        row(screen, title).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ftpServerScreenFromTheDrawerServesThePickedFolderWhileItsSwitchIsOn() throws Exception {
        // Placed under the external storage root, where the picker below finds it by the name
        // "shared".
        File home = new File(Environment.getExternalStorageDirectory(), "shared");
        home.mkdirs();
        Files.write(new File(home, "a.txt").toPath(), "ftp data".getBytes());
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        FileListActivity main = Robolectric.buildActivity(FileListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment homeFragment = (HomeFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        row(homeFragment.navigationFragment.binding.nameLayout, R.id.navigationItemTitle, "FTP server").performClick();
        // The drawer click only records a start intent, so the screen is built from the recorded
        // intent.
        Activity screen = Robolectric.buildActivity(FtpServerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stopped", summary(screen, "FTP server"));
        type(screen, "User name", "alice");
        type(screen, "Password", "secret");
        type(screen, "Port", String.valueOf(port));
        // Six bullets, one for each character of "secret", so the summary never shows the password
        // itself.
        assertEquals("\u2022\u2022\u2022\u2022\u2022\u2022", summary(screen, "Password"));
        assertEquals(String.valueOf(port), summary(screen, "Port"));

        row(screen, "Home folder").performClick();
        FileListActivity picker = Robolectric.buildActivity(FileListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FileListFragment list = (FileListFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The listing fills in asynchronously, so the test waits until at least one row is bound.
        await(() -> list.binding.fileList.getChildCount() > 0);
        row(list.binding.fileList, R.id.fileItemName, "shared").performClick();
        list.binding.pickFolderButton.performClick();
        // Picking finishes the picker and hands the folder back, and the screen's summary then
        // shows its absolute path.
        assertTrue(picker.isFinishing());
        assertEquals(home.getAbsolutePath(), summary(screen, "Home folder"));

        row(screen, "FTP server").performClick();
        // Turning the switch on records a service intent; building the service from it and calling
        // startCommand runs the start the system would.
        ServiceController<FtpServerService> service = Robolectric.buildService(FtpServerService.class,
                shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
        // The summary becomes an address ending in ":port/" once the server is listening.
        await(() -> summary(screen, "FTP server").endsWith(":" + port + "/"));
        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", port);
        assertFalse(client.login("alice", "wrong"));
        assertTrue(client.login("alice", "secret"));
        client.enterLocalPassiveMode();
        assertEquals("a.txt", client.listFiles()[0].getName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(client.retrieveFile("a.txt", out));
        assertEquals("ftp data", out.toString());
        client.disconnect();

        row(screen, "FTP server").performClick();
        // Turning the switch off again requests a stop; destroy then runs the service teardown,
        // which must release the port.
        assertNotNull(shadowOf(screen).getNextStoppedService());
        service.destroy();
        await(() -> summary(screen, "FTP server").equals("Stopped"));
        // A ConnectException proves nothing listens on the port any more; a successful connect
        // fails the test.
        try (Socket socket = new Socket("127.0.0.1", port)) {
            fail();
        } catch (ConnectException expected) {
        }
        // A fresh screen reads the stored preferences, which shows that the port and home folder
        // outlived the first screen.
        Activity reopened = Robolectric.buildActivity(FtpServerActivity.class).setup().get();
        assertEquals(String.valueOf(port), summary(reopened, "Port"));
        assertEquals(home.getAbsolutePath(), summary(reopened, "Home folder"));
    }

    @Test
    public void choosingDarkInSettingsStoresTheModeAndRecreatesTheScreenDark() {
        // Clears the tracked activities and resets the stored mode to -1 so that state from other
        // tests cannot leak in; the same reset runs at the end.
        ThemeNightMode.activities.clear();
        StorageRegistry.setNightMode(-1);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Follow system", summary(controller.get(), "Night mode"));
        row(controller.get(), "Night mode").performClick();
        // Clicking item index 2 must store night_mode 2 and leave the screen in a night
        // configuration.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, StorageRegistry.preferences().getInt("night_mode", -1));
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        ThemeNightMode.activities.clear();
        StorageRegistry.setNightMode(-1);
    }
}
