/*
 * Binds the stock_listview layout to typed fields: a LinearLayout root holding a nested
 * LinearLayout and seven TextViews. The inflate overloads inflate the layout and hand its root to
 * bind, which finds each child by id in a fixed order and passes them to the private constructor.
 * A returned instance has every field non-null, because bind throws on the first absent id instead
 * of leaving one unset.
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

public final class StockListviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested LinearLayout found by R.id.dstocklist; a separate view from rootView, which is never
   * looked up by id.
   */
  public final LinearLayout dstocklist;

  /**
   * Each TextView field, from dstocklistid to dstocklisttype, holds the child found by the id of
   * the same name.
   */
  public final TextView dstocklistid;

  public final TextView dstocklistplntcnt;

  public final TextView dstocklistplntdist;

  public final TextView dstocklistplnthgt;

  public final TextView dstocklistsize;

  public final TextView dstocklistsn;

  public final TextView dstocklisttype;

  private StockListviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dstocklist,
      @NonNull TextView dstocklistid, @NonNull TextView dstocklistplntcnt,
      @NonNull TextView dstocklistplntdist, @NonNull TextView dstocklistplnthgt,
      @NonNull TextView dstocklistsize, @NonNull TextView dstocklistsn,
      @NonNull TextView dstocklisttype) {
    this.rootView = rootView;
    this.dstocklist = dstocklist;
    this.dstocklistid = dstocklistid;
    this.dstocklistplntcnt = dstocklistplntcnt;
    this.dstocklistplntdist = dstocklistplntdist;
    this.dstocklistplnthgt = dstocklistplnthgt;
    this.dstocklistsize = dstocklistsize;
    this.dstocklistsn = dstocklistsn;
    this.dstocklisttype = dstocklisttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; passing false keeps the returned view the
    // layout's root so that bind can cast it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.stock_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one throws with its resource name.
    int id;
    // A null from any lookup breaks to the throw after this block with id left at that lookup; for
    // example, if dstocklistsize is absent, the five lookups before it succeed and the message
    // names dstocklistsize.
    missingId: {
      id = R.id.dstocklist;
      LinearLayout dstocklist = ViewBindings.findChildViewById(rootView, id);
      if (dstocklist == null) {
        break missingId;
      }

      id = R.id.dstocklistid;
      TextView dstocklistid = ViewBindings.findChildViewById(rootView, id);
      if (dstocklistid == null) {
        break missingId;
      }

      id = R.id.dstocklistplntcnt;
      TextView dstocklistplntcnt = ViewBindings.findChildViewById(rootView, id);
      if (dstocklistplntcnt == null) {
        break missingId;
      }

      id = R.id.dstocklistplntdist;
      TextView dstocklistplntdist = ViewBindings.findChildViewById(rootView, id);
      if (dstocklistplntdist == null) {
        break missingId;
      }

      id = R.id.dstocklistplnthgt;
      TextView dstocklistplnthgt = ViewBindings.findChildViewById(rootView, id);
      if (dstocklistplnthgt == null) {
        break missingId;
      }

      id = R.id.dstocklistsize;
      TextView dstocklistsize = ViewBindings.findChildViewById(rootView, id);
      if (dstocklistsize == null) {
        break missingId;
      }

      id = R.id.dstocklistsn;
      TextView dstocklistsn = ViewBindings.findChildViewById(rootView, id);
      if (dstocklistsn == null) {
        break missingId;
      }

      id = R.id.dstocklisttype;
      TextView dstocklisttype = ViewBindings.findChildViewById(rootView, id);
      if (dstocklisttype == null) {
        break missingId;
      }

      // The cast happens after all eight lookups, so a root that is not a LinearLayout gives
      // ClassCastException rather than the missing-view message.
      return new StockListviewBinding((LinearLayout) rootView, dstocklist, dstocklistid,
          dstocklistplntcnt, dstocklistplntdist, dstocklistplnthgt, dstocklistsize, dstocklistsn,
          dstocklisttype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries the resource name in the package:type/entry form
    // that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
