package com.apps.sampleapp.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.sampleapp.R;
import com.apps.sampleapp.model.ImagesResultsModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DashboardGridAdapterTest {

    @Test
    public void showsEachNameAndThePlaceholder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ImagesResultsModel[] rows = new Gson().fromJson(
                "[{name:'Asha',imageUrl:'file:///none/a.png'},{name:'Bela',imageUrl:'file:///none/b.png'}]",
                ImagesResultsModel[].class);
        DashboardGridAdapter adapter = new DashboardGridAdapter(activity, Arrays.asList(rows));

        assertEquals(2, adapter.getCount());
        for (int i = 0; i < 2; i++) {
            View cell = adapter.getView(i, null, new FrameLayout(activity));
            assertEquals(rows[i].getName(), ((TextView) cell.findViewById(R.id.txt_vw_name)).getText().toString());
            ImageView image = (ImageView) cell.findViewById(R.id.img_vw_grid);
            assertEquals(R.drawable.img_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
