/*
 * Shows a bottom-sheet dialog whose content is inflated from the info_bottom_sheet layout; the
 * first review step opens it from its helper text.
 */
package review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import res.R

class InfoBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Passed as the fragment tag to show(), so the sheet is registered under its simple class
         * name.
         */
        val tag: String = InfoBottomSheet::class.java.simpleName

        fun newInstance(): InfoBottomSheet {
            return InfoBottomSheet()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.info_bottom_sheet, container, false)
    }
}
