/*
 * Shows watch-history entries as poster rows with a name, a remark and an image, and hands each
 * click to DispatchClickListener with this adapter and the entry.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zennovio.android.phone.R;

import app.bean.History;
import app.ui.click.DispatchClickListener;
import util.ImageLoader;

/** Watch-history posters (Mine page); a click goes through DispatchClickListener kind 4. */
public class HistoryAdapter extends PosterAdapter<History> {

    public interface OnClickListener {
        void onItemClick(History item);

        void onItemDelete(History item);
    }

    public final OnClickListener listener;
    /**
     * Width in pixels used to size posters; a value of 0 or less keeps the layout's own size.
     */
    public int width;
    public int height;

    public HistoryAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = inflate(parent, R.layout.item_history);
        if (width > 0) {
            // Only new holders get this size, so a later change of width reaches only holders
            // created after it. A width of 1080 gives posters 270 wide by 360 high, a 3:4 shape.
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
}
