package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.ChipItem;

/** A holder of a chip; bind shows the item and installs its click handler. */
public abstract class ChipBaseViewHolder extends RecyclerView.ViewHolder {

    public ChipBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A recycled holder is bound again for another item, so each call replaces the earlier item's
     * handler.
     */
    public abstract void bind(ChipItem item);
}
