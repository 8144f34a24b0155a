/*
 * Binds a playback-controls layout whose children use exo_ prefixed IDs, exposing twelve of them
 * as typed fields: previous, rewind, play, pause, fast-forward, next and repeat buttons, position
 * and duration texts, a fullscreen container with its icon, and a view under
 * exo_progress_placeholder. inflate builds the tree and hands its root to bind; bind can also wrap
 * an existing tree. bind resolves the twelve children in a fixed order and throws on the first one
 * absent, so a returned binding never has a null field.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

/** A view binding class for the <code>exo_playback_control_view.xml</code>. */
public final class ExoPlaybackControlViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoFfwd;

    @NonNull
    public final FrameLayout exoFullscreenButton;

    @NonNull
    public final ImageView exoFullscreenIcon;

    @NonNull
    public final ImageButton exoNext;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final ImageButton exoPrev;

    @NonNull
    public final View exoProgressPlaceholder;

    @NonNull
    public final ImageButton exoRepeatToggle;

    @NonNull
    public final ImageButton exoRew;

    private ExoPlaybackControlViewBinding(@NonNull LinearLayout rootView2, @NonNull TextView exoDuration2, @NonNull ImageButton exoFfwd2, @NonNull FrameLayout exoFullscreenButton2, @NonNull ImageView exoFullscreenIcon2, @NonNull ImageButton exoNext2, @NonNull ImageButton exoPause2, @NonNull ImageButton exoPlay2, @NonNull TextView exoPosition2, @NonNull ImageButton exoPrev2, @NonNull View exoProgressPlaceholder2, @NonNull ImageButton exoRepeatToggle2, @NonNull ImageButton exoRew2) {
        this.rootView = rootView2;
        this.exoDuration = exoDuration2;
        this.exoFfwd = exoFfwd2;
        this.exoFullscreenButton = exoFullscreenButton2;
        this.exoFullscreenIcon = exoFullscreenIcon2;
        this.exoNext = exoNext2;
        this.exoPause = exoPause2;
        this.exoPlay = exoPlay2;
        this.exoPosition = exoPosition2;
        this.exoPrev = exoPrev2;
        this.exoProgressPlaceholder = exoProgressPlaceholder2;
        this.exoRepeatToggle = exoRepeatToggle2;
        this.exoRew = exoRew2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root that bind
        // needs; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
        if (attachToParent) {
            // Attaching happens only when asked, and then the parent must be non-null or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoPlaybackControlViewBinding bind(@NonNull View rootView2) {
        // Field names are the camelCase form of the snake_case IDs, for example R.id.exo_duration
        // becomes exoDuration; id keeps the resource ID so an error shows exo_duration.
        int id = R.id.exo_duration;
        TextView exoDuration2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.exo_duration);
        if (exoDuration2 != null) {
            // Each lookup first records its ID in id; if exo_ffwd and exo_rew are both missing,
            // exo_ffwd is reported because it comes earlier.
            id = R.id.exo_ffwd;
            ImageButton exoFfwd2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.exo_ffwd);
            if (exoFfwd2 != null) {
                id = R.id.exo_fullscreen_button;
                // Each found view is cast to its declared type, so a layout that uses another
                // widget type under one of these IDs fails with ClassCastException.
                FrameLayout exoFullscreenButton2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.exo_fullscreen_button);
                if (exoFullscreenButton2 != null) {
                    id = R.id.exo_fullscreen_icon;
                    ImageView exoFullscreenIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.exo_fullscreen_icon);
                    if (exoFullscreenIcon2 != null) {
                        id = R.id.exo_next;
                        ImageButton exoNext2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.exo_next);
                        if (exoNext2 != null) {
                            id = R.id.exo_pause;
                            ImageButton exoPause2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.exo_pause);
                            if (exoPause2 != null) {
                                id = R.id.exo_play;
                                ImageButton exoPlay2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.exo_play);
                                if (exoPlay2 != null) {
                                    id = R.id.exo_position;
                                    TextView exoPosition2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.exo_position);
                                    if (exoPosition2 != null) {
                                        id = R.id.exo_prev;
                                        ImageButton exoPrev2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.exo_prev);
                                        if (exoPrev2 != null) {
                                            id = R.id.exo_progress_placeholder;
                                            // The only lookup with no cast, matching the plain
                                            // View field.
                                            View exoProgressPlaceholder2 = ViewBindings.findChildViewById(rootView2, R.id.exo_progress_placeholder);
                                            if (exoProgressPlaceholder2 != null) {
                                                id = R.id.exo_repeat_toggle;
                                                ImageButton exoRepeatToggle2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.exo_repeat_toggle);
                                                if (exoRepeatToggle2 != null) {
                                                    id = R.id.exo_rew;
                                                    ImageButton exoRew2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.exo_rew);
                                                    if (exoRew2 != null) {
                                                        // The root is cast to LinearLayout only after all
                                                        // twelve lookups succeed.
                                                        return new ExoPlaybackControlViewBinding((LinearLayout) rootView2, exoDuration2, exoFfwd2, exoFullscreenButton2, exoFullscreenIcon2, exoNext2, exoPause2, exoPlay2, exoPosition2, exoPrev2, exoProgressPlaceholder2, exoRepeatToggle2, exoRew2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the saved int ID becomes its resource name in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
