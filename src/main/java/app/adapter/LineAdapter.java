/*
 * Lists play lines as single text views whose activated state follows each line's selected flag. A
 * click hands the row's holder, not the adapter, to DispatchClickListener, together with the line
 * and kind 6.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bean.Line;
import app.holder.EpisodeHolder;
import app.ui.click.DispatchClickListener;

/** The player's play lines; a click reports the line (DispatchClickListener kind 6). */
public class LineAdapter extends RecyclerView.Adapter<LineAdapter.ViewHolder> {
    public final OnLineListener listener;
    public final List<Line> items = new ArrayList<>();

    public interface OnLineListener {
        void onLineClick(Line line);
    }

    public LineAdapter(OnLineListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Line> list) {
        items.clear();
        items.addAll(list);
        // Clears and refills the same list object in place, then redraws every row.
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only this holder a path back to the adapter and its listener.
         */
        public final LineAdapter outer = LineAdapter.this;
        public final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(EpisodeHolder.text(parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Line line = items.get(position);
        holder.text.setText(line.getName());
        holder.text.setActivated(line.selected);
        holder.text.setOnClickListener(new DispatchClickListener(holder, line, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
