/*
 * Gives typed access to the views of the fragment_teaching_research_manage layout and to its
 * single bindable view model, plus static factories that inflate or bind that layout through
 * DataBindingUtil. Each factory overload without a DataBindingComponent passes the default
 * component to a fuller overload. FragmentTeachingResearchManageBindingImpl fills the view fields
 * from its constructor and implements setViewModel, which stores the model that getViewModel
 * returns.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.helper.IconfontTextView;
import net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment;

/**
 * The view fields are final and set once in the constructor, so they stay valid for the binding's
 * whole life; only mViewModel changes afterwards.
 */
public abstract class FragmentTeachingResearchManageBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabAuditing;
    @NonNull
    public final ConstraintLayout fabAuditingConstraintLayout;
    @NonNull
    public final IconfontTextView fabAuditingText;
    @NonNull
    public final FloatingActionButton fabCancelAuditing;
    @NonNull
    public final ConstraintLayout fabCancelAuditingConstraintLayout;
    @NonNull
    public final FloatingActionButton fabExitAuditing;
    @NonNull
    public final ConstraintLayout fabExitAuditingConstraintLayout;
    @NonNull
    public final IconfontTextView fabExitAuditingText;
    @NonNull
    public final RecyclerView recyclerViewTeachingResearchAlreadyAuditing;
    @NonNull
    public final RecyclerView recyclerViewTeachingResearchWaitForAuditing;
    @NonNull
    public final TabLayout tabLayoutAuditing;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until a model is assigned; it is written only by the setViewModel implementation and
     * returned as-is by getViewModel.
     */
    @Bindable
    protected TeachingResearchManageFragment.ViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the implementation can register.
     * FragmentTeachingResearchManageBindingImpl passes 4 here. Every view argument must already be
     * resolved from the inflated layout.
     */
    protected FragmentTeachingResearchManageBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, FloatingActionButton fabAuditing, ConstraintLayout
            fabAuditingConstraintLayout, IconfontTextView fabAuditingText, FloatingActionButton fabCancelAuditing,
            ConstraintLayout fabCancelAuditingConstraintLayout, FloatingActionButton fabExitAuditing, ConstraintLayout
            fabExitAuditingConstraintLayout, IconfontTextView fabExitAuditingText, RecyclerView
            recyclerViewTeachingResearchAlreadyAuditing, RecyclerView
            recyclerViewTeachingResearchWaitForAuditing, TabLayout tabLayoutAuditing, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.fabAuditing = fabAuditing;
        this.fabAuditingConstraintLayout = fabAuditingConstraintLayout;
        this.fabAuditingText = fabAuditingText;
        this.fabCancelAuditing = fabCancelAuditing;
        this.fabCancelAuditingConstraintLayout = fabCancelAuditingConstraintLayout;
        this.fabExitAuditing = fabExitAuditing;
        this.fabExitAuditingConstraintLayout = fabExitAuditingConstraintLayout;
        this.fabExitAuditingText = fabExitAuditingText;
        this.recyclerViewTeachingResearchAlreadyAuditing = recyclerViewTeachingResearchAlreadyAuditing;
        this.recyclerViewTeachingResearchWaitForAuditing = recyclerViewTeachingResearchWaitForAuditing;
        this.tabLayoutAuditing = tabLayoutAuditing;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    @Nullable
    public static FragmentTeachingResearchManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeachingResearchManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false means LayoutInflater ignores the root element's
        // layout parameters.
        return DataBindingUtil.<FragmentTeachingResearchManageBinding>inflate
                (inflater, R.layout.fragment_teaching_research_manage, null, false, component);
    }

    @NonNull
    public static FragmentTeachingResearchManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads end here or at the two-argument form.
     */
    @NonNull
    public static FragmentTeachingResearchManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentTeachingResearchManageBinding>inflate
                (inflater, R.layout.fragment_teaching_research_manage, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTeachingResearchManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from fragment_teaching_research_manage.
     */
    @NonNull
    public static FragmentTeachingResearchManageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The cast assumes the view came from this layout; a view from another layout gives no
        // binding of this type.
        return (FragmentTeachingResearchManageBinding) bind(component, view, R.layout
                .fragment_teaching_research_manage);
    }

    /**
     * Takes null, which leaves the views at their no-model state on the next binding pass.
     */
    public abstract void setViewModel(@Nullable TeachingResearchManageFragment.ViewModel viewModel);

    @Nullable
    public TeachingResearchManageFragment.ViewModel getViewModel() {
        return mViewModel;
    }
}
