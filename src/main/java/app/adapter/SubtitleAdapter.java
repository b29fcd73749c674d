/*
 * Shows each subtitle's name as a text row and hands a click to DispatchClickListener with this
 * adapter and the subtitle; rows carry no selected state.
 */
package app.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.bean.Subtitle;
import app.dialog.SubtitleDialog;
import app.ui.click.DispatchClickListener;

/** The subtitles offered by the subtitle dialog; a click picks one (DispatchClickListener kind 8). */
public class SubtitleAdapter extends TextRowAdapter<SubtitleDialog, Subtitle> {

    public SubtitleAdapter(SubtitleDialog listener, List<Subtitle> items) {
        // The given list is held as it is, so setItems changes the caller's list too.
        super(listener, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Subtitle subtitle = items.get(position);
        ((TextView) holder.itemView).setText(subtitle.getName());
        holder.itemView.setOnClickListener(new DispatchClickListener(this, subtitle, 8));
    }
}
