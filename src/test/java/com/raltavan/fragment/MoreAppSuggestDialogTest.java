package com.raltavan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class MoreAppSuggestDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void pagesTheServersSuggestedApps() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreAppSuggestDialog dialog = new MoreAppSuggestDialog();
        Bundle args = new Bundle();
        args.putString("KEY_RELOAD", "RELOAD_SUGGEST_APP");
        args.putSerializable("DEFAULT_ID", new HashMap<String, Object>());
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "suggest");
        long end = System.currentTimeMillis() + 20000;
        while (dialog.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(dialog.adapter);
        assertEquals(2, dialog.viewPager.getAdapter().getCount());
        MoreAppSuggestDialog.MoreFragment page = (MoreAppSuggestDialog.MoreFragment) dialog.adapter.getItem(0);
        assertEquals("Stub Notes", page.suggest.getName());
    }
}
