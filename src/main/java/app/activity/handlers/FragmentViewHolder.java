/*
 * Adds no behaviour to BaseViewHolder; it only forwards the parent view group and child fragment
 * manager.
 */
package app.activity.handlers;

import android.view.ViewGroup;

import holder.BaseViewHolder;

public final class FragmentViewHolder extends BaseViewHolder {
    public FragmentViewHolder(ViewGroup viewGroup, androidx.fragment.app.FragmentManager childFragmentManager) {
        super(viewGroup, childFragmentManager);
    }
}
