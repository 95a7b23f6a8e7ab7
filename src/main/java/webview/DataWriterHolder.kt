/*
 * Switches between a do-nothing writer and a file-backed writer.
 */
package webview

import diagnostics.SdkLogging
import executor.BackgroundExecutor
import java.util.concurrent.atomic.AtomicBoolean
import persistence.DataWriter
import persistence.NoOpDataWriter
import sdk.CoreFeature
import serialization.EventSerializer
import storage.FeatureStorage
import writer.FileDataWriter

/**
 * Begins with a no-op writer. enable() builds a new FileDataWriter on each call, and disable()
 * switches back to a no-op. Callers read the current writer through dataWriter, so a caller that
 * keeps the returned object keeps writing to it after a switch.
 */
internal class DataWriterHolder internal constructor(private val coreFeature: CoreFeature) {
    /**
     * Replaced wholesale on enable and disable, never changed in place.
     */
    private var writer: DataWriter = NoOpDataWriter()
    private val enabled = AtomicBoolean(false)

    /**
     * A getter, so each read returns whichever writer is current at that moment.
     */
    val dataWriter: DataWriter
        get() = writer

    /**
     * Arguments are evaluated left to right, so storageDir() is read only after prepareStorage has
     * run.
     */
    private fun createDataWriter(): DataWriter = FileDataWriter(
        EventSerializer(),
        // The core feature is prepared after the logger is fetched and before the executor is created
        BackgroundExecutor.create(SdkLogging.get().also { coreFeature.prepareStorage() }, null),
        SdkLogging.get(),
        FeatureStorage.folderFor(coreFeature.storageDir()),
    )

    /**
     * Each call builds a new writer and background executor; the previous writer is simply
     * dropped.
     */
    fun enable() {
        writer = createDataWriter()
        enabled.set(true)
    }

    /**
     * Events written after this call go to the no-op writer.
     */
    fun disable() {
        writer = NoOpDataWriter()
        enabled.set(false)
    }

    internal companion object {

    }
}
