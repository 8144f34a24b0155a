/*
 * Holds typed references to the twelve views of the view_dating_mandatory_photo layout: a
 * LinearLayout root, three ConstraintLayouts and nine ImageViews. Callers get an instance in one
 * of two ways. inflate builds the layout and hands its root to bind, or bind is called directly on
 * a view already inflated from that layout. bind looks up every child by id and either builds the
 * binding with all of them or throws naming the first id it could not find, so a constructed
 * binding never holds a null view.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDatingMandatoryPhotoBinding implements ViewBinding {
    /**
     * The three ConstraintLayouts and nine ImageViews below are set once in the constructor and
     * never reassigned; each one is found beneath rootView by its matching R.id.
     */
    @NonNull
    public final ConstraintLayout clDailyPhoto;

    @NonNull
    public final ConstraintLayout clHobbyPhoto;

    @NonNull
    public final ConstraintLayout clWorkPhoto;

    @NonNull
    public final ImageView ivDailyPhoto;

    @NonNull
    public final ImageView ivDailyPhotoBackground;

    @NonNull
    public final ImageView ivHobbyPhoto;

    @NonNull
    public final ImageView ivHobbyPhotoBackground;

    @NonNull
    public final ImageView ivUploadDailyPhoto;

    @NonNull
    public final ImageView ivUploadHobbyPhoto;

    @NonNull
    public final ImageView ivUploadWorkPhoto;

    @NonNull
    public final ImageView ivWorkPhoto;

    @NonNull
    public final ImageView ivWorkPhotoBackground;

    /**
     * The layout's own root, reachable only through getRoot; it is the same object that was passed
     * to bind, narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed a null check there.
     */
    private ViewDatingMandatoryPhotoBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clDailyPhoto, @NonNull ConstraintLayout clHobbyPhoto,
            @NonNull ConstraintLayout clWorkPhoto, @NonNull ImageView ivDailyPhoto,
            @NonNull ImageView ivDailyPhotoBackground, @NonNull ImageView ivHobbyPhoto,
            @NonNull ImageView ivHobbyPhotoBackground, @NonNull ImageView ivUploadDailyPhoto,
            @NonNull ImageView ivUploadHobbyPhoto, @NonNull ImageView ivUploadWorkPhoto,
            @NonNull ImageView ivWorkPhoto, @NonNull ImageView ivWorkPhotoBackground) {
        this.rootView = rootView;
        this.clDailyPhoto = clDailyPhoto;
        this.clHobbyPhoto = clHobbyPhoto;
        this.clWorkPhoto = clWorkPhoto;
        this.ivDailyPhoto = ivDailyPhoto;
        this.ivDailyPhotoBackground = ivDailyPhotoBackground;
        this.ivHobbyPhoto = ivHobbyPhoto;
        this.ivHobbyPhotoBackground = ivHobbyPhotoBackground;
        this.ivUploadDailyPhoto = ivUploadDailyPhoto;
        this.ivUploadHobbyPhoto = ivUploadHobbyPhoto;
        this.ivUploadWorkPhoto = ivUploadWorkPhoto;
        this.ivWorkPhoto = ivWorkPhoto;
        this.ivWorkPhotoBackground = ivWorkPhotoBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDatingMandatoryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams, and the caller must add the view to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDatingMandatoryPhotoBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent while returning the root itself rather than parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.view_dating_mandatory_photo, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDatingMandatoryPhotoBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the throw below. The lookups run in field order, so if both ivHobbyPhoto and ivWorkPhoto
        // were absent, the message would name ivHobbyPhoto, the earlier one.
        missingId: {
            id = R.id.clDailyPhoto;
            ConstraintLayout clDailyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clDailyPhoto == null) {
                break missingId;
            }

            id = R.id.clHobbyPhoto;
            ConstraintLayout clHobbyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clHobbyPhoto == null) {
                break missingId;
            }

            id = R.id.clWorkPhoto;
            ConstraintLayout clWorkPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clWorkPhoto == null) {
                break missingId;
            }

            id = R.id.ivDailyPhoto;
            ImageView ivDailyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyPhoto == null) {
                break missingId;
            }

            id = R.id.ivDailyPhotoBackground;
            ImageView ivDailyPhotoBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyPhotoBackground == null) {
                break missingId;
            }

            id = R.id.ivHobbyPhoto;
            ImageView ivHobbyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivHobbyPhoto == null) {
                break missingId;
            }

            id = R.id.ivHobbyPhotoBackground;
            ImageView ivHobbyPhotoBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivHobbyPhotoBackground == null) {
                break missingId;
            }

            id = R.id.ivUploadDailyPhoto;
            ImageView ivUploadDailyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadDailyPhoto == null) {
                break missingId;
            }

            id = R.id.ivUploadHobbyPhoto;
            ImageView ivUploadHobbyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadHobbyPhoto == null) {
                break missingId;
            }

            id = R.id.ivUploadWorkPhoto;
            ImageView ivUploadWorkPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadWorkPhoto == null) {
                break missingId;
            }

            id = R.id.ivWorkPhoto;
            ImageView ivWorkPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkPhoto == null) {
                break missingId;
            }

            id = R.id.ivWorkPhotoBackground;
            ImageView ivWorkPhotoBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkPhotoBackground == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ViewDatingMandatoryPhotoBinding((LinearLayout) rootView, clDailyPhoto,
                    clHobbyPhoto, clWorkPhoto, ivDailyPhoto, ivDailyPhotoBackground, ivHobbyPhoto,
                    ivHobbyPhotoBackground, ivUploadDailyPhoto, ivUploadHobbyPhoto,
                    ivUploadWorkPhoto, ivWorkPhoto, ivWorkPhotoBackground);
        }
        // getResourceName turns the numeric id into its readable name, of the form
        // package:id/entry, so the exception names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
