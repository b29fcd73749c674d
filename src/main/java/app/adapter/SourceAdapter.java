/*
 * Shows sources as text rows whose activated state follows each source's selected flag, and hands
 * a click to DispatchClickListener with the adapter, the source and kind 11.
 */
package app.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bean.Source;
import app.ui.click.DispatchClickListener;

/** A toggle list of sources of one {@link #type}; a click toggles one (kind 11) and tells the listener. */
public class SourceAdapter extends TextRowAdapter<SourceAdapter.OnSourceListener, Source> {
    /**
     * The binding never reads it; it is public for code that handles the click.
     */
    public final int type;

    public interface OnSourceListener {
        void onSourceClick(int type, Source source);
    }

    public SourceAdapter(OnSourceListener listener, int type, List<Source> items) {
        // The given list is copied, so setItems changes this adapter's copy and not the caller's
        // list.
        super(listener, new ArrayList<>(items));
        this.type = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Source source = items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(source.getName());
        text.setActivated(source.selected);
        text.setOnClickListener(new DispatchClickListener(this, source, 11));
    }
}
