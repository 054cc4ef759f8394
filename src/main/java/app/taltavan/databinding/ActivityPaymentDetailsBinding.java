/*
 * Binds the activity_payment_details layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by ID in a fixed order and passes
 * them all to the private constructor. A binding is created only when every lookup finds a view,
 * so each public field holds a non-null view for the life of the binding. When a lookup fails,
 * bind throws a NullPointerException naming the first missing ID. A root that is not a
 * ConstraintLayout fails at the final cast in bind.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * A view binding class for the layout file activity_payment_details.xml.
 * This class holds a direct reference to every required view defined in the layout.
 * It follows the ViewBinding pattern.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
    /**
     * The layout root as handed to bind, stored already cast to ConstraintLayout. It is private
     * and reached only through getRoot, while the child views below are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned exactly once, in the constructor, from a lookup in bind that
     * returned non-null. Code holding a binding can therefore read any field without a null check.
     * The fields are final, so a binding never switches to a different view; inflating again
     * yields a new binding.
     */
    @NonNull
    public final TextView amount;

    @NonNull
    public final MaterialCardView applyCouponButton;

    @NonNull
    public final LinearLayout arLinearLayout;

    @NonNull
    public final TextView availableOffer;

    @NonNull
    public final ImageView bankImage;

    @NonNull
    public final LinearLayout bankParent;

    @NonNull
    public final RadioButton bankRadioBtn;

    @NonNull
    public final MaterialCardView bonusParent;

    /**
     * LottieAnimationView comes from com.airbnb.lottie. The field only references the view, and
     * nothing in this binding starts or configures an animation.
     */
    @NonNull
    public final LottieAnimationView btnGiftHost;

    @NonNull
    public final LinearLayout cardListParent;

    @NonNull
    public final RecyclerView cardRecyclerView;

    @NonNull
    public final TextView couponBonusText;

    @NonNull
    public final LinearLayout freeCardParent;

    @NonNull
    public final TextView freeCards;

    @NonNull
    public final ImageView gpayImage;

    @NonNull
    public final LinearLayout gpayParent;

    @NonNull
    public final RadioButton gpayRadioBtn;

    @NonNull
    public final TextView initialTalktimeAmount;

    /**
     * The type comes from the nl.dionsegijn.konfetti.xml package, so the layout must declare that
     * same view class under R.id.konfettiView for the typed assignment in bind to pass.
     */
    @NonNull
    public final KonfettiView konfettiView;

    /**
     * noDataFound is a RelativeLayout while most containers here are LinearLayout. Each field type
     * must match the class of the view carrying its ID, or bind fails with a ClassCastException
     * instead of returning a binding.
     */
    @NonNull
    public final RelativeLayout noDataFound;

    @NonNull
    public final LinearLayout otherParent;

    @NonNull
    public final ImageView otherUpiImage;

    @NonNull
    public final RadioButton otherUpiRadioBtn;

    @NonNull
    public final TextView payableAmount;

    @NonNull
    public final ImageView phonePayImage;

    @NonNull
    public final RadioButton phonePayRadioBtn;

    @NonNull
    public final LinearLayout phonePeParent;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final RadioButton qrCodeRadioBtn;

    @NonNull
    public final LinearLayout qrParent;

    @NonNull
    public final LinearLayout rechargeParent;

    /**
     * Two RecyclerView fields exist, cardRecyclerView and recyclerView, bound from different IDs
     * (card_recycler_view and recycler_view), so they reference separate views.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView removeCoupon;

    @NonNull
    public final LinearLayout secureMessageParent;

    @NonNull
    public final TextView talktimeAmount;

    @NonNull
    public final LinearLayout talktimeParent;

    @NonNull
    public final TextView title;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
     * R.id.toolbar would fail the typed assignment in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout upiListParent;

    @NonNull
    public final ImageView upiRechargeImage;

    @NonNull
    public final LinearLayout upiRechargeParent;

    @NonNull
    public final RadioButton upiRechargeRadioBtn;

    @NonNull
    public final LinearLayout vipParent;

    @NonNull
    public final TextView vipValidity;

    @NonNull
    public final ImageView walletImage;

    @NonNull
    public final LinearLayout walletParent;

    @NonNull
    public final RadioButton walletRadioBtn;

    /**
     * Private, so bind is the only way to obtain an instance, and it calls this only after all
     * lookups succeed. Arguments are positional and many share a type (LinearLayout, TextView,
     * ImageView, RadioButton). A reordering here or in bind's call would still compile but would
     * wire fields to the wrong views.
     */
    private ActivityPaymentDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
            @NonNull MaterialCardView applyCouponButton, @NonNull LinearLayout arLinearLayout,
            @NonNull TextView availableOffer, @NonNull ImageView bankImage, @NonNull LinearLayout bankParent,
            @NonNull RadioButton bankRadioBtn, @NonNull MaterialCardView bonusParent,
            @NonNull LottieAnimationView btnGiftHost, @NonNull LinearLayout cardListParent,
            @NonNull RecyclerView cardRecyclerView, @NonNull TextView couponBonusText,
            @NonNull LinearLayout freeCardParent, @NonNull TextView freeCards, @NonNull ImageView gpayImage,
            @NonNull LinearLayout gpayParent, @NonNull RadioButton gpayRadioBtn,
            @NonNull TextView initialTalktimeAmount, @NonNull KonfettiView konfettiView,
            @NonNull RelativeLayout noDataFound, @NonNull LinearLayout otherParent,
            @NonNull ImageView otherUpiImage, @NonNull RadioButton otherUpiRadioBtn,
            @NonNull TextView payableAmount, @NonNull ImageView phonePayImage,
            @NonNull RadioButton phonePayRadioBtn, @NonNull LinearLayout phonePeParent,
            @NonNull ProgressBar progress, @NonNull ImageView qrCodeImage,
            @NonNull RadioButton qrCodeRadioBtn, @NonNull LinearLayout qrParent,
            @NonNull LinearLayout rechargeParent, @NonNull RecyclerView recyclerView,
            @NonNull TextView removeCoupon, @NonNull LinearLayout secureMessageParent,
            @NonNull TextView talktimeAmount, @NonNull LinearLayout talktimeParent,
            @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull LinearLayout upiListParent,
            @NonNull ImageView upiRechargeImage, @NonNull LinearLayout upiRechargeParent,
            @NonNull RadioButton upiRechargeRadioBtn, @NonNull LinearLayout vipParent,
            @NonNull TextView vipValidity, @NonNull ImageView walletImage, @NonNull LinearLayout walletParent,

            @NonNull RadioButton walletRadioBtn) {
        // Plain assignments with no checks; non-null fields rest on bind having rejected every
        // null lookup before calling this constructor.
        this.rootView = rootView;
        this.amount = amount;
        this.applyCouponButton = applyCouponButton;
        this.arLinearLayout = arLinearLayout;
        this.availableOffer = availableOffer;
        this.bankImage = bankImage;
        this.bankParent = bankParent;
        this.bankRadioBtn = bankRadioBtn;
        this.bonusParent = bonusParent;

        this.btnGiftHost = btnGiftHost;
        this.cardListParent = cardListParent;
        this.cardRecyclerView = cardRecyclerView;
        this.couponBonusText = couponBonusText;
        this.freeCardParent = freeCardParent;
        this.freeCards = freeCards;
        this.gpayImage = gpayImage;
        this.gpayParent = gpayParent;
        this.gpayRadioBtn = gpayRadioBtn;
        this.initialTalktimeAmount = initialTalktimeAmount;
        this.konfettiView = konfettiView;
        this.noDataFound = noDataFound;
        this.otherParent = otherParent;
        this.otherUpiImage = otherUpiImage;
        this.otherUpiRadioBtn = otherUpiRadioBtn;
        this.payableAmount = payableAmount;
        this.phonePayImage = phonePayImage;
        this.phonePayRadioBtn = phonePayRadioBtn;
        this.phonePeParent = phonePeParent;
        this.progress = progress;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeRadioBtn = qrCodeRadioBtn;
        this.qrParent = qrParent;
        this.rechargeParent = rechargeParent;
        this.recyclerView = recyclerView;
        this.removeCoupon = removeCoupon;
        this.secureMessageParent = secureMessageParent;

        this.talktimeAmount = talktimeAmount;
        this.talktimeParent = talktimeParent;
        this.title = title;
        this.toolbar = toolbar;
        this.upiListParent = upiListParent;
        this.upiRechargeImage = upiRechargeImage;
        this.upiRechargeParent = upiRechargeParent;
        this.upiRechargeRadioBtn = upiRechargeRadioBtn;
        this.vipParent = vipParent;
        this.vipValidity = vipValidity;
        this.walletImage = walletImage;
        this.walletParent = walletParent;
        this.walletRadioBtn = walletRadioBtn;
    }

    /**
     * Implements ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers get
     * the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching. With a null
     * parent, LayoutInflater gives the inflated root no layout parameters from a container.
     */
    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. addView runs before bind, so if bind throws for a missing
     * view, the inflated tree has already been added to parent.
     */
    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attachToParent is true, because inflate with true returns the
        // parent instead of the new layout root, and bind needs the root. Passing parent still
        // lets the inflater build layout parameters for the root from it.
        View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating. parent must be non-null whenever
            // attachToParent is true, since it is dereferenced here without a check.
            parent.addView(root);
        }
        // Binding runs after any addView, so the lookups see the same tree whether or not it was
        // attached.
        return bind(root);
    }

    /**
     * Works on any already-inflated view whose tree matches this layout. Children are found under
     * rootView with ViewBindings.findChildViewById, one ID after another, and the search stops at
     * the first miss without checking later IDs.
     */
    @NonNull
    public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block gives every failed lookup one exit: break skips the rest of the block,
        // including the return, and lands on the code that builds the error. id is declared
        // outside the block so that code can still read it.
        missingId: {
            // IDs are checked in the same order as the field declarations, so only the earliest
            // absent view is reported. With both amount and toolbar missing, the message names
            // amount.
            id = R.id.amount;
            // findChildViewById is generic, and assigning its result to this typed local casts the
            // view. A view with this ID but another class fails with ClassCastException rather
            // than the missing-view message.
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view under rootView carries this ID; break then leaves the
            // block with id still holding R.id.amount.
            if (amount == null) {
                break missingId;
            }

            // Field and local names are the IDs turned to camel case, as apply_coupon_button
            // becomes applyCouponButton. IDs already in camel case, such as btnGiftHost and
            // konfettiView, keep their spelling.
            id = R.id.apply_coupon_button;
            MaterialCardView applyCouponButton = ViewBindings.findChildViewById(rootView, id);
            if (applyCouponButton == null) {
                break missingId;
            }

            id = R.id.ar_linearLayout;
            LinearLayout arLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (arLinearLayout == null) {
                break missingId;
            }

            id = R.id.available_offer;
            TextView availableOffer = ViewBindings.findChildViewById(rootView, id);
            if (availableOffer == null) {
                break missingId;
            }

            id = R.id.bank_image;
            ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
            if (bankImage == null) {
                break missingId;
            }

            id = R.id.bank_parent;
            LinearLayout bankParent = ViewBindings.findChildViewById(rootView, id);
            if (bankParent == null) {
                break missingId;
            }

            id = R.id.bank_radio_btn;
            RadioButton bankRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (bankRadioBtn == null) {
                break missingId;
            }

            id = R.id.bonus_parent;
            MaterialCardView bonusParent = ViewBindings.findChildViewById(rootView, id);
            if (bonusParent == null) {
                break missingId;
            }

            id = R.id.btnGiftHost;
            LottieAnimationView btnGiftHost = ViewBindings.findChildViewById(rootView, id);
            if (btnGiftHost == null) {
                break missingId;
            }

            id = R.id.card_list_parent;
            LinearLayout cardListParent = ViewBindings.findChildViewById(rootView, id);
            if (cardListParent == null) {
                break missingId;
            }

            id = R.id.card_recycler_view;
            RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cardRecyclerView == null) {
                break missingId;
            }

            id = R.id.coupon_bonus_text;
            TextView couponBonusText = ViewBindings.findChildViewById(rootView, id);
            if (couponBonusText == null) {
                break missingId;
            }

            id = R.id.free_card_parent;
            LinearLayout freeCardParent = ViewBindings.findChildViewById(rootView, id);
            if (freeCardParent == null) {
                break missingId;
            }

            id = R.id.free_cards;
            TextView freeCards = ViewBindings.findChildViewById(rootView, id);
            if (freeCards == null) {
                break missingId;
            }

            id = R.id.gpay_image;
            ImageView gpayImage = ViewBindings.findChildViewById(rootView, id);
            if (gpayImage == null) {
                break missingId;
            }

            id = R.id.gpay_parent;
            LinearLayout gpayParent = ViewBindings.findChildViewById(rootView, id);
            if (gpayParent == null) {
                break missingId;
            }

            id = R.id.gpay_radio_btn;
            RadioButton gpayRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (gpayRadioBtn == null) {
                break missingId;
            }

            id = R.id.initial_talktime_amount;
            TextView initialTalktimeAmount = ViewBindings.findChildViewById(rootView, id);
            if (initialTalktimeAmount == null) {
                break missingId;
            }

            id = R.id.konfettiView;
            KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
            if (konfettiView == null) {
                break missingId;
            }

            id = R.id.no_data_found;
            RelativeLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
            if (noDataFound == null) {
                break missingId;
            }

            id = R.id.other_parent;
            LinearLayout otherParent = ViewBindings.findChildViewById(rootView, id);
            if (otherParent == null) {
                break missingId;
            }

            id = R.id.other_upi_image;
            ImageView otherUpiImage = ViewBindings.findChildViewById(rootView, id);
            if (otherUpiImage == null) {
                break missingId;
            }

            id = R.id.other_upi_radio_btn;
            RadioButton otherUpiRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (otherUpiRadioBtn == null) {
                break missingId;
            }

            id = R.id.payable_amount;
            TextView payableAmount = ViewBindings.findChildViewById(rootView, id);
            if (payableAmount == null) {
                break missingId;
            }

            id = R.id.phone_pay_image;
            ImageView phonePayImage = ViewBindings.findChildViewById(rootView, id);
            if (phonePayImage == null) {
                break missingId;
            }

            id = R.id.phone_pay_radio_btn;
            RadioButton phonePayRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (phonePayRadioBtn == null) {
                break missingId;
            }

            id = R.id.phone_pe_parent;
            LinearLayout phonePeParent = ViewBindings.findChildViewById(rootView, id);
            if (phonePeParent == null) {
                break missingId;
            }

            // R.id.progress, R.id.title and R.id.toolbar are also looked up by
            // ActivityPremiumStreamerBinding. Each binding searches only under its own root, so a
            // shared ID resolves to the view in this tree.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.qr_code_image;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.qr_code_radio_btn;
            RadioButton qrCodeRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeRadioBtn == null) {
                break missingId;
            }

            id = R.id.qr_parent;
            LinearLayout qrParent = ViewBindings.findChildViewById(rootView, id);
            if (qrParent == null) {
                break missingId;
            }

            id = R.id.recharge_parent;
            LinearLayout rechargeParent = ViewBindings.findChildViewById(rootView, id);
            if (rechargeParent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.remove_coupon;
            TextView removeCoupon = ViewBindings.findChildViewById(rootView, id);
            if (removeCoupon == null) {
                break missingId;
            }

            id = R.id.secure_message_parent;
            LinearLayout secureMessageParent = ViewBindings.findChildViewById(rootView, id);
            if (secureMessageParent == null) {
                break missingId;
            }

            id = R.id.talktime_amount;
            TextView talktimeAmount = ViewBindings.findChildViewById(rootView, id);
            if (talktimeAmount == null) {
                break missingId;
            }

            id = R.id.talktime_parent;
            LinearLayout talktimeParent = ViewBindings.findChildViewById(rootView, id);
            if (talktimeParent == null) {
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

            id = R.id.upi_list_parent;
            LinearLayout upiListParent = ViewBindings.findChildViewById(rootView, id);
            if (upiListParent == null) {
                break missingId;
            }

            id = R.id.upi_recharge_image;
            ImageView upiRechargeImage = ViewBindings.findChildViewById(rootView, id);
            if (upiRechargeImage == null) {
                break missingId;
            }

            id = R.id.upi_recharge_parent;
            LinearLayout upiRechargeParent = ViewBindings.findChildViewById(rootView, id);
            if (upiRechargeParent == null) {
                break missingId;
            }

            id = R.id.upi_recharge_radio_btn;
            RadioButton upiRechargeRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (upiRechargeRadioBtn == null) {
                break missingId;
            }

            id = R.id.vip_parent;
            LinearLayout vipParent = ViewBindings.findChildViewById(rootView, id);
            if (vipParent == null) {
                break missingId;
            }

            id = R.id.vip_validity;
            TextView vipValidity = ViewBindings.findChildViewById(rootView, id);
            if (vipValidity == null) {
                break missingId;
            }

            id = R.id.wallet_image;
            ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
            if (walletImage == null) {
                break missingId;
            }

            id = R.id.wallet_parent;
            LinearLayout walletParent = ViewBindings.findChildViewById(rootView, id);
            if (walletParent == null) {
                break missingId;
            }

            id = R.id.wallet_radio_btn;
            RadioButton walletRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (walletRadioBtn == null) {
                // This is the last lookup; once it passes, every local in the block is non-null.
                break missingId;
            }

            // Reached only after all lookups found a view. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout. Because the cast comes last, a tree with both
            // the wrong root type and a missing child reports the missing child instead. Arguments
            // must follow the constructor's parameter order.
            return new ActivityPaymentDetailsBinding((ConstraintLayout) rootView, amount, applyCouponButton,
                    arLinearLayout, availableOffer, bankImage, bankParent, bankRadioBtn, bonusParent, btnGiftHost,

                    cardListParent, cardRecyclerView, couponBonusText, freeCardParent, freeCards, gpayImage,
                    gpayParent, gpayRadioBtn, initialTalktimeAmount, konfettiView, noDataFound, otherParent, 
                    otherUpiImage, otherUpiRadioBtn, payableAmount, phonePayImage, phonePayRadioBtn, phonePeParent,
                    progress, qrCodeImage, qrCodeRadioBtn, qrParent,

                    rechargeParent, recyclerView, removeCoupon, secureMessageParent, talktimeAmount, talktimeParent,
                     title, toolbar, upiListParent, upiRechargeImage, upiRechargeParent, upiRechargeRadioBtn,
                    vipParent, vipValidity, walletImage, walletParent, walletRadioBtn);
        }
        // This is reached only through a break, so id is the last one assigned, namely the lookup
        // that failed. getResourceName returns the full package:type/entry form; for example, a
        // missing amount view is reported as app.taltavan:id/amount.
        String missingId = rootView.getResources().getResourceName(id);
        // The String local named missingId does not clash with the label of the same name, because
        // Java keeps labels and variables in separate namespaces. NullPointerException is
        // unchecked, so callers of bind and inflate receive it without a throws clause. A missing
        // toolbar, for example, produces the prefix followed by the resource name of R.id.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
