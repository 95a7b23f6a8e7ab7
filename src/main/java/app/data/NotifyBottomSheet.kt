/*
 * A bottom sheet dialog that collects an e-mail address and submits a "notify me" request for one
 * item through NotifyMeViewModel. newInstance packs the item details into the arguments bundle,
 * and onViewCreated copies them into the string fields and seeds the view model with the e-mail
 * and size. The Compose content shows the e-mail field and button, checks the network and the
 * address, then calls submitNotify. It also watches the view model's load state to show a looping
 * loader, a toast, and finally dismiss the sheet. onStart opens the sheet fully expanded.
 */
package app.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalrador.evacustomer.BaseBottomSheetFragment2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.res.DrawableIds
import app.res.RawIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.ui.binding.ComposeImageBinding
import app.analytics.util.AppUtils

class NotifyBottomSheet : BaseBottomSheetFragment2() {
    /**
     * Built through the base class's viewModelFactory and scoped to this fragment by the
     * viewModels delegate.
     */
    override val viewModel: NotifyMeViewModel by viewModels { viewModelFactory }
    /**
     * Set in onCreateView; every use goes through a safe call, so a use before inflation does
     * nothing.
     */
    private var binding: ComposeImageBinding? = null

    /**
     * These fields are filled from arguments in onViewCreated, and each falls back to an empty
     * string when its key is missing.
     */
    private var email: String = ""
    private var artId: String = ""
    private var pincode: String = ""
    private var sizeName: String = ""
    private var message: String = ""
    private var productName: String = ""

    private var modelCode: String = ""

    @Composable
    private fun NotifyUIState() {
        val emailState by viewModel.emailState
        val loadState by viewModel.noticfyMeStateEmitter.collectAsState()
        var isLoading by remember { mutableStateOf(false) }
        var isExpanded by remember { mutableStateOf(false) }
        // This runs on each composition, so it shows the image that onViewCreated hid before
        // setContent.
        binding?.image?.visibility = View.VISIBLE

        Box(
            modifier = Modifier.fillMaxWidth().background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.background(Color.White).padding(top = 16.dp, start = 4.dp)
            ) {
                Spacer(modifier = Modifier.padding(6.dp))
                // Shown after an invalid e-mail was submitted
                if (isExpanded) {
                    Column {
                        EmailError()
                        Spacer(modifier = Modifier.padding(6.dp))
                    }
                }
                EditTextEmail(emailState, viewModel)
                Spacer(modifier = Modifier.padding(12.dp))
                NotifyButton(callback = {
                    if (viewModel.isNetworkAvailable()) {
                        // The address is trimmed for the check and for the request.
                        if (AppUtils.isValidEmail(emailState.trim())) {
                            isExpanded = false
                            // The upload flow is set to Loading before submitNotify is called.
                            viewModel.uploadFlow.value = NotifyMeViewModel.FetchState.Loading
                            // A null surname from the view model is sent as an empty string, never
                            // as null.
                            viewModel.submitNotify(artId, emailState.trim(), pincode, viewModel.getSurName() ?: "")
                        } else {
                            // An invalid address only shows the error row above the field; nothing
                            // is sent.
                            isExpanded = true
                        }
                    } else {
                        showToast(
                            requireContext().getString(ResourceIds2.no_internet_connection),
                            imageView = DrawableIds.toast_icon,
                            imageShow = false
                        )
                    }
                })
                Spacer(modifier = Modifier.padding(12.dp))
            }

            // Drawn after the form inside the same Box, so the loader is centred on top of the
            // form, not below it.
            if (isLoading) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawIds.loader))
                    // IterateForever keeps the animation looping for as long as isLoading stays
                    // true.
                    val progress by animateLottieCompositionAsState(
                        composition,
                        isPlaying = true,
                        iterations = LottieConstants.IterateForever
                    )
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.size(56.dp),
                        alignment = Alignment.Center
                    )
                }
            }

            // This when runs once per change of loadState, so the Error and Completed branches
            // call showToast and dismissSheet once for each new state.
            LaunchedEffect(loadState) {
                when (loadState) {
                    // Waiting and Loading only switch the loader off or on; they neither toast nor
                    // dismiss.
                    NotifyMeViewModel.FetchState.Waiting -> {
                        isLoading = false
                    }

                    NotifyMeViewModel.FetchState.Loading -> {
                        isLoading = true
                    }

                    NotifyMeViewModel.FetchState.Error -> {
                        isLoading = false
                        showToast(requireContext().getString(ResourceIds2.please_try_again_later), imageView = DrawableIds.failed, imageShow = false)
                        dismissSheet()
                    }

                    NotifyMeViewModel.FetchState.Completed -> {
                        isLoading = false
                        // The success text is read again from the arguments bundle under the key
                        // that newInstance uses for message, not from the message field.
                        showToast(arguments?.getString("EXTRA_MESSAGE").toString(), imageView = DrawableIds.toast_icon, imageShow = true)
                        dismissSheet()
                    }
                }
            }
        }
    }

    /**
     * The dismiss is launched on the main dispatcher, so it runs after the current work on the
     * main thread. It allows state loss, so it does not throw when the fragment's state was
     * already saved.
     */
    private fun dismissSheet() {
        CoroutineScope(Dispatchers.Main).launch {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is created, or the theme would
        // not apply.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            ThemeIds.BottomSheetDialogThemeB
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching it to the container; the fragment framework
        // adds the returned root itself.
        binding = ComposeImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read but not used
        arguments?.getStringArrayList("extra_modelCodes")

        // The image stays hidden until the composition runs and shows it again; tapping it
        // dismisses the sheet.
        binding?.image?.visibility = View.GONE

        binding?.image?.setOnClickListener {
            dismissSheet()
        }
        // Content is set before the fields are assigned. The button callback reads artId and
        // pincode only when it is clicked, so it sees the values assigned below.
        binding?.composeView?.setContent { NotifyUIState() }
        email = arguments?.getString("extra_email") ?: ""
        artId = arguments?.getString("extra_art_id") ?: ""
        pincode = arguments?.getString("extra_pincode") ?: ""
        sizeName = arguments?.getString("EXTRA_SIZE_NAME") ?: ""
        message = arguments?.getString("EXTRA_MESSAGE") ?: ""
        productName = arguments?.getString("EXTRA_PRODUCT_NAME") ?: ""
        modelCode = arguments?.getString("extra_model_code") ?: ""

        // This seeds the view model's e-mail state, which the e-mail field shows as its starting
        // text.
        viewModel.setEmail(email)
        viewModel.setSize(sizeName)
    }

    companion object {
        /**
         * Each key here must match the key read in onViewCreated; modelID is stored under
         * extra_model_code.
         */
        fun newInstance(
            email: String,
            artId: String,
            pincode: String,
            sizeName: String,
            message: String,
            productName: String,
            modelID: String,
        ) = NotifyBottomSheet().apply {
            arguments = Bundle().apply {
                putString("extra_email", email)
                putString("extra_art_id", artId)
                putString("extra_pincode", pincode)
                putString("EXTRA_SIZE_NAME", sizeName)
                putString("EXTRA_MESSAGE", message)
                putString("EXTRA_PRODUCT_NAME", productName)
                putString("extra_model_code", modelID)
            }
        }
    }
}
