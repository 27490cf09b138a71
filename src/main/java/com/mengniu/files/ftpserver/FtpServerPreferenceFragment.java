/*
 * Builds the FTP server's preference screen in code and ties its on/off switch to
 * FtpServerService. Flipping the switch starts the service with the current values of the other
 * preferences, or stops it. The switch's checked state and summary are then driven only by
 * FtpServerService.STATE. While the server runs, the summary shows a reachable IPv4 address and
 * the port.
 */
package com.mengniu.files.ftpserver;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.mengniu.files.R;
import com.mengniu.files.settings.PathPreference;
import com.takisoft.preferencex.EditTextPreference;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import java8.nio.file.Paths;
import unnamed.AppFactory;
import unnamed.CacheFiles;
import unnamed.DefaultSummary;
import unnamed.ServerState;

/**
 * The FTP server screen's preferences: a switch that starts and stops FtpServerService and shows its state (with the
 * address to connect to while it runs), then the user name, password, port, home folder and write permission the
 * server is started with, kept in the default SharedPreferences.
 */
public class FtpServerPreferenceFragment extends PreferenceFragmentCompat {
    /**
     * The switch is built without a key, so it stores nothing; its state always comes from the
     * service.
     */
    private SwitchPreferenceCompat server;
    private EditTextPreference username;
    private EditTextPreference password;
    private EditTextPreference port;
    private PathPreference home;
    private SwitchPreferenceCompat writable;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = requireContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        server = new SwitchPreferenceCompat(context);
        server.setTitle(R.string.ftp_server_title);
        // The switch follows FtpServerService.STATE, not the click.
        server.setOnPreferenceChangeListener((preference, on) -> {
            if ((Boolean) on) {
                // Reads the current values of the other preferences at click time; the port regex
                // guarantees a parseable number, here or from the "2121" default.
                FtpServerService.start(context, username.getText(), password.getText(), Integer.parseInt(port.getText()),
                        home.contentUri, writable.isChecked());
            } else {
                FtpServerService.stop(context);
            }
            return false;
        });
        screen.addPreference(server);
        // The defaults ("user", an empty password, "2121", storage root, read-only) are what the
        // server gets until the user edits them.
        username = add(screen, new EditTextPreference(context), "ftp_server_username", R.string.ftp_server_username, "user");
        username.setSummaryProvider(DefaultSummary.getInstance());
        password = add(screen, new EditTextPreference(context), "ftp_server_password", R.string.ftp_server_password, "");
        password.setSummaryProvider(AppFactory.FIRST);
        password.setOnBindEditTextListener(edit -> edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        port = add(screen, new EditTextPreference(context), "ftp_server_port", R.string.ftp_server_port, "2121");
        port.setSummaryProvider(DefaultSummary.getInstance());
        port.setOnBindEditTextListener(edit -> edit.setInputType(InputType.TYPE_CLASS_NUMBER));
        // Rejects a change unless it is 1 to 5 digits, e.g. "2121" is saved while "" or "21a" is
        // refused and the old value kept.
        port.setOnPreferenceChangeListener((preference, value) -> ((String) value).matches("\\d{1,5}"));
        home = add(screen, new PathPreference(context), "ftp_server_home_directory", R.string.ftp_server_home_directory,
                Paths.INSTANCE.getPath(Environment.getExternalStorageDirectory().getAbsolutePath()).toUri().toString());
        home.setSummaryProvider(new CacheFiles());
        writable = add(screen, new SwitchPreferenceCompat(context), "ftp_server_writable", R.string.ftp_server_writable, false);
        setPreferenceScreen(screen);
    }

    /**
     * The key and default are set before the preference is added to the screen, because the
     * initial value is applied when the preference attaches to the hierarchy.
     */
    private static <T extends Preference> T add(PreferenceScreen screen, T preference, String key, int titleRes, Object defaultValue) {
        preference.setKey(key);
        preference.setTitle(titleRes);
        preference.setDefaultValue(defaultValue);
        screen.addPreference(preference);
        return preference;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observing with the view's lifecycle owner stops updates once the view is gone, so the
        // server and port fields are used only while the screen exists.
        FtpServerService.STATE.observe(getViewLifecycleOwner(), value -> {
            ServerState state = (ServerState) value;
            // STARTING already counts as on, so a second click while starting means stop rather
            // than start.
            server.setChecked(state == ServerState.STARTING || state == ServerState.RUNNING);
            server.setSummary(state == ServerState.RUNNING
                    ? getString(R.string.ftp_server_running_format, hostAddress(), port.getText())
                    : getResources().getStringArray(R.array.ftp_server_states)[state.ordinal()]);
        });
    }

    /** This machine's first IPv4 address other than the loopback one, else the loopback address. */
    private static String hostAddress() {
        // Network interfaces are enumerated each time the server reaches RUNNING, so an address
        // change between runs is picked up.
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address found, in the enumeration's
                    // order; IPv6 addresses are skipped.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // No interfaces to read: the loopback address is still reachable.
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
