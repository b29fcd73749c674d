package listitem;

import adapter.CardAdapter;
import adapter.LongClickHandler;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import util.ImageLoader;

import model.CardItem;

import viewholder.CardBaseViewHolder;

import views.CardLayout;

/** item卡ViewHolder */
public final  class  CardViewHolder extends CardBaseViewHolder
{
    /** 卡 binding */
    public final CardLayout binding;
    /** item项点击侦听器 */
    public final CardAdapter.OnCardClickListener listener;

    /** 构造参数 */
    public CardViewHolder(CardLayout binding, CardAdapter.OnCardClickListener listener)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Name and description visibility come from the item. The image is fitted and centred, so the
     * whole picture stays visible.
     */
    @Override
    public void bind(CardItem item)
    {
        ((TextView) this.binding.name).setText(item.getName());
        ((TextView) this.binding.description).setText(item.getDescription());
        ((TextView) this.binding.name).setVisibility(item.getNameVisibility());
        ((TextView) this.binding.description).setVisibility(item.getDescriptionVisibility());
        // Plain clicks and long clicks both use the root view, so the whole card reacts.
        this.binding.getRoot().setOnClickListener(v -> listener.onCardClick(item));
        // A long click uses its own handler with a separate code from the plain click.
        this.binding.getRoot().setOnLongClickListener(new LongClickHandler(this,item,2));
        /* 加载图片 */
        ImageLoader.loadScaled(item.getName(),item.getImage(),(ShapeableImageView) this.binding.image,ImageView.ScaleType.FIT_CENTER,false);
    }
}
