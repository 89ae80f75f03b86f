package com.galvofen.networklibs.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvofen.networklibs.core.model.ListMoreApp;
import com.galvofen.networklibs.core.model.Data;
import com.galvofen.networklibs.core.model.FontPacks;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.LocalBackend;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RestClientBackendTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void fontPackListArrivesThroughRestClient() {
        final AtomicReference<Object> result = new AtomicReference<>();
        RestClient.getInstance().getService().getListFontPacks("com.example.fontclient", "en")
                .enqueue(new NetworkCallback<NetResponse<Data>>() {
                    @Override
                    public void onSuccess(NetResponse<Data> response) {
                        result.set(response.getData());
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        result.set(error);
                    }
                });
        FontPacks pack = ((Data) await(result)).getFontPacks().get(0);
        assertEquals("pack1", pack.getNameZip());
        assertEquals("98778cb9d1afccf36889debd577ff8e4", pack.getMd5Code());
        assertEquals(2, pack.getTotalFonts());
    }

    @Test
    public void unservedPathFailsWithHttpCode() {
        final AtomicReference<Object> result = new AtomicReference<>();
        RestClient.getInstance().getService().getListMoreGame("com.example")
                .enqueue(new NetworkCallback<NetResponse<ListMoreApp>>() {
                    @Override
                    public void onSuccess(NetResponse<ListMoreApp> response) {
                        result.set(response);
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        result.set(error);
                    }
                });
        assertEquals(404, ((NetworkError) await(result)).code);
    }

    @Test
    public void httpsCountryLookupReachesBackendAndIsNotFound() {
        final AtomicReference<Object> result = new AtomicReference<>();
        RestClient.getInstance().getService().getLocalISO("https://ipinfo.io/country")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        result.set(response);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.set(t);
                    }
                });
        assertEquals(404, ((Response<?>) await(result)).code());
    }

    static Object await(AtomicReference<Object> result) {
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", result.get());
        return result.get();
    }
}
