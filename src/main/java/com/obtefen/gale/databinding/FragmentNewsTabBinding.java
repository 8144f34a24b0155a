/*
 * Wraps an inflated fragment_news_tab layout and holds ten child views as public final fields.
 * These are two LinearLayouts, a NestedScrollView, two ProgressBars, three RecyclerViews and two
 * TextViews. The inflate overloads inflate the layout detached, attach it on request, and finish
 * in bind. bind checks each child in a fixed nested order and constructs the object only when all
 * ten are present. The first absent child ends the chain with a NullPointerException carrying its
 * resource name.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

@SuppressWarnings("all")
public final class FragmentNewsTabBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout must have a FrameLayout at its top.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llNewsLatestTitle;

    @NonNull
    public final LinearLayout llNewsSuggestionTitle;

    /**
     * A NestedScrollView. findChildViewById casts to this type in bind, so a view of another class
     * under this id throws a ClassCastException.
     */
    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final ProgressBar pgNewsLatest;

    @NonNull
    public final ProgressBar pgNewsSuggestion;

    /**
     * One of three RecyclerView fields. Since they share a type, only the argument order in bind
     * keeps each bound to its own id.
     */
    @NonNull
    public final RecyclerView rvNewsLatest;

    @NonNull
    public final RecyclerView rvNewsSuggestion;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final TextView tvMoreLatestNews;

    @NonNull
    public final TextView tvMoreSuggestedNews;

    @NonNull
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached. The root is added below only when attachToParent is true, and
        // a null parent in that case throws at addView.
        View root = inflater.inflate(R.layout.fragment_news_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsTabBinding bind(@NonNull View rootView) {
        // The checks run in this order: llNewsLatestTitle, llNewsSuggestionTitle, nsvContent,
        // pgNewsLatest, pgNewsSuggestion, rvNewsLatest, rvNewsSuggestion, rvTags,
        // tvMoreLatestNews, tvMoreSuggestedNews. id is set before each lookup, so after a failure
        // it names the first absent view. For example, if pgNewsSuggestion and rvTags are both
        // absent, the chain stops at pgNewsSuggestion and the message names it.
        int id;
        missingId: {
            id = R.id.llNewsLatestTitle;
            LinearLayout llNewsLatestTitle = ViewBindings.findChildViewById(rootView, id);
            if (llNewsLatestTitle != null) {
                id = R.id.llNewsSuggestionTitle;
                LinearLayout llNewsSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
                if (llNewsSuggestionTitle != null) {
                    id = R.id.nsvContent;
                    NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
                    if (nsvContent != null) {
                        id = R.id.pgNewsLatest;
                        ProgressBar pgNewsLatest = ViewBindings.findChildViewById(rootView, id);
                        if (pgNewsLatest != null) {
                            id = R.id.pgNewsSuggestion;
                            ProgressBar pgNewsSuggestion = ViewBindings.findChildViewById(rootView, id);
                            if (pgNewsSuggestion != null) {
                                id = R.id.rvNewsLatest;
                                RecyclerView rvNewsLatest = ViewBindings.findChildViewById(rootView, id);
                                if (rvNewsLatest != null) {
                                    id = R.id.rvNewsSuggestion;
                                    RecyclerView rvNewsSuggestion = ViewBindings.findChildViewById(rootView, id);
                                    if (rvNewsSuggestion != null) {
                                        id = R.id.rvTags;
                                        RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
                                        if (rvTags != null) {
                                            id = R.id.tvMoreLatestNews;
                                            TextView tvMoreLatestNews = ViewBindings.findChildViewById(rootView, id);
                                            if (tvMoreLatestNews != null) {
                                                id = R.id.tvMoreSuggestedNews;
                                                TextView tvMoreSuggestedNews = ViewBindings.findChildViewById(rootView, id);
                                                if (tvMoreSuggestedNews != null) {
                                                    // The arguments must follow the constructor's
                                                    // parameter order. Pairs of the same type, such as
                                                    // the two ProgressBars or the two TextViews, would
                                                    // still compile if swapped but would bind the wrong
                                                    // views.
                                                    return new FragmentNewsTabBinding((FrameLayout) rootView, llNewsLatestTitle, llNewsSuggestionTitle, nsvContent, pgNewsLatest, pgNewsSuggestion, rvNewsLatest, rvNewsSuggestion, rvTags, tvMoreLatestNews, tvMoreSuggestedNews);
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
        // Reached only when a lookup returned null. Converts the failing id to its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only bind calls this, and only once all ten views are found, so every field is non-null for
     * the life of the instance.
     */
    private FragmentNewsTabBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llNewsLatestTitle,
            @NonNull LinearLayout llNewsSuggestionTitle, @NonNull NestedScrollView nsvContent,
            @NonNull ProgressBar pgNewsLatest, @NonNull ProgressBar pgNewsSuggestion,
            @NonNull RecyclerView rvNewsLatest, @NonNull RecyclerView rvNewsSuggestion,
            @NonNull RecyclerView rvTags, @NonNull TextView tvMoreLatestNews,
            @NonNull TextView tvMoreSuggestedNews) {
        this.rootView = rootView;
        this.llNewsLatestTitle = llNewsLatestTitle;
        this.llNewsSuggestionTitle = llNewsSuggestionTitle;
        this.nsvContent = nsvContent;
        this.pgNewsLatest = pgNewsLatest;
        this.pgNewsSuggestion = pgNewsSuggestion;
        this.rvNewsLatest = rvNewsLatest;
        this.rvNewsSuggestion = rvNewsSuggestion;
        this.rvTags = rvTags;
        this.tvMoreLatestNews = tvMoreLatestNews;
        this.tvMoreSuggestedNews = tvMoreSuggestedNews;
    }
}
