/*
 * Holds typed references to the views of the activity_paywall_5 layout so callers can reach them
 * without their own lookups. An instance comes from inflate, which inflates the layout, optionally
 * adds it to a parent, and then resolves each required child ID in a fixed order. The constructor
 * only stores what inflate found. If any required child is absent, no instance is built and a
 * NullPointerException naming the first missing ID is thrown. All fields are public and final, so
 * the binding never changes once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

/**
 * Every view field is non-null in an instance returned by inflate, because inflate constructs only
 * after each lookup succeeded. The constructor itself checks nothing, so that guarantee holds only
 * for instances that come from inflate.
 */
public final class ActivityPaywallBinding implements ViewBinding {
    /**
     * Each view field holds the child that inflate found under the ID of the matching name, for
     * example bgImg from R.id.bg_img and close from R.id.close, typed as that lookup's declared
     * type.
     */
    public final AppCompatImageView bgImg;
    public final AppCompatImageView close;
    public final MaterialCardView continueBtn;
    public final MaterialTextView continueText;
    public final FrameLayout glareFrame;
    public final AppCompatImageView logo;
    public final TextView privacy;
    public final LinearLayoutCompat productsBox;
    public final CircularProgressIndicator progressBar;
    /**
     * The inflated layout's own top view, the same object getRoot returns; inflate casts it to
     * ConstraintLayout, so the layout's top element must be one.
     */
    public final ConstraintLayout rootView;
    public final MaterialCardView restore;
    public final TextView terms;
    public final MaterialTextView title;
    public final FrameLayout topBar;
    public final SwitchButton trialSwitch;
    public final MaterialCardView trialSwitchBox;
    public final AppCompatTextView txt1;
    public final AppCompatTextView txt2;
    public final AppCompatTextView txt3;

