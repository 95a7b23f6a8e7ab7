/*
 * Starts two coroutines in the caller's scope that watch the owner sheet's view model. One reacts
 * to saveCompleted becoming true by publishing the account update and dismissing the sheet. The
 * other shows an error toast for API failures. Both run until the scope ends, so calling start
 * twice doubles every reaction.
 */
package com.zalrador.evacustomer.home.refundMode

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.res.ResourceIds2

internal class ObserveUiStateJob(
    private val owner: AddBankAccountDetailsBottomSheet
) {

    fun start(scope: CoroutineScope) {

        scope.launch {
            owner.viewModel.saveCompleted.collect {
                if (it) {
                    // Resetting the flag first keeps one completed save from being handled again.
                    owner.viewModel.saveCompleted.value = false

                    // With an empty account number the flag is still cleared, but nothing is
                    // published and the sheet stays open.
                    if (owner.viewModel.accountNumber.isNotEmpty()) {

                        val args = owner.arguments
                        // Without arguments the update is skipped, yet the sheet is still
                        // dismissed.
                        if (args != null) {
                            owner.viewModel.publishAccountUpdate(
                                owner.viewModel.accountNumber,
                                args.getString("selected_refund_mode"),
                                args.getInt("selected_refund_mode_index")
                            )
                        }

                        owner.dismissSheet()
                    }
                }
            }
        }

        scope.launch {
            owner.viewModel.uiStateFlow.collect {
                // A toast shows for each collected state with the flag set.
                if (it.isBankAccountDetailsAPIError) {
                    Toast.makeText(
                        owner.context,
                        owner.getString(ResourceIds2.errorToastMessage),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
