package com.bumptech.glide;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The app's callback base: C() success, D(text) success with text, i(msg) error; also an OkHttp callback. */
public class g_2 implements Callback {
    public void C() {
    }

    public void D(String text) {
    }

    public void i(String msg) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        i(e.getMessage());
    }
}
