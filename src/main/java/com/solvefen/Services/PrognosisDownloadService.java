/*
 * Runs on the IntentService worker thread to refresh a local set of prognosis files. It downloads
 * a zip archive from a fixed address into data.zip inside the app's prognosis folder, deletes
 * every other entry there, extracts the archive into that folder, deletes data.zip and then sends
 * a local broadcast. The broadcast comes from unzip's finally block, so it is sent whenever
 * extraction starts, even if it fails partway, but not when the download itself fails. Exceptions
 * are caught and printed in onHandleIntent, not passed on.
 */
package com.solvefen.Services;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvefen.Base.Constants;
import com.solvefen.Helpers.Obfuscate;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PrognosisDownloadService extends IntentService {
    String prognosisZipUrl;

    public PrognosisDownloadService() {
        super("PrognosisDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Obfuscate dec = new Obfuscate();
        dec.decrypt(Constants.chartBaseUrl);

        prognosisZipUrl = "https://data.example/" + "prognosis.zip";

        try {
            URL url = new URL(prognosisZipUrl);
            URLConnection con = url.openConnection();
            con.setDoOutput(true);
            con.connect();

            // A child name with a leading slash still resolves under getFilesDir(); mkdir creates
            // only this last folder.
            File dir = new File(getFilesDir(), "/prognosis");
            if (!dir.exists()) {
                dir.mkdir();
            }

            File zipFile = new File(dir, "/data.zip");
            if (!zipFile.exists()) {
                try {
                    zipFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            InputStream in = new BufferedInputStream(url.openStream(), 8192);
            try {
                FileOutputStream out = new FileOutputStream(zipFile);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, and only len bytes are written, so a short
                    // final read writes no leftover bytes from the 1024-byte buffer.
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }

                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            File f;


            f = new File(getFilesDir() + File.separator + "prognosis");
            if (!f.exists())
                f.mkdir();

            File[] files = f.listFiles();

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // Removes everything except the fresh data.zip so stale extracted files do not
                    // survive; File.delete removes a folder only when it is empty.
                    if (!files[i].getName().equalsIgnoreCase("data.zip") && files[i] != null && files[i].exists()) {
                        files[i].delete();
                    }
                }
            }

            unzip(zipFile, f);

        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
    }

    public void unzip(File zipFileName, File targetDirectory) throws IOException {
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileName)));

        try {
            ZipEntry ze = null;
            int count;
            byte[] buffer = new byte[8192];

            while ((ze = zin.getNextEntry()) != null) {

                // The path check below works on canonical paths: for example an entry named ../x
                // resolves outside and is skipped, and the added separator also rejects a sibling
                // folder such as prognosis2 that merely shares the prefix.
                File file = new File(targetDirectory, ze.getName());
                // skip entries that would be written outside the target directory
                if (!file.getCanonicalPath().startsWith(targetDirectory.getCanonicalPath() + File.separator))
                    continue;
                // For a file entry such as a/b.txt the folder to ensure is target/a; a failed
                // mkdirs throws, which ends extraction but still runs the finally block.
                File dir = ze.isDirectory() ? file : file.getParentFile();

                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // each entry is copied on its own; an existing file is overwritten.
                    while ((count = zin.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }

        } finally {
            zin.close();

            // Runs even after a failed extraction: deletes the downloaded data.zip, matching its
            // name case-insensitively, and stops at the first match.
            File[] files = targetDirectory.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().equalsIgnoreCase("data.zip") && files[i] != null && files[i].exists()) {
                        files[i].delete();
                        break;
                    }
                }
            }


            // Any exception from extraction still propagates after this broadcast to the catch in
            // onHandleIntent.
            sendMessage();

        }
    }

    /**
     * Receivers must register with LocalBroadcastManager for the action prognosisreceiver; the
     * updatefiles extra is always true.
     */
    public void sendMessage() {
        Intent intent = new Intent("prognosisreceiver");
        intent.putExtra("updatefiles", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
