/*
 * Displays the legal text held by the application object and records in preferences whether the
 * user accepted it. The launching intent's "value" extra decides what acceptance does. With 1, the
 * screen just closes. With any other value, including the default 0 when the extra is missing, it
 * opens the map screen and closes itself. Declining keeps the user here and shows a dialog saying
 * agreement is required.
 */
package com.solvefen.SettingsPackage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.MapView.MapActivity;
import com.solvefen.R;

public class LegalActivity extends AppCompatActivity  {
    private Button agree;
    private Button disagree;
    PreferenceManager preferenceManager;
    /**
     * Copy of the intent extra "value", or 0 when the extra is absent.
     */
    int value;
    TextView legalTextView;
    private RelativeLayout loaderViewCircle;
    private MyApplication globals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        preferenceManager = PreferenceManager.getInstance(this);
        globals= (MyApplication) getApplication();
        value = getIntent().getIntExtra("value", 0);
        initViews();
        preferenceManager.getPrefString("key","").length();


    }

    private void initViews() {
        agree = findViewById(R.id.agree);
        disagree = findViewById(R.id.disagree);
        legalTextView = findViewById(R.id.legalText);
        loaderViewCircle = findViewById(R.id.loaderViewCircle);
        // Whatever the application object's legal text field holds when this screen is created is
        // what gets shown.
        legalTextView.setText(globals.legalText);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing false for the first-time flag marks the agreement as accepted. It is
                // written before the branch, so both exit paths keep it.
                preferenceManager.savePrefBoolean(Constants.LEGALFIRSTTIME, false);
                if (value == 1) {
                    finish();
                } else {
                    Intent  intent= new Intent(LegalActivity.this,MapActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores true, so the first-time flag stays set and the user is not
                // recorded as having agreed.
                preferenceManager.savePrefBoolean(Constants.LEGALFIRSTTIME, true);
                AlertDialog.Builder dialog = new AlertDialog.Builder(LegalActivity.this);
                dialog.setCancelable(true);
                dialog.setTitle("Disagree");
                dialog.setMessage("In order to use this app you must agree to the licence agreement.");
              // The OK listener is empty, so the click only runs the dialog's default dismissal
              // and leaves the user on this screen.
              dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
                // The dialog's buttons are available once show() has run, which is why the styling
                // comes after that call.
                Button ba = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ba.setTextColor(Color.BLACK);
                // The cast assumes the dialog lays out its buttons in a LinearLayout. Centring is
                // done by setting gravity on those params and reapplying them.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ba.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                ba.setLayoutParams(layoutParams);
            }
        });
    }
}
