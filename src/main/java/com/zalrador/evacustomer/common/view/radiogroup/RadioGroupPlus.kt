package com.zalrador.evacustomer.common.view.radiogroup

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.IdRes

/**
 * Keeps one RadioButton checked at a time across any depth of nested children, unlike RadioGroup,
 * which only links direct children. The RadioButtons must have distinct ids, since lookups go
 * through findViewById.
 */
class RadioGroupPlus(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var checkedId = View.NO_ID
    /**
     * While true, CheckedChangeListener ignores events, so unchecking the previous button in code
     * does not trigger a second selection change.
     */
    private var suppressCheckChange = false

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * <p>Interface definition for a callback to be invoked when the checked radio button
     * changed in this group.</p>
     */
    interface OnCheckedIdChangeListener {
        /**
         * <p>Called when the checked radio button has changed.</p>
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        fun onCheckedIdChanged(group: RadioGroupPlus, @IdRes checkedId: Int)
    }

    private var checkedIdChangeListener: OnCheckedIdChangeListener? = null
    private lateinit var mPassThroughListener: PassThroughHierarchyListener

    /**
     * Initializes this group to perform operations such as automatic checking
     * and exclusive selection.
     */
    private fun initListeners() {
        checkedChangeListener = CheckedChangeListener()
        mPassThroughListener = PassThroughHierarchyListener()
        super.setOnHierarchyChangeListener(mPassThroughListener)
    }

    private fun setButtonChecked(viewId: Int, checked: Boolean) {
        // findViewById searches the whole subtree and returns the first match; a non-RadioButton
        // with that id is left untouched.
        findViewById<View>(viewId).let {
            if (it is RadioButton) it.isChecked = checked
        }
    }

    private fun setCheckedId(@IdRes id: Int) {
        checkedId = id
        checkedIdChangeListener?.onCheckedIdChanged(this, checkedId)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // This runs before super.addView, so the hierarchy listener has not yet attached to the
        // child and unchecking the old button cannot re-enter the listener.
        if (child is RadioButton) {
            if (child.isChecked) {
                suppressCheckChange = true
                if (checkedId != View.NO_ID) {
                    setButtonChecked(checkedId, false)
                }
                suppressCheckChange = false
                // Notifies the listener even during inflation, whenever a child arrives already
                // checked.
                setCheckedId(child.id)
            }
        }

        super.addView(child, index, params)
    }

    /**
     * <p>Stores the checked id without updating the buttons or notifying the listener.</p>
     */
    fun setCheckedRadioButtonId(@IdRes id: Int) {
        // Unchecked buttons stay as they are. If this runs before onFinishInflate, that method
        // checks the button and notifies the listener.
        checkedId = id
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is [View.NO_ID].</p>
     *
     * @return the unique id of the selected radio button in this group
     */
    @IdRes
    fun getCheckedRadioButtonId(): Int = checkedId

    /**
     * Children must carry RadioGroup.LayoutParams. Other params, including this class's own
     * RadioGroupLayoutParams, are replaced through generateLayoutParams when a child is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean =
        p is RadioGroup.LayoutParams

    override fun generateLayoutParams(attrs: AttributeSet): RadioGroupLayoutParams =
        RadioGroupLayoutParams(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the appropriate radio button as requested in the XML file
        with(checkedId) {
            if (this != View.NO_ID) {
                suppressCheckChange = true
                setButtonChecked(this, true)
                suppressCheckChange = false
                // The id was stored before inflation finished, so the listener hears about it only
                // now.
                setCheckedId(checkedId)
            }
        }
    }

    /**
     * The framework setter is never called again, so the pass-through listener set in
     * initListeners stays installed for good.
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        mPassThroughListener.delegate = listener
    }

    override fun getAccessibilityClassName(): CharSequence = RadioGroup::class.java.name

    /**
     * <p>Sets the listener to be called when the selected radio button has changed.</p>
     *
     * @param listener the callback to call on selection change
     */
    fun setOnCheckedChangeListener(listener: OnCheckedIdChangeListener?) {
        checkedIdChangeListener = listener
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to WRAP_CONTENT when they are not
     * specified in the XML file. Otherwise, this class use the value read
     * from the XML file.</p>
     */
    class RadioGroupLayoutParams : LinearLayout.LayoutParams {
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(w: Int, h: Int) : super(w, h)

        /**
         * A missing layout_width or layout_height falls back to WRAP_CONTENT instead of throwing
         * as LinearLayout.LayoutParams does.
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width")
            } else {
                width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height")
            } else {
                height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
        return RadioGroupLayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (suppressCheckChange) {
                return
            }

            // Unchecks the previously checked button without re-entering this listener
            suppressCheckChange = true
            if (checkedId != View.NO_ID) {
                setButtonChecked(checkedId, false)
            }
            suppressCheckChange = false

            setCheckedId(buttonView.id)
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows this group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private inner class PassThroughHierarchyListener : ViewGroup.OnHierarchyChangeListener {

        var delegate: ViewGroup.OnHierarchyChangeListener? = null

        /**
         * Applies the underlying interception logic on the loaded child, for
         * all its descendant nodes as well.
         */
        fun applyToView(view: View) {
            if (view is RadioButton) {
                if (view.id == View.NO_ID) {
                    // Give the radio button a generated id when it has none
                    view.id = View.generateViewId()
                }
                // Any listener the caller had set on the button is replaced.
                view.setOnCheckedChangeListener(checkedChangeListener)
            }
            if (view is ViewGroup) {
                // Recurses so RadioButtons inside nested layouts join the group; buttons added to
                // those inner layouts later are not seen.
                if (view.childCount > 0) for (i in 0 until view.childCount) {
                    applyToView(view.getChildAt(i))
                }
            }
        }

        override fun onChildViewAdded(parent: View, child: View) {
            applyToView(child)

            // This repeats work already done by applyToView for direct children.
            if (parent == this@RadioGroupPlus && child is RadioButton) {
                if (child.id == View.NO_ID) {
                    child.id = View.generateViewId()
                }
                child.setOnCheckedChangeListener(checkedChangeListener)
            }

            delegate?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            // Only direct children are detached, and checkedId is not cleared even if the removed
            // button was the checked one.
            if (parent == this@RadioGroupPlus && child is RadioButton) {
                child.setOnCheckedChangeListener(null)
            }

            delegate?.onChildViewRemoved(parent, child)
        }
    }

    /**
     * Runs after property initialisers, so mPassThroughListener is ready before any child is
     * added.
     */
    init {
        initListeners()
    }
}
