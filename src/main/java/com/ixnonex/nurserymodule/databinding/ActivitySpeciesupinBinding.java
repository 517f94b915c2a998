/*
 * Gives typed access to the views of the activity_speciesupin layout, rooted in a ScrollView: a
 * RecyclerView with its heading views, a button, two spinners, and two text inputs with their
 * layouts. inflate reads the layout and forwards its root to bind. bind resolves fifteen child
 * views by id in field order, casts the root to ScrollView and stores everything through the
 * private constructor. If any id is not found, bind stops there and throws a NullPointerException
 * naming it, so callers never get an instance with an unbound field.
 */
package com.ixnonex.nurserymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonex.nurserymodule.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySpeciesupinBinding implements ViewBinding {
    /**
     * Private root that is not looked up by id: it is the view handed to bind, cast to ScrollView,
     * and returned by getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RecyclerView fsstklstvu;

    /**
     * sstocklistheading and the six heading TextViews are bound independently. bind does not check
     * that the text views sit inside the heading LinearLayout, only that each exists somewhere
     * under the root.
     */
    @NonNull
    public final LinearLayout sstocklistheading;

    @NonNull
    public final TextView sstocklistidheading;

    @NonNull
    public final TextView sstocklistplntcntheading;

    @NonNull
    public final TextView sstocklistplnthgtheading;

    @NonNull
    public final TextView sstocklistsizeheading;

    @NonNull
    public final TextView sstocklistsnheading;

    @NonNull
    public final TextView sstocklisttypeheading;

    @NonNull
    public final Button suibtncollect;

    @NonNull
    public final Spinner suispnname;

    @NonNull
    public final Spinner suispstockdd;

    @NonNull
    public final TextInputLayout suitextInputLayoutdat;

    @NonNull
    public final TextInputLayout suitextInputLayoutremarks;

    @NonNull
    public final TextInputEditText suitextInputedittextdat;

    @NonNull
    public final TextInputEditText suitextInputedittextremarks;

    private ActivitySpeciesupinBinding(@NonNull ScrollView rootView, @NonNull RecyclerView fsstklstvu,
            @NonNull LinearLayout sstocklistheading, @NonNull TextView sstocklistidheading,
            @NonNull TextView sstocklistplntcntheading, @NonNull TextView sstocklistplnthgtheading,
            @NonNull TextView sstocklistsizeheading, @NonNull TextView sstocklistsnheading,
            @NonNull TextView sstocklisttypeheading, @NonNull Button suibtncollect, @NonNull Spinner suispnname,
            @NonNull Spinner suispstockdd, @NonNull TextInputLayout suitextInputLayoutdat,
            @NonNull TextInputLayout suitextInputLayoutremarks, @NonNull TextInputEditText suitextInputedittextdat,
            @NonNull TextInputEditText suitextInputedittextremarks) {
        this.rootView = rootView;
        this.fsstklstvu = fsstklstvu;
        this.sstocklistheading = sstocklistheading;
        this.sstocklistidheading = sstocklistidheading;
        this.sstocklistplntcntheading = sstocklistplntcntheading;
        this.sstocklistplnthgtheading = sstocklistplnthgtheading;
        this.sstocklistsizeheading = sstocklistsizeheading;
        this.sstocklistsnheading = sstocklistsnheading;
        this.sstocklisttypeheading = sstocklisttypeheading;
        this.suibtncollect = suibtncollect;
        this.suispnname = suispnname;
        this.suispstockdd = suispstockdd;
        this.suitextInputLayoutdat = suitextInputLayoutdat;
        this.suitextInputLayoutremarks = suitextInputLayoutremarks;
        this.suitextInputedittextdat = suitextInputedittextdat;
        this.suitextInputedittextremarks = suitextInputedittextremarks;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpeciesupinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the returned root is detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpeciesupinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the returned view equal to the
        // layout root for bind's cast. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_speciesupin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpeciesupinBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error message.
        int id;
        missingId: {
            // Checks stop at the first absent id. For example, if suibtncollect and
            // suitextInputedittextremarks are both missing, id still holds R.id.suibtncollect when
            // the block is left, and only that one is reported.
            id = R.id.fsstklstvu;
            RecyclerView fsstklstvu = ViewBindings.findChildViewById(rootView, id);
            if (fsstklstvu == null) {
                break missingId;
            }

            id = R.id.sstocklistheading;
            LinearLayout sstocklistheading = ViewBindings.findChildViewById(rootView, id);
            if (sstocklistheading == null) {
                break missingId;
            }

            id = R.id.sstocklistidheading;
            TextView sstocklistidheading = ViewBindings.findChildViewById(rootView, id);
            if (sstocklistidheading == null) {
                break missingId;
            }

            id = R.id.sstocklistplntcntheading;
            TextView sstocklistplntcntheading = ViewBindings.findChildViewById(rootView, id);
            if (sstocklistplntcntheading == null) {
                break missingId;
            }

            id = R.id.sstocklistplnthgtheading;
            TextView sstocklistplnthgtheading = ViewBindings.findChildViewById(rootView, id);
            if (sstocklistplnthgtheading == null) {
                break missingId;
            }

            id = R.id.sstocklistsizeheading;
            TextView sstocklistsizeheading = ViewBindings.findChildViewById(rootView, id);
            if (sstocklistsizeheading == null) {
                break missingId;
            }

            id = R.id.sstocklistsnheading;
            TextView sstocklistsnheading = ViewBindings.findChildViewById(rootView, id);
            if (sstocklistsnheading == null) {
                break missingId;
            }

            id = R.id.sstocklisttypeheading;
            TextView sstocklisttypeheading = ViewBindings.findChildViewById(rootView, id);
            if (sstocklisttypeheading == null) {
                break missingId;
            }

            id = R.id.suibtncollect;
            Button suibtncollect = ViewBindings.findChildViewById(rootView, id);
            if (suibtncollect == null) {
                break missingId;
            }

            // The two spinners are bound as plain Spinner views; bind sets no adapter or selection
            // on them.
            id = R.id.suispnname;
            Spinner suispnname = ViewBindings.findChildViewById(rootView, id);
            if (suispnname == null) {
                break missingId;
            }

            id = R.id.suispstockdd;
            Spinner suispstockdd = ViewBindings.findChildViewById(rootView, id);
            if (suispstockdd == null) {
                break missingId;
            }

            // As with the other text inputs, the TextInputLayout wrappers and the
            // TextInputEditText fields are resolved by separate ids rather than through
            // TextInputLayout.getEditText.
            id = R.id.suitextInputLayoutdat;
            TextInputLayout suitextInputLayoutdat = ViewBindings.findChildViewById(rootView, id);
            if (suitextInputLayoutdat == null) {
                break missingId;
            }

            id = R.id.suitextInputLayoutremarks;
            TextInputLayout suitextInputLayoutremarks = ViewBindings.findChildViewById(rootView, id);
            if (suitextInputLayoutremarks == null) {
                break missingId;
            }

            id = R.id.suitextInputedittextdat;
            TextInputEditText suitextInputedittextdat = ViewBindings.findChildViewById(rootView, id);
            if (suitextInputedittextdat == null) {
                break missingId;
            }

            id = R.id.suitextInputedittextremarks;
            TextInputEditText suitextInputedittextremarks = ViewBindings.findChildViewById(rootView, id);
            if (suitextInputedittextremarks == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The ScrollView cast happens here, so
            // a layout whose root is some other type fails with ClassCastException, not the
            // missing-view message.
            return new ActivitySpeciesupinBinding((ScrollView) rootView, fsstklstvu, sstocklistheading,
                    sstocklistidheading, sstocklistplntcntheading, sstocklistplnthgtheading, sstocklistsizeheading,
                    sstocklistsnheading, sstocklisttypeheading, suibtncollect, suispnname, suispstockdd,
                    suitextInputLayoutdat, suitextInputLayoutremarks, suitextInputedittextdat,
                    suitextInputedittextremarks);
        }
        // Turns the int id into its resource name, in package:id/entry form, which is appended to
        // the fixed prefix in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
