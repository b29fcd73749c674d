/*
 * Fills a detailed card from a CardItem with name, extra text and description, plus click and
 * long-click handlers and an unscaled image load. Description visibility comes from the item;
 * extra visibility depends on whether extra is set.
 */
package listitem;

import adapter.CardAdapter;
import adapter.LongClickHandler;

import android.view.View;

import util.ImageLoader;

import model.CardItem;

import databinding.DetailedCardItemBinding;

import viewholder.CardBaseViewHolder;

public final class DetailedCardViewHolder extends CardBaseViewHolder
{
    public final DetailedCardItemBinding binding;
    public final CardAdapter.OnCardClickListener listener;

    public DetailedCardViewHolder(DetailedCardItemBinding binding, CardAdapter.OnCardClickListener listener)
    {
        // The holder's item view is binding.container rather than the binding root, and the click
        // handlers below attach to that same view.
        super(binding.container);
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Extra is hidden with View.GONE when item.extra is null and shown with View.VISIBLE
     * otherwise.
     */
    @Override
    public void bind(CardItem item)
    {
        this.binding.name.setText(item.getName());
        this.binding.extra.setText(item.getExtraText());
        this.binding.description.setText(item.getDescription());
        this.binding.extra.setVisibility(item.extra == null ? View.GONE : View.VISIBLE);
        this.binding.description.setVisibility(item.getDescriptionVisibility());
        this.binding.container.setOnClickListener(v -> listener.onCardClick(item));
        this.binding.container.setOnLongClickListener(new LongClickHandler(this,item,3));
        // Uses the plain load with no scale type, unlike the card and image holders.
        ImageLoader.load(item.getName(),item.getImage(), this.binding.image);
    }
}
