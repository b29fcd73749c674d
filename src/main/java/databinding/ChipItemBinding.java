/*
 * Wraps item_chip, whose root must be a TextView because inflate casts it. The label is both the
 * only view and the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennovio.android.phone.R;

/** Binding of layout item_chip: the label is the whole item. */
public final class ChipItemBinding {
    public final TextView label;

    public ChipItemBinding(TextView label) {
        this.label = label;
    }

    public static ChipItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true the inflater returns parent rather than the chip, so the cast holds
        // only when attach is false.
        return new ChipItemBinding((TextView) inflater.inflate(R.layout.item_chip, parent, attach));
    }

    public TextView getRoot() {
        return label;
    }
}
