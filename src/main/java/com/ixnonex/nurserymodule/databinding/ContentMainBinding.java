/*
 * Binds the content_main layout to typed fields: a login Button, two EditTexts, two ImageViews and
 * two LinearLayouts under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * pass its root to bind, which finds each child by id and hands them all to the private
 * constructor, so bind is the one place instances are made. Callers then use the public final
 * fields instead of repeated findViewById calls. Because bind throws on the first absent id, every
 * field of a returned instance is non-null.
 */
package com.ixnonex.nurserymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonex.nurserymodule.R;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Root view handed to bind; getRoot returns it, and it is the same object as rootLayout.
   */
  private final ConstraintLayout rootView;

  public final Button buttonLoginActivity;

  public final EditText editTextLoginPassword;

  public final EditText editTextLoginUsername;

  public final ImageView ivexcellogo;

  public final ImageView ivtrackerlogo;

  public final LinearLayout lologin;

  public final LinearLayout rootContainer;

  /**
   * Not found by id: bind passes its cast root for both this field and rootView.
   */
  public final ConstraintLayout rootLayout;

  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLoginActivity,
      @NonNull EditText editTextLoginPassword, @NonNull EditText editTextLoginUsername,
      @NonNull ImageView ivexcellogo, @NonNull ImageView ivtrackerlogo, @NonNull LinearLayout lologin,
      @NonNull LinearLayout rootContainer, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.buttonLoginActivity = buttonLoginActivity;
    this.editTextLoginPassword = editTextLoginPassword;
    this.editTextLoginUsername = editTextLoginUsername;
    this.ivexcellogo = ivexcellogo;
    this.ivtrackerlogo = ivtrackerlogo;
    this.lologin = lologin;
    this.rootContainer = rootContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, not the
    // parent; when attaching is asked for, the root is added afterwards, which keeps bind working
    // on the inflated view.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one throws with its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below with id still set to
    // the failing id; for example, if editText_login_username is absent, the Button and password
    // lookups succeed and the message names that username id.
    missingId: {
      id = R.id.button_login_activity;
      Button buttonLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginActivity == null) {
        break missingId;
      }

      id = R.id.editText_login_password;
      EditText editTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.editText_login_username;
      EditText editTextLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginUsername == null) {
        break missingId;
      }

      id = R.id.ivexcellogo;
      ImageView ivexcellogo = ViewBindings.findChildViewById(rootView, id);
      if (ivexcellogo == null) {
        break missingId;
      }

      id = R.id.ivtrackerlogo;
      ImageView ivtrackerlogo = ViewBindings.findChildViewById(rootView, id);
      if (ivtrackerlogo == null) {
        break missingId;
      }

      id = R.id.lologin;
      LinearLayout lologin = ViewBindings.findChildViewById(rootView, id);
      if (lologin == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException only after all seven lookups succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ContentMainBinding(rootLayout, buttonLoginActivity,
          editTextLoginPassword, editTextLoginUsername, ivexcellogo, ivtrackerlogo, lologin,
          rootContainer, rootLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
