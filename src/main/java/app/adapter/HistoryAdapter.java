package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import app.bean.History;
import app.ui.click.DispatchClickListener;
import util.ImageLoader;

/** Watch-history posters (Mine page); a click goes through DispatchClickListener kind 4. */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(History item);

        void onItemDelete(History item);
    }

    public final OnClickListener listener;
    public final List<History> items = new ArrayList<>();
    public boolean delete;
    public int width;
    public int height;

    public HistoryAdapter(OnClickListener listener) {
        this.listener = listener;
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
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
        if (width > 0) {
            holder.image.getLayoutParams().width = width / 4;
            holder.image.getLayoutParams().height = width / 3;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        History item = items.get(position);
        holder.name.setText(item.getName());
        holder.remark.setText(item.getRemark());
        ImageLoader.load(item.getName(), item.getPic(), holder.image);
        holder.itemView.setOnClickListener(new DispatchClickListener(this, item, 4));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView remark;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            remark = view.findViewById(R.id.remark);
        }
    }
}
