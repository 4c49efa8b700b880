/*
 * Holds the views and bound values for one row of the teaching research list: an icon ImageView, a
 * created-by TextView and a title TextView, along with the research item and a click listener. The
 * static inflate and bind methods resolve list_item_teaching_research through DataBindingUtil,
 * which supplies the concrete subclass. Callers then set the item and listener with setViewModel
 * and setItemClickListener, and each getter returns the value last set, or null.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment;

public abstract class ListItemTeachingResearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIco;
    @NonNull
    public final TextView txtCreatedBy;
    @NonNull
    public final TextView txtTitle;
    /**
     * Item last passed to setViewModel; null until one is set.
     */
    @Bindable
    protected net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch mViewModel;
    /**
     * Listener last passed to setItemClickListener; null until one is set.
     */
    @Bindable
    protected TeachingResearchListFragment.ViewModel.OnItemClickListener mItemClickListener;

    /**
     * Receives the three views already found in the inflated tree; _localFieldCount goes unchanged
     * to ViewDataBinding.
     */
    protected ListItemTeachingResearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgIco, TextView txtCreatedBy, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIco = imgIco;
        this.txtCreatedBy = txtCreatedBy;
        this.txtTitle = txtTitle;
    }

    public abstract void setViewModel(@Nullable net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch viewModel);

    @Nullable
    public net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch getViewModel() {
        return mViewModel;
    }

    public abstract void setItemClickListener(@Nullable TeachingResearchListFragment.ViewModel.OnItemClickListener ItemClickListener);

    @Nullable
    public TeachingResearchListFragment.ViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @NonNull
    public static ListItemTeachingResearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads lacking a DataBindingComponent use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemTeachingResearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.<ListItemTeachingResearchBinding>inflate(inflater, R.layout.list_item_teaching_research, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ListItemTeachingResearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemTeachingResearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches; the caller places the returned root.
        return DataBindingUtil.<ListItemTeachingResearchBinding>inflate(inflater, R.layout.list_item_teaching_research, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemTeachingResearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemTeachingResearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated list_item_teaching_research view, using that layout id to pick
        // the binding.
        return (ListItemTeachingResearchBinding) bind(bindingComponent, view, R.layout.list_item_teaching_research);
    }
}
