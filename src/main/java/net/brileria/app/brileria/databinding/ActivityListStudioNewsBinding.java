/*
 * Abstract binding for the studio news list layout: it exposes the recycler view and the
 * activity's view model, and the concrete subclass stores the model. The inflate overloads fall
 * back to DataBindingUtil's default component when none is given, and every one ends in
 * DataBindingUtil.inflate with this layout id. bind wraps a view already inflated from that layout
 * instead of inflating a new one.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.studio.news.ListStudioNewsActivity;

public abstract class ActivityListStudioNewsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewStudioNews;
    /**
     * Only the subclass's setViewModel writes this field. The getter returns whatever was set
     * last, null included.
     */
    @Bindable
    protected ListStudioNewsActivity.ViewModel mViewModel;

    /**
     * The subclass finds the recycler view in its bindings array and passes it in here.
     * localFieldCount tells the base class how many observed fields it must track.
     */
    protected ActivityListStudioNewsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerViewStudioNews
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewStudioNews = recyclerViewStudioNews;
    }

    public abstract void setViewModel(@Nullable ListStudioNewsActivity.ViewModel viewModel);

    @Nullable
    public ListStudioNewsActivity.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityListStudioNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListStudioNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityListStudioNewsBinding>inflate(inflater, R.layout
                .activity_list_studio_news, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @Nullable
    public static ActivityListStudioNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListStudioNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityListStudioNewsBinding>inflate(inflater, R.layout.activity_list_studio_news,
                null, false, component);
    }

    @NonNull
    public static ActivityListStudioNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of this layout. The base class looks up the binding by layout id, and
     * the result is cast to this type.
     */
    @NonNull
    public static ActivityListStudioNewsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        return (ActivityListStudioNewsBinding) bind(component, view, R.layout.activity_list_studio_news);
    }
}
