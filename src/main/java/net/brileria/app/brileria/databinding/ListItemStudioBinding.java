/*
 * Binding base for a studio row: a thumbnail, a title and a subtitle from one KtJsonStudio value,
 * plus a listener for clicks on the row. The static inflate and bind methods resolve
 * list_item_studio through DataBindingUtil. The subclass implements setViewModel and
 * setItemClickListener and applies the values to the views.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Abstract because the two setters live in the subclass; the factories cast DataBindingUtil's
 * result to this type.
 */
public abstract class ListItemStudioBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgThumbnail;
    @NonNull
    public final android.widget.TextView txtSubTitle;
    @NonNull
    public final android.widget.TextView txtTitle;
    /**
     * These fields are set only by the subclass setters; the getters return them as they are,
     * possibly null.
     */
    @Bindable
    protected net.brileria.app.brileria.studio.Service.KtJsonStudio mViewModel;
    @Bindable
    protected net.brileria.app.brileria.studio.StudioListFragment.ViewModel.OnItemClickListener mItemClickListener;

    /**
     * The subclass fills these arguments from binding slots 1, 3 and 2, so the order here and
     * those slot numbers must stay in step.
     */
    protected ListItemStudioBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imgThumbnail, android.widget.TextView txtSubTitle, android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumbnail = imgThumbnail;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }
    public abstract void setViewModel(@Nullable net.brileria.app.brileria.studio.Service.KtJsonStudio viewModel);
    @Nullable
    public net.brileria.app.brileria.studio.Service.KtJsonStudio getViewModel() {
        return mViewModel;
    }
    public abstract void setItemClickListener(@Nullable net.brileria.app.brileria.studio.StudioListFragment.ViewModel.OnItemClickListener itemClickListener);
    @Nullable
    public net.brileria.app.brileria.studio.StudioListFragment.ViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ListItemStudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemStudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemStudioBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_studio, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ListItemStudioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static ListItemStudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemStudioBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_studio, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemStudioBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view; the cast assumes the view was inflated from list_item_studio.
     */
    @NonNull
    public static ListItemStudioBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemStudioBinding)bind(bindingComponent, view, net.brileria.app.brileria.R.layout.list_item_studio);
    }
}
