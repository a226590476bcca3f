/*
 * Walks all nine entries of FormActivity. Each click must start WebActivity, whose setup shows the
 * form's bundled PDF asset under a header naming it. The floating button then copies that asset to
 * an "EPF Checker" folder on external storage, shows the share button and toasts the saved path.
 * Share then starts a chooser wrapping an ACTION_SEND with the file's Uri and a Play Store link
 * built from the package name. Saved bytes are compared with the asset read directly through
 * AssetManager.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.FormActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.WebActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each form entry opens its PDF; download saves it under the app's name; share sends it
 * with the app's store link.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Share.Data is static, so it is emptied before the test to keep earlier values out.
     */
    @Before
    public void resetSharedState() {
        Share.Data = "";
    }

    @Test
    public void eachFormOpensDownloadsAndShares() throws IOException {
        // Each row pairs an entry's view id with its asset name, which is also the expected header
        // text and the saved file's name.
        Object[][] forms = {
                {R.id.pdf_one, "Form_CCF_aadhar.pdf"},
                {R.id.pdf_two, "Form_CCF_nonaadhar.pdf"},
                {R.id.pdf_three, "Form_CCF_death.pdf"},
                {R.id.pdf_fore, "Form10C.pdf"},
                {R.id.pdf_five, "Form10D.pdf"},
                {R.id.pdf_six, "Form19.pdf"},
                {R.id.pdf_seven, "UAN-Based_Form19.pdf"},
                {R.id.pdf_eight, "UAN-Based_Form10C.pdf"},
                {R.id.pdf_nine, "Form6A.pdf"},
        };
        FormActivity menu = Robolectric.buildActivity(FormActivity.class, new Intent()).setup().get();
        Context context = menu.getApplicationContext();
        // The folder the download must write to, resolved against Robolectric's external storage
        // directory.
        File folder = new File(Environment.getExternalStorageDirectory(), "EPF Checker");

        for (Object[] form : forms) {
            String name = (String) form[1];
            menu.findViewById((Integer) form[0]).performClick();
            // getNextStartedActivity consumes the Intent, so each pass of the loop reads only its
            // own entry's Intent.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertNotNull(name + " opened nothing", opened);
            assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());

            // setup fails if the PDF view cannot read the form's asset
            WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
            assertEquals(name, ((TextView) web.findViewById(R.id.txtheder)).getText().toString());
            View share = web.findViewById(R.id.share);
            // Share starts hidden and must become VISIBLE only after the file is saved, checked
            // below.
            assertEquals(name, View.GONE, share.getVisibility());

            web.findViewById(R.id.fab).performClick();
            // Idling runs work the download posted to the main looper before the file, button and
            // toast are checked.
            shadowOf(Looper.getMainLooper()).idle();
            File saved = new File(folder, name);
            assertTrue(name + " not saved", saved.isFile());
            // Byte-for-byte equality with the asset shows the whole file was copied, not just
            // created.
            assertArrayEquals(name, asset(context, name), Files.readAllBytes(saved.toPath()));
            assertEquals(name, View.VISIBLE, share.getVisibility());
            String toast = ShadowToast.getTextOfLatestToast();
            // Only the start and end of the toast are fixed; the message must end with the saved
            // file's full path.
            assertTrue(toast, toast.startsWith("File Saved in") && toast.endsWith(saved.getPath()));

            share.performClick();
            Intent chooser = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual send Intent in EXTRA_INTENT, so its extras are read
            // from there.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        }
    }

    /**
     * Reads the whole asset in 8192-byte chunks until read returns -1, writing only the n bytes
     * each read filled so a short last chunk adds nothing; try-with-resources closes the stream.
     */
    private static byte[] asset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
