/*
 * Wraps an already inflated reason section whose root is a LinearLayout and looks up its seventeen
 * child views once, keeping them in public final fields so callers can reach them without repeated
 * lookups. The constructor is private, so instances come only from bind. bind checks each view in
 * a fixed order and either returns a binding whose every field is non-null or throws.
 * ExchangeScreenBinding.bind calls this bind on the view it finds under R.id.layReason, and any
 * exception raised here passes straight up through that call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * The reason step of the exchange screen: reason list, chosen reason and sub-reason, comment.
 */
public final class ExchangeReasonBinding implements ViewBinding {
    /**
     * The same view that was passed to bind; it is reached only through getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayout layReasonHeader;

    public final AppCompatTextView txvReasonTitle;

    public final AppCompatTextView txvReasonHeader;

    public final LinearLayout layReasonList;

    public final RecyclerView rvReasons;

    public final LinearLayout laySelectedReason;

    public final AppCompatTextView txvReasonValue;

    public final AppCompatTextView txvEditReason;

    public final LinearLayout laySelectedSubReason;

    public final AppCompatTextView txvSubReasonValue;

    public final AppCompatTextView txvEditSubReason;

    public final LinearLayout layComment;

    public final AppCompatTextView txvCommentTitle;

    public final AppCompatEditText edtReturnComment;

    public final AppCompatTextView txvCommentCount;

    public final LinearLayout layConfirm;

    public final AppCompatCheckBox checkBox;

    /**
     * Stores the references exactly as given, with no checks of its own. The null checks live in
     * bind, which is the only caller.
     */
    private ExchangeReasonBinding(LinearLayout rootView, LinearLayout layReasonHeader, AppCompatTextView txvReasonTitle, AppCompatTextView txvReasonHeader, LinearLayout layReasonList, RecyclerView rvReasons, LinearLayout laySelectedReason, AppCompatTextView txvReasonValue, AppCompatTextView txvEditReason, LinearLayout laySelectedSubReason, AppCompatTextView txvSubReasonValue, AppCompatTextView txvEditSubReason, LinearLayout layComment, AppCompatTextView txvCommentTitle, AppCompatEditText edtReturnComment, AppCompatTextView txvCommentCount, LinearLayout layConfirm, AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.layReasonHeader = layReasonHeader;
        this.txvReasonTitle = txvReasonTitle;
        this.txvReasonHeader = txvReasonHeader;
        this.layReasonList = layReasonList;
        this.rvReasons = rvReasons;
        this.laySelectedReason = laySelectedReason;
        this.txvReasonValue = txvReasonValue;
        this.txvEditReason = txvEditReason;
        this.laySelectedSubReason = laySelectedSubReason;
        this.txvSubReasonValue = txvSubReasonValue;
        this.txvEditSubReason = txvEditSubReason;
        this.layComment = layComment;
        this.txvCommentTitle = txvCommentTitle;
        this.edtReturnComment = edtReturnComment;
        this.txvCommentCount = txvCommentCount;
        this.layConfirm = layConfirm;
        this.checkBox = checkBox;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout. This holds because bind casts the
     * root to LinearLayout before it calls the constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ExchangeReasonBinding bind(View rootView) {
        // id holds the resource id of the lookup in progress, so after a break it names the view
        // that was not found. It is declared outside the labeled block so the code after the block
        // can still read it.
        int id;
        // The block ends either through the return at its bottom or through a break at the first
        // null lookup. Reaching the lines after the block therefore means a lookup failed.
        missingId: {
            id = R.id.layReasonHeader;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view that has this id but a different class fails with
            // ClassCastException, not with the missing-view error below.
            LinearLayout layReasonHeader = ViewBindings.findChildViewById(rootView, id);
            if (layReasonHeader == null) {
                break missingId;
            }
            id = R.id.txvReasonTitle;
            AppCompatTextView txvReasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvReasonTitle == null) {
                break missingId;
            }
            id = R.id.txvReasonHeader;
            AppCompatTextView txvReasonHeader = ViewBindings.findChildViewById(rootView, id);
            if (txvReasonHeader == null) {
                break missingId;
            }
            id = R.id.layReasonList;
            LinearLayout layReasonList = ViewBindings.findChildViewById(rootView, id);
            if (layReasonList == null) {
                break missingId;
            }
            id = R.id.rvReasons;
            // Only the RecyclerView is stored. bind attaches no adapter or layout manager to it.
            RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
            if (rvReasons == null) {
                break missingId;
            }
            id = R.id.laySelectedReason;
            LinearLayout laySelectedReason = ViewBindings.findChildViewById(rootView, id);
            if (laySelectedReason == null) {
                break missingId;
            }
            id = R.id.txvReasonValue;
            AppCompatTextView txvReasonValue = ViewBindings.findChildViewById(rootView, id);
            if (txvReasonValue == null) {
                break missingId;
            }
            id = R.id.txvEditReason;
            AppCompatTextView txvEditReason = ViewBindings.findChildViewById(rootView, id);
            if (txvEditReason == null) {
                break missingId;
            }
            id = R.id.laySelectedSubReason;
            LinearLayout laySelectedSubReason = ViewBindings.findChildViewById(rootView, id);
            if (laySelectedSubReason == null) {
                break missingId;
            }
            id = R.id.txvSubReasonValue;
            AppCompatTextView txvSubReasonValue = ViewBindings.findChildViewById(rootView, id);
            if (txvSubReasonValue == null) {
                break missingId;
            }
            id = R.id.txvEditSubReason;
            AppCompatTextView txvEditSubReason = ViewBindings.findChildViewById(rootView, id);
            if (txvEditSubReason == null) {
                break missingId;
            }
            id = R.id.layComment;
            LinearLayout layComment = ViewBindings.findChildViewById(rootView, id);
            if (layComment == null) {
                break missingId;
            }
            id = R.id.txvCommentTitle;
            AppCompatTextView txvCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvCommentTitle == null) {
                break missingId;
            }
            id = R.id.edtReturnComment;
            // The field is typed as AppCompatEditText, so the layout entry for this id must be
            // that class or a subclass for the assignment cast to pass.
            AppCompatEditText edtReturnComment = ViewBindings.findChildViewById(rootView, id);
            if (edtReturnComment == null) {
                break missingId;
            }
            id = R.id.txvCommentCount;
            AppCompatTextView txvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (txvCommentCount == null) {
                break missingId;
            }
            id = R.id.layConfirm;
            LinearLayout layConfirm = ViewBindings.findChildViewById(rootView, id);
            if (layConfirm == null) {
                break missingId;
            }
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeeded. The cast requires the root passed
            // to bind to be a LinearLayout itself; otherwise a ClassCastException is thrown
            // instead of a binding being returned.
            return new ExchangeReasonBinding((LinearLayout) rootView, layReasonHeader, txvReasonTitle, txvReasonHeader, layReasonList, rvReasons, laySelectedReason, txvReasonValue, txvEditReason, laySelectedSubReason, txvSubReasonValue, txvEditSubReason, layComment, txvCommentTitle, edtReturnComment, txvCommentCount, layConfirm, checkBox);
        }
        // Worked case: if txvEditReason is absent, the eighth lookup breaks with id equal to
        // R.id.txvEditReason. getResourceName turns that id into a name of the form
        // package:id/txvEditReason for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure type is NullPointerException even though nothing was dereferenced. The
        // message carries the resource name computed above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
