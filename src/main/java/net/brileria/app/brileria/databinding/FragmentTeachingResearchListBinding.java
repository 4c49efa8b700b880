/*
 * Gives typed access to the views of the fragment_teaching_research_list layout and to the
 * teaching-research list view model that feeds them. Every static inflate and bind overload ends
 * in DataBindingUtil or the base bind with the fragment_teaching_research_list layout id, and the
 * concrete subclass defines through setViewModel how a new model reaches the views.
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
import net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment;

public abstract class FragmentTeachingResearchListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewTeachingResearch;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Assigned by the subclass in setViewModel, which also marks the binding dirty; returned by
     * getViewModel and read by the subclass when bindings execute.
     */
    @Bindable
    protected TeachingResearchListFragment.ViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the recycler view
     * and toolbar come already resolved from the inflated layout.
     */
    protected FragmentTeachingResearchListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerViewTeachingResearch, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewTeachingResearch = recyclerViewTeachingResearch;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable TeachingResearchListFragment.ViewModel viewModel);

    @Nullable
    public TeachingResearchListFragment.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTeachingResearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeachingResearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates under root; with attachToRoot false the root only provides layout parameters.
        return DataBindingUtil.<FragmentTeachingResearchListBinding>inflate(inflater, R.layout
                .fragment_teaching_research_list, root, attachToRoot, component);
    }

    @Nullable
    public static FragmentTeachingResearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeachingResearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, leaving it to the caller to place the
        // returned root view.
        return DataBindingUtil.<FragmentTeachingResearchListBinding>inflate(inflater, R.layout.fragment_teaching_research_list,
                null, false, component);
    }

    @NonNull
    public static FragmentTeachingResearchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeachingResearchListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout; the cast depends on that layout id
        // mapping to this binding type.
        return (FragmentTeachingResearchListBinding) bind(component, view, R.layout.fragment_teaching_research_list);
    }
}
