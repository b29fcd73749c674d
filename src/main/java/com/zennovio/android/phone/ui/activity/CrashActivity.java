/*
 * Shows the crash layout, inflated by hand, and wires its three buttons. The close button ends the
 * app through CustomActivityOnCrash, using the configuration carried in the launching intent.
 */
package com.zennovio.android.phone.ui.activity;

import android.view.View;

import com.zennovio.android.phone.R;

import app.ui.ActionClickListener;
import app.ui.MenuClickListener;
import base.BaseActivity;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import viewbinding.ActivityBinding;

/** The error screen CustomActivityOnCrash opens after a crash. */
public class CrashActivity extends BaseActivity {

    public View root;

    @Override
    public ActivityBinding createBinding() {
        // Inflated without a parent, and the returned binding simply hands back this root view.
        root = getLayoutInflater().inflate(R.layout.activity_crash, null);
        return () -> root;
    }

    @Override
    public void initListeners() {
        root.findViewById(R.id.details).setOnClickListener(new ActionClickListener(this, 8));
        root.findViewById(R.id.restart).setOnClickListener(new MenuClickListener(this, 10));
        root.findViewById(R.id.close).setOnClickListener(v -> CustomActivityOnCrash.closeApplication(this, CustomActivityOnCrash.getConfigFromIntent(getIntent())));
    }
}
