/*
 * Checks the boolean from FileDownloader.downloadFile: true with a non-empty file after fetching a
 * path from the AdServer rule, false when nothing listens at the target port.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import com.norraren.balance.passbook.epfo.ppo.claim.common.FileDownloader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The downloader tells its caller a saved file from a failed download. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    /**
     * JUnit applies each rule around every test, so the server and the temporary folder exist only
     * while it runs.
     */
    @Rule
    public final AdServer server = new AdServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadSavesTheBodyAndReportsAFailedConnection() throws IOException {
        File saved = folder.newFile();
        assertTrue(FileDownloader.downloadFile(server.url("image.png"), saved));
        assertTrue(saved.length() > 0);

        // Binding port 0 on loopback takes a free port from the system; closing the socket leaves
        // that port without a listener, so the download's connection is refused.
        ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        closed.close();
        assertFalse(FileDownloader.downloadFile("http://127.0.0.1:" + closed.getLocalPort() + "/", folder.newFile()));
    }
}
