/*
 * Declares the login layout's four views and the bound user, with static factories that inflate
 * R.layout.activity_login or bind an existing view of it. Each overload without a component uses
 * DataBindingUtil's default one. Every path ends either in DataBindingUtil.inflate or in the base
 * class bind, with this layout id.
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
import android.widget.Button;
import android.widget.EditText;

import net.brileria.app.brileria.LoginActivityUser;
import net.brileria.app.brileria.R;

/**
 * Abstract binding for the login layout: the account and password fields, both bound two-way to
 * the user, and the login and forget-password buttons.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The concrete binding finds both buttons by id rather than through a binding expression, so
   * only their references are kept here.
   */
  @NonNull
  public final Button btnForgetPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword;

  /**
   * Only the subclass's setUser writes this field. It may be null, and then text typed into the
   * fields is not stored anywhere.
   */
  @Bindable
  protected LoginActivityUser mUser;

  /**
   * The subclass passes the views from its mapped bindings array in this parameter order:
   * forget-password button, login button, account field, password field.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnForgetPassword, Button btnLogin, EditText editAccount,
      EditText editPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
  }

  public abstract void setUser(@Nullable LoginActivityUser user);

  @Nullable
  public LoginActivityUser getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, using the default component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
