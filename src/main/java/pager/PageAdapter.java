package pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import fragment.ResultFragment;
import model.Category;

/** The home page's pages: one ResultFragment per category tab. */
public final class PageAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference; the page count follows changes to this list after notifyDataSetChanged().
     */
    private final List<Category> types;

    public PageAdapter(FragmentManager fm, List<Category> types) {
        // Only the visible page reaches RESUMED; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.types = types;
    }

    @Override
    public ResultFragment getItem(int position) {
        return ResultFragment.newInstance(types.get(position));
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getName();
    }

    /** Pages are built again when the tabs change (a new site or home result). */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
