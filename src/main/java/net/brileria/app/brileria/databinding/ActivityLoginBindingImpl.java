/*
 * Binds the login user's username and password into two edit texts and writes each edit back
 * through an inverse-binding text watcher. Two dirty bits drive executeBindings: 0x1 when setUser
 * runs and 0x2 on invalidateAll. Text is pushed on either bit, while the watchers are attached
 * only on a 0x2 pass. No observable field is registered, so changes made inside the user object
 * reach the screen only when setUser is called again.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import net.brileria.app.brileria.BR;

/**
 * Concrete login binding. The account and password texts follow the user and are written back
 * into it as they are typed.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both buttons are found by id into slots 3 and 4, after the root at 0 and the two tagged
        // edit texts at 1 and 2, which makes five slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.brileria.app.brileria.R.id.btnLogin, 3);
        sViewsWithIds.put(net.brileria.app.brileria.R.id.btnForgetPassword, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount is 0 because nothing is observed, which is why onFieldChange can always
     * return false.
     */
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.editAccount.setTag(null);
        this.editPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets rather than ORs: 0x2 alone covers both blocks, because 0x2 & 0x3 and
                // 0x2 & 0x2 are both nonzero. It also replaces the all-ones start value before the
                // first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((net.brileria.app.brileria.LoginActivityUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable net.brileria.app.brileria.LoginActivityUser User) {
        // Storing the user here matters because the inverse listeners read mUser when the text
        // changes, so later typing goes into this object.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.LoginActivityUser user = mUser;
        java.lang.String userUsername = null;
        java.lang.String userPassword = null;

        // Example: after setUser with no earlier pending work the flags are 0x1. Because 0x1 & 0x3
        // is nonzero, both fields get the user's text. Because 0x1 & 0x2 is zero, the watchers are
        // not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user both strings stay null, and the fields receive that null.
                if (user != null) {
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.password
                    userPassword = user.getPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.editAccount, userUsername);
            TextViewBindingAdapter.setText(this.editPassword, userPassword);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached on each full rebind. From then on, each text change runs the matching
            // listener below.
            TextViewBindingAdapter.setTextWatcher(this.editAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the account text into the user on every change; with no user set, the text is
        // dropped. This listener sets no dirty bit itself, so no rebind follows.
        @Override
        public void onChange() {
            // Inverse of user.username
            //         is user.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editAccount);
            net.brileria.app.brileria.LoginActivityUser user = mUser;
            if ((user) != (null)) {
                user.setUsername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener editPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Works like the account listener, but for the password field and user.setPassword.
        @Override
        public void onChange() {
            // Inverse of user.password
            //         is user.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPassword);
            net.brileria.app.brileria.LoginActivityUser user = mUser;
            if ((user) != (null)) {
                user.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
