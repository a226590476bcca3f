/*
 * Does a blocking HTTP GET and returns the whole body as text, so it must run off the main thread.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.webservices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Webservice {

    /**
     * Sends a GET to url and returns the response body as UTF-8 text. Failures are thrown to the
     * caller.
     */
    public static String GET(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        // Connecting and reading each wait at most 15 seconds before an exception ends the call.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // A status of 400 or more makes getInputStream throw; the finally block still disconnects.
        try {
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            inputStream.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
