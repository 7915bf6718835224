package com.peldeto.hairsalonstyles.utils.other;

import android.content.Context;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.ToastEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetWorkUtils {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * With showToast, a missing connection also posts the no-network warning toast.
     */
    public static boolean isNetworkConnected(Context context, boolean showToast) {
        boolean connected = com.ralsato.utils.NetWorkUtils.isNetworkConnected();
        if (!connected && showToast) {
            EventBus.getDefault().post(new ToastEvent(1031, R.string.stringNoNetwork));
        }
        return connected;
    }

    /**
     * Synchronous GET; the caller reads and closes the body.
     */
    public static Response responseRun(String url) throws IOException {
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }
}
