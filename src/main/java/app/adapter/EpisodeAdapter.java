/*
 * Lists a line's episodes in the holder shape given by kind and marks one of them through each
 * Episode's selected flag. A holder reports a tap through onEpisodeClick, which moves the
 * selection and redraws first, then dispatches the episode with kind 7.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bean.Episode;
import app.holder.EpisodeHolder;
import app.ui.click.DispatchClickListener;

/** The episodes of a play line; a click marks the episode active, then goes to the listener (kind 7). */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeHolder> implements EpisodeHolder.Listener {
    public final OnEpisodeListener listener;
    public final List<Episode> items;
    /** The holder shape (EpisodeHolder kinds: 13 chip, 14 grid, 15 list, 16 row). */
    public int kind = 14;

    public interface OnEpisodeListener {
        void onEpisodeSelected(Episode episode);
    }

    public EpisodeAdapter(OnEpisodeListener listener, ArrayList<Episode> items) {
        this.listener = listener;
        // A null list becomes a new empty one; otherwise the caller's list is kept, and setItems
        // later changes it in place.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<Episode> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public int getPosition() {
        // Returns the first selected index, or 0 when nothing is selected or the list is empty, so
        // 0 covers both the first row and no selection.
        for (int i = 0; i < items.size(); i++) if (items.get(i).selected) return i;
        return 0;
    }

    public int getActivePosition() {
        return getPosition();
    }

    public void setActive(Episode episode) {
        for (Episode item : items) item.selected = item.equals(episode);
        notifyDataSetChanged();
    }

    @Override
    public void onEpisodeClick(Episode episode) {
        setActive(episode);
        // The dispatcher is called directly with a null view; setActive has already run, so the
        // listener sees the new selection.
        new DispatchClickListener(this, episode, 7).onClick(null);
    }

    @Override
    public int getItemViewType(int position) {
        return kind;
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return EpisodeHolder.create(parent, viewType, this);
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
