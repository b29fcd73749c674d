/*
 * A bottom sheet that takes a device address, typed in or filled from a UrlEvent on the message
 * bus. It posts a form to that address's /action path with the do field set to type. The callback
 * shows a success or failure toast through App.post and closes the sheet on success. Bus
 * registration lasts from onCreateView to onDestroyView.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;

import app.ui.ActionClickListener;
import app.ui.MenuClickListener;
import app.util.ToastUtil;
import event.MessageBus;

import message.UrlEvent;
import netutil.Http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/** Pushes history or favourites to another device: a form POST to http://<address>/action. */
public class FormRequest extends BottomSheetDialogFragment implements MessageBus.Subscriber {

    /**
     * Must be set before submit, since it becomes the do value.
     */
    public String type;
    /**
     * Public, so other fields can be added before submit; submit appends do last.
     */
    public final FormBody.Builder form = new FormBody.Builder();
    public EditText address;

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "form");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_form, container, false);
        address = root.findViewById(R.id.address);
        ((Button) root.findViewById(R.id.scan)).setOnClickListener(new ActionClickListener(this, 14));
        ((Button) root.findViewById(R.id.send)).setOnClickListener(new MenuClickListener(this, 16));
        MessageBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unregistering along with the view keeps events from reaching a destroyed view's address
        // field.
        MessageBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onEvent(Object event) {
        // The address null check covers events that arrive before the view exists.
        if (event instanceof UrlEvent && address != null) address.setText(((UrlEvent) event).getUrl());
    }

    public String getUrl() {
        String url = address.getText().toString().trim();
        if (!url.startsWith("http")) url = "http://" + url;
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        return url + "/action";
    }

    public void submit() {
        // A blank address is rejected with a toast before anything is added to the form.
        if (address.getText().toString().trim().isEmpty()) {
            ToastUtil.show(getString(R.string.push_hint));
            return;
        }
        form.add("do", type);
        Request request = new Request.Builder().url(getUrl()).post(form.build()).build();
        Http.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The status is read before close; the body itself is never needed.
                boolean ok = response.isSuccessful();
                response.close();
                // OkHttp runs this callback on its own thread, so the toast and dismiss are handed
                // to App.post.
                App.post(() -> {
                    ToastUtil.show(App.instance.getString(ok ? R.string.push_done : R.string.push_failed));
                    // isAdded guards against the sheet having been dismissed while the request
                    // ran.
                    if (ok && isAdded()) dismiss();
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                App.post(() -> ToastUtil.show(App.instance.getString(R.string.push_failed)));
            }
        });
    }
}
