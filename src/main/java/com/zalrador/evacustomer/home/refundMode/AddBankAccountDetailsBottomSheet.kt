/*
 * Shows a bottom sheet dialog where the user enters bank account details for a refund, drawing a
 * Compose form inside a view-binding layout. newInstance packs the refund mode, its index and an
 * order part id into the fragment arguments. onCreate sets the sheet theme, onCreateDialog makes
 * the window resize for the keyboard, and onStart forces the sheet fully open. onViewCreated
 * subscribes the shared BankAccountViewModel to bank account events, observes its UI state while
 * started, wires the close icon and sets the Compose content. Form field text lives in remembered
 * Compose state, while the view model supplies the processing and UI state flows.
 */
package com.zalrador.evacustomer.home.refundMode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bankaccount.BankAccountViewModel
import app.productcards.robotoCondensedLight
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.ui.binding.ComposeImageBinding
import app.wonder.WonderTheme
import com.zalrador.evacustomer.BaseBottomSheetFragment2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddBankAccountDetailsBottomSheet : BaseBottomSheetFragment2() {

    /**
     * Set in onCreateView and read only through safe calls, so a missing view makes those steps do
     * nothing instead of throwing.
     */
    private var binding: ComposeImageBinding? = null
    /**
     * Scoped to this fragment and built by the factory supplied as viewModelFactory.
     */
    public override val viewModel: BankAccountViewModel by viewModels { viewModelFactory }

    @Composable
    fun AddBankAccountView() {
        // Starts at false so the first composition has a value before the flow emits.
        val processing = viewModel.processing.collectAsState(false)
        // The four field values survive recomposition but go back to empty text if this composable
        // leaves and re-enters the composition.
        val userName = remember { mutableStateOf("") }
        val accountNumber = remember { mutableStateOf("") }
        val ifscNumber = remember { mutableStateOf("") }
        val holderName = remember { mutableStateOf("") }
        val uiState = viewModel.uiStateFlow.collectAsState()

        // Matches letters, digits and whitespace of any length, including the empty string.
        val sAndNumericRegex = Regex("[a-zA-Z0-9\\s]*")
        // ASCII letters and digits plus space, a right single quote, hyphen, underscore, slash,
        // parentheses, comma and period; filterAllowed uses a set of this kind to drop every other
        // character.
        val allowedSet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 \u2019-_/(,).".toSet()
        val scrollState = androidx.compose.foundation.rememberScrollState()
        WonderTheme {
            // The fragment itself is passed in so the content can reach its view model and helpers
            // such as filterAllowed.
            AddBankAccountViewContent(
                scrollState,
                processing,
                uiState,
                this,
                userName,
                allowedSet,
                accountNumber,
                ifscNumber,
                sAndNumericRegex,
                holderName
            ).renderContent()
        }
    }

    companion object BankRefundDialogFactory {
        private const val TAG_NAME = "AddBankAccountDetails"
        private const val SELECTED_REFUND_MODE = "selected_refund_mode"
        private const val SELECTED_REFUND_MODE_INDEX = "selected_refund_mode_index"
        private const val EXTRA_ORDER_PART_ID = "EXTRA_ORDER_PART_ID"

        /**
         * A null orderPartId is stored as a null string, so a reader of EXTRA_ORDER_PART_ID must
         * allow for null.
         */
        fun newInstance(
            selectedRefundMode: String,
            selectedRefundModeIndex: Int,
            orderPartId: String?
        ): AddBankAccountDetailsBottomSheet {
            val args = Bundle()
            args.putString(SELECTED_REFUND_MODE, selectedRefundMode)
            args.putInt(SELECTED_REFUND_MODE_INDEX, selectedRefundModeIndex)
            args.putString(EXTRA_ORDER_PART_ID, orderPartId)
            return AddBankAccountDetailsBottomSheet().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built in onCreateDialog, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing lets the keyboard shrink the window so the fields stay reachable; nothing is
        // set when the dialog has no window.
        dialog.window?.setSoftInputMode(
            android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ComposeImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Assumes the base sheet builds a BottomSheetDialog; any other dialog type makes this cast
        // throw.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.behavior
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapsing skipped, dragging the sheet down hides it rather than stopping at the
        // peek height.
        bottomSheet.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is made before observation starts, so state the events produce can be
        // seen once observing begins.
        viewModel.subscribeToBankAccountEvents()
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new ObserveUiStateJob is started each time the lifecycle reaches STARTED and
                // is cancelled with this scope when it falls below.
                ObserveUiStateJob(this@AddBankAccountDetailsBottomSheet).start(this)
            }
        }

        binding?.image?.visibility = View.VISIBLE
        binding?.image?.setOnClickListener { onCloseClicked(it) }
        binding?.composeView?.setContent()
        {
            AddBankAccountView()
        }
    }

    internal fun dismissSheet() {
        // dismissAllowingStateLoss does not throw when state has already been saved, so the sheet
        // can close even after onSaveInstanceState.
        CoroutineScope(Dispatchers.Main).launch {
            dismissAllowingStateLoss()
        }
    }

    private fun onCloseClicked(view: View?) {
        // An empty account number means no details were saved, so the chosen refund mode is
        // cleared; otherwise the selection is kept.
        if (viewModel.accountNumber.isEmpty()) {
            viewModel.clearSelectedRefundMode()
        }
        dismissSheet()
    }

    // Keeps only the characters contained in allowedSet
    internal fun filterAllowed(
        allowedSet: Set<Char>,
        ifscNumber: String
    ) = buildString {
        // Keeps order and drops each character not in the set; for example "AB-12#" becomes
        // "AB-12", and empty input gives an empty string.
        ifscNumber.forEach { char ->
            if (char in allowedSet) {
                append(char)
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun SelectAccountTypeDropdown(
        userName: String,
        accountNumber: String,
        ifscNumber: String
    ) {
        // The state holders themselves, not just their values, go to AccountTypeDropdownContent so
        // it can set the type and close the menu.
        val expandedState = remember { mutableStateOf(false) }
        var expanded by expandedState
        val selectedTypeState = remember { mutableStateOf("") }
        var selectedType by selectedTypeState
        // Only these two types can be picked; until one is, selectedType stays empty.
        val accountTypes = listOf("Savings", "Current")
        // The box and the row inside it both open the menu, so a tap anywhere on the field works.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true }
                .padding(start = 22.dp, top = 15.dp, end = 22.dp)
                .background(colorResource(ColorIds.dropdown_background), RoundedCornerShape(4.dp))
        ) {
            Row(
                modifier = Modifier
                    .background(colorResource(ColorIds.dropdown_background))
                    .clickable { expanded = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty selection shows the hint text in the hint colour; a chosen type shows
                // in the primary text colour.
                if (selectedType.isEmpty()) {
                    Text(
                        text = stringResource(ResourceIds2.select_account_type),
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .padding(start = 15.dp)
                            .fillMaxWidth()
                            .weight(1f)
                            .background(colorResource(ColorIds.dropdown_background)),
                        color = colorResource(ColorIds.hint_text),
                        fontSize = 14.sp,
                        fontFamily = robotoCondensedLight
                    )
                } else {
                    Text(
                        text = selectedType,
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .fillMaxWidth()
                            .weight(1f)
                            .background(colorResource(ColorIds.dropdown_background)),
                        color = colorResource(ColorIds.primary_text),
                        fontSize = 14.sp,
                        fontFamily = robotoCondensedLight
                    )
                }
                // Drawn after the weighted text, so it sits at the end of the row at a fixed 15 by
                // 15 dp.
                Image(
                    painter = painterResource(DrawableIds.ic_close),
                    contentDescription = "close icon",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .padding(top = 16.dp, end = 10.dp, bottom = 15.dp)
                        .width(15.dp)
                        .height(15.dp)
                )
            }

            // Shown only while expanded; a tap outside asks to dismiss and sets expanded back to
            // false.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .background(colorResource(ColorIds.dropdown_background))
            ) {
                // A pick sets the type and closes the menu, so the next tap on the row reopens it.
                AccountTypeDropdownContent(
                    accountTypes,
                    this@AddBankAccountDetailsBottomSheet,
                    userName,
                    accountNumber,
                    ifscNumber,
                    expandedState,
                    selectedTypeState
                ).renderMenu(this)
            }
        }
    }

    /**
     * Replaces each character with maskChar, so "1234" with '*' shows as "****"; the length is
     * unchanged, which is why the identity offset mapping keeps cursor and selection positions
     * valid.
     */
    class MaskTransformation(private val maskChar: Char) : VisualTransformation {
        override fun filter(text: AnnotatedString): TransformedText {
            val masked = maskChar.toString().repeat(text.length)
            return TransformedText(
                text = AnnotatedString(masked),
                offsetMapping = OffsetMapping.Identity
            )
        }
    }
}
