/*
 * Shows a grid of episodes taken from the fragment arguments and forwards the picked one to a
 * player view model shared through the host activity. createView inflates a layout whose root is
 * the RecyclerView itself. setupViews then builds the grid from the arguments, and the adapter
 * calls onEpisodeSelected when the user picks an episode.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;

import java.util.Objects;

import app.adapter.EpisodeAdapter;
import app.base.BaseFragment;
import app.bean.Episode;
import viewbinding.ActivityBinding;
import app.databinding.ScanBinding;
import app.viewmodel.PlayerViewModel;

public class EpisodeFragment extends BaseFragment implements EpisodeAdapter.OnEpisodeListener {

    public ScanBinding binding;

    public PlayerViewModel viewModel;


    @Override
    public final ActivityBinding createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_episode, container, false);
        Objects.requireNonNull(view, "rootView");
        RecyclerView recyclerView = (RecyclerView) view;
        // The root view is also the list, so the same RecyclerView fills both binding slots.
        binding = new ScanBinding(recyclerView, recyclerView, 11);
        return binding;
    }

    @Override
    public final void setupViews() {
        ((RecyclerView) binding.list).setHasFixedSize(true);
        ((RecyclerView) binding.list).setItemAnimator(null);
        ((RecyclerView) binding.list).setLayoutManager(new GridLayoutManager(getContext(), requireArguments().getInt("spanCount")));
        EpisodeAdapter adapter = new EpisodeAdapter(this, requireArguments().getParcelableArrayList("items"));
        ((RecyclerView) binding.list).setAdapter(adapter);
        ((RecyclerView) binding.list).scrollToPosition(adapter.getPosition());
        // Scoped to the activity, so other fragments of the same activity share the same episode
        // value.
        viewModel = new ViewModelProvider(requireActivity()).get(PlayerViewModel.class);
    }

    @Override
    public final void onEpisodeSelected(Episode episode) {
        // Publishing the episode on the shared view model is the only effect of a pick here.
        viewModel.episode.setValue(episode);
    }
}
