/*
 * Gives typed access to the four views of the list_item_home layout and holds two bindable
 * variables: the home list item being shown and the click listener for it. Static factories
 * inflate or bind that layout through DataBindingUtil, and each overload without a
 * DataBindingComponent passes the default component on. Subclasses implement both setters; the
 * getters return whatever was last stored.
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

import net.brileria.app.brileria.HomeFragment;
import net.brileria.app.brileria.R;
import net.brileria.app.brileria.home.Service;

public abstract class ListItemHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIco;
    @NonNull
    public final TextView txtCategoryCn;
    @NonNull
    public final TextView txtCreatedAt;
    @NonNull
    public final TextView txtTitle;
    /**
     * The row's data; null until setViewModel stores an item.
     */
    @Bindable
    protected Service.KtJsonHomeListItem mViewModel;
    /**
     * Null until setItemClickListener stores one; it is kept per row next to the item.
     */
    @Bindable
    protected HomeFragment.ViewModel.OnItemClickListener mItemClickListener;

    /**
     * The four view references are final and fixed for the binding's life, so a reused row keeps
     * its views and only the variables change.
     */
    protected ListItemHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView
            imgIco, TextView txtCategoryCn, TextView txtCreatedAt, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imgIco = imgIco;
        this.txtCategoryCn = txtCategoryCn;
        this.txtCreatedAt = txtCreatedAt;
        this.txtTitle = txtTitle;
    }

    /**
     * No parent and no attaching, so a list adapter or caller must attach the root.
     */
    @Nullable
    public static ListItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent
            component) {
        return DataBindingUtil.<ListItemHomeBinding>inflate(inflater, R.layout.list_item_home,
                null, false, component);
    }

    @NonNull
    public static ListItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ListItemHomeBinding>inflate(inflater, R.layout.list_item_home,
                root, attachToRoot, component);
    }

    @NonNull
    public static ListItemHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from list_item_home.
        return (ListItemHomeBinding) bind(component, view, R.layout.list_item_home);
    }

    @Nullable
    public Service.KtJsonHomeListItem getViewModel() {
        return mViewModel;
    }

    /**
     * Subclasses store the item and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable Service.KtJsonHomeListItem viewModel);

    @Nullable
    public HomeFragment.ViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Accepts null, like setViewModel.
     */
    public abstract void setItemClickListener(@Nullable HomeFragment.ViewModel.OnItemClickListener itemClickListener);
}
