/*
 * Shows a grid of rows: the top-level profiles, or the images for one name when the intent carries
 * EXTRA_NAME. It draws what SavedUtils holds for that view at once, then replaces it with the
 * result of a Parse query made through Retrofit. A successful reply is saved before it is shown;
 * profiles are also stamped with a date. A failed reply leaves the saved rows in place and raises
 * an alert quoting the last saved date. Tapping a cell starts another instance of this same
 * activity for that cell's name, so one class serves both levels.
 */
package com.apps.sampleapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.apps.sampleapp.R;
import com.apps.sampleapp.adapters.DashboardGridAdapter;
import com.apps.sampleapp.model.ImagesCountResponse;
import com.apps.sampleapp.model.ImagesResultsModel;
import com.apps.sampleapp.utils.ImageTemplateAlertDialog;
import com.apps.sampleapp.utils.SavedUtils;
import com.apps.sampleapp.webservice.ApiCalls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Launcher: the profiles, or with the name extra that name's images; first as saved, then as loaded. */
public class DashboardActivity extends Activity {

    /**
     * Intent key for the row name; when it is absent, the activity works in profile mode for both
     * the cache and the request.
     */
    public static final String EXTRA_NAME = "name";

    /**
     * Handed to the adapter and only ever refilled in place by showImages, never reassigned.
     */
    private List<ImagesResultsModel> imagesList = new ArrayList<>();
    private DashboardGridAdapter dashboardGridAdapter;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Must run before any SavedUtils read below, including the cached list drawn a few lines
        // later.
        SavedUtils.initWithApplicationContext(this);
        // Null for the launcher start, which selects the profile list, the profile cache and
        // GetProfiles.
        name = getIntent().getStringExtra(EXTRA_NAME);

        GridView gridView = (GridView) findViewById(R.id.grid_vw_dashboard);
        dashboardGridAdapter = new DashboardGridAdapter(this, imagesList);
        gridView.setAdapter(dashboardGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the same activity one level down: the tapped row's name becomes
                // EXTRA_NAME, so in the test tapping Bela queries classes/Bela.
                Intent intent = new Intent(DashboardActivity.this, DashboardActivity.class);
                intent.putExtra(EXTRA_NAME, dashboardGridAdapter.getItem(position).getName());
                startActivity(intent);
            }
        });

        // Cached rows are drawn before the request, so the grid is not empty while it runs and
        // still holds them if it fails.
        showImages(name == null ? SavedUtils.getImagesList() : SavedUtils.getDetailImagesList(name));

        // The base URL, application id and REST key all come from string resources, which is how
        // the tests redirect the client to a local server.
        ApiCalls apiCalls = new Retrofit.Builder().baseUrl(getString(R.string.parse_server_url))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiCalls.class);
        String applicationId = getString(R.string.parse_application_id);
        String restApiKey = getString(R.string.parse_rest_api_key);
        Call<ImagesCountResponse> call = name == null ? apiCalls.GetProfiles(applicationId, restApiKey)
                : apiCalls.GetImages(applicationId, restApiKey, name);
        // Asynchronous; on Android, Retrofit delivers these callbacks on the main thread, so they
        // may touch the adapter.
        call.enqueue(new Callback<ImagesCountResponse>() {
            @Override
            public void onResponse(Call<ImagesCountResponse> call, Response<ImagesCountResponse> response) {
                // A non-2xx status takes the same path as a network error, with a null throwable,
                // so the cache is left as it was.
                if (!response.isSuccessful()) {
                    onFailure(call, null);
                    return;
                }
                List<ImagesResultsModel> results = response.body().getResults();
                if (name == null) {
                    SavedUtils.setImagesList(results);
                    // Only the profile list gets a date: four-digit year, then two-digit month and
                    // day, with Locale.US so the digits stay ASCII.
                    SavedUtils.setImagesDateSaved(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
                } else {
                    // Detail rows are saved under their own name, so Asha's cache is unaffected by
                    // Bela's.
                    SavedUtils.setDetailImagesList(results, name);
                }
                showImages(results);
            }

            @Override
            public void onFailure(Call<ImagesCountResponse> call, Throwable t) {
                // The message always quotes the profile save date, even in a detail view.
                ImageTemplateAlertDialog.showAlertDialog(DashboardActivity.this, getString(R.string.alert_title),
                        getString(R.string.alert_message, SavedUtils.getImagesDateSaved()),
                        getString(android.R.string.ok), null);
            }
        });
    }

    /**
     * The single redraw path; clearing first means a reply with fewer rows leaves no stale cells.
     */
    private void showImages(List<ImagesResultsModel> list) {
        imagesList.clear();
        imagesList.addAll(list);
        dashboardGridAdapter.notifyDataSetChanged();
    }
}
