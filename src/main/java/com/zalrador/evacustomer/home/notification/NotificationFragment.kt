/*
 * Shows a container layout whose action button sends the user back through the host activity's
 * back handling; the binding is held only between onCreateView and onDestroyView.
 */
package com.zalrador.evacustomer.home.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ContainerBinding

class NotificationFragment : Fragment() {

    private var binding: ContainerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = ContainerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.buttonBar?.actionButton?.setOnClickListener(::goBack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the view hierarchy once it is destroyed.
        binding = null
    }

    private fun goBack(view: View) {
        activity?.onBackPressed()
    }
}
