/*
 * Binds the dialog_live_duration layout: a FrameLayout root holding a LinearLayout, two
 * PickerListView lists and a Button, each found by ID once and kept in a final field. Both inflate
 * methods inflate the layout without attaching it, add it to the parent only when asked, and pass
 * the root to bind. bind can also be called on a view inflated elsewhere. If any child is absent,
 * bind throws a NullPointerException that names its ID, so no binding is returned with a view
 * missing.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.ca.R;
import unnamed.PickerListView;

public final class DialogLiveDurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PickerListView hourList;

  @NonNull
  public final PickerListView minuteList;

  @NonNull
  public final Button submit;

  private DialogLiveDurationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull PickerListView hourList, @NonNull PickerListView minuteList, @NonNull Button submit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hourList = hourList;
    this.minuteList = minuteList;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to resolve against, so its size
    // comes from whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply the root's layout params while the adding
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_live_duration, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveDurationBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the child that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block
    // returns only when all four views are found.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hourList;
      PickerListView hourList = ViewBindings.findChildViewById(rootView, id);
      if (hourList == null) {
        break missingId;
      }

      id = R.id.minuteList;
      PickerListView minuteList = ViewBindings.findChildViewById(rootView, id);
      if (minuteList == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws a ClassCastException.
      return new DialogLiveDurationBinding((FrameLayout) rootView, contentLayout, hourList, minuteList, submit);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
