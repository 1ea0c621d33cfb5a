/*
 * Binds the dialog_login_role_select layout: a LinearLayout root with the login module's TitleBar,
 * a TextView and a PagingViewPager, each found by ID and kept in a final field. The inflate
 * methods inflate the layout detached, add it to the parent only when asked, and pass the root to
 * bind. bind looks the three views up in order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.login.R;
import com.bramenia.android.metis.login.widget.PagingViewPager;
import com.bramenia.android.metis.login.widget.TitleBar;

public final class DialogLoginRoleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PagingViewPager viewPager;

  private DialogLoginRoleSelectBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvTitle, @NonNull PagingViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root its layout params while leaving the adding to
    // the check below.
    View root = inflater.inflate(R.layout.dialog_login_role_select, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginRoleSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still naming the view just tried; only
    // when all three are found does the block return.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PagingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogLoginRoleSelectBinding((LinearLayout) rootView, titleBar, tvTitle, viewPager);
    }
    // getResourceName turns the ID into its full resource name for the exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
