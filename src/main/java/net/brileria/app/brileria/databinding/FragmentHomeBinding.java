/*
 * Gives typed access to the views of the home layout and to one bindable view model. Each inflate
 * and bind overload ends in DataBindingUtil or ViewDataBinding with R.layout.fragment_home, and
 * uses the default component when none is passed. The class is abstract, so the object returned is
 * a subclass built by that library, which hands the found views to the protected constructor.
 * Callers then store a model through setViewModel and read it back with getViewModel.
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

import com.synnapps.carouselview.CarouselView;

import net.brileria.app.brileria.HomeFragment;
import net.brileria.app.brileria.R;

/**
 * Binding for R.layout.fragment_home, exposing the toolbar, the exhibition carousel and the two
 * lists the older FragmentHome looks up, and holding one bindable view model.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * The four view fields are final, so they are set only in the constructor and point at the
     * same views for the whole life of the binding.
     */
    @NonNull
    public final CarouselView carouselView;
    @NonNull
    public final RecyclerView recyclerViewStudioNews;
    @NonNull
    public final RecyclerView recyclerViewTeachingResearch;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Protected so the subclass's setter can write it; getViewModel reads this field directly, so
     * it reflects only what a setter stored.
     */
    @Bindable
    protected HomeFragment.ViewModel mViewModel;

    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CarouselView carouselView, RecyclerView recyclerViewStudioNews
            , RecyclerView recyclerViewTeachingResearch, Toolbar toolbar
    ) {
        // localFieldCount goes unchanged to ViewDataBinding; this class itself tracks no observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.carouselView = carouselView;
        this.recyclerViewStudioNews = recyclerViewStudioNews;
        this.recyclerViewTeachingResearch = recyclerViewTeachingResearch;
        this.toolbar = toolbar;
    }

    /**
     * Implementations must set mViewModel and schedule a rebind so the home list adapter follows
     * the new model.
     */
    public abstract void setViewModel(@Nullable HomeFragment.ViewModel viewModel);

    @Nullable
    public HomeFragment.ViewModel getViewModel() {
        // Gives null until a model has been stored.
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the process-wide default from DataBindingUtil is used, and
        // that default may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new view is added to root; passing root with false still lets
        // its layout params shape the new view.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout
                .fragment_home, root, attachToRoot, component);
    }

    @Nullable
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent with attach false means the new view gets no layout params from a
        // container, and the caller must add it somewhere.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home,
                null, false, component);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having been inflated from R.layout.fragment_home; any other
     * layout yields a different binding type.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // This calls the inherited static ViewDataBinding.bind, which takes the component first,
        // so it is not a call back into this method.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}
