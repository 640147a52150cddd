/*
 * Wraps the inflated info-dialog layout, a ConstraintLayout root holding three image views, a
 * RelativeLayout and four Guideline views, so callers reach each view through a field instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up every required child by id
 * in a fixed order and either builds the instance or throws on the first one it cannot find. The
 * fields are final and set only in the private constructor, so a binding keeps pointing at the
 * view tree it was bound to.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class FragmentInfoDialogBinding implements ViewBinding {

    /**
     * This is the view returned by getRoot. bind casts the view it is given to ConstraintLayout,
     * so the layout's top element has to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView downArrow;

    @NonNull
    public final Guideline guidelineHorizontalBottom;

    @NonNull
    public final Guideline guidelineHorizontalTop;

    @NonNull
    public final Guideline guidelineVerticalLeft;

    @NonNull
    public final Guideline guidelineVerticalRight;

    @NonNull
    public final ImageView imageView;

    /**
     * findChildViewById returns a generic type that is cast when assigned. The element with this
     * id must therefore be a RelativeLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout loadingAnimation;

    /**
     * The constructor is private, so every instance comes from bind, which has already checked
     * each argument for null. That check is what makes the non-null annotations hold.
     */
    private FragmentInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelIcon,
            @NonNull ImageView downArrow, @NonNull Guideline guidelineHorizontalBottom,
            @NonNull Guideline guidelineHorizontalTop, @NonNull Guideline guidelineVerticalLeft,
            @NonNull Guideline guidelineVerticalRight, @NonNull ImageView imageView,
            @NonNull RelativeLayout loadingAnimation) {
        this.rootView = rootView;
        this.cancelIcon = cancelIcon;
        this.downArrow = downArrow;
        this.guidelineHorizontalBottom = guidelineHorizontalBottom;
        this.guidelineHorizontalTop = guidelineHorizontalTop;
        this.guidelineVerticalLeft = guidelineVerticalLeft;
        this.guidelineVerticalRight = guidelineVerticalRight;
        this.imageView = imageView;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // parent without adding the view. Attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_info_dialog, parent, false);
        if (attachToParent) {
            // This line runs only when attachToParent is true. parent must then be non-null, or
            // addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found
        int id;
        // Each lookup writes its id into id first, so when a lookup returns null and the block is
        // left, id names exactly that view. Moving an assignment after its lookup would make the
        // error report the previous view instead.
        missingId: {
            id = R.id.cancelIcon;
            // findChildViewById searches the views below rootView and does not match rootView
            // itself.
            ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
            if (cancelIcon == null) {
                break missingId;
            }

            id = R.id.downArrow;
            ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = R.id.guideline_horizontal_bottom;
            Guideline guidelineHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontalBottom == null) {
                break missingId;
            }

            id = R.id.guideline_horizontal_top;
            Guideline guidelineHorizontalTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontalTop == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_left;
            Guideline guidelineVerticalLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalLeft == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_right;
            Guideline guidelineVerticalRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalRight == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loadingAnimation;
            RelativeLayout loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            // This is reached only when all eight lookups succeeded. The cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentInfoDialogBinding((ConstraintLayout) rootView, cancelIcon, downArrow,
                    guidelineHorizontalBottom, guidelineHorizontalTop, guidelineVerticalLeft,
                    guidelineVerticalRight, imageView, loadingAnimation);
        }
        // Example: if cancelIcon and downArrow are found but guideline_horizontal_bottom is not,
        // id still holds R.id.guideline_horizontal_bottom here. Its package-qualified resource
        // name then goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
