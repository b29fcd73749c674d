/*
 * Holds the item list and the delete flag that the poster adapters share, and a holder that looks
 * up the image, name, remark and delete views of an inflated row. Subclasses inflate their own
 * layout through inflate and bind their own rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/** Poster items (history, favourites) with a delete mode; the views of item_history and item_keep. */
public abstract class PosterAdapter<T> extends RecyclerView.Adapter<PosterAdapter.ViewHolder> {
    public final List<T> items = new ArrayList<>();
    public boolean delete;

    public void setDelete(boolean delete) {
        this.delete = delete;
        // Rebinds every row so that subclasses can redraw their delete controls; the items don't
        // change.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static ViewHolder inflate(ViewGroup parent, int layout) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView remark;
        public final ImageView delete;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            // An id missing from the inflated layout leaves its field null.
            remark = view.findViewById(R.id.remark);
            delete = view.findViewById(R.id.delete);
        }
    }
}
