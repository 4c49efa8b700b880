/*
 * Lazily builds this module's mapper implementation on first use and forwards each lookup to it:
 * binding one root view or an array of root views to a layout id, turning a layout tag into an id,
 * and turning a variable id into a string.
 */
package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil instantiates. It hands every call to this module's
 * DataBinderMapperImpl, which overrides each method.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    private DataBinderMapper mImpl;

    /**
     * Keeps the first instance it builds and reuses it on later calls. The assignment compiles
     * only because that class is a DataBinderMapper subtype.
     */
    private DataBinderMapper impl() {
        if (mImpl == null) {
            mImpl = new net.brileria.app.brileria.DataBinderMapperImpl();
        }
        return mImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
