/*
 * Binds a CardItem into an extended card showing name, secondary text, extra text and description,
 * with click handlers and an image. The creator can fix the card's pixel size before binding.
 * Secondary text only shows when no extra is set.
 */
package listitem;

import adapter.CardAdapter;
import adapter.LongClickHandler;

import android.view.View;

import util.ImageLoader;

import model.CardItem;

import databinding.ExtendedCardItemBinding;

import viewholder.CardBaseViewHolder;

public final class ExtendedCardViewHolder extends CardBaseViewHolder
{
    public final ExtendedCardItemBinding binding;
    public final CardAdapter.OnCardClickListener listener;

    public ExtendedCardViewHolder(ExtendedCardItemBinding binding, CardAdapter.OnCardClickListener listener)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Expects size[0] as width and size[1] as height in pixels. It writes into the root's existing
     * layout params, so the root must already have them, and returns this for chaining.
     */
    public ExtendedCardViewHolder setSize(int[] size)
    {
        this.binding.getRoot().getLayoutParams().width = size[0];
        this.binding.getRoot().getLayoutParams().height = size[1];
        return this;
    }

    @Override
    public void bind(CardItem item)
    {
        this.binding.name.setText(item.getName());
        this.binding.secondaryText.setText(item.getSecondaryText());
        this.binding.extra.setText(item.getExtraText());
        this.binding.description.setText(item.getDescription());
        // A null extra takes up no space.
        this.binding.extra.setVisibility(item.extra == null ? View.GONE : View.VISIBLE);
        this.binding.name.setVisibility(item.getNameVisibility());
        // Secondary text also hides when shorter than four characters: with extra null, "abc" (3)
        // is GONE and "abcd" (4) is VISIBLE.
        this.binding.secondaryText.setVisibility(item.extra != null || item.getSecondaryText().length() < 4 ? View.GONE : View.VISIBLE);
        this.binding.description.setVisibility(item.getDescriptionVisibility());
        this.binding.getRoot().setOnClickListener(v -> listener.onCardClick(item));
        this.binding.getRoot().setOnLongClickListener(new LongClickHandler(this,item,5));
        ImageLoader.load(item.getName(),item.getImage(), this.binding.image);
    }
}
