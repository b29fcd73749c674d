/*
 * Lists the history of the config id from Preferences.getId in a three-column grid. It reuses
 * KeepActivity.Binding on the history layout, so that layout needs the same title, push, delete
 * and recycler ids. Items are loaded once in initView, and the delete button shows only while the
 * list has entries.
 */
package com.zennovio.android.phone.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;

import app.adapter.HistoryAdapter;
import app.bean.History;
import app.source.Preferences;
import app.ui.MenuClickListener;
import app.ui.ActionClickListener;
import base.BaseActivity;
import viewbinding.ActivityBinding;

/** The watch history of the current config, with delete mode and push to another device. */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.OnClickListener {

    public KeepActivity.Binding binding;
    public HistoryAdapter adapter;

    @Override
    public ActivityBinding createBinding() {
        return binding = new KeepActivity.Binding(getLayoutInflater().inflate(R.layout.activity_history, null));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.title.setText(R.string.history_title);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(adapter = new HistoryAdapter(this));
        adapter.items.addAll(AppDatabase.get().historyDao().find(Preferences.getId()));
        adapter.notifyDataSetChanged();
        binding.delete.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners() {
        binding.delete.setOnClickListener(new ActionClickListener(this, 9));
        binding.push.setOnClickListener(new MenuClickListener(this, 11));
    }

    @Override
    public void onItemClick(History item) {
        // A tap opens the player directly, skipping the detail page.
        VideoActivity.start(this, item.getSiteKey(), item.getVodId(), item.getName(), item.getPic());
    }

    @Override
    public void onItemDelete(History item) {
        // The stored row is deleted first, then the list entry. Removing the last entry calls
        // clear, which leaves delete mode and hides the delete button.
        item.delete();
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) clear();
    }

    public void clear() {
        adapter.items.clear();
        adapter.setDelete(false);
        adapter.notifyDataSetChanged();
        binding.delete.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves delete mode, and closes the screen only when not deleting.
        if (adapter.delete) adapter.setDelete(false);
        else super.onBackPressed();
    }
}
