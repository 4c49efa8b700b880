/*
 * Holds the views and bound values for one row of the studio news list: a title and a
 * modified-time text, plus the news item and a click listener that the concrete subclass pushes
 * into those views. The static inflate and bind methods resolve the list_item_studio_news layout
 * through DataBindingUtil, which returns the subclass instance. Callers then call setViewModel and
 * setItemClickListener, and each getter returns whatever was last set, or null before that.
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
import net.brileria.app.brileria.studio.news.ListStudioNewsActivity;
import net.brileria.app.brileria.studio.news.Service;

public abstract class ListItemStudioNewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtModifiedTime;
    @NonNull
    public final TextView txtTitle;
    /**
     * Item last handed to setViewModel; the subclass reads it when it refreshes the row's texts.
     */
    @Bindable
    protected Service.KtJsonStudioNews mViewModel;
    @Bindable
    protected ListStudioNewsActivity.ViewModel.OnItemClickListener mItemClickListener;

    /**
     * The subclass supplies both TextViews already found in the inflated tree; _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected ListItemStudioNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView txtModifiedTime, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtModifiedTime = txtModifiedTime;
        this.txtTitle = txtTitle;
    }

    public abstract void setViewModel(@Nullable Service.KtJsonStudioNews viewModel);

    @Nullable
    public Service.KtJsonStudioNews getViewModel() {
        return mViewModel;
    }

    public abstract void setItemClickListener(@Nullable ListStudioNewsActivity.ViewModel.OnItemClickListener ItemClickListener);

    @Nullable
    public ListStudioNewsActivity.ViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @NonNull
    public static ListItemStudioNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemStudioNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemStudioNewsBinding>inflate(inflater, R.layout.list_item_studio_news, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ListItemStudioNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemStudioNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view itself.
        return DataBindingUtil.<ListItemStudioNewsBinding>inflate(inflater, R.layout.list_item_studio_news, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemStudioNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemStudioNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from list_item_studio_news, using that layout id to pick
        // the binding.
        return (ListItemStudioNewsBinding) bind(bindingComponent, view, R.layout.list_item_studio_news);
    }
}
