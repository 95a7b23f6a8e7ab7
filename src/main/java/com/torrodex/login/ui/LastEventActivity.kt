/*
 * Lists recorded analytics or API events from the injected EventHistory in a vertical
 * RecyclerView. The kind of event comes from a string Intent extra keyed by the companion
 * constant.
 */
package com.torrodex.login.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import nd.EventHistory
import event.EventItem
import app.lastevent.EventType
import app.lastevent.LastEventAdapter
import app.ui.binding2.RecyclerLayoutBinding
import extensions.addDividerDecoration
import extensions.dpToPx
import org.koin.android.ext.android.inject

internal class LastEventActivity : AppCompatActivity() {
    private val eventHistory: EventHistory by inject()
    private lateinit var binding: RecyclerLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Here eventType inside the call still means the companion key, because the local is not
        // declared yet. A missing extra falls back to ANALYTICS; a string that is not an enum name
        // makes valueOf throw IllegalArgumentException.
        val eventType = EventType.valueOf(intent.getStringExtra(eventType) ?: EventType.ANALYTICS.toString())

        binding.recyclerView.addDividerDecoration(16.dpToPx(), android.R.color.transparent)

        // The when is exhaustive over EventType, so adding a type needs a new branch here.
        binding.recyclerView.adapter = when (eventType) {
            // Each history entry is wrapped in an EventItem with only the matching field set.
            EventType.ANALYTICS ->  LastEventAdapter(eventHistory.analytics.map { EventItem(analytics = it, eventType = eventType) })
            EventType.API -> LastEventAdapter(eventHistory.api.map { EventItem(api = it, eventType = eventType) })

        }
    }

    companion object {
        /**
         * Callers must put an EventType name under this key.
         */
        const val eventType = "TYPE"
    }
}
