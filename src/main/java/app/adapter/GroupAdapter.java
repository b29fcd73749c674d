package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.Group;
import app.ui.click.DispatchClickListener;
import dialog.TextListAdapter;

import java.util.ArrayList;
import java.util.List;

/** The groups of the current live source; a click goes to the listener (LiveActivity.setGroup). */
public class GroupAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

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
        Group item = items.get(position);
        holder.text.setText(item.getName());
        holder.text.setActivated(item.selected);
        holder.text.setOnClickListener(new DispatchClickListener(this, item, 3));
    }
}
