/*
 * Shows the settings screen as a list of section headers and tappable rows, and carries out the
 * action each row stands for. getItemViewType decides per row whether a header or a detail layout
 * is inflated, and onBindViewHolder fills it from the SettingsData list. A click on a detail row
 * is dispatched on the row's identifier: it opens another screen, requests location permissions,
 * starts an email or store intent, or shows one of two dialogs. The country dialog stores the
 * chosen country and locale, applies the locale, then reloads city data in the background and,
 * after that, radar images. The video dialog fetches a stream URL asynchronously and plays it in a
 * VideoView.
 */
package com.solvefen.SettingsPackage.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Networking.RadarImageLoader;
import com.solvefen.QuickTutorialSlider.QuickTutorialSlider;
import com.solvefen.R;
import com.solvefen.SettingsPackage.LegalActivity;
import com.solvefen.SettingsPackage.Models.SettingsData;
import com.solvefen.SettingsPackage.SettingsActivity;
import com.solvefen.SettingsPackage.SubSettingsNew;
import com.solvefen.SettingsPackage.SubscriptionsNew;
import com.solvefen.SettingsPackage.UnitsActivity;
import com.solvefen.Utils.LogsAndToasts;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import vimeoextractor.OnVimeoExtractionListener;
import vimeoextractor.VimeoExtractor;
import vimeoextractor.VimeoVideo;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the same Activity as the activity field; it is used for inflating, resources and
     * starting screens, and the country and video dialogs reach the activity through it.
     */
    private Context mContext;
    private List<SettingsData> data;
    private MyApplication globals;
    /**
     * Kept as an Activity because ActivityCompat.requestPermissions needs one, not just a Context.
     */
    private Activity activity;

    //check variables
    int check = 0;

    //Constants
    private static final int HEADER = 0;
    private static final int DETAILS = 1;

    /**
     * The list is used directly, so row count and content follow whatever the caller later does to
     * it.
     */
    public SettingsAdapter(Activity context, List<SettingsData> list, MyApplication globals){
        mContext = context;
        this.activity = context;
        data = list;
        this.globals = globals;
    }

    /**
     * Rows flagged as headers get HEADER and all others DETAILS; onCreateViewHolder and
     * onBindViewHolder both branch on this value.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.get(position).isHeader()){
            return HEADER;
        } else {
            return DETAILS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER){
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.settingsheader, parent, false));
        } else {
            return new DetailsHolder(LayoutInflater.from(mContext).inflate(R.layout.settingsrow, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final int index;
        switch (holder.getItemViewType()){
            case HEADER:
                HeaderHolder headerHolder = (HeaderHolder)holder;
                index = position;
                String text = data.get(index).getText();
                headerHolder.header.setText(text);
                break;

            case DETAILS:

                DetailsHolder detailsHolder = (DetailsHolder)holder;
                index = position;
                String settingsText = data.get(index).getText();
                // The typeface is set in both branches because holders are recycled: a holder that
                // once showed the bold upgrade row would otherwise stay bold when it is rebound to
                // an ordinary row.
                if (settingsText.equalsIgnoreCase("Upgrade to PRO")) {
                    detailsHolder.details.setTypeface(null, Typeface.BOLD);
                }else {
                    detailsHolder.details.setTypeface(null, Typeface.NORMAL);
                }
                detailsHolder.details.setText(settingsText);
                // Visibility is likewise set in both directions so that a recycled holder never
                // keeps the divider state of its previous row.
                if (data.get(index).isLineVisible()){
                    detailsHolder.line.setVisibility(View.VISIBLE);
                } else {
                    detailsHolder.line.setVisibility(View.GONE);
                }

                break;

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class HeaderHolder extends RecyclerView.ViewHolder{
        TextView header;

        HeaderHolder(View itemView) {
            super(itemView);
            header = (TextView)itemView.findViewById(R.id.textviewheader);
        }
    }

    /**
     * Only detail rows respond to clicks; header rows have no listener.
     */
    public class DetailsHolder extends RecyclerView.ViewHolder {
        TextView details;
        View line;
        DetailsHolder(View itemView) {
            super(itemView);
            details = (TextView)itemView.findViewById(R.id.details);
            line = itemView.findViewById(R.id.lineView);

            // The listener is attached once per holder, not per bind, so the row it acts on is
            // looked up at click time from the holder's current binding position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The identifier is compared against enum constants; an identifier with no
                    // matching case does nothing.
                    switch (data.get(getBindingAdapterPosition()).getIdentifier()) {
                        case SUBSCRIPTION: {
                            Intent activity = new Intent(mContext, SubscriptionsNew.class);
                            mContext.startActivity(activity);
                        }
                        break;

                        case BASIC: {
                            Intent basicActivity = new Intent(mContext, SubSettingsNew.class);
                            mContext.startActivity(basicActivity);
                        }
                        break;

                        case UNITS: {
                            Intent unitsActivity = new Intent(mContext, UnitsActivity.class);
                            mContext.startActivity(unitsActivity);
                        }
                        break;

                        case COUNTRIES_DROPDOWN: {
                            CountryPopup();
                        }
                        break;

                        case PERMISSIONS_POPUP: {
                            // Request code 1 is what the hosting activity receives in its
                            // permission result callback for this request.
                            ActivityCompat.requestPermissions(activity, new String[]
                                    {Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                        }
                        break;

                        case SUPPORT: {
                            // ACTION_SENDTO with a mailto URI limits the chooser to apps that
                            // handle email, with the recipient and subject already filled in.
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                    "mailto", "support@mail.example", null));

                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Drive Weather Android Support");
                            mContext.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                        }
                        break;

                        case LEGAL: {
                            Intent legalActivity = new Intent(mContext, LegalActivity.class);
                            legalActivity.putExtra("value", 1);
                            mContext.startActivity(legalActivity);
                        }
                        break;

                        case ATMOS_WX: {
                            try {
                                // The market scheme opens the store listing; if no app can handle
                                // it, startActivity throws and the catch below ignores it, so the
                                // tap has no effect.
                                Intent viewIntent = new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://details?id=" + "com.atmosphereweather"));
                                mContext.startActivity(viewIntent);
                            } catch (Exception e) {

                            }
                        }
                        break;

                        case QUICKTUTORIALSLIDER: {
                            Intent intent = new Intent(mContext, QuickTutorialSlider.class);
                            mContext.startActivity(intent);
                        }
                        break;

                        case QUICKSTARTVIDEOGUIDE: {
                            VideoPopup();
                        }
                        break;

                    }
                }
            });
        }

    }

    /**
     * Builds and shows the country picker dialog, preselects the current country, and on a real
     * user choice saves the country and locale, switches the app locale and starts reloading
     * location data.
     */
    private void CountryPopup() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.countries_drop_down_popup, null);

        dialogBuilder.setCancelable(true);
        dialogBuilder.setView(dialogView);

        final AlertDialog alert = dialogBuilder.create();

        // The dialog is shown before its views are looked up and wired; the views come from
        // dialogView, which already exists after inflation.
        alert.show();

        //objects
        ImageView dismissDialog = dialogView.findViewById(R.id.dismissPopUp);

        final Spinner countrySpinner = dialogView.findViewById(R.id.countrySpinner);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext,
                R.array.countries, R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        countrySpinner.setAdapter(adapter);

        //Display current country
        String country = mContext.getString(R.string.us);
        final PreferenceManager pref = PreferenceManager.getInstance(mContext);
        // The saved country name is the default preselection; SAVED_COUNTRY and SAVED_LOCALE both
        // come back as "NONE" until a country has been chosen once.
        country = pref.getPrefString(Constants.SAVED_COUNTRY, "NONE");
        String locCntry = pref.getPrefString(Constants.SAVED_LOCALE, "NONE");

        // With no saved locale the device country decides: "gb" or "uk" selects the UK entry, "us"
        // the US entry, "ca" or "canada" the Canada entry, compared without regard to case.
        if (locCntry.equalsIgnoreCase("NONE")) {
            if (globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("gb")||
                    globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("uk")) {
                country = mContext.getString(R.string.uk);
            }else if (globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("us")){
                country = mContext.getString(R.string.us);
            }else if (globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("ca")||
                    globals.getDeviceCountry().toLowerCase().equalsIgnoreCase("canada")){
                country = mContext.getString(R.string.ca);
            }else {
                // For any other device country only a toast is shown, and country keeps the value
                // read from SAVED_COUNTRY.
                Toast.makeText(mContext,
                        "The app currently works only in UK, US, or Canada",
                        Toast.LENGTH_SHORT).show();
            }
        }

        final String finalCountry = country;
        final String [] countries = mContext.getResources().getStringArray(R.array.countries);
        // countries and countrycodes are read by the same spinner position, so the two resource
        // arrays must list the same countries in the same order.
        final String [] countrycodes = mContext.getResources().getStringArray(R.array.country_code);

        // adapter.getPosition matches the stored name against the countries array entries exactly.
        if (finalCountry != null)
            countrySpinner.setSelection(adapter.getPosition(finalCountry));

        // check is a field shared by every dialog this adapter opens, so it is reset here;
        // otherwise a second dialog would treat its first callback as a user choice.
        check = 0;

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {

                // The spinner reports its initial selection once after being set up; that first
                // callback only raises check to 1 and is skipped, so only the following
                // selections, which come from the user, change settings.
                if (++check > 1) {

                    // getIndex finds the position of the chosen name, without regard to case, and
                    // selects it again.
                    countrySpinner.setSelection(getIndex(countrySpinner, countries[position]));

                    String locale = countrycodes[position];
                    // The country code becomes the language of the new Locale, which is set as the
                    // JVM default and written into the resources configuration so that later
                    // resource lookups use it.
                    Locale myLocale = new Locale(locale);
                    Locale.setDefault(myLocale);
                    Configuration config = new Configuration();
                    config.locale = myLocale;

                    mContext.getResources().updateConfiguration(config,
                            mContext.getResources().getDisplayMetrics());

                    String country = countries[position];
                    // Both values are saved so the next dialog preselects this country and skips
                    // the device-country fallback.
                    pref.savePrefString(Constants.SAVED_LOCALE, locale);//save preference
                    pref.savePrefString(Constants.SAVED_COUNTRY, country);//save preference

                    // The search country is updated before GetJson starts on the thread pool, so
                    // the city reload and the radar download that follows it run after the new
                    // country is in place.
                    globals.setSearchCountry(locale);

                    //new JSON at right location
                    new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    //Country changed
                    SettingsActivity.setFlag(true);
                    // Both the SettingsActivity flag and this preference record that the country
                    // changed.
                    pref.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the spinner goes back to the country preselected when the
                // dialog opened.
                countrySpinner.setSelection(getIndex(countrySpinner, finalCountry));
            }
        });

        //Dismiss
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

    }


    /**
     * Shows a dialog that fetches the quick start video's stream URL and plays it. A tap on the
     * video toggles the controls frame, and each size change of the video places a fresh
     * MediaController in that frame.
     */
    private void VideoPopup() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.popup_video, null);

        dialogBuilder.setCancelable(true);
        dialogBuilder.setView(dialogView);

        final AlertDialog alert = dialogBuilder.create();

        // A color value of 0 is fully transparent, so only the inflated layout is visible around
        // the video.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        alert.show();

        //objects
        ImageView dismissDialog = dialogView.findViewById(R.id.dismissPopUp);
        ImageView dismissDialogBack = dialogView.findViewById(R.id.dismissPopUpBack);

        final VideoView videoView = dialogView.findViewById(R.id.videoview);
        final TextView videoTitle = dialogView.findViewById(R.id.videoTitle);
        final FrameLayout controllerFrame = dialogView.findViewById(R.id.videoViewWrapper);

        videoView.setVisibility(View.VISIBLE);
        // This first controller is anchored to the video; after playback is prepared, size-change
        // callbacks replace it with controllers hosted inside controllerFrame.
        MediaController mediaController = new MediaController(mContext);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        try {

            // The fetch is asynchronous; the dialog finishes setting up its listeners immediately,
            // and playback begins only in onSuccess.
            VimeoExtractor.getInstance().fetchVideoWithURL(Constants.VIMEO_URL, null, new OnVimeoExtractionListener() {
                @Override
                public void onSuccess(final VimeoVideo video) {
                    // Only the stream stored under the "360p" key is played; if the video has no
                    // such stream, hdStream is null.
                    final String hdStream = video.getStreams().get("360p");
                    try {
                        ((SettingsActivity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The title replaces the layout's text only when it is
                                        // non-empty.
                                        String textVal = video.getTitle();
                                        if(textVal!=null&&!textVal.isEmpty()){
                                            videoTitle.setText(textVal);
                                        }

                                        // Views may only be touched on the UI thread, which is why
                                        // the title, path and start calls are posted through
                                        // runOnUiThread; this needs mContext to be a
                                        // SettingsActivity.
                                        videoView.setVideoPath(hdStream);
                                        videoView.requestFocus();
                                        videoView.start();
                                    }
                                });
                    } catch (Exception e) {
                        LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {

                    ((SettingsActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a failed fetch the user only sees a toast; the dialog stays open
                            // with nothing playing.
                            Toast.makeText(mContext, "try again!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

            });
        }catch(Exception e){
            LogsAndToasts.showLogE("iissue", e.getLocalizedMessage());

        }

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hidden frame is shown and hidden again 2500 ms later; a visible frame is
                // hidden at once.
                if (controllerFrame.getVisibility()==View.GONE ||
                        controllerFrame.getVisibility()== View.INVISIBLE){
                    controllerFrame.setVisibility(View.VISIBLE);

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            controllerFrame.setVisibility(View.INVISIBLE);
                        }
                    }, 2500);
                }else {
                    controllerFrame.setVisibility(View.INVISIBLE);
                }
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // The video size is known only once playback is under way, so the controller is
                // rebuilt from this callback instead of from onPrepared.
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

                    @Override

                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

                        MediaController mediaController = new MediaController(mContext);

                        videoView.setMediaController(mediaController);

                        // After anchoring, the controller is moved out of its current parent into
                        // controllerFrame, so the controls draw inside the dialog layout.
                        mediaController.setAnchorView(videoView);
                        ((ViewGroup) mediaController.getParent()).removeView(mediaController);

                        controllerFrame.addView(mediaController);
                        mediaController.setVisibility(View.VISIBLE);

                        Handler handler = new Handler();
                        // The frame, not the controller, is hidden 1500 ms later; a tap on the
                        // video shows it again.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                controllerFrame.setVisibility(View.INVISIBLE);
                            }
                        }, 1500);

                    }

                });

                // Playback starts once the player is prepared, whether or not onSuccess already
                // called start.
                videoView.start();
            }
        });

        //Dismiss
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

        // The back control closes the dialog the same way the dismiss control does.
        dismissDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });



    }

    //Get spinner index
    private int getIndex(Spinner spinner, String myString){
        // Linear search without regard to case; when no item matches, position 0 is returned, so
        // the first entry gets selected.
        for (int i=0; i<spinner.getCount(); i++){
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)){
                return i;
            }
        }
        return 0;
    }

    /**
     * Reloads the city list and, once that finishes, downloads radar images; it is started after a
     * country change.
     */
    private class GetJson extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Runs off the UI thread. If the asset text is not valid JSON, the error is logged
                // and setCitiesJson is not called.
                globals.setCitiesJson(new JSONArray(globals.loadJSONFromAsset()));
            } catch (JSONException e) {
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            
            //Download new images
            RadarImageLoader radarImageLoader = new RadarImageLoader(mContext, globals);
            // onPostExecute runs on the UI thread after doInBackground returns, so the download
            // starts only after the city list has been parsed or has failed to parse.
            radarImageLoader.downloadImagesWithTimeStamp();//Loads Data
        }
    }

    //Settings Applied
    private void settingsApplied() {
    }
}
