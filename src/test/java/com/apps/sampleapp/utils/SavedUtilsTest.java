package com.apps.sampleapp.utils;

import static org.junit.Assert.assertEquals;

import com.apps.sampleapp.model.ImagesResultsModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedUtilsTest {

    private final Gson gson = new Gson();

    private List<ImagesResultsModel> rows(String json) {
        return Arrays.asList(gson.fromJson(json, ImagesResultsModel[].class));
    }

    @Test
    public void savedListsAndDateReadBackAndNothingSavedIsEmpty() {
        SavedUtils.initWithApplicationContext(RuntimeEnvironment.getApplication());
        assertEquals("[]", gson.toJson(SavedUtils.getImagesList()));
        assertEquals("[]", gson.toJson(SavedUtils.getDetailImagesList("Asha")));
        assertEquals("", SavedUtils.getImagesDateSaved());

        String profiles = "[{\"name\":\"Asha\",\"imageUrl\":\"a.png\"},{\"name\":\"Bela\",\"imageUrl\":\"b.png\"}]";
        String asha = "[{\"name\":\"Asha1\",\"imageUrl\":\"a1.png\"}]";
        String bela = "[{\"name\":\"Bela1\",\"imageUrl\":\"b1.png\"}]";
        SavedUtils.setImagesList(rows(profiles));
        SavedUtils.setDetailImagesList(rows(asha), "Asha");
        SavedUtils.setDetailImagesList(rows(bela), "Bela");
        SavedUtils.setImagesDateSaved("2026-12-16");

        assertEquals(profiles, gson.toJson(SavedUtils.getImagesList()));
        assertEquals(asha, gson.toJson(SavedUtils.getDetailImagesList("Asha")));
        assertEquals(bela, gson.toJson(SavedUtils.getDetailImagesList("Bela")));
        assertEquals("2026-12-16", SavedUtils.getImagesDateSaved());
    }
}
