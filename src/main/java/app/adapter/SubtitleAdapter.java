package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.bean.Subtitle;
import app.dialog.SubtitleDialog;
import app.holder.EpisodeHolder;
import app.ui.click.DispatchClickListener;

/** The subtitles offered by the subtitle dialog; a click picks one (DispatchClickListener kind 8). */
public class SubtitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SubtitleDialog listener;
    public final List<Subtitle> items;

    public SubtitleAdapter(SubtitleDialog listener, List<Subtitle> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(EpisodeHolder.text(parent, true)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Subtitle subtitle = items.get(position);
        ((TextView) holder.itemView).setText(subtitle.getName());
        holder.itemView.setOnClickListener(new DispatchClickListener(this, subtitle, 8));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
