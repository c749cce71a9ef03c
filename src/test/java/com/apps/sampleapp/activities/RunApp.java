/*
 * Runs the real app under Robolectric against the server its resources name, with no mock. It
 * prints the profile screen, then, if there is at least one profile, the detail screen for the
 * first one. Each screen is printed once an alert appears or every image has loaded, or once
 * idleUntil gives up.
 */
package com.apps.sampleapp.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;

import com.apps.sampleapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start command (README): the app against the server that its settings name. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        GridView grid = print(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        if (grid.getChildCount() > 0) {
            // Robolectric only records the intent started by the tap, so the next line builds that
            // activity itself.
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            print(Robolectric.buildActivity(DashboardActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get());
        }
    }

    /** Waits for an alert or for every image to arrive, then prints the screen. */
    private static GridView print(Activity activity) throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.grid_vw_dashboard);
        // The regex matches an empty screen or any line still at the placeholder size. So "Asha
        // 48x48\n" keeps waiting, while all cells at real sizes or any alert stops it.
        DashboardActivityTest.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                || !DashboardActivityTest.screen(grid).matches("(?s)|.* 48x48\n.*"));
        String name = activity.getIntent().getStringExtra(DashboardActivity.EXTRA_NAME);
        // The header is Profiles without a name, otherwise the tapped name.
        System.out.print("== " + (name == null ? "Profiles" : name) + "\n" + DashboardActivityTest.screen(grid));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null) {
            System.out.println("Alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
        }
        return grid;
    }
}
