package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import viewbinding.ActivityBinding;

/** Base of the app's screens: inflates the binding, then initView, initListeners and initEvent. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ActivityBinding createBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so the theme and context are ready.
        ActivityBinding binding = createBinding();
        // a screen without a layout of its own returns no binding
        if (binding != null) setContentView(binding.getRoot());
        // The hooks run in this order after the content view is set, so views exist in initView.
        initView(savedInstanceState);
        initListeners();
        initEvent();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListeners() {
    }

    public void initEvent() {
    }
}
