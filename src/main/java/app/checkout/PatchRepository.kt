package app.checkout

/**
 * The last app version code whose patches ran, as PatchManager reads and saves it; only the members
 * its callers use.
 */
interface PatchRepository {
    fun getLastPatchVersion(): Int

    fun saveLastPatchVersion(version: Int)
}
