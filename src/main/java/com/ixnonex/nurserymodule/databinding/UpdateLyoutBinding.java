/*
 * Binds the update_lyout layout: a Button, a Spinner and five TextViews under a LinearLayout root,
 * held in public final fields. The inflate overloads produce the view tree and pass its root to
 * bind, which resolves each child by id and builds the holder, throwing on the first id it cannot
 * find.
 */
package com.ixnonex.nurserymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonex.nurserymodule.R;

public final class UpdateLyoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnupAction;

  /**
   * Holds a Spinner despite its name; bind assigns the found view to a Spinner variable, so a view
   * of another type under this id throws ClassCastException.
   */
  public final Spinner editTextHeight;

  /**
   * textView and textView1 to textView4 are five TextViews, each found by the id of the same name.
   */
  public final TextView textView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  private UpdateLyoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnupAction,
      @NonNull Spinner editTextHeight, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnupAction = btnupAction;
    this.editTextHeight = editTextHeight;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind casts; when
    // attaching is asked for, addView does it afterwards.
    View root = inflater.inflate(R.layout.update_lyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLyoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one throws with its resource name.
    int id;
    // Each failed lookup breaks to the throw below with id holding that lookup; for example, with
    // textView2 absent, btnupAction, editTextHeight, textView and textView1 are found first and
    // the message names textView2.
    missingId: {
      id = R.id.btnupAction;
      Button btnupAction = ViewBindings.findChildViewById(rootView, id);
      if (btnupAction == null) {
        break missingId;
      }

      id = R.id.editTextHeight;
      Spinner editTextHeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextHeight == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast, not looked up, and only after all seven lookups succeed.
      return new UpdateLyoutBinding((LinearLayout) rootView, btnupAction, editTextHeight, textView,
          textView1, textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, so the missing id can be
    // traced to its entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
