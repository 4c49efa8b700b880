/*
 * Gives typed access to the views of the fragment_sign_in_list layout and to the sign-in list view
 * model that feeds them. Every static inflate and bind overload ends in DataBindingUtil or the
 * base bind with the fragment_sign_in_list layout id, and the concrete subclass decides how a new
 * view model reaches the views through setViewModel.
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
import net.brileria.app.brileria.signIn.SignInListFragment;

public abstract class FragmentSignInListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewSignIn;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected SignInListFragment.ViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the two views
     * arrive already resolved from the inflated layout.
     */
    protected FragmentSignInListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerViewSignIn, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewSignIn = recyclerViewSignIn;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SignInListFragment.ViewModel viewModel);

    @Nullable
    public SignInListFragment.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSignInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates the layout under root; with attachToRoot false the root only supplies layout
        // parameters.
        return DataBindingUtil.<FragmentSignInListBinding>inflate(inflater, R.layout
                .fragment_sign_in_list, root, attachToRoot, component);
    }

    @Nullable
    public static FragmentSignInListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // wherever it belongs.
        return DataBindingUtil.<FragmentSignInListBinding>inflate(inflater, R.layout.fragment_sign_in_list,
                null, false, component);
    }

    @NonNull
    public static FragmentSignInListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignInListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout; the cast relies on that layout id
        // mapping to this binding type.
        return (FragmentSignInListBinding) bind(component, view, R.layout.fragment_sign_in_list);
    }
}
