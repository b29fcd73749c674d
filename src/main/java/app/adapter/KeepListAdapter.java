package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;

import app.bean.Keep;
import app.ui.click.DispatchClickListener;
import util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The favourites grid; a click opens or (in delete mode) removes one (DispatchClickListener kind 5). */
public class KeepListAdapter extends RecyclerView.Adapter<KeepListAdapter.ViewHolder> {

    public final Object listener;
    public final List<Keep> items = new ArrayList<>();
    public boolean delete;

    public KeepListAdapter(Object listener) {
        this.listener = listener;
    }

    public void setItems(List<Keep> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keep, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Keep item = items.get(position);
        holder.name.setText(item.getVodName());
        holder.delete.setVisibility(delete ? View.VISIBLE : View.GONE);
        ImageLoader.load(item.getVodName(), item.getVodPic(), holder.image);
        holder.itemView.setOnClickListener(new DispatchClickListener(this, item, 5));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final ImageView delete;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            delete = view.findViewById(R.id.delete);
        }
    }
}
