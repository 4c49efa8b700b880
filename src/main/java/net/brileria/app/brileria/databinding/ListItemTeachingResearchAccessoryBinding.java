/*
 * Holds the view and bound values for one accessory row on the teaching research detail screen: a
 * single title TextView, the accessory item and a click listener, which the concrete subclass
 * applies. Static inflate and bind methods resolve list_item_teaching_research_accessory through
 * DataBindingUtil. Callers then set the item with setViewModel and the listener with setListener,
 * and each getter returns the value last set, or null.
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
import android.widget.TextView;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity;

public abstract class ListItemTeachingResearchAccessoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtAccessoryTitle;
    /**
     * Item last given to setViewModel; its row number and file name feed the title text.
     */
    @Bindable
    protected net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchAccessory mViewModel;
    /**
     * Listener last given to setListener; it is looked up when the row is clicked, not when the
     * title is refreshed.
     */
    @Bindable
    protected TeachingResearchDetailActivity.ViewModel.OnItemClickListener mListener;

    /**
     * The subclass passes the title view already located in the inflated tree; _localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    protected ListItemTeachingResearchAccessoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView txtAccessoryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtAccessoryTitle = txtAccessoryTitle;
    }

    public abstract void setViewModel(@Nullable net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchAccessory viewModel);

    @Nullable
    public net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchAccessory getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable TeachingResearchDetailActivity.ViewModel.OnItemClickListener Listener);

    @Nullable
    public TeachingResearchDetailActivity.ViewModel.OnItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ListItemTeachingResearchAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component these overloads use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemTeachingResearchAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemTeachingResearchAccessoryBinding>inflate(inflater, R.layout.list_item_teaching_research_accessory, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ListItemTeachingResearchAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemTeachingResearchAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach: the caller adds the returned root to a container.
        return DataBindingUtil.<ListItemTeachingResearchAccessoryBinding>inflate(inflater, R.layout.list_item_teaching_research_accessory, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemTeachingResearchAccessoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemTeachingResearchAccessoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from list_item_teaching_research_accessory, using that
        // layout id to pick the binding.
        return (ListItemTeachingResearchAccessoryBinding) bind(bindingComponent, view, R.layout.list_item_teaching_research_accessory);
    }
}
