/*
 * Binds the views of the activity_nursery_main layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload reads the layout and hands its
 * root to bind. bind looks up the four buttons by id, casts the root to LinearLayout and passes
 * everything to the private constructor; it can also be called directly on a view inflated
 * elsewhere. A lookup that finds nothing ends bind with a NullPointerException naming that id, so
 * an instance exists only when all required views were found.
 */
package com.ixnonex.nurserymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonex.nurserymodule.R;

public final class ActivityNurseryMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button nursbtndistribution;

    @NonNull
    public final Button nursbtninfra;

    @NonNull
    public final Button nursbtnprogress;

    @NonNull
    public final Button nursbtnspeciesupin;

    /**
     * nursmainLayout is the root view itself, not a child: bind assigns the same cast root to both
     * this field and rootView.
     */
    @NonNull
    public final LinearLayout nursmainLayout;

    private ActivityNurseryMainBinding(@NonNull LinearLayout rootView, @NonNull Button nursbtndistribution,
            @NonNull Button nursbtninfra, @NonNull Button nursbtnprogress, @NonNull Button nursbtnspeciesupin,
            @NonNull LinearLayout nursmainLayout) {
        this.rootView = rootView;
        this.nursbtndistribution = nursbtndistribution;
        this.nursbtninfra = nursbtninfra;
        this.nursbtnprogress = nursbtnprogress;
        this.nursbtnspeciesupin = nursbtnspeciesupin;
        this.nursmainLayout = nursmainLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNurseryMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNurseryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view afterwards still lets a parent supply layout
        // params, while bind receives the layout root rather than the parent. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_nursery_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNurseryMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error message.
        int id;
        missingId: {
            id = R.id.nursbtndistribution;
            Button nursbtndistribution = ViewBindings.findChildViewById(rootView, id);
            if (nursbtndistribution == null) {
                break missingId;
            }

            id = R.id.nursbtninfra;
            Button nursbtninfra = ViewBindings.findChildViewById(rootView, id);
            if (nursbtninfra == null) {
                break missingId;
            }

            id = R.id.nursbtnprogress;
            Button nursbtnprogress = ViewBindings.findChildViewById(rootView, id);
            if (nursbtnprogress == null) {
                break missingId;
            }

            id = R.id.nursbtnspeciesupin;
            Button nursbtnspeciesupin = ViewBindings.findChildViewById(rootView, id);
            if (nursbtnspeciesupin == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // with ClassCastException instead of the missing-view error.
            LinearLayout nursmainLayout = (LinearLayout) rootView;

            return new ActivityNurseryMainBinding((LinearLayout) rootView, nursbtndistribution, nursbtninfra,
                    nursbtnprogress, nursbtnspeciesupin, nursmainLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
