/*
 * Binds the stock_listviewp layout: a LinearLayout root with a nested LinearLayout and four
 * TextViews exposed as public final fields. inflate builds the view tree and bind resolves the
 * five children by id, constructing the holder only when all are present and throwing otherwise.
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

public final class StockListviewpBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by R.id.pstocklist beneath the root; getRoot returns the root, not this view.
   */
  public final LinearLayout pstocklist;

  /**
   * The four TextView fields each hold the child whose id matches the field name.
   */
  public final TextView pstocklistplntcnt;

  public final TextView pstocklistsize;

  public final TextView pstocklistsn;

  public final TextView pstocklisttype;

  private StockListviewpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pstocklist,
      @NonNull TextView pstocklistplntcnt, @NonNull TextView pstocklistsize,
      @NonNull TextView pstocklistsn, @NonNull TextView pstocklisttype) {
    this.rootView = rootView;
    this.pstocklist = pstocklist;
    this.pstocklistplntcnt = pstocklistplntcnt;
    this.pstocklistsize = pstocklistsize;
    this.pstocklistsn = pstocklistsn;
    this.pstocklisttype = pstocklisttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListviewpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListviewpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; addView then attaches it
    // when asked, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.stock_listviewp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListviewpBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one throws with its resource name.
    int id;
    // A failed lookup leaves id at its value and jumps past the return; if pstocklistsn is
    // missing, pstocklist, pstocklistplntcnt and pstocklistsize were found first and the message
    // names pstocklistsn.
    missingId: {
      id = R.id.pstocklist;
      LinearLayout pstocklist = ViewBindings.findChildViewById(rootView, id);
      if (pstocklist == null) {
        break missingId;
      }

      id = R.id.pstocklistplntcnt;
      TextView pstocklistplntcnt = ViewBindings.findChildViewById(rootView, id);
      if (pstocklistplntcnt == null) {
        break missingId;
      }

      id = R.id.pstocklistsize;
      TextView pstocklistsize = ViewBindings.findChildViewById(rootView, id);
      if (pstocklistsize == null) {
        break missingId;
      }

      id = R.id.pstocklistsn;
      TextView pstocklistsn = ViewBindings.findChildViewById(rootView, id);
      if (pstocklistsn == null) {
        break missingId;
      }

      id = R.id.pstocklisttype;
      TextView pstocklisttype = ViewBindings.findChildViewById(rootView, id);
      if (pstocklisttype == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not searched for, after the five lookups succeed.
      return new StockListviewpBinding((LinearLayout) rootView, pstocklist, pstocklistplntcnt,
          pstocklistsize, pstocklistsn, pstocklisttype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
