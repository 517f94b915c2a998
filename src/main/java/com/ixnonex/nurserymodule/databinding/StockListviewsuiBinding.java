/*
 * Binds the stock_listviewsui layout: a LinearLayout root holding a nested LinearLayout and six
 * TextViews. Either inflate overload produces the view tree and delegates to bind, which finds the
 * seven children by id in declaration order and builds the immutable holder. bind can also be
 * called on its own with a root inflated elsewhere, and gives either a fully populated instance or
 * an exception.
 */
package com.ixnonex.nurserymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonex.nurserymodule.R;

public final class StockListviewsuiBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested LinearLayout found by R.id.sstocklist; distinct from the private root.
   */
  public final LinearLayout sstocklist;

  /**
   * Each TextView field holds the child found by the identically named id; none can be null once
   * constructed.
   */
  public final TextView sstocklistid;

  public final TextView sstocklistplntcnt;

  public final TextView sstocklistplnthgt;

  public final TextView sstocklistsize;

  public final TextView sstocklistsn;

  public final TextView sstocklisttype;

  private StockListviewsuiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sstocklist,
      @NonNull TextView sstocklistid, @NonNull TextView sstocklistplntcnt,
      @NonNull TextView sstocklistplnthgt, @NonNull TextView sstocklistsize,
      @NonNull TextView sstocklistsn, @NonNull TextView sstocklisttype) {
    this.rootView = rootView;
    this.sstocklist = sstocklist;
    this.sstocklistid = sstocklistid;
    this.sstocklistplntcnt = sstocklistplntcnt;
    this.sstocklistplnthgt = sstocklistplnthgt;
    this.sstocklistsize = sstocklistsize;
    this.sstocklistsn = sstocklistsn;
    this.sstocklisttype = sstocklisttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListviewsuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListviewsuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent, which
    // bind needs; attaching, when requested, follows by hand.
    View root = inflater.inflate(R.layout.stock_listviewsui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListviewsuiBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one throws with its resource name.
    int id;
    // Each null lookup breaks to the throw with id holding that lookup; for example, with
    // sstocklistplnthgt missing, three lookups succeed and the message names sstocklistplnthgt.
    missingId: {
      id = R.id.sstocklist;
      LinearLayout sstocklist = ViewBindings.findChildViewById(rootView, id);
      if (sstocklist == null) {
        break missingId;
      }

      id = R.id.sstocklistid;
      TextView sstocklistid = ViewBindings.findChildViewById(rootView, id);
      if (sstocklistid == null) {
        break missingId;
      }

      id = R.id.sstocklistplntcnt;
      TextView sstocklistplntcnt = ViewBindings.findChildViewById(rootView, id);
      if (sstocklistplntcnt == null) {
        break missingId;
      }

      id = R.id.sstocklistplnthgt;
      TextView sstocklistplnthgt = ViewBindings.findChildViewById(rootView, id);
      if (sstocklistplnthgt == null) {
        break missingId;
      }

      id = R.id.sstocklistsize;
      TextView sstocklistsize = ViewBindings.findChildViewById(rootView, id);
      if (sstocklistsize == null) {
        break missingId;
      }

      id = R.id.sstocklistsn;
      TextView sstocklistsn = ViewBindings.findChildViewById(rootView, id);
      if (sstocklistsn == null) {
        break missingId;
      }

      id = R.id.sstocklisttype;
      TextView sstocklisttype = ViewBindings.findChildViewById(rootView, id);
      if (sstocklisttype == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root itself is cast to LinearLayout and
      // can throw ClassCastException here.
      return new StockListviewsuiBinding((LinearLayout) rootView, sstocklist, sstocklistid,
          sstocklistplntcnt, sstocklistplnthgt, sstocklistsize, sstocklistsn, sstocklisttype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
