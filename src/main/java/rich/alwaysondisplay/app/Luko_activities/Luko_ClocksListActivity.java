/*
 * Activity that lists clock styles through ClocksAdapter and asks the user to confirm a chosen
 * style in a YES/NO dialog. YES hands the clock id to ClocksDialogOkListener; NO goes to
 * DialogCancelListener.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import adapters.ClocksAdapter;
import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;

public class Luko_ClocksListActivity extends AppCompatActivity {

    // UI list and backing data structures
    ListView listView;

    ClocksAdapter listAdapter;

    // Settings store
    SettingsStore settingsStore;

    // Confirm selection of clock style
    public void confirmSelection(int clockId) {
        // A new dialog is built on each call, so each tap gets its own listener holding that clock
        // id.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Confirm selection...");
        dialogBuilder.setMessage("Are you sure you want select this?");
        dialogBuilder.setPositiveButton("YES", new ClocksDialogOkListener(this, clockId));
        dialogBuilder.setNegativeButton("NO", new DialogCancelListener(this));
        dialogBuilder.show();
    }

    // Inflate clocks list layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById, which looks the list up inside it.
        setContentView(R.layout.fragment_clocks);

        // Init UI references
        listView = (ListView) findViewById(R.id.lv);

        // Init list variables
        settingsStore = new SettingsStore(this);

        // Populate list view
        listAdapter = new ClocksAdapter(this, 23);
        listView.setAdapter(listAdapter);
        // Item clicks go to ClocksItemClickListener, which is given this activity.
        listView.setOnItemClickListener(new ClocksItemClickListener(this));
    }
}
