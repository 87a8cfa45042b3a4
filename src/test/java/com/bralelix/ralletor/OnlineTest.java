/*
 * Robolectric tests that run the menu's two network features against local servers bound to the
 * ports in the app's resources. The update check is answered by a JDK HttpServer at version_url's
 * path: a newer version string must show an update dialog whose positive button starts a view
 * intent, while an older one shows nothing. The start log lives on a fake FTP server holding one
 * file. Each menu that is created and destroyed must append one dated line naming its device,
 * except for the second device in the table, and a server that never answers must not hold up
 * leaving the menu.
 */
package com.bralelix.ralletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** The update check and the start log, against servers on this machine at the settings' addresses. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the menu and runs what its update check hands to the UI thread once the server has answered. */
    private static HlavneMenu menuAfterUpdateCheck(AtomicInteger answered) throws InterruptedException {
        // The answer count is read before the menu starts, so the loop below waits for this menu's
        // request and not an earlier one.
        int before = answered.get();
        HlavneMenu menu = Robolectric.buildActivity(HlavneMenu.class).setup().get();
        // Waits up to 5 seconds, in 10 ms steps, for the server handler to run, since the fetch
        // happens off the main thread.
        for (int i = 0; i < 500 && answered.get() == before; i++) {
            Thread.sleep(10);
        }
        // Then idles the main looper up to 20 times so the posted dialog runnable can run; when no
        // dialog is coming, as for an older version, this simply spends about 200 ms.
        for (int i = 0; i < 20 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return menu;
    }

    @Test
    public void newVersionTextShowsUpdateDialog() throws Exception {
        URL address = new URL(context.getString(R.string.version_url));
        String[] published = {"1.2"};
        AtomicInteger answered = new AtomicInteger();
        // Only the port is taken from version_url, so the URL's host has to resolve to this
        // machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getPort()), 0);
        server.createContext(address.getPath(), exchange -> {
            byte[] body = published[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The count goes up only after the response is closed, so the waiting loop moves on
            // once the reply has been fully sent.
            answered.incrementAndGet();
        });
        server.start();
        try {
            HlavneMenu menu = menuAfterUpdateCheck(answered);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Je dostupná nová verzia: 1.2", shadowOf(dialog).getTitle());
            assertEquals("STORNO", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());

            // Resetting means a null latest dialog afterwards proves the second check showed none.
            ShadowAlertDialog.reset();
            // published is a one-element array so that the handler lambda sees the new value.
            published[0] = "1.1";
            menuAfterUpdateCheck(answered);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void leavingTheMenuAppendsAStartLineUnlessTaggedJa() throws Exception {
        FakeFtpServer server = new FakeFtpServer();
        server.setServerControlPort(context.getResources().getInteger(R.integer.ftp_port));
        server.addUserAccount(new UserAccount(context.getString(R.string.ftp_user), context.getString(R.string.ftp_password), "/"));
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        // The log file starts empty, so the expected text is just the lines appended by the menus
        // below.
        FileEntry log = new FileEntry("/www/prog/Ralletor.txt", "");
        files.add(log);
        server.setFileSystem(files);
        server.start();
        while (!server.isStarted()) {
            Thread.sleep(10);
        }
        try {
            // One log line: a date as d.m.yyyy, a slash and h:mm, the logged name between bars,
            // start: with another time, then a bar, a space and a line break.
            String line = "\\d{1,2}\\.\\d{1,2}\\.\\d{4}/\\d{1,2}:\\d{2}\\|%s\\|start:\\d{1,2}:\\d{2}\\| \\r?\\n";
            String expected = "";
            for (String[] device : new String[][] {{"5e1f00d2c0ffee00", "5e1f00d2c0ffee00"},
                    {"0000000000000001", null}, {"0000000000000004", "tester"}}) {
                // Each pass changes the device id the app reads, then creates and destroys one
                // menu.
                Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, device[0]);
                Robolectric.buildActivity(HlavneMenu.class).setup().destroy();
                // expected grows by one line per logging device, so the whole file must match
                // every line so far, in order.
                expected += device[1] == null ? "" : String.format(line, device[1]);
                // The upload runs off the main thread, so the file is polled for up to 5 seconds.
                for (int i = 0; i < 500 && !read(log).matches(expected); i++) {
                    Thread.sleep(10);
                }
                assertTrue(read(log), read(log).matches(expected));
            }
        } finally {
            server.stop();
        }

        // A server that accepts and does not answer: leaving the menu does not wait for it.
        AtomicBoolean answered = new AtomicBoolean();
        // The FTP port is reused after the fake server stops; the holder accepts one connection
        // and keeps it open for five seconds without replying.
        ServerSocket silent = new ServerSocket(server.getServerControlPort());
        Thread holder = new Thread(() -> {
            try (ServerSocket listener = silent; Socket caller = listener.accept()) {
                Thread.sleep(5000);
                answered.set(true);
            } catch (IOException | InterruptedException e) {
                // the test is over
            }
        });
        holder.start();
        Robolectric.buildActivity(HlavneMenu.class).setup().destroy();
        // destroy returned before the holder's five seconds passed, so leaving did not wait for
        // the upload.
        assertFalse(answered.get());
        // The interrupt ends the sleep early, and try-with-resources then closes both sockets.
        holder.interrupt();
    }

    private static String read(FileEntry file) throws IOException {
        try (InputStream in = file.createInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
