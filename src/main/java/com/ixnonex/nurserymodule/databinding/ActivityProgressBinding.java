/*
 * Holds typed references to the views of the activity_progress layout, whose root is a ScrollView,
 * so an activity can reach its inputs, list and headings through fields. The inflate overloads
 * inflate the layout and call bind. bind resolves twenty-four child views by id in a fixed order,
 * casts the root and passes them all to the private constructor. The first id that is not found
 * ends bind with a NullPointerException carrying that id's resource name, so no instance is built
 * from a partial layout.
 */
package com.ixnonex.nurserymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonex.nurserymodule.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProgressBinding implements ViewBinding {
    /**
     * Unlike the public fields, rootView is not looked up by id: it is the view passed to bind,
     * cast to ScrollView, and returned by getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button fpbtnaddstock;

    @NonNull
    public final Button fpbtncollect;

    /**
     * fpcbphoto1 to fpcbphoto3 are each found by their own id anywhere below the root, whether or
     * not they are nested inside fpllphoto.
     */
    @NonNull
    public final CheckBox fpcbphoto1;

    @NonNull
    public final CheckBox fpcbphoto2;

    @NonNull
    public final CheckBox fpcbphoto3;

    @NonNull
    public final TextInputEditText fpetschemename;

    /**
     * fpllphoto is typed as LinearLayoutCompat, not the platform LinearLayout, so the element with
     * this id must be that class or a subclass. Otherwise the assignment from findChildViewById in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat fpllphoto;

    @NonNull
    public final Spinner fpspnname;

    @NonNull
    public final Spinner fpspspeciesname;

    @NonNull
    public final Spinner fpspstockdd;

    /**
     * The TextInputLayout fields and their TextInputEditText counterparts are bound separately by
     * their own ids. The edit text is not reached through the layout wrapper here.
     */
    @NonNull
    public final TextInputLayout fptextInputLayoutdat;

    @NonNull
    public final TextInputLayout fptextInputLayoutplntcnt;

    @NonNull
    public final TextInputEditText fptextInputedittextdat;

    @NonNull
    public final TextInputEditText fptextInputedittextplntcnt;

    /**
     * pstklstvu is only located by bind; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView pstklstvu;

    @NonNull
    public final LinearLayout pstocklistheading;

    @NonNull
    public final TextView pstocklistplntcntheading;

    @NonNull
    public final TextView pstocklistsizeheading;

    @NonNull
    public final TextView pstocklistsnheading;

    @NonNull
    public final TextView pstocklisttypeheading;

    /**
     * The three radio buttons and rgstock are bound as independent fields. Which button is checked
     * is read from these views and is not tracked by this class.
     */
    @NonNull
    public final RadioButton rbpolybag;

    @NonNull
    public final RadioButton rbroottrainer;

    @NonNull
    public final RadioButton rbstumps;

    @NonNull
    public final RadioGroup rgstock;

    /**
     * Only stores its arguments, in the same order as the fields, and does no checks of its own.
     * The null checks happen in bind before this is called.
     */
    private ActivityProgressBinding(@NonNull ScrollView rootView, @NonNull Button fpbtnaddstock,
            @NonNull Button fpbtncollect, @NonNull CheckBox fpcbphoto1, @NonNull CheckBox fpcbphoto2,
            @NonNull CheckBox fpcbphoto3, @NonNull TextInputEditText fpetschemename,
            @NonNull LinearLayoutCompat fpllphoto, @NonNull Spinner fpspnname, @NonNull Spinner fpspspeciesname,
            @NonNull Spinner fpspstockdd, @NonNull TextInputLayout fptextInputLayoutdat,
            @NonNull TextInputLayout fptextInputLayoutplntcnt, @NonNull TextInputEditText fptextInputedittextdat,
            @NonNull TextInputEditText fptextInputedittextplntcnt, @NonNull RecyclerView pstklstvu,
            @NonNull LinearLayout pstocklistheading, @NonNull TextView pstocklistplntcntheading,
            @NonNull TextView pstocklistsizeheading, @NonNull TextView pstocklistsnheading,
            @NonNull TextView pstocklisttypeheading, @NonNull RadioButton rbpolybag,
            @NonNull RadioButton rbroottrainer, @NonNull RadioButton rbstumps, @NonNull RadioGroup rgstock) {
        this.rootView = rootView;
        this.fpbtnaddstock = fpbtnaddstock;
        this.fpbtncollect = fpbtncollect;
        this.fpcbphoto1 = fpcbphoto1;
        this.fpcbphoto2 = fpcbphoto2;
        this.fpcbphoto3 = fpcbphoto3;
        this.fpetschemename = fpetschemename;
        this.fpllphoto = fpllphoto;
        this.fpspnname = fpspnname;
        this.fpspspeciesname = fpspspeciesname;
        this.fpspstockdd = fpspstockdd;
        this.fptextInputLayoutdat = fptextInputLayoutdat;
        this.fptextInputLayoutplntcnt = fptextInputLayoutplntcnt;
        this.fptextInputedittextdat = fptextInputedittextdat;
        this.fptextInputedittextplntcnt = fptextInputedittextplntcnt;
        this.pstklstvu = pstklstvu;
        this.pstocklistheading = pstocklistheading;
        this.pstocklistplntcntheading = pstocklistplntcntheading;
        this.pstocklistsizeheading = pstocklistsizeheading;
        this.pstocklistsnheading = pstocklistsnheading;
        this.pstocklisttypeheading = pstocklisttypeheading;
        this.rbpolybag = rbpolybag;
        this.rbroottrainer = rbroottrainer;
        this.rbstumps = rbstumps;
        this.rgstock = rgstock;
    }

    /**
     * Narrows ViewBinding.getRoot to ScrollView, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent and no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and adding the view below keeps the inflate result equal to the
        // layout root, which bind must cast to ScrollView. With true, the inflater would return
        // the parent instead. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProgressBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error message.
        int id;
        missingId: {
            // Lookups run in field declaration order, and only the first absent id reached is
            // reported. For example, with fpcbphoto2 and rgstock both missing, id still holds
            // R.id.fpcbphoto2 at the break, and the message names fpcbphoto2.
            id = R.id.fpbtnaddstock;
            Button fpbtnaddstock = ViewBindings.findChildViewById(rootView, id);
            if (fpbtnaddstock == null) {
                break missingId;
            }

            id = R.id.fpbtncollect;
            Button fpbtncollect = ViewBindings.findChildViewById(rootView, id);
            if (fpbtncollect == null) {
                break missingId;
            }

            id = R.id.fpcbphoto1;
            CheckBox fpcbphoto1 = ViewBindings.findChildViewById(rootView, id);
            if (fpcbphoto1 == null) {
                break missingId;
            }

            id = R.id.fpcbphoto2;
            CheckBox fpcbphoto2 = ViewBindings.findChildViewById(rootView, id);
            if (fpcbphoto2 == null) {
                break missingId;
            }

            id = R.id.fpcbphoto3;
            CheckBox fpcbphoto3 = ViewBindings.findChildViewById(rootView, id);
            if (fpcbphoto3 == null) {
                break missingId;
            }

            id = R.id.fpetschemename;
            TextInputEditText fpetschemename = ViewBindings.findChildViewById(rootView, id);
            if (fpetschemename == null) {
                break missingId;
            }

            id = R.id.fpllphoto;
            LinearLayoutCompat fpllphoto = ViewBindings.findChildViewById(rootView, id);
            if (fpllphoto == null) {
                break missingId;
            }

            id = R.id.fpspnname;
            Spinner fpspnname = ViewBindings.findChildViewById(rootView, id);
            if (fpspnname == null) {
                break missingId;
            }

            id = R.id.fpspspeciesname;
            Spinner fpspspeciesname = ViewBindings.findChildViewById(rootView, id);
            if (fpspspeciesname == null) {
                break missingId;
            }

            id = R.id.fpspstockdd;
            Spinner fpspstockdd = ViewBindings.findChildViewById(rootView, id);
            if (fpspstockdd == null) {
                break missingId;
            }

            id = R.id.fptextInputLayoutdat;
            TextInputLayout fptextInputLayoutdat = ViewBindings.findChildViewById(rootView, id);
            if (fptextInputLayoutdat == null) {
                break missingId;
            }

            id = R.id.fptextInputLayoutplntcnt;
            TextInputLayout fptextInputLayoutplntcnt = ViewBindings.findChildViewById(rootView, id);
            if (fptextInputLayoutplntcnt == null) {
                break missingId;
            }

            id = R.id.fptextInputedittextdat;
            TextInputEditText fptextInputedittextdat = ViewBindings.findChildViewById(rootView, id);
            if (fptextInputedittextdat == null) {
                break missingId;
            }

            id = R.id.fptextInputedittextplntcnt;
            TextInputEditText fptextInputedittextplntcnt = ViewBindings.findChildViewById(rootView, id);
            if (fptextInputedittextplntcnt == null) {
                break missingId;
            }

            id = R.id.pstklstvu;
            RecyclerView pstklstvu = ViewBindings.findChildViewById(rootView, id);
            if (pstklstvu == null) {
                break missingId;
            }

            id = R.id.pstocklistheading;
            LinearLayout pstocklistheading = ViewBindings.findChildViewById(rootView, id);
            if (pstocklistheading == null) {
                break missingId;
            }

            id = R.id.pstocklistplntcntheading;
            TextView pstocklistplntcntheading = ViewBindings.findChildViewById(rootView, id);
            if (pstocklistplntcntheading == null) {
                break missingId;
            }

            id = R.id.pstocklistsizeheading;
            TextView pstocklistsizeheading = ViewBindings.findChildViewById(rootView, id);
            if (pstocklistsizeheading == null) {
                break missingId;
            }

            id = R.id.pstocklistsnheading;
            TextView pstocklistsnheading = ViewBindings.findChildViewById(rootView, id);
            if (pstocklistsnheading == null) {
                break missingId;
            }

            id = R.id.pstocklisttypeheading;
            TextView pstocklisttypeheading = ViewBindings.findChildViewById(rootView, id);
            if (pstocklisttypeheading == null) {
                break missingId;
            }

            id = R.id.rbpolybag;
            RadioButton rbpolybag = ViewBindings.findChildViewById(rootView, id);
            if (rbpolybag == null) {
                break missingId;
            }

            id = R.id.rbroottrainer;
            RadioButton rbroottrainer = ViewBindings.findChildViewById(rootView, id);
            if (rbroottrainer == null) {
                break missingId;
            }

            id = R.id.rbstumps;
            RadioButton rbstumps = ViewBindings.findChildViewById(rootView, id);
            if (rbstumps == null) {
                break missingId;
            }

            id = R.id.rgstock;
            RadioGroup rgstock = ViewBindings.findChildViewById(rootView, id);
            if (rgstock == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded. The root cast happens here, so
            // a root that is not a ScrollView throws ClassCastException rather than the
            // missing-view error.
            return new ActivityProgressBinding((ScrollView) rootView, fpbtnaddstock, fpbtncollect, fpcbphoto1,
                    fpcbphoto2, fpcbphoto3, fpetschemename, fpllphoto, fpspnname, fpspspeciesname, fpspstockdd,
                    fptextInputLayoutdat, fptextInputLayoutplntcnt, fptextInputedittextdat, fptextInputedittextplntcnt,
                    pstklstvu, pstocklistheading, pstocklistplntcntheading, pstocklistsizeheading,
                    pstocklistsnheading, pstocklisttypeheading, rbpolybag, rbroottrainer, rbstumps, rgstock);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing fpbtncollect gives a name ending in id/fpbtncollect, which is appended after the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so callers handling a missing view must catch
        // that type; no partly bound instance escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
