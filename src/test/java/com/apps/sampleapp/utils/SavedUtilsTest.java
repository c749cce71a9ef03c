package com.apps.sampleapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apps.sampleapp.model.ImagesResultsModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedUtilsTest {

    @Test
    public void nothingSavedIsEmptyAndEachDetailListStaysUnderItsId() {
        SavedUtils.initWithApplicationContext(RuntimeEnvironment.getApplication());
        assertTrue(SavedUtils.getImagesList().isEmpty());
        assertEquals("", SavedUtils.getImagesDateSaved());

        SavedUtils.setDetailImagesList(Arrays.asList(new Gson().fromJson("[{name:'Asha1'}]", ImagesResultsModel[].class)), "Asha");
        assertEquals("Asha1", SavedUtils.getDetailImagesList("Asha").get(0).getName());
        assertTrue(SavedUtils.getDetailImagesList("Bela").isEmpty());
    }
}
