/*
 * Loads the patch class for each version after the last saved patch version, up to the build's
 * version code, and applies them in ascending order. getPatcher finds each class by reflection and
 * hands it the shared repository. applyPatches keeps only enabled patchers, chains their apply
 * streams and reports through OnPatchOver.
 */
package com.zalrador.evacustomer.common.patch

import com.zalrador.evacustomer.BuildConfig
import io.reactivex.Observable
import app.checkout.PatchRepository
import timber.log.Timber

class PatchManager(private val repository: PatchRepository) {

    // Patch classes are looked up by name, one per version: PatchV<version>
    private fun getPatcher(version : Int) : BasePatch? {
        try {
            val patchClassName = "com.zalrador.evacustomer.common.patch.PatchV$version"
            // Reflection needs an accessible no-argument constructor. A version with no matching
            // class returns null, which mapNotNull then drops.
            val patcher = Class.forName(patchClassName).newInstance()

            if (patcher is BasePatch) {
                patcher.setPatchRepository(repository)
                return patcher
            } else {
                Timber.tag(TAG).i("invalid patcher class, must subclass BasePatch")
            }
        }
        catch (ex: ClassNotFoundException) {
            Timber.tag(TAG).i("unable to find patcher class")
            return null
        }
        catch (ex: InstantiationException) {
            Timber.tag(TAG).e(ex, "unable to instantiate the patcher class")
            return null
        }
        catch (ex: IllegalAccessException) {
            Timber.tag(TAG).e(ex, "possibly no valid constructor for the patcher class")
            return null
        }

        return null
    }

    fun applyPatches(onPatchOver: OnPatchOver) {
        val currentVersion = BuildConfig.VERSION_CODE
        // For example, a saved version of 47 and a VERSION_CODE of 56 give the range 48..56, which
        // includes the shown PatchV48, PatchV51 and PatchV56. If the saved version already equals
        // the current one, the range is empty and the stream completes at once.
        val patchers = (repository.getLastPatchVersion() + 1..currentVersion).mapNotNull { version ->
            getPatcher(version)
        }

        // concatMap runs each patch only after the previous one finishes. takeUntil emits the
        // first Patch whose isContinueJob is false and then completes, so the version is still
        // saved.
        val disposable = Observable.fromIterable(patchers)
            .filter { patcher ->
                patcher.isEnabled()
            }
            .concatMap { patcher ->
                patcher.apply()
            }
            .takeUntil { patch ->
                (!patch.isContinueJob)
            }
            .subscribe({ patch: Patch ->
                val isSuccess : Boolean = patch.isSuccess
                val continueJob : Boolean = patch.isContinueJob
                Timber.tag(TAG).i(
                    "Completed Patch %s - success = %s - continue = %s", patch.version, isSuccess.toString(),
                    continueJob.toString()
                )
            }, { err: Throwable ->
                Timber.tag(TAG).i("Exception in Apply patch " + currentVersion + " -- " + err.message)
                // Callers get onPatchComplete on both the error path and the completion path.
                onPatchOver.onPatchComplete()
            }, {
                // Runs only on completion, so after an error the saved version is not advanced.
                repository.saveLastPatchVersion(currentVersion)
                onPatchOver.onPatchComplete()
            })
    }

    interface OnPatchOver {
        fun onPatchComplete()
    }

    companion object {
        private const val TAG = "PatchManager"
    }

}
