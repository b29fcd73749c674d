/*
 * Text rows of Group items whose activated state follows each group's selected flag; a click goes
 * to DispatchClickListener with this adapter, the group and kind 3.
 */
package app.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.Group;
import app.ui.click.DispatchClickListener;

import java.util.ArrayList;

/** The groups of the current live source; a click goes to the listener (LiveActivity.setGroup). */
public class GroupAdapter extends TextRowAdapter<Object, Group> {

    public GroupAdapter(Object listener) {
        // The list starts empty, and setItems fills it.
        super(listener, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Group item = items.get(position);
        ((TextView) holder.itemView).setText(item.getName());
        holder.itemView.setActivated(item.selected);
        holder.itemView.setOnClickListener(new DispatchClickListener(this, item, 3));
    }
}
