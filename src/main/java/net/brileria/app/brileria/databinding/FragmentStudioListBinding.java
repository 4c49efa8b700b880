/*
 * Gives typed access to the views of the fragment_studio_list layout and to the studio list view
 * model that feeds them. Every static inflate and bind overload ends in DataBindingUtil or the
 * base bind with the fragment_studio_list layout id, while the concrete subclass decides through
 * setViewModel how a new model reaches the views.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.studio.StudioListFragment;

public abstract class FragmentStudioListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewStudio;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written by the subclass in setViewModel, which also flags a rebind; read by getViewModel and
     * by the subclass whenever bindings execute.
     */
    @Bindable
    protected StudioListFragment.ViewModel mViewModel;

    /**
     * localFieldCount is how many observable slots the subclass tracks; both views come already
     * resolved from the inflated layout.
     */
    protected FragmentStudioListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerViewStudio, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewStudio = recyclerViewStudio;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable StudioListFragment.ViewModel viewModel);

    @Nullable
    public StudioListFragment.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStudioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates under root; when attachToRoot is false the root only supplies layout
        // parameters.
        return DataBindingUtil.<FragmentStudioListBinding>inflate(inflater, R.layout
                .fragment_studio_list, root, attachToRoot, component);
    }

    @Nullable
    public static FragmentStudioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent and no attachment, so the caller places the returned root view itself.
        return DataBindingUtil.<FragmentStudioListBinding>inflate(inflater, R.layout.fragment_studio_list,
                null, false, component);
    }

    @NonNull
    public static FragmentStudioListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudioListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout; the cast holds only if that layout id
        // maps to this binding type.
        return (FragmentStudioListBinding) bind(component, view, R.layout.fragment_studio_list);
    }
}
