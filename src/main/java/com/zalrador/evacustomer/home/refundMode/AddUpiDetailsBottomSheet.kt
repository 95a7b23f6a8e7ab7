/*
 * Shows a Compose bottom sheet that takes a UPI id and reports the accepted id back to the refund
 * screen. Typing copies the text into viewModel.upiId, Submit passes the mode and order part id
 * from the arguments to confirmRefund, and the view model's state drives the error border and
 * message. When successSignal turns true, onViewCreated resets it, broadcasts submittedUpiId with
 * the mode and its index, and dismisses the sheet.
 */
package com.zalrador.evacustomer.home.refundMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bankaccount.AddUpiDetailsViewModel
import app.res.ThemeIds
import app.ui.binding.ComposeImageBinding
import app.wonder.WonderTheme
import com.zalrador.evacustomer.BaseBottomSheetFragment2
import kotlinx.coroutines.launch
import productcards.vitaminPrimaryButton
import res.R
import theme.errorStrokeColor
import theme.errorTextColor

/**
 * The refund screen's UPI details sheet, as RefundModeFragment opens it: the chosen refund mode,
 * its index and the order part id go in its arguments under the bank account sheet's keys. The
 * typed id is submitted through the view model; once it is accepted the id is posted as the
 * account data of the chosen mode and the sheet closes.
 */
class AddUpiDetailsBottomSheet : BaseBottomSheetFragment2() {

    /**
     * Set in onCreateView and only read through safe calls, so a call made while no view exists
     * does nothing.
     */
    private var binding: ComposeImageBinding? = null
    /**
     * Scoped to this fragment and built by viewModelFactory, so the typed and submitted ids
     * outlive recomposition and configuration changes but not the sheet itself.
     */
    public override val viewModel: AddUpiDetailsViewModel by viewModels { viewModelFactory }

    @Composable
    fun AddUpiDetailsView() {
        // Seeded once from viewModel.upiId. Each edit updates this local state and the view model
        // together, so confirmRefund, which gets no id argument, can read the latest text from the
        // view model.
        val upiId = remember { mutableStateOf(viewModel.upiId) }
        val uiState = viewModel.state.collectAsState()
        // An empty id and a refused id are both shown as not valid.
        val notValid = uiState.value.isUPIIdNotValid || uiState.value.isNewUpiIdIsValid
        WonderTheme {
            Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                Box(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 40.dp, end = 22.dp)
                        .fillMaxWidth()
                        .border(1.dp, if (notValid) errorStrokeColor else colorResource(R.color.input_default))
                ) {
                    BasicTextField(
                        value = upiId.value,
                        onValueChange = {
                            upiId.value = it
                            viewModel.upiId = it
                        },
                        modifier = Modifier.padding(15.dp),
                        singleLine = true
                    )
                    // The hint sits in the same Box with the same 15 dp padding, so it lines up
                    // with the empty field and disappears on the first typed character.
                    if (upiId.value.isEmpty()) {
                        Text(text = stringResource(R.string.upi_id_hint), modifier = Modifier.padding(15.dp))
                    }
                }
                if (notValid) {
                    Text(
                        text = stringResource(R.string.upi_id_invalid),
                        modifier = Modifier.padding(start = 22.dp, top = 20.dp),
                        style = TextStyle(color = errorTextColor, fontSize = 12.sp)
                    )
                }
                // Submit sends only the mode and the order part id. If arguments is null, nothing
                // happens. A missing string arrives as the text "null", because toString is called
                // on a nullable value.
                vitaminPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 35.dp, end = 20.dp, bottom = 30.dp),
                    text = stringResource(R.string.submit),
                    onClick = {
                        arguments?.let { args ->
                            viewModel.confirmRefund(
                                args.getString(SELECTED_REFUND_MODE).toString(),
                                args.getString(EXTRA_ORDER_PART_ID).toString()
                            )
                        }
                    }
                )
            }
        }
    }

    companion object {
        const val tag = "AddUpiDetails"
        private const val SELECTED_REFUND_MODE = "selected_refund_mode"
        private const val SELECTED_REFUND_MODE_INDEX = "selected_refund_mode_index"
        private const val EXTRA_ORDER_PART_ID = "EXTRA_ORDER_PART_ID"

        /**
         * The three values are read back by key in onClick and in the success collector; the index
         * is used only there, when the account data is broadcast.
         */
        fun newInstance(
            selectedRefundMode: String,
            selectedRefundModeIndex: Int,
            orderPartId: String?
        ): AddUpiDetailsBottomSheet {
            val args = Bundle()
            args.putString(SELECTED_REFUND_MODE, selectedRefundMode)
            args.putInt(SELECTED_REFUND_MODE_INDEX, selectedRefundModeIndex)
            args.putString(EXTRA_ORDER_PART_ID, orderPartId)
            return AddUpiDetailsBottomSheet().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the bottom sheet theme
        // to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ComposeImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED, and it starts again
            // each time the lifecycle returns there.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.successSignal.collect {
                    if (it) {
                        // Reset before anything else. If the flow replays its current value when
                        // collection restarts, as a state flow does, a true left in place would
                        // broadcast and dismiss a second time.
                        viewModel.successSignal.value = false
                        // getInt gives 0 when the index key is missing.
                        arguments?.let { args ->
                            viewModel.broadcastAccountData(
                                viewModel.submittedUpiId,
                                args.getString(SELECTED_REFUND_MODE).toString(),
                                args.getInt(SELECTED_REFUND_MODE_INDEX)
                            )
                        }
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        // The image acts as the sheet's close control.
        binding?.image?.visibility = View.VISIBLE
        binding?.image?.setOnClickListener {
            // Closing before an id was accepted clears the chosen refund mode, as the bank sheet
            // does.
            if (viewModel.submittedUpiId.isEmpty()) {
                viewModel.clearSelectedRefundMode()
            }
            dismissAllowingStateLoss()
        }
        binding?.composeView?.setContent {
            AddUpiDetailsView()
        }
    }
}
