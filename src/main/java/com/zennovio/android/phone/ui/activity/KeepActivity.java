/*
 * Lists every favourite from KeepDao.findAll, across all configs, in a three-column grid. The
 * delete button shows only when there are items, and back leaves delete mode before it closes the
 * screen.
 */
package com.zennovio.android.phone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;

import app.adapter.KeepListAdapter;
import app.ui.ActionClickListener;
import app.ui.MenuClickListener;
import base.BaseActivity;
import viewbinding.ActivityBinding;
import viewbinding.RootBinding;

/** The favourites screen, with delete mode and push to another device. */
public class KeepActivity extends BaseActivity {

    public Binding binding;
    public KeepListAdapter adapter;

    @Override
    public ActivityBinding createBinding() {
        return binding = new Binding(getLayoutInflater().inflate(R.layout.activity_keep, null));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.title.setText(R.string.keep_title);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(adapter = new KeepListAdapter(this));
        adapter.setItems(AppDatabase.get().keepDao().findAll());
        // Evaluated after setItems, so the count already reflects the loaded favourites.
        binding.delete.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners() {
        binding.delete.setOnClickListener(new MenuClickListener(this, 12));
        binding.push.setOnClickListener(new ActionClickListener(this, 10));
    }

    @Override
    public void onBackPressed() {
        // adapter.delete is true in delete mode, and back then only turns that mode off.
        if (adapter.delete) adapter.setDelete(false);
        else super.onBackPressed();
    }

    /**
     * View lookups by id shared with HistoryActivity, so any layout used with it needs the title,
     * push, delete and recycler ids. A field is null if its id is absent from the layout.
     */
    public static class Binding extends RootBinding {
        public final TextView title;
        public final ImageView push;
        public final ImageView delete;
        public final RecyclerView recycler;

        public Binding(View root) {
            super(root);
            title = root.findViewById(R.id.title);
            push = root.findViewById(R.id.push);
            delete = root.findViewById(R.id.delete);
            recycler = root.findViewById(R.id.recycler);
        }
    }
}
