package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bean.Source;
import app.holder.EpisodeHolder;
import app.ui.click.DispatchClickListener;

/** A toggle list of sources of one {@link #type}; a click toggles one (kind 11) and tells the listener. */
public class SourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnSourceListener listener;
    public final int type;
    public final List<Source> items = new ArrayList<>();

    public interface OnSourceListener {
        void onSourceClick(int type, Source source);
    }

    public SourceAdapter(OnSourceListener listener, int type, List<Source> items) {
        this.listener = listener;
        this.type = type;
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(EpisodeHolder.text(parent, true)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Source source = items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(source.getName());
        text.setActivated(source.selected);
        text.setOnClickListener(new DispatchClickListener(this, source, 11));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
