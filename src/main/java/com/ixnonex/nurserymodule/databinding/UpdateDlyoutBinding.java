/*
 * Binds the update_dlyout layout to fields: a Button, an EditText and six TextViews under a
 * LinearLayout root. inflate creates the view tree, bind locates each child by id and the private
 * constructor stores them, so callers read and set the views through the public final fields.
 * Lookups run in field order and stop at the first missing id, which then names itself in the
 * thrown exception.
 */
package com.ixnonex.nurserymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonex.nurserymodule.R;

public final class UpdateDlyoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Button found by R.id.dbtnupAction; bind looks it up first, so a missing Button is reported
   * before any other view.
   */
  public final Button dbtnupAction;

  /**
   * The only EditText among the fields, found by R.id.detView.
   */
  public final EditText detView;

  /**
   * dtextView and dtextView1 to dtextView5 are six separate TextViews, each found by the id of the
   * same name.
   */
  public final TextView dtextView;

  public final TextView dtextView1;

  public final TextView dtextView2;

  public final TextView dtextView3;

  public final TextView dtextView4;

  public final TextView dtextView5;

  private UpdateDlyoutBinding(@NonNull LinearLayout rootView, @NonNull Button dbtnupAction,
      @NonNull EditText detView, @NonNull TextView dtextView, @NonNull TextView dtextView1,
      @NonNull TextView dtextView2, @NonNull TextView dtextView3, @NonNull TextView dtextView4,
      @NonNull TextView dtextView5) {
    this.rootView = rootView;
    this.dbtnupAction = dbtnupAction;
    this.detView = detView;
    this.dtextView = dtextView;
    this.dtextView1 = dtextView1;
    this.dtextView2 = dtextView2;
    this.dtextView3 = dtextView3;
    this.dtextView4 = dtextView4;
    this.dtextView5 = dtextView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDlyoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDlyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value the layout root; attaching is done
    // afterwards with addView when asked for.
    View root = inflater.inflate(R.layout.update_dlyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDlyoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one throws with its resource name.
    int id;
    // A null lookup breaks to the throw with id set to that lookup's id; if dtextView3 is missing,
    // the Button, the EditText and three TextViews were found and the message names dtextView3.
    missingId: {
      id = R.id.dbtnupAction;
      Button dbtnupAction = ViewBindings.findChildViewById(rootView, id);
      if (dbtnupAction == null) {
        break missingId;
      }

      id = R.id.detView;
      EditText detView = ViewBindings.findChildViewById(rootView, id);
      if (detView == null) {
        break missingId;
      }

      id = R.id.dtextView;
      TextView dtextView = ViewBindings.findChildViewById(rootView, id);
      if (dtextView == null) {
        break missingId;
      }

      id = R.id.dtextView1;
      TextView dtextView1 = ViewBindings.findChildViewById(rootView, id);
      if (dtextView1 == null) {
        break missingId;
      }

      id = R.id.dtextView2;
      TextView dtextView2 = ViewBindings.findChildViewById(rootView, id);
      if (dtextView2 == null) {
        break missingId;
      }

      id = R.id.dtextView3;
      TextView dtextView3 = ViewBindings.findChildViewById(rootView, id);
      if (dtextView3 == null) {
        break missingId;
      }

      id = R.id.dtextView4;
      TextView dtextView4 = ViewBindings.findChildViewById(rootView, id);
      if (dtextView4 == null) {
        break missingId;
      }

      id = R.id.dtextView5;
      TextView dtextView5 = ViewBindings.findChildViewById(rootView, id);
      if (dtextView5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout once all eight lookups succeed; another root type throws
      // ClassCastException.
      return new UpdateDlyoutBinding((LinearLayout) rootView, dbtnupAction, detView, dtextView,
          dtextView1, dtextView2, dtextView3, dtextView4, dtextView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
