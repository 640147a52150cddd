/*
 * Shows a scrolling legend of weather codes as one flat list split into three sections: Wx Icons,
 * Modifiers and Examples. onCreate only inflates the layout and calls initViews. initViews wires
 * the back and circle buttons to onClick, then calls populateWxIconsData, which builds the rows
 * and attaches them to a vertical RecyclerView through WxIconsAdapter. Example rows also carry a
 * list of WxIcon objects produced by sample, which calls generate once per example. The example
 * order in sample must match the indices read back in populateWxIconsData.
 */
package com.solvefen.SettingsPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.MapView.MapActivity;
import com.solvefen.Models.WxIcon;
import com.solvefen.R;
import com.solvefen.SettingsPackage.Adapters.WxIconsAdapter;
import com.solvefen.SettingsPackage.Models.WxIconsData;

import java.util.ArrayList;
import java.util.List;

public class WxIconLegend extends AppCompatActivity implements View.OnClickListener {

    private ImageView back, circleView;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is filled only by populateWxIconsData, which appends rows without clearing
     * the list first.
     */
    private List<WxIconsData> wxIconsData = new ArrayList<>();
    WxIconsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_icon_legend);

        // List population also happens inside initViews, so the whole legend is built
        // synchronously during onCreate.
        initViews();
    }

    private void initViews() {
        back = findViewById(R.id.back);
        circleView = findViewById(R.id.circleview);
        recyclerView = findViewById(R.id.recyclerView);

        back.setOnClickListener(this);
        circleView.setOnClickListener(this);

        populateWxIconsData();
    }

    private void populateWxIconsData() {
        // Built first so the Examples rows below can pick their icon lists by index.
        List<List<WxIcon>> wxIcon = sample();

        // A row with true as the first argument and an empty code and description is a section
        // header. Each following false row repeats the section name and supplies a code, its
        // description and a null icon list.
        wxIconsData.add(new WxIconsData(true, "Wx Icons", "", "", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "-DZ", "Lt Drizzle", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "DZ", "Drizzle", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "+DZ", "Hvy Drizzle", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "-RA", "Lt Rain", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "RA", "Rain", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "+RA", "Hvy Rain", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "-SN", "Lt Snow", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "SN", "Snow", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "+SN", "Hvy Snow", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "-SHRA", "Lt Rain Shower", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "SHRA", "Rain Shower", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "+SHRA", "Hvy Rain Shower", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "-SHSN", "Lt Snow Shwr", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "SHSN", "Snow Showers", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "+SHSN", "Hvy Snow Shwr", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "-SHDZ", "Lt Drizzle Shwr", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "SHDZ", "Drizzle Shwr", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "+SHDZ", "Hvy Drizzle Shwr", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "BR", "Mist", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "FG", "Fog", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "MIFG", "Shallow Fog", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "TS", "Thunderstorm", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "SQ", "Squall Line", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "-SG", "Lt Snow Grains", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "SG", "Snow Grains", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "+SG", "Hvr Snow Grains", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "GR", "Large Hail", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "GS", "Small Hail", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "IC", "Ice Crystals", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "PL", "Ice Pellets", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "DU", "Widespread Dust", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "SA", "Sand", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "SS", "Sand Storm", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "DS", "Dust Storm", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "FU", "Smoke", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "HZ", "Haze", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "PO", "Dust/Sand Whirls", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "PY", "Spray", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "VA", "Volcanic Ash", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "FC", "Funnel Cloud", null));
        wxIconsData.add(new WxIconsData(false, "Wx Icons", "UP", "Unknown Precipitation", null));

        // Modifier codes appear joined to weather codes in the Examples rows below, such as FZ in
        // FZRA and VC in FZFGVC.
        wxIconsData.add(new WxIconsData(true, "Modifiers", "", "", null));
        wxIconsData.add(new WxIconsData(false, "Modifiers", "VC", "Vicinity", null));
        wxIconsData.add(new WxIconsData(false, "Modifiers", "BL", "Blowing", null));
        wxIconsData.add(new WxIconsData(false, "Modifiers", "FZ", "Freezing", null));
        wxIconsData.add(new WxIconsData(false, "Modifiers", "BC", "Patches", null));

        // Example rows leave the description empty and carry an icon list instead. Indices 0 to 8
        // must stay aligned with the order in which sample adds them, and a tenth lookup would
        // throw IndexOutOfBoundsException because sample returns nine lists.
        wxIconsData.add(new WxIconsData(true, "Examples", "", "", null));
        wxIconsData.add(new WxIconsData(false, "Examples", "BR VCSH", "", wxIcon.get(0)));
        wxIconsData.add(new WxIconsData(false, "Examples", "-RA VCTS", "", wxIcon.get(1)));
        wxIconsData.add(new WxIconsData(false, "Examples", "FZRA", "", wxIcon.get(2)));
        wxIconsData.add(new WxIconsData(false, "Examples", "BLSN", "", wxIcon.get(3)));
        wxIconsData.add(new WxIconsData(false, "Examples", "-SHSN BR", "", wxIcon.get(4)));
        wxIconsData.add(new WxIconsData(false, "Examples", "BR HZ", "", wxIcon.get(5)));
        wxIconsData.add(new WxIconsData(false, "Examples", "FG VCSH", "", wxIcon.get(6)));
        wxIconsData.add(new WxIconsData(false, "Examples", "-RASN BR", "", wxIcon.get(7)));
        wxIconsData.add(new WxIconsData(false, "Examples", "BR FZFGVC", "", wxIcon.get(8)));

        // The adapter and the vertical LinearLayoutManager are attached only after the list is
        // complete.
        adapter = new WxIconsAdapter(WxIconLegend.this, wxIconsData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in initViews reach here; any other id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.circleview:
                // Opens the map, then finishAffinity closes this screen together with the
                // activities below it in the task that share its affinity.
                startActivity(new Intent(WxIconLegend.this, MapActivity.class));
                finishAffinity();
                break;
        }
    }

    /**
     * Builds one WxIcon per element of left, taking its icon text from the space-separated token
     * of label2 at the same index. label2 needs at least left.length tokens, or the lookup throws
     * ArrayIndexOutOfBoundsException. For label2 "BR SHRA" and a two-element left array, the
     * result holds icons "BR" and "SHRA".
     */
    private List<WxIcon> generate(String label1, boolean[] left, String label2, boolean[] middle, boolean[] right){
        List<WxIcon> wxIcons = new ArrayList<>();
        // Splitting on a single space keeps every other character, so "-RA:-SN BR" yields
        // "-RA:-SN" and "BR".
        String[] icons = label2.split(" ");

        for (int i = 0; i < left.length; i++){
            WxIcon wxIcon = new WxIcon();
            wxIcon.setIcons(icons[i]);
            wxIcons.add(wxIcon);
        }

        return wxIcons;
    }

    /**
     * Returns nine lists in the fixed order that populateWxIconsData reads them. Each example's
     * displayed label is passed as the first argument, while the icons come from the third, so "BR
     * VCSH" is drawn with BR and SHRA icons.
     */
    private List<List<WxIcon>> sample(){
        List<List<WxIcon>> icons = new ArrayList<>();

        List<WxIcon> ex1 = generate("BR VCSH", new boolean[]{false, true}, "BR SHRA", new boolean[]{false, false}, new boolean[]{false, false});
        icons.add(ex1);
        List<WxIcon> ex2 = generate("-RA VCTS", new boolean[]{false, true}, "-RA TS", new boolean[]{false, false}, new boolean[]{false, false});
        icons.add(ex2);
        // Single-token examples pass one-element arrays and so get exactly one icon: "FZRA" yields
        // a single "+RA" icon.
        List<WxIcon> ex3 = generate("FZRA", new boolean[]{false}, "+RA", new boolean[]{true}, new boolean[]{false});
        icons.add(ex3);
        List<WxIcon> ex4 = generate("BLSN", new boolean[]{false}, "SN", new boolean[]{false}, new boolean[]{true});
        icons.add(ex4);
        List<WxIcon> ex5 = generate("-SHSN BR", new boolean[]{false, false}, "-SHSN BR", new boolean[]{false, false}, new boolean[]{false, false});
        icons.add(ex5);
        List<WxIcon> ex6 = generate("BR HZ", new boolean[]{false, false}, "BR HZ", new boolean[]{false, false}, new boolean[]{false, false});
        icons.add(ex6);
        List<WxIcon> ex7 = generate("FG VCSH", new boolean[]{false, true}, "FG SHRA", new boolean[]{false, false}, new boolean[]{false, false});
        icons.add(ex7);
        List<WxIcon> ex8 = generate("-RASN BR", new boolean[]{false, false}, "-RA:-SN BR", new boolean[]{false, false}, new boolean[]{false, false});
        icons.add(ex8);
        List<WxIcon> ex9 = generate("BR FZFGVC", new boolean[]{false, true}, "BR FG", new boolean[]{false, true}, new boolean[]{false, false});
        icons.add(ex9);

        return icons;
    }
}