    /**
     * Stores the arguments as given, with rootView first and the views in the order inflate passes
     * them. Several parameters share a type (close and logo are both AppCompatImageView, restore
     * and trialSwitchBox are both MaterialCardView), so swapping two of them at a call site would
     * still compile but fill the wrong fields.
     */
    public ActivityPaywallBinding(ConstraintLayout rootView, AppCompatImageView bgImg, AppCompatImageView close, MaterialCardView continueBtn, MaterialTextView continueText, FrameLayout glareFrame, AppCompatImageView logo, TextView privacy, LinearLayoutCompat productsBox, CircularProgressIndicator progressBar, MaterialCardView restore, TextView terms, MaterialTextView title, FrameLayout topBar, SwitchButton trialSwitch, MaterialCardView trialSwitchBox, AppCompatTextView txt1, AppCompatTextView txt2, AppCompatTextView txt3) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.close = close;
        this.continueBtn = continueBtn;
        this.continueText = continueText;
        this.glareFrame = glareFrame;
        this.logo = logo;
        this.privacy = privacy;
        this.productsBox = productsBox;
        this.progressBar = progressBar;
        this.restore = restore;
        this.terms = terms;
        this.title = title;
        this.topBar = topBar;
        this.trialSwitch = trialSwitch;
        this.trialSwitchBox = trialSwitchBox;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
    }

    /**
     * Returns the view inflate created, not the parent it may have been added to.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container from which to take the root's layout params,
     * and nothing is attached; the caller must place getRoot into a window or view itself.
     */
    public static ActivityPaywallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     * Throws NullPointerException when a required child is missing, and ClassCastException when
     * the layout's top element is not a ConstraintLayout.
     */
    public static ActivityPaywallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the layout's own root rather than the
        // parent, which the child lookups and the final cast both need. A non-null parent still
        // supplies layout params, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_paywall_5, parent, false);
        if (attachToParent) {
            // The view is added before any lookup runs, so if a later lookup fails the layout
            // remains in parent when the exception propagates.
            parent.addView(root);
        }
        // id always holds the ID currently being looked up, so when the chain stops at a null
        // result it still names that view for the message below. For example, if bg_img is absent,
        // id equals R.id.bg_img when control reaches the throw.
        int id = R.id.arrow_continue;
        // Each lookup nests inside the previous success, so a view is searched only once all
        // earlier ones were found. Reordering the lookups changes which ID is reported when
        // several are missing.
        AppCompatImageView arrowContinue = ViewBindings.findChildViewById(root, id);
        if (arrowContinue != null) {
            id = R.id.bg_img;
            AppCompatImageView bgImg = ViewBindings.findChildViewById(root, id);
            if (bgImg != null) {
                id = R.id.close;
                AppCompatImageView close = ViewBindings.findChildViewById(root, id);
                if (close != null) {
                    id = R.id.conditions;
                    TextView conditions = ViewBindings.findChildViewById(root, id);
                    if (conditions != null) {
                        id = R.id.content;
                        LinearLayoutCompat content = ViewBindings.findChildViewById(root, id);
                        if (content != null) {
                            id = R.id.continueBtn;
                            MaterialCardView continueBtn = ViewBindings.findChildViewById(root, id);
                            if (continueBtn != null) {
                                id = R.id.continueText;
                                MaterialTextView continueText = ViewBindings.findChildViewById(root, id);
                                if (continueText != null) {
                                    id = R.id.glareFrame;
                                    FrameLayout glareFrame = ViewBindings.findChildViewById(root, id);
                                    if (glareFrame != null) {
                                        id = R.id.logo;
                                        AppCompatImageView logo = ViewBindings.findChildViewById(root, id);
                                        if (logo != null) {
                                            id = R.id.privacy;
                                            TextView privacy = ViewBindings.findChildViewById(root, id);
                                            if (privacy != null) {
                                                id = R.id.productsBox;
                                                LinearLayoutCompat productsBox = ViewBindings.findChildViewById(root, id);
                                                if (productsBox != null) {
                                                    id = R.id.progressBar;
                                                    CircularProgressIndicator progressBar = ViewBindings.findChildViewById(root, id);
                                                    if (progressBar != null) {
                                                        id = R.id.restore;
                                                        MaterialCardView restore = ViewBindings.findChildViewById(root, id);
                                                        if (restore != null) {
                                                            id = R.id.subsDescription;
                                                            TextView subsDescription = ViewBindings.findChildViewById(root, id);
                                                            if (subsDescription != null) {
                                                                id = R.id.terms;
                                                                TextView terms = ViewBindings.findChildViewById(root, id);
                                                                if (terms != null) {
                                                                    id = R.id.title;
                                                                    MaterialTextView title = ViewBindings.findChildViewById(root, id);
                                                                    if (title != null) {
                                                                        id = R.id.topBar;
                                                                        FrameLayout topBar = ViewBindings.findChildViewById(root, id);
                                                                        if (topBar != null) {
                                                                            id = R.id.trialSwitch;
                                                                            SwitchButton trialSwitch = ViewBindings.findChildViewById(root, id);
                                                                            if (trialSwitch != null) {
                                                                                id = R.id.trialSwitchBox;
                                                                                MaterialCardView trialSwitchBox = ViewBindings.findChildViewById(root, id);
                                                                                if (trialSwitchBox != null) {
                                                                                    id = R.id.trialSwitchTitle;
                                                                                    AppCompatTextView trialSwitchTitle = ViewBindings.findChildViewById(root, id);
                                                                                    if (trialSwitchTitle != null) {
                                                                                        id = R.id.txt1;
                                                                                        AppCompatTextView txt1 = ViewBindings.findChildViewById(root, id);
                                                                                        if (txt1 != null) {
                                                                                            id = R.id.txt2;
                                                                                            AppCompatTextView txt2 = ViewBindings.findChildViewById(root, id);
                                                                                            if (txt2 != null) {
                                                                                                id = R.id.txt3;
                                                                                                AppCompatTextView txt3 = ViewBindings.findChildViewById(root, id);
                                                                                                if (txt3 != null) {
                                                                                                    id = R.id.txt4;
                                                                                                    AppCompatTextView txt4 = ViewBindings.findChildViewById(root, id);
                                                                                                    if (txt4 != null) {
                                                                                                        id = R.id.vertCenterGuide;
                                                                                                        // The guideline goes through the same presence check
                                                                                                        // as the visible views, so the layout must keep a
                                                                                                        // view with the vertCenterGuide ID or inflate
                                                                                                        // throws.
                                                                                                        Guideline verticalCenterGuideline = ViewBindings.findChildViewById(root, id);
                                                                                                        if (verticalCenterGuideline != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null. The cast requires the layout's top
                                                                                                            // element to be a ConstraintLayout.
                                                                                                            return new ActivityPaywallBinding((ConstraintLayout) root, bgImg, close, continueBtn, continueText, glareFrame, logo, privacy, productsBox, progressBar, restore, terms, title, topBar, trialSwitch, trialSwitchBox, txt1, txt2, txt3);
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
        }
        // Every failed branch falls through to here. getResourceName turns the numeric id into its
        // full package:type/entry name, so the message identifies the view by its XML name rather
        // than by number.
        String missingId = root.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name; for example it ends in id/close
        // when close was the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
