package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.holder.EpisodeHolder;

/** One-line text rows over a list of items; the subclass binds a row and its click (to {@link #listener}). */
public abstract class TextRowAdapter<L, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final L listener;
    public final List<T> items;

    protected TextRowAdapter(L listener, List<T> items) {
        this.listener = listener;
        // Kept as given, not copied. setItems clears and refills this same list, so it must be
        // mutable and the caller sees the change.
        this.items = items;
    }

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(EpisodeHolder.text(parent, true)) {
        };
    }

    /** A bottom sheet holding a list of these rows. */
    public BottomSheetDialog sheet(Activity activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Each call builds a new list and dialog bound to this same adapter.
        list.setAdapter(this);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(list);
        return dialog;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
