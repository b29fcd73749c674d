/*
 * Routes a click from the home screen menu by the type fixed at construction. Type 0 opens the
 * collect screen with an empty keyword, 1 opens the keep screen, 2 opens a filter dialog for the
 * page on show, and any other value opens the history screen.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennovio.android.phone.ui.activity.CollectActivity;
import com.zennovio.android.phone.ui.activity.HistoryActivity;
import com.zennovio.android.phone.ui.activity.KeepActivity;

import app.dialog.FilterDialog;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public MenuClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                CollectActivity.start(fragment.getActivity(), "");
                break;
            case 1: {
                Activity activity = fragment.getActivity();
                activity.startActivity(new Intent(activity, KeepActivity.class));
                break;
            }
            case 2: {
                FilterDialog dialog = new FilterDialog();
                // Filters come from the page adapter item at the pager's current index, so the
                // dialog matches the visible tab.
                dialog.filters = fragment.pageAdapter.getItem(fragment.binding.pager.getCurrentItem()).getFilters();
                // 已有底部弹窗显示时不再重复弹出
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof BottomSheetDialogFragment) {
                        return;
                    }
                }
                // The listener is set after showing; the dialog reads it only when a value is picked.
                dialog.show(fragment.getChildFragmentManager(), null);
                // The home fragment itself receives the picked filter values.
                dialog.listener = fragment;
                break;
            }
            default: {
                Activity activity = fragment.getActivity();
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                break;
            }
        }
    }
}
