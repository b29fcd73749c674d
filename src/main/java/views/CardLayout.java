/*
 * Binds the plain card layout. It inflates item_card and looks up the name, description and
 * picture views once, so a holder can fill them without repeating the lookups.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zennovio.android.phone.R;

/** Binding of layout item_card for the plain card: picture, name and description. */
public final class CardLayout {
    private final View root;
    public final TextView name;
    public final TextView description;
    public final ShapeableImageView image;

    public CardLayout(View root) {
        this.root = root;
        this.name = root.findViewById(R.id.name);
        this.description = root.findViewById(R.id.description);
        this.image = root.findViewById(R.id.image);
    }

    /**
     * attach decides whether the inflated view is added to parent. The parent is still used to
     * build the layout parameters.
     */
    public static CardLayout inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CardLayout(inflater.inflate(R.layout.item_card, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
