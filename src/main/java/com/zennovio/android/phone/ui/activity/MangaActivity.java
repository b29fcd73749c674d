/*
 * Declares an activity whose createBinding returns null, so it supplies no view binding.
 */
package com.zennovio.android.phone.ui.activity;

import base.BaseActivity;

import viewbinding.ActivityBinding;

public class MangaActivity extends BaseActivity {
    @Override
    public final ActivityBinding createBinding() {
        return null;
    }
}
