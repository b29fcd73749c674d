package app.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.Group;
import app.ui.click.DispatchClickListener;

import java.util.ArrayList;
import java.util.List;

/** The groups of the current live source; a click goes to the listener (LiveActivity.setGroup). */
public class GroupAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    public final Object listener;
    public final List<Group> items = new ArrayList<>();

    public GroupAdapter(Object listener) {
        this.listener = listener;
    }

    public void setItems(List<Group> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** A plain one-line row for the live lists. */
    static TextView row(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ChannelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelAdapter.ViewHolder(row(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelAdapter.ViewHolder holder, int position) {
        Group item = items.get(position);
        holder.text.setText(item.getName());
        holder.text.setActivated(item.selected);
        holder.text.setOnClickListener(new DispatchClickListener(this, item, 3));
    }
}
