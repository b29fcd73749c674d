/*
 * Text rows of Channel items whose activated state follows each channel's selected flag; a click
 * goes to DispatchClickListener with this adapter, the channel and kind 1.
 */
package app.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.Channel;
import app.ui.click.DispatchClickListener;

import java.util.ArrayList;

/** The channels of the chosen live group; a click goes to the listener (LiveActivity.setChannel). */
public class ChannelAdapter extends TextRowAdapter<Object, Channel> {

    public ChannelAdapter(Object listener) {
        // Starts with its own empty list, which setItems fills.
        super(listener, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Channel item = items.get(position);
        ((TextView) holder.itemView).setText(item.getName());
        holder.itemView.setActivated(item.selected);
        holder.itemView.setOnClickListener(new DispatchClickListener(this, item, 1));
    }
}
