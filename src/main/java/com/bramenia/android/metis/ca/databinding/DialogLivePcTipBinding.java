/*
 * Binds the dialog_live_pc_tip layout, whose LinearLayout root holds three TextViews found by ID
 * and kept in final fields. The inflate methods inflate without attaching, add the root to the
 * parent only when asked, then call bind; bind on its own binds a view inflated elsewhere. If any
 * of the three is absent, bind throws a NullPointerException that names the missing ID.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.ca.R;

public final class DialogLivePcTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView pcUrl;

  private DialogLivePcTipBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull TextView copyLink, @NonNull TextView pcUrl) {
    this.rootView = rootView;
    this.close = close;
    this.copyLink = copyLink;
    this.pcUrl = pcUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePcTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it without being added
    // twice.
    View root = inflater.inflate(R.layout.dialog_live_pc_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePcTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; the first one that fails breaks out with id still set to it, so the
    // error names that view.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copyLink;
      TextView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.pcUrl;
      TextView pcUrl = ViewBindings.findChildViewById(rootView, id);
      if (pcUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogLivePcTipBinding((LinearLayout) rootView, close, copyLink, pcUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
