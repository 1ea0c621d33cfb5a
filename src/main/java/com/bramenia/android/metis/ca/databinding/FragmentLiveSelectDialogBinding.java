/*
 * Binds the fragment_live_select_dialog layout: a FrameLayout root with a LinearLayout, a
 * RecyclerView and three TextViews, each found by ID and kept in a final field. The inflate
 * methods inflate the layout detached, add it to the parent only when attachToParent is true, and
 * hand the root to bind. bind checks the five views in order and either returns a binding with all
 * of them or throws a NullPointerException that names the first ID it could not find.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.ca.R;

public final class FragmentLiveSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerviewContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private FragmentLiveSelectDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContainer, @NonNull RecyclerView recyclerviewContent, @NonNull TextView title, @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.recyclerviewContent = recyclerviewContent;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the root's layout_ attributes resolve against
    // the parent before the optional addView.
    View root = inflater.inflate(R.layout.fragment_live_select_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSelectDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still holds that view's ID for
    // the message.
    int id;
    // A break from anywhere in this block skips the return and lands on the throw; falling through
    // is impossible because the block ends in a return.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerviewContent;
      RecyclerView recyclerviewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentLiveSelectDialogBinding((FrameLayout) rootView, contentContainer, recyclerviewContent, title, tvConfirm, tvReset);
    }
    // The numeric ID becomes its full resource name, so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
