/*
 * Downloads a set of eight radar frame images for the current search country into app storage,
 * then tells listeners through a local broadcast. downloadImagesWithTimeStamp is the entry point:
 * it throttles repeat calls, wipes old frames through cleanRadar, and then calls
 * downloadMapImages. That method builds the name and URL lists and starts DownloadFileFromURL on
 * the thread pool. makeRadarImageNames also sets countryUS and mainFileName, which later steps
 * read, so it must run before the task's onPreExecute filters the lists. The radar-downloading
 * flag on the application object is raised before the task starts and cleared in onPostExecute.
 */
package com.solvefen.Networking;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Helpers.Obfuscate;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class RadarImageLoader {


    MyApplication globals;

    Context context;
    // Making global variables
    List<String> radarImagesNames = new ArrayList<>();
    String mainFileName = "";
    List<String> currentFileName = new ArrayList<>();
    List<String> currentImagePaths = new ArrayList<>();
    ArrayList<Long> list = new ArrayList<>();
    File[] filesToDelete;
    List<String> filesAlreadyDownloaded = new ArrayList<>();
    /**
     * Set by makeRadarImageNames; removeDuplicates reads it to decide which entries to drop.
     */
    Boolean countryUS = true;
    PreferenceManager preferenceManager;

    public RadarImageLoader(Context context, MyApplication globalVariable) {
        this.context = context;
        globals = globalVariable;
        preferenceManager = PreferenceManager.getInstance(context);
    }

    /**
     * The codes "us", "ca" and "caus" get "us" frames, compared ignoring case. They are full-size
     * when checkSubscrptionAccess() is above 0, and the ".sm" set otherwise. Any other country
     * gets the eight "uk" frames. For example, "CA" with no access gives us.0.sm.png to
     * us.7.sm.png and sets mainFileName to "us".
     */
    public ArrayList<String> makeRadarImageNames() {
        ArrayList<String> names = new ArrayList<>();
        if (globals.getSearchCountry().equalsIgnoreCase("us") || globals.getSearchCountry().equalsIgnoreCase("ca") || globals.getSearchCountry().equalsIgnoreCase("caus")) {
                countryUS = true;
                mainFileName = "us";
                if (globals.checkSubscrptionAccess() > 0) {

                    names.add("us.0.png");
                    names.add("us.1.png");
                    names.add("us.2.png");
                    names.add("us.3.png");
                    names.add("us.4.png");
                    names.add("us.5.png");
                    names.add("us.6.png");
                    names.add("us.7.png");
                } else {
                    names.add("us.0.sm.png");
                    names.add("us.1.sm.png");
                    names.add("us.2.sm.png");
                    names.add("us.3.sm.png");
                    names.add("us.4.sm.png");
                    names.add("us.5.sm.png");
                    names.add("us.6.sm.png");
                    names.add("us.7.sm.png");
                }

        } else {
            names.add("uk.0.png");
            names.add("uk.1.png");
            names.add("uk.2.png");
            names.add("uk.3.png");
            names.add("uk.4.png");
            names.add("uk.5.png");
            names.add("uk.6.png");
            names.add("uk.7.png");
            countryUS = false;
            mainFileName = "uk_";
        }
        return names;
    }

    /**
     * Returns without doing anything when offline. It also returns when the last radar update was
     * under 500 of getNow's units ago and the country-updated preference is true. With a last
     * update of 1000 and a now of 1300, the difference of 300 skips the download only if that
     * preference is set. Otherwise old frames are removed before the downloading flag is raised.
     */
    public void downloadImagesWithTimeStamp() {
        boolean isUpdateBroadcastForCountryCallef = preferenceManager.getPrefBoolean("COUNTRY_UPDATED_BROADCAST",false);
        if (!globals.haveNetworkConnection()) {
            return;
        }

        long nowsec = globals.getNow();
        if((nowsec - globals.getLastRadarUpdate() < 500) && isUpdateBroadcastForCountryCallef){
            return;
        }
        cleanRadar();//empty the names ArrayList and call removedrecursive to remove all old image files before new files download begin
        globals.setRadarDownloading(true);
        downloadMapImages();

    }

    /**
     * Rebuilds the parallel lists currentImagePaths and currentFileName, then decides which stored
     * files to keep.
     */
    private void downloadMapImages() {
        currentImagePaths.clear();
        currentFileName.clear();

        //Add image Names in radarImagesNames ArrayList
        radarImagesNames = makeRadarImageNames();
        for (int i = 0; i < radarImagesNames.size(); i++) {
            String imageName = radarImagesNames.get(i);
            new Obfuscate().decrypt(Constants.chartBaseUrl);
            // a local stand-in server, when set, serves the frames
            String imageLocation = (APIHandler.localServer() != null ? APIHandler.localServer() : "https://chart.radar-host.example/") + imageName;
            // Path and name are appended together, so position i in both lists refers to one
            // frame; the task's loop depends on this pairing.
            currentImagePaths.add(imageLocation);
            currentFileName.add(imageName);
        }
        String us = context.getResources().
                getResourceName(R.string.us_locale);
        File usFileName = new File(context.getFilesDir() + File.separator + "radar" + File.separator + us);
        String uk = context.getResources().
                getResourceName(R.string.uk_locale);
        File ukFileName = new File(context.getFilesDir() + File.separator + "radar" + File.separator + uk);

        // For the us group both stored folders are deleted first; deleteRecursive always returns
        // true, so the task always starts from here.
        if (mainFileName.equalsIgnoreCase("us")) {
            if(deleteRecursive(usFileName) && deleteRecursive(ukFileName)){
                new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else {
            // For other countries the stored files are compared to the new names. Unmatched files
            // go into filesToDelete for removal after the download, and matches go into
            // filesAlreadyDownloaded so the task can skip them. Each folder scan builds fresh
            // collections, so when the uk folder lists files its results replace those from the us
            // folder.
            File[] files = usFileName.listFiles(); //get files name from us folder
            if (files != null) {
                filesToDelete = new File[files.length];
                filesAlreadyDownloaded = new ArrayList<>();
                for (int i = 0; i < files.length; i++) {
                    String name = files[i].getName();
                    if (!currentFileName.contains(name)) {
                        filesToDelete[i] = files[i];
                    } else {
                        filesAlreadyDownloaded.add(name);
                    }
                }
            }
            File[] ukfiles = ukFileName.listFiles(); // get files name from uk folder
            if (ukfiles != null) {
                filesToDelete = new File[ukfiles.length];
                filesAlreadyDownloaded = new ArrayList<>();
                for (int i = 0; i < ukfiles.length; i++) {
                    String name = ukfiles[i].getName();
                    if (!currentFileName.contains(name)) {
                        filesToDelete[i] = ukfiles[i];
                    } else {
                        filesAlreadyDownloaded.add(name);
                    }
                }
            }

            new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

        // Records when the task was started, not when it finished, so the 500-unit throttle counts
        // from this point.
        globals.setLastRadarUpdate(globals.getNow());
    }

    /**
     * Deduplicates through a HashSet, which loses order, then keeps only entries for the current
     * side. With countryUS true, anything containing "uk" or "gb" is dropped; otherwise anything
     * containing "us" is dropped. The input list is emptied and a new sorted list is returned.
     * Each path is one common base plus its name, so sorting names and paths separately keeps them
     * aligned by index as long as the filter removes the same frames from both.
     */
    private List<String> removeDuplicates(List<String> items) {
        // Create a new HashSet
        HashSet<String> set = new HashSet<>();
        // Add the elements to set
        set.addAll(items);

        /* Clear the list */
        items.clear();

        items.addAll(set);
        List<String> arrayList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (countryUS) {
                    if (!items.get(i).contains("uk") && !items.get(i).contains("gb")) {
                        arrayList.add(items.get(i));
                    }
                } else {
                    if (!items.get(i).contains("us")) {
                        arrayList.add(items.get(i));
                    }
                }
            }
        items.clear();
        Collections.sort(arrayList);
        return arrayList;

    }

    /**
     * Downloads every frame in currentImagePaths to files under radar/us or radar/gb in the
     * background, recording failures per frame instead of stopping.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        String url = "";
        List<String> notDownloadedImagesPath = new ArrayList<>();
        List<String> notDownloadedImagesName = new ArrayList<>();
        int imagesCount = 0;

        /**
         * Before starting background thread
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            imagesCount = 0;

            // Runs on the main thread before doInBackground, so both lists are deduplicated,
            // filtered and sorted before any index is read.
            currentFileName = removeDuplicates(currentFileName);
            currentImagePaths = removeDuplicates(currentImagePaths);
            notDownloadedImagesPath = new ArrayList<>();
            notDownloadedImagesName = new ArrayList<>();

        }

        /**
         * Downloading file in background thread
         */

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            for (int i = 0; i < currentImagePaths.size(); i++) {
                // Frames already on disk are skipped only for countries outside us, ca and caus;
                // filesAlreadyDownloaded is filled only in the non-us branch of downloadMapImages.
                if (filesAlreadyDownloaded.contains(currentFileName.get(i))) {
                    if (!globals.getSearchCountry().equalsIgnoreCase("us") && !globals.getSearchCountry().equalsIgnoreCase("ca") && !globals.getSearchCountry().equalsIgnoreCase("caus"))
                        continue;
                }
                try {
                    URL url = new URL(currentImagePaths.get(i));
                    URLConnection connection = url.openConnection();
                    url = connection.getURL();

                    connection.connect();
                    int fileLength = connection.getContentLength();

                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream(), 16384);
                    // Frames for any country outside the us group are saved in the "gb" folder.
                    String locale = "gb";
                    if (globals.getSearchCountry().equalsIgnoreCase("us") || globals.getSearchCountry().equalsIgnoreCase("ca") || globals.getSearchCountry().equalsIgnoreCase("caus")) {
                        locale = "us";
                    }
                    File mydir = new File(context.getFilesDir() + File.separator + "radar" + File.separator + locale);
                    if (!mydir.exists()) {
                        mydir.mkdir();

                    }

                    // Output stream to write file
                    File saveImage = new File(context.getFilesDir() + File.separator + "radar" + File.separator + locale + File.separator + currentFileName.get(i));
                    // mkdirs also creates the radar parent folder, which the single-level mkdir
                    // above cannot create.
                    if (!saveImage.exists()) {
                        saveImage.getParentFile().mkdirs();
                        saveImage.createNewFile();
                    }
                    OutputStream output = new FileOutputStream(saveImage);
                    try {
                        byte[] data = new byte[1024];

                        long total = 0;

                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            // After this onProgressUpdate will be called
                            publishProgress((int) ((total * 100) / fileLength));

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();
                    } finally {
                        // closing streams
                        output.close();
                        input.close();
                    }
                    // Counts only frames that finished writing without an exception.
                    imagesCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsAndToasts.showLogI("---!", "images download exception = " + e.getLocalizedMessage());
                    // The size checks guard the lookups, so a failed frame is recorded by name and
                    // path only when each index exists.
                    if (currentFileName.size() > i)
                        notDownloadedImagesName.add(currentFileName.get(i));
                    if (currentImagePaths.size() > i)
                        notDownloadedImagesPath.add(currentImagePaths.get(i));
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(String file_url) {
            // Runs on the main thread after every frame has been tried; the flag is cleared
            // however many frames failed.
            globals.setRadarDownloading(false);

            // Stale files are removed only after the new set has downloaded. Entries for files
            // that matched a new name stay null and are skipped.
            if (filesToDelete != null)
                for (int i = 0; i < filesToDelete.length; i++) {
                    if (filesToDelete[i] != null) {
                        if (filesToDelete[i].exists()) {
                            filesToDelete[i].delete();
                        }
                    }
                }
            if (notDownloadedImagesName != null && notDownloadedImagesName.size() > 0) {
                for (int i = 0; i < notDownloadedImagesName.size(); i++) {
                }
            }

            LogsAndToasts.showLogI("---!", "sending broadcast ");
            // Always sends true, even when some frames failed.
            sendMessage(true);

        }
    }

    // Notify listeners that the radar files were updated
    private void sendMessage(boolean show) {
        // LocalBroadcastManager delivers only within this app's process, to receivers registered
        // for the "radarreceiver" action.
        Intent intent = new Intent("radarreceiver");
        intent.putExtra("updatefiles", show);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * downloadImagesWithTimeStamp calls this before every download, so no frames from an earlier
     * country remain under radar/us, radar/uk or radar/gb.
     */
    public void cleanRadar() {
        radarImagesNames.clear();
        currentFileName.clear();
        currentImagePaths.clear();
        File usFileName = new File(globals.getFilesDir() + File.separator + "radar" + File.separator + "us");
        File ukFileName = new File(globals.getFilesDir() + File.separator + "radar" + File.separator + "uk");
        File gbFileName = new File(globals.getFilesDir() + File.separator + "radar" + File.separator + "gb");
        deleteRecursive(usFileName);
        deleteRecursive(ukFileName);
        deleteRecursive(gbFileName);
    }

    /**
     * Deletes children first because File.delete removes a directory only when it is empty.
     * Returns true whatever delete reports; a missing file just makes delete return false.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
            return true;

    }
}
