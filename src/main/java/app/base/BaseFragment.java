/*
 * Gives fragments one creation path. onCreateView asks createBinding, which by default calls
 * createView, for a binding and returns its root view. onViewCreated then runs setupViews,
 * initView and initListeners, in that order.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import viewbinding.ActivityBinding;

/** Base of the app's fragments: createView + setupViews, or createBinding + initView + initListeners. */
public abstract class BaseFragment extends Fragment {

    /**
     * The default returns null, so a subclass must override this method or createBinding;
     * otherwise onCreateView throws NullPointerException when it calls getRoot.
     */
    public ActivityBinding createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public ActivityBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three hooks run only after the view exists, so they can touch the binding's views.
        setupViews();
        initView();
        initListeners();
    }

    public void setupViews() {
    }

    public void initView() {
    }

    public void initListeners() {
    }
}
