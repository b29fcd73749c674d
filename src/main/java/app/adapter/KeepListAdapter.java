/*
 * Shows favourites as poster rows with a name and an image, and shows each row's delete icon while
 * the inherited delete mode is on. Every click goes to DispatchClickListener with this adapter and
 * the favourite, whatever the mode.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zennovio.android.phone.R;

import app.bean.Keep;
import app.ui.click.DispatchClickListener;
import util.ImageLoader;

import java.util.List;

/** The favourites grid; a click opens or (in delete mode) removes one (DispatchClickListener kind 5). */
public class KeepListAdapter extends PosterAdapter<Keep> {

    /**
     * Typed as Object, so whatever handles the dispatched click must know its real type.
     */
    public final Object listener;

    public KeepListAdapter(Object listener) {
        this.listener = listener;
    }

    public void setItems(List<Keep> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflate(parent, R.layout.item_keep);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Keep item = items.get(position);
        holder.name.setText(item.getVodName());
        // Read on each bind; setDelete rebinds all rows, so the icons follow the flag.
        holder.delete.setVisibility(delete ? View.VISIBLE : View.GONE);
        ImageLoader.load(item.getVodName(), item.getVodPic(), holder.image);
        holder.itemView.setOnClickListener(new DispatchClickListener(this, item, 5));
    }
}
