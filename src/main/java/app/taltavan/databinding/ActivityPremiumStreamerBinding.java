/*
 * Binds the activity_premium_streamer layout to typed fields. inflate builds the tree and passes
 * its root to bind, which looks up nine required children in declaration order and hands them to
 * the private constructor. When a child is absent, bind throws NullPointerException naming the
 * first missing resource. Every public field of a constructed binding is final and non-null, and
 * getRoot returns the root cast to ConstraintLayout.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

public final class ActivityPremiumStreamerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout arLinearLayout;

    @NonNull
    public final TextView balance;

    /**
     * coordinatorLayout2 is typed as LinearLayout, so the view carrying R.id.coordinatorLayout2
     * must be a LinearLayout or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout coordinatorLayout2;

    @NonNull
    public final RelativeLayout noDataFound;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rv;

    /**
     * SwipeRefreshLayout comes from androidx.swiperefreshlayout; the binding only holds the
     * reference, and no refresh listener is set here.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; only bind calls it, after all nine lookups succeed. Parameter order must match the
     * call in bind, since arguments are positional.
     */
    private ActivityPremiumStreamerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout arLinearLayout, @NonNull TextView balance,
            @NonNull LinearLayout coordinatorLayout2, @NonNull RelativeLayout noDataFound,
            @NonNull ProgressBar progress, @NonNull RecyclerView rv,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.arLinearLayout = arLinearLayout;
        this.balance = balance;
        this.coordinatorLayout2 = coordinatorLayout2;
        this.noDataFound = noDataFound;
        this.progress = progress;
        this.rv = rv;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumStreamerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumStreamerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because inflate with true would return parent
        // rather than the layout root. Attaching is then done by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_premium_streamer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumStreamerBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in field order, and the block stops at the first null. With both rv and
            // toolbar absent, only rv is reported.
            id = R.id.ar_linearLayout;
            LinearLayout arLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (arLinearLayout == null) {
                break missingId;
            }

            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout2;
            LinearLayout coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout2 == null) {
                break missingId;
            }

            id = R.id.no_data_found;
            RelativeLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
            if (noDataFound == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after all lookups pass, so a root of another type that also lacks
            // a child reports the child, not a ClassCastException.
            return new ActivityPremiumStreamerBinding((ConstraintLayout) rootView, arLinearLayout, balance,
                    coordinatorLayout2, noDataFound, progress, rv, swipeRefresh, title, toolbar);
        }
        // Control gets here only by break, so id holds the failing lookup. If swipe_refresh is
        // missing, for example, the six lookups before it succeeded and id is R.id.swipe_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
