/*
 * Forwards a card's long click to the card listener that the holder keeps. The holder class is
 * chosen by kind, and the listener's answer is returned as the flag that says whether the event
 * was consumed.
 */
package adapter;

import android.view.View;

import listitem.CardViewHolder;
import listitem.DetailedCardViewHolder;
import listitem.ExtendedCardViewHolder;
import listitem.ImageCardViewHolder;
import model.CardItem;

/** Long-click listener of the card holders; kind names the holder type (2 plain, 3 detailed, 4 image, 5 extended). */
public final class LongClickHandler implements View.OnLongClickListener {
    public final Object holder;
    public final CardItem item;
    /**
     * Chooses the cast in onLongClick; it must match the holder's real class, or the cast throws
     * ClassCastException.
     */
    public final int kind;

    public LongClickHandler(Object holder, CardItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 2:
                return ((CardViewHolder) holder).listener.onCardLongClick(item);
            case 3:
                return ((DetailedCardViewHolder) holder).listener.onCardLongClick(item);
            case 4:
                return ((ImageCardViewHolder) holder).listener.onCardLongClick(item);
            default:
                // Any kind other than 2, 3 or 4, including 5, is treated as an extended holder.
                return ((ExtendedCardViewHolder) holder).listener.onCardLongClick(item);
        }
    }
}
