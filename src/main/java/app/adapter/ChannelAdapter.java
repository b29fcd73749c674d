package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.Channel;
import app.ui.click.DispatchClickListener;
import dialog.TextListAdapter;

import java.util.ArrayList;
import java.util.List;

/** The channels of the chosen live group; a click goes to the listener (LiveActivity.setChannel). */
public class ChannelAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

    public final Object listener;
    public final List<Channel> items = new ArrayList<>();

    public ChannelAdapter(Object listener) {
        this.listener = listener;
    }

    public void setItems(List<Channel> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TextListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TextListAdapter.row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextListAdapter.ViewHolder holder, int position) {
        Channel item = items.get(position);
        holder.text.setText(item.getName());
        holder.text.setActivated(item.selected);
        holder.text.setOnClickListener(new DispatchClickListener(this, item, 1));
    }
}
